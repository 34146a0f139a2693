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
public class ListCallback extends RecyclerView.Adapter<ListCallback.ImageHolder> {
    private final Activity activity;
    private ArrayList files;

    public ListCallback(Activity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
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

    public void onItemsLoaded(ArrayList files) {
        setItems(files);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(activity).inflate(R.layout.row_downloaded_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        File file = (File) files.get(position);
        Glide.with(activity).load(file).into(holder.thumbnail);
        holder.thumbnail.setTag(file);
        holder.thumbnail.setOnClickListener(new OpenFileClickListener(activity, "image/*"));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        ImageHolder(View view) {
            super(view);
            thumbnail = (ImageView) view;
        }
    }
}
