package app.expense.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.expense.adapter.BankSpinnerAdapter;
import app.expense.adapter.CategorySpinnerAdapter;
import app.expense.adapter.StringSpinnerAdapter;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import ins.gabsinfos.expense.product.Model.BankModel;
import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.R;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The form that adds one income or expense entry, with an optional proof photo, under
 * Transactions/<uid>/<day key>. DashboardActivity shows it over its content.
 */
public class ExpenseEntryFragment extends Fragment implements View.OnClickListener, DialogInterface.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    // Request code of the gallery pick; 2 is the camera's (CameraCaptureListener).
    static final int GALLERY_REQUEST = 3;

    final String logTag = "ExpenseEntryFragment";
    TextView dateField;
    // The visible date, e.g. "05 Mar 2024". The day key is made from it with AppConstants.DATE_FORMAT.
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    File cameraFile, imageDirectory;
    final String imageExtension = "jpg";
    // The chosen proof photo; null means the entry is saved without one.
    Uri imageUri;

    private RadioGroup typeGroup;
    private Spinner categorySpinner, paymentSpinner, bankSpinner;
    private EditText amountField, descriptionField;
    private ImageView proofImage;
    private ArrayList<CategoryModel> expenseCategories, incomeCategories;
    // The entry being saved and its node; saveProofUrl finishes the write after the upload.
    private Expense expense;
    private DatabaseReference entryReference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expense_entry, container, false);
        // Camera photos stay apart from the downloaded images that the downloads screen lists.
        imageDirectory = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        expenseCategories = readList("KEY_EXPENSE_CATEGORY", new ExpenseCategoryListToken(this).getType());
        incomeCategories = readList("KEY_INCOME_CATEGORY", new IncomeCategoryListToken(this).getType());
        ArrayList<BankModel> banks = readList("KEY_BANK_NAME_LIST", new BankListToken(this).getType());

        typeGroup = rootView.findViewById(R.id.rg_type);
        categorySpinner = rootView.findViewById(R.id.sp_category);
        amountField = rootView.findViewById(R.id.et_amount);
        dateField = rootView.findViewById(R.id.tv_date);
        paymentSpinner = rootView.findViewById(R.id.sp_payment_mode);
        bankSpinner = rootView.findViewById(R.id.sp_bank);
        descriptionField = rootView.findViewById(R.id.et_description);
        proofImage = rootView.findViewById(R.id.iv_proof);

        typeGroup.setOnCheckedChangeListener(this);
        onCheckedChanged(typeGroup, typeGroup.getCheckedRadioButtonId());
        amountField.setOnFocusChangeListener(new SelectAllOnFocusListener(this));
        dateField.setText(dateFormat.format(new Date()));
        dateField.setOnClickListener(this);
        paymentSpinner.setAdapter(new StringSpinnerAdapter(getActivity(), R.layout.row_spinner_item, getResources().getStringArray(R.array.payment_modes)));
        paymentSpinner.setOnItemSelectedListener(new LayoutToggleSpinnerListener(this, rootView.findViewById(R.id.ll_bank)));
        bankSpinner.setAdapter(new BankSpinnerAdapter(getActivity(), R.layout.row_spinner_item, banks));
        rootView.findViewById(R.id.ll_proof).setOnClickListener(this);
        rootView.findViewById(R.id.btn_save).setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new DashboardClickListener(this));
        return rootView;
    }

    /**
     * A saved Gson list; a blank value (no list saved yet) gives an empty list.
     */
    private <T> ArrayList<T> readList(String key, Type type) {
        String saved = Preferences.getString(key, "");
        return saved.trim().length() > 0 ? new Gson().<ArrayList<T>>fromJson(saved, type) : new ArrayList<T>();
    }

    /**
     * The category spinner lists the saved categories of the checked type.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        categorySpinner.setAdapter(new CategorySpinnerAdapter(getActivity(), R.layout.row_spinner_category,
                checkedId == R.id.rb_income ? incomeCategories : expenseCategories));
    }

    @Override
    public void onClick(View view) {
        if (view == dateField) {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(getActivity(), new DatePickerListener(this), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view.getId() == R.id.ll_proof) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Attach proof")
                    .setPositiveButton("Camera", new CameraCaptureListener(this))
                    .setNegativeButton("Gallery", this)
                    .show();
        } else saveEntry();
    }

    /**
     * The proof dialog's "Gallery" button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    /**
     * A photo taken (request 2; the camera wrote cameraFile) or picked becomes the proof; a cancelled
     * camera leaves no proof.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera's photo is uploaded from the app's own file rather than through the provider.
        if (requestCode == 2) imageUri = resultCode == Activity.RESULT_OK ? Uri.fromFile(cameraFile) : null;
        if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) imageUri = data.getData();
        Glide.with(this).load(imageUri).placeholder(R.drawable.ic_proof).into(proofImage);
    }

    /**
     * Builds the Expense from the form. Without a proof it is written at once; with one, the photo is
     * uploaded first and saveProofUrl writes the entry.
     */
    private void saveEntry() {
        String amount = amountField.getText().toString().trim();
        CategoryModel category = (CategoryModel) categorySpinner.getSelectedItem();
        if (amount.isEmpty() || category == null) {
            Toast.makeText(getActivity(), "Enter the amount and choose a category.", Toast.LENGTH_SHORT).show();
            return;
        }
        Date date;
        try {
            date = dateFormat.parse(dateField.getText().toString());
        } catch (ParseException e) {
            Log.d(logTag, "Bad date : " + e.getMessage());
            return;
        }
        String dateKey = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US).format(date);
        BankModel bank = (BankModel) bankSpinner.getSelectedItem();

        expense = new Expense();
        expense.setType(typeGroup.getCheckedRadioButtonId() == R.id.rb_income ? AppConstants.TYPE_INCOME : AppConstants.TYPE_EXPENSE);
        expense.setCategory(category.getCategory());
        expense.setCategoryColor(category.getColor());
        expense.setAmount(Long.parseLong(amount));
        expense.setDescription(descriptionField.getText().toString().trim());
        expense.setPaymentMode((String) paymentSpinner.getSelectedItem());
        // "Cash" (position 0) has no bank; the list shows "mode - bank" for the others.
        expense.setBankName(paymentSpinner.getSelectedItemPosition() == 0 || bank == null ? "" : bank.getBankName());
        expense.setDate(dateKey);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        entryReference = FirebaseDatabase.getInstance().getReference().child(AppConstants.TRANSACTIONS_NODE)
                .child(uid).child(dateKey).push();
        if (imageUri == null) {
            AppUtils.showLoadingDialog(getActivity());
            entryReference.setValue(expense)
                    .addOnSuccessListener(new DashboardSyncSuccessListener(this))
                    .addOnFailureListener(new SyncFailureListener(this));
        } else {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle("Uploading proof");
            dialog.setCancelable(false);
            dialog.show();
            // The entry's push key names the proof, so every upload gets its own name.
            String proofPath = uid + "/PROOFS/" + new SimpleDateFormat("yyyy", Locale.US).format(date) + "/" + dateKey
                    + "/" + entryReference.getKey() + "." + imageExtension;
            StorageReference proofReference = FirebaseStorage.getInstance().getReference(proofPath);
            proofReference.putFile(imageUri)
                    .addOnSuccessListener(new ProofUploadListener(this, proofReference, dialog, proofPath))
                    .addOnFailureListener(new UploadFailureListener(this, dialog))
                    .addOnProgressListener(new UploadProgressListener(this, dialog));
        }
    }

    /**
     * Called once the proof is uploaded: stores its URL and name on the entry and writes it.
     */
    static void saveProofUrl(ExpenseEntryFragment fragment, String proofPath, String downloadUrl) {
        fragment.expense.setProofUri(downloadUrl);
        fragment.expense.setProofName(proofPath.substring(proofPath.lastIndexOf('/') + 1));
        // The entry is written even when the form has left its activity during the upload.
        if (fragment.getActivity() != null) AppUtils.showLoadingDialog(fragment.getActivity());
        fragment.entryReference.setValue(fragment.expense)
                .addOnSuccessListener(new EntrySyncSuccessListener(fragment))
                .addOnFailureListener(new EntrySyncFailureListener(fragment));
    }
}
