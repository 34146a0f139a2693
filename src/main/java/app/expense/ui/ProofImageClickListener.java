package app.expense.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.expense.adapter.ExpenseImagePagerAdapter;

import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

/**
 * Shows the proof images in a swipeable pager inside a dialog. The list is passed on as given.
 */
class ProofImageClickListener implements View.OnClickListener {
    final DashboardTabFragment fragment;
    final ArrayList proofImages;

    ProofImageClickListener(DashboardTabFragment fragment, ArrayList proofImages) {
        this.fragment = fragment;
        this.proofImages = proofImages;
    }

    @Override
    public void onClick(View view) {
        // The content view only supplies layout params for inflation. The fragment must be
        // attached or this throws.
        ViewGroup viewGroup = fragment.getActivity().findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_display_proof_image, viewGroup, false);
        ViewPager masterViewPager = dialogView.findViewById(R.id.masterViewPager);
        masterViewPager.setAdapter(new ExpenseImagePagerAdapter(fragment.getActivity(), proofImages));

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        AlertDialog alertDialog = builder.create();
        // Unlike the category dialog, back and outside taps both close this one.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
