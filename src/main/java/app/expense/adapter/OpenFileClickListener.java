/*
 * Opens the File held in the clicked view's tag in an app that handles the given MIME type, using
 * a FileProvider content URI.
 */
package app.expense.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the File in the clicked view's tag in another app, through the FileProvider.
 */
class OpenFileClickListener implements View.OnClickListener {
    final Activity activity;
    final String mimeType;

    OpenFileClickListener(Activity activity, String mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    @Override
    public void onClick(View view) {
        // The authority is the package name plus ".provider", and the tag must hold a File, as the
        // download adapters set at bind.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", (File) view.getTag());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // This grant lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
