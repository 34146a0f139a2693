package app.expense.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

/**
 * On success, the result of imgRef.getDownloadUrl() is chained to ProofUrlListener, its failure to
 * UploadFailureListener. That listener reads this object's fragment, dialog and proofPath, so all of
 * them must be set here.
 */
class ProofUploadListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final ExpenseEntryFragment fragment;
    final StorageReference imgRef;
    final ProgressDialog dialog;
    final String proofPath;

    ProofUploadListener(ExpenseEntryFragment fragment, StorageReference imgRef, ProgressDialog progressDialog,
                        String path) {
        this.fragment = fragment;
        this.imgRef = imgRef;
        this.dialog = progressDialog;
        this.proofPath = path;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The application context: the fragment may have left its activity while the upload ran.
        Toast.makeText(DailyIncomeExpenseManagerApplication.getAppContext(), "Proof Uploaded Successfully.", Toast.LENGTH_LONG).show();
        imgRef.getDownloadUrl().addOnSuccessListener(new ProofUrlListener(this)).addOnFailureListener(new UploadFailureListener(fragment, dialog));
    }
}
