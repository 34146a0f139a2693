package app.expense.ui;

import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

// SKELETON: members only, filled in by the entry form issue.
public class ExpenseEntryFragment extends Fragment {
    final String logTag = "ExpenseEntryFragment";
    TextView dateField;
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    File cameraFile, imageDirectory;
    final String imageExtension = "jpg";
    Uri imageUri;

    static void saveProofUrl(ExpenseEntryFragment fragment, String proofPath, String downloadUrl) {
    }
}
