package app.expense.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lowagie.text.Paragraph;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: storage folders, amount formatting, the loading dialog, network checks and the
 * app's small dialogs. Instances are used only to start a PDF export.
 */
public class AppUtils {

    public enum StorageDirectory {APP_DOWNLOAD_IMAGE, APP_PDF_DATA}

    // The one loading dialog; dismissDialog() takes no argument, so it is kept here.
    private static ProgressDialog progressDialog;

    /**
     * The app's external files folder plus "/Images" or "/PDF". The folder is made when create is
     * true.
     */
    public static File getStorageDir(StorageDirectory directory, Context context, boolean create) {
        String name = directory == StorageDirectory.APP_DOWNLOAD_IMAGE ? "Images" : "PDF";
        File dir = new File(context.getExternalFilesDir(null), name);
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The files in dir, newest first. A missing or empty folder gives an empty list.
     */
    public static ArrayList<File> listDocuments(File dir) {
        ArrayList<File> files = new ArrayList<>();
        File[] found = dir.listFiles();
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        Collections.sort(files, new FileDateComparator());
        return files;
    }

    /**
     * Digits grouped in threes, e.g. 1234567 gives "1,234,567".
     */
    public static String formatAmount(long amount) {
        return String.format(Locale.US, "%,d", amount);
    }

    /**
     * A copy of the map in value order: smallest first when ascending, largest first otherwise.
     */
    public static Map<String, Long> sortByValue(Map<String, Long> map, final boolean ascending) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(map.entrySet());
        //noinspection Convert2Lambda
        Collections.sort(entries, new Comparator<Map.Entry<String, Long>>() {
            @Override
            public int compare(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                return ascending ? o1.getValue().compareTo(o2.getValue()) : o2.getValue().compareTo(o1.getValue());
            }
        });
        Map<String, Long> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showConnectionError(Context context) {
        Toast.makeText(context, "No internet connection. Please try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dialog, closing one that is still open. The user cannot cancel it.
     */
    public static void showLoadingDialog(Context context) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the loading dialog; does nothing when none is open.
     */
    public static void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * The first button only closes the dialog; the second opens filePath in another app through
     * the FileProvider.
     */
    public static void showDownloadDialog(final Activity activity, String message, final String filePath, String positiveLabel, String secondLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, null);
        //noinspection Convert2Lambda
        builder.setNegativeButton(secondLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(filePath));
                String extension = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.US);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Adds the given number of empty lines to a PDF paragraph.
     */
    public static void addSpacing(Paragraph paragraph, int lines) {
        for (int i = 0; i < lines; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Opens the app's store page, in the store app when there is one, otherwise in the browser.
     */
    public static void rateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Asks before leaving the dashboard; the user can also rate the app from here.
     */
    public static void showExitDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you want to exit the app?");
        builder.setPositiveButton("Exit", new FinishDialogClickListener(activity));
        builder.setNeutralButton("Rate us", new ActivityDialogClickListener(activity));
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    /**
     * Made but not shown: the splash screen adds its own show listener, then shows it.
     */
    public static AlertDialog createUpdateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Update available");
        builder.setMessage("A newer version of the app is available. Please update to keep using it.");
        builder.setPositiveButton("Update", new SplashDialogClickListener(context));
        builder.setNegativeButton("Later", new CancelClickListener());
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Writes the month's entries to "<month>.pdf" in the PDF folder; the loading dialog stays
     * until the writer is done.
     */
    public void exportPdf(Activity activity, String month, ArrayList<MasterExpenseModel> list) {
        showLoadingDialog(activity);
        new PdfExportRunnable(this, activity, month, list).run();
    }
}
