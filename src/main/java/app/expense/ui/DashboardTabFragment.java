package app.expense.ui;

import androidx.fragment.app.Fragment;

// SKELETON: filled in by the dashboard issue.
public class DashboardTabFragment extends Fragment {
}
