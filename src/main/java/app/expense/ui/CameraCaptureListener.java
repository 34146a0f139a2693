/*
 * Launches the system camera from a dialog choice: it names a timestamped file in
 * fragment.imageDirectory, wraps it in a Uri the camera app can write to, and starts the capture
 * for result with request code 2, leaving the file and Uri on the fragment.
 */
package app.expense.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Date;

class CameraCaptureListener implements DialogInterface.OnClickListener {
    final ExpenseEntryFragment fragment;

    CameraCaptureListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The name is "camera_" plus the current time in fragment.dateFormat plus
        // fragment.imageExtension.
        fragment.cameraFile = new File(fragment.imageDirectory, "camera_" + fragment.dateFormat.format(new Date()) + "." + fragment.imageExtension);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        int flags;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            fragment.imageUri = Uri.fromFile(fragment.cameraFile);
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        } else {
            // From API 24 a file Uri placed in an Intent throws FileUriExposedException, so a
            // content Uri from the FileProvider registered as the package name plus ".provider" is
            // used, with read access granted.
            fragment.imageUri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".provider", fragment.cameraFile);

            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        }
        intent.addFlags(flags);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.imageUri);
        fragment.startActivityForResult(intent, 2);
    }
}
