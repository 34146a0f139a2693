package app.expense.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ins.gabsinfos.expense.product.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of downloaded images: one thumbnail per File, which opens the image when tapped.
 */
public class DownloadedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Activity activity;
    private ArrayList files;
    private final int rowLayout;
    private final String mimeType;

    public DownloadedImageAdapter(Activity activity, ArrayList files) {
        this(activity, files, R.layout.row_downloaded_image, "image/*");
    }

    DownloadedImageAdapter(Activity activity, ArrayList files, int rowLayout, String mimeType) {
        this.activity = activity;
        this.files = files;
        this.rowLayout = rowLayout;
        this.mimeType = mimeType;
    }

    /**
     * Appends the files to those shown.
     */
    public void addAll(ArrayList files) {
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Shows exactly these files, replacing the list, so a call after addAll lists each file once.
     */
    public void setItems(ArrayList files) {
        this.files = new ArrayList(files);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(rowLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = (File) files.get(position);
        show(holder.itemView, file);
        holder.itemView.setTag(file);
        holder.itemView.setOnClickListener(new OpenFileClickListener(activity, mimeType));
    }

    /**
     * The row is the thumbnail.
     */
    void show(View row, File file) {
        Glide.with(activity).load(file).into((ImageView) row);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
