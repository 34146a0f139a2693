/*
 * Pages through expenses in a ViewPager, one full page per expense, showing the proof image loaded
 * by Glide above a details panel colored by category. Each page's download icon calls
 * downloadImage through DownloadClickListener. downloadImage creates an empty local file, opens a
 * progress dialog, and starts a storage download from the proof URL. The success, failure and
 * progress listeners share that dialog and this adapter's activity to report the outcome.
 */
package app.expense.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.FirebaseStorage;

import com.bumptech.glide.Glide;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.expense.util.Preferences;

public class ExpenseImagePagerAdapter extends PagerAdapter {

    /**
     * Package-private because the download listeners use it as their toast context.
     */
    Activity activity;
    private List<Expense> expenses;
    /**
     * Obtained once in the constructor and reused for every download.
     */
    private final FirebaseStorage storage;

    public ExpenseImagePagerAdapter(Activity activity, ArrayList<Expense> expenses) {
        this.activity = activity;
        this.expenses = expenses;
        storage = FirebaseStorage.getInstance();
    }

    @Override
    public int getCount() {
        return expenses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_details_image, container, false);
        LinearLayout detailsContainer = itemView.findViewById(R.id.ll_details);
        ImageView ivDownload = itemView.findViewById(R.id.iv_download);
        ImageView imageView = itemView.findViewById(R.id.pagerImage);
        ImageView typeIcon = itemView.findViewById(R.id.iv);
        TextView catLabel = itemView.findViewById(R.id.tv_exp_category);
        TextView amountLabel = itemView.findViewById(R.id.tv_exp_amount);
        TextView descrLabel = itemView.findViewById(R.id.tv_exp_descr);

        Expense expense = expenses.get(position);
        try{
            // Glide is tied to the application instance, not the activity. Load failures show
            // error_downloading_icon; the try/catch only covers exceptions thrown while the
            // request is being set up.
            Glide.with(DailyIncomeExpenseManagerApplication.getInstance())
                    .load(expense.getProofUri())
                    .error(ContextCompat.getDrawable(activity, R.drawable.error_downloading_icon))
                    .placeholder(ContextCompat.getDrawable(activity, R.drawable.loading_transparent))
                    .into(imageView);
        }catch(Exception e){e.printStackTrace();}
        // Set type icon
        if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)){
            typeIcon.setImageResource(R.drawable.img_income);
        }else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)){
            typeIcon.setImageResource(R.drawable.img_expense);
        }

        // Set background of category color
        detailsContainer.setBackgroundColor(expense.getCategoryColor()!=null?Color.parseColor(expense.getCategoryColor()):ContextCompat.getColor(activity, R.color.colorAccent));

        // Set category name
        catLabel.setText(expense.getCategory());

        // Set amount
        amountLabel.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat( " "+AppUtils.formatAmount(expense.getAmount())));

        // Set description
        if (expense.getDescription().trim().length() > 0) {
            descrLabel.setText(expense.getDescription());
        } else {
            descrLabel.setVisibility(View.GONE);
        }

        // Download on click of icon
        ivDownload.setOnClickListener(new DownloadClickListener(this, expense));


        // ViewPager requires the page to be attached to the container before it is returned as the
        // key.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Saves the expense's proof image to a new file in the app's image download directory. The
     * file name is a random UUID with ".png", so repeated downloads never overwrite each other.
     * The progress dialog is shown before the task starts and is dismissed by the success or
     * failure listener.
     */
    void downloadImage(Expense expense){
        // Create the target file.
        File downloadDir = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_DOWNLOAD_IMAGE,activity,true);
        File imageFile = new File(downloadDir, UUID.randomUUID().toString()+".png");
        try {
            // Creates the directory if needed before creating the empty target file. An
            // IOException here is only logged, and the download still goes ahead.
            if (!downloadDir.exists())
                downloadDir.mkdir();
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        StorageReference imageRef = storage.getReferenceFromUrl(expense.getProofUri());
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Downloading...");
        // Starts with no message; DownloadProgressListener fills it in as bytes arrive.
        progressDialog.setMessage(null);
        progressDialog.show();
        try {
            // All three listeners are attached to the same task and share the one dialog.
            StorageTask downloadTask = imageRef.getFile(imageFile);
            downloadTask.addOnSuccessListener(new DownloadSuccessListener(this, progressDialog));
            downloadTask.addOnFailureListener(new DownloadFailureListener(this, progressDialog));
            downloadTask.addOnProgressListener(new DownloadProgressListener(this,progressDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it detaches the
        // page.
        container.removeView((View) object);
    }
}
