/*
 * Receives the download URL after a proof upload, closes the parent's progress dialog, and passes
 * the parent's proof path and the URL text to ExpenseEntryFragment.saveProofUrl.
 */
package app.expense.ui;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

class ProofUrlListener implements OnSuccessListener<Uri> {
    final ProofUploadListener parent;

    ProofUrlListener(ProofUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Uri downloadUri) {
        parent.dialog.dismiss();
        ExpenseEntryFragment.saveProofUrl(parent.fragment, parent.proofPath, downloadUri.toString());
    }
}
