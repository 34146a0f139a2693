package app.expense.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * On success, the result of imgRef.h() is chained to ProofUrlListener. That listener reads this
 * object's fragment, dialog and proofPath, so all of them must be set here.
 */
class ProofUploadListener implements d.d.b.b.j.g_2<UploadTask.TaskSnapshot> {
    final ExpenseEntryFragment fragment;
    final StorageReference imgRef;
    final ProgressDialog dialog;
    final String proofPath;

    ProofUploadListener(ExpenseEntryFragment fragment, StorageReference riversRef, ProgressDialog progressDialog,
                        String path) {
        this.fragment = fragment;
        this.imgRef = riversRef;
        this.dialog = progressDialog;
        this.proofPath = path;
    }

    @Override
    public void a(UploadTask.TaskSnapshot taskSnapshot) {
        Toast.makeText(fragment.o(), "Proof Uploaded Successfully.", Toast.LENGTH_LONG).show();
        imgRef.h().a(new ProofUrlListener(this));
    }
}
