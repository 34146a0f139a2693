package app.expense.ui;

import android.net.Uri;

/**
 * The upload dialog stays open until this URL arrives; only then is it closed and the URL saved
 * against proofPath.
 */
class ProofUrlListener implements d.d.b.b.j.g_2<Uri> {
    final ProofUploadListener parent;

    ProofUrlListener(ProofUploadListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(Uri downloadUri) {
        parent.dialog.dismiss();
        ExpenseEntryFragment.saveProofUrl(parent.fragment, parent.proofPath, downloadUri.toString());
    }
}
