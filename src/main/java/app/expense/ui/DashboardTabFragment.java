package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

/**
 * The dashboard header's icons: the menu, and the proof images of the loaded month.
 */
public class DashboardTabFragment extends Fragment implements Runnable {
    // The pager dialog gets this same list, so it always shows the latest proofs.
    final ArrayList<Expense> proofImages = new ArrayList<>();
    private ImageView proofIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_tab, container, false);
        rootView.findViewById(R.id.iv_menu).setOnClickListener(new PositionClickListener(this));
        proofIcon = rootView.findViewById(R.id.iv_proof_images);
        proofIcon.setOnClickListener(new ProofImageClickListener(this, proofImages));
        return rootView;
    }

    /**
     * Collects the month's proofs once the caller is done: the deletes update the totals before
     * they drop the entry from its day.
     */
    public void showProofs() {
        if (proofIcon != null) {
            proofIcon.post(this);
        }
    }

    @Override
    public void run() {
        proofImages.clear();
        for (MasterExpenseModel day : ((DashboardActivity) getActivity()).masterExpenseList) {
            for (Expense expense : day.getDetailList()) {
                if (expense.getProofUri() != null && expense.getProofUri().trim().length() > 0) {
                    proofImages.add(expense);
                }
            }
        }
        // The icon shows only when the month has a proof.
        proofIcon.setVisibility(proofImages.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
