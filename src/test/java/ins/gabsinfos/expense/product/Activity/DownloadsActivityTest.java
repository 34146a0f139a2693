/*
 * Opens DownloadsActivity over files written into the image and PDF folders. It checks the image
 * grid, the content URI handed to a viewer, the PDF list, and that the PDF section hides once its
 * folder is empty. open() waits for the activity's background loader by queuing a no-op behind it
 * on AsyncTask's serial executor, then idles the main looper so the results reach the views.
 */
package ins.gabsinfos.expense.product.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.expense.util.AppUtils;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The downloads screen lists the saved images and PDFs newest first, each once, and hides a
 * section whose folder is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void filesShowNewestFirstAndAnEmptySectionHides() throws Exception {
        // FileProvider caches the folders it serves in a static map, which outlives the files
        // folder of an earlier test in this JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it has to be made accessible before it can be read.
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
        File images = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_DOWNLOAD_IMAGE, context, true);
        // new.jpg has the later time, so it is expected first in the grid.
        file(images, "old.jpg", 1000000L);
        file(images, "new.jpg", 2000000L);
        File pdf = file(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, context, true), "May 2020.pdf", 3000000L);

        DownloadsActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_image);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI is the provider authority, the files/Images path and the file name.
        assertEquals("content://ins.gabsinfos.expense.product.provider/files/Images/new.jpg", intent.getData().toString());
        RecyclerView pdfs = activity.findViewById(R.id.rv_pdf);
        assertEquals(1, pdfs.getChildCount());
        assertEquals("May 2020.pdf", ((TextView) pdfs.getChildAt(0)).getText().toString());

        // Removing the only PDF empties its folder; the reopened screen keeps the image section
        // and hides the PDF one.
        pdf.delete();
        activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_downloaded_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_downloaded_transactions).getVisibility());
    }

    private static File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        // Opening and closing the stream leaves an empty file.
        new FileOutputStream(file).close();
        file.setLastModified(modified);
        return file;
    }

    private static DownloadsActivity open() throws Exception {
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        // AsyncTask.execute runs one task after another, so this one ends after the loader.
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.execute(loaded::countDown);
        // Waits at most ten seconds; the idle afterwards runs what the loader posted to the main
        // thread.
        loaded.await(10, TimeUnit.SECONDS);
        TestSupport.idle();
        return activity;
    }
}
