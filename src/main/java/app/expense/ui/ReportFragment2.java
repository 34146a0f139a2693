package app.expense.ui;

import androidx.fragment.app.Fragment;

// SKELETON: members only, filled in by the day view issue.
public class ReportFragment2 extends Fragment {
    final String tag = "ReportFragment2";

    public void refreshReport() {
    }

    public void updateMonth(String newMonth, String previousMonth) {
    }
}
