/*
 * Compares raw Comparator arguments by casting them to File, so any non-File argument throws;
 * files with equal modification times compare as 0.
 */
package app.expense.util;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last modification time.
final class FileDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
            return -1;
        }
        if (((File) o1).lastModified() < ((File) o2).lastModified()) {
            return 1;
        }
        return 0;
    }
}
