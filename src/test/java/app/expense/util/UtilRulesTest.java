/*
 * Checks the AppUtils helpers through Robolectric: sortByValue orders a map's entries by their
 * Long values in either direction, and formatAmount groups digits with commas. getStorageDir
 * creates named folders under the app's external files folder, and listDocuments returns a
 * folder's files newest first by modification time. The storage tests share the application
 * context, and listDocumentsIsNewestFirst relies on getStorageDir having created the PDF folder
 * before files are written into it.
 */
package app.expense.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rules of the shared helpers that the category charts, the PDF export, the downloads list and
 * the reminder settings rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sortByValueOrdersByAmount() {
        // Each key joins a name and a colour with a comma; only the values decide the order.
        // Comparing keySet arrays checks iteration order, so the returned map has to keep the
        // order the sort produced.
        Map<String, Long> totals = new HashMap<>();
        totals.put("Food,#FF0000", 500L);
        totals.put("Rent,#00FF00", 12000L);
        totals.put("Fees,#0000FF", 75L);
        // Charts pass false and show the biggest category first.
        assertArrayEquals(new Object[]{"Rent,#00FF00", "Food,#FF0000", "Fees,#0000FF"},
                AppUtils.sortByValue(totals, false).keySet().toArray());
        // Ascending gives 75, 500, 12000.
        assertArrayEquals(new Object[]{"Fees,#0000FF", "Food,#FF0000", "Rent,#00FF00"},
                AppUtils.sortByValue(totals, true).keySet().toArray());
    }

    @Test
    public void formatAmountGroupsDigits() {
        // 1234567 gets a comma every three digits from the right; values under 1000, including 0,
        // come back without one.
        assertEquals("1,234,567", AppUtils.formatAmount(1234567L));
        assertEquals("999", AppUtils.formatAmount(999L));
        assertEquals("0", AppUtils.formatAmount(0L));
    }

    @Test
    public void storageFoldersAreMadeUnderAppFiles() {
        // Passing true makes getStorageDir create the folder, as the isDirectory checks confirm.
        File images = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_DOWNLOAD_IMAGE, context, true);
        File pdf = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, context, true);
        assertEquals(new File(context.getExternalFilesDir(null), "Images"), images);
        assertEquals(new File(context.getExternalFilesDir(null), "PDF"), pdf);
        assertTrue(images.isDirectory());
        assertTrue(pdf.isDirectory());
    }

    @Test
    public void listDocumentsIsNewestFirst() throws Exception {
        File dir = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, context, true);
        // An empty folder yields an empty list, not null.
        assertTrue(AppUtils.listDocuments(dir).isEmpty());
        String[] names = {"May 2024.pdf", "July 2024.pdf", "June 2024.pdf"};
        // Creation order is May, July, June, which differs from the expected result; the expected
        // July, June, May follows these times from largest to smallest.
        long[] times = {1000000L, 3000000L, 2000000L};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            assertTrue(file.createNewFile());
            // setLastModified has to succeed, or the order assertions below would not be testing
            // these times.
            assertTrue(file.setLastModified(times[i]));
        }
        ArrayList<File> files = AppUtils.listDocuments(dir);
        assertEquals(3, files.size());
        assertEquals("July 2024.pdf", files.get(0).getName());
        assertEquals("June 2024.pdf", files.get(1).getName());
        assertEquals("May 2024.pdf", files.get(2).getName());
    }
}
