package app.expense.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.gabsinfos.expense.product.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The list of exported PDFs: one row per File, showing its name, which opens the PDF when tapped.
 */
public class ItemsCallback extends RecyclerView.Adapter<ItemsCallback.PdfHolder> {
    private final Activity activity;
    private ArrayList files;

    public ItemsCallback(Activity activity, ArrayList files) {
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
    public PdfHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdfHolder(LayoutInflater.from(activity).inflate(R.layout.row_downloaded_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(PdfHolder holder, int position) {
        File file = (File) files.get(position);
        holder.fileName.setText(file.getName());
        holder.fileName.setTag(file);
        holder.fileName.setOnClickListener(new OpenFileClickListener(activity, "application/pdf"));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class PdfHolder extends RecyclerView.ViewHolder {
        TextView fileName;

        PdfHolder(View view) {
            super(view);
            fileName = (TextView) view;
        }
    }
}
