/*
 * Shows the user's categories in a RecyclerView, each row with its name, a color swatch and a
 * delete icon. When the list is empty, a single placeholder row with an alert message appears
 * instead. The item count and view type both depend on the list size, and the create and bind
 * methods branch on that type. addCategory and CategoryRemoveListener change the shared list
 * directly and then refresh everything; getCategories returns that same list.
 */
package app.expense.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Package-private so CategoryRemoveListener can remove entries by index. The reference is the
     * caller's list, not a copy.
     */
    ArrayList<CategoryModel> categories;
    /**
     * Kept apart from the default type 0 that real rows get from super.getItemViewType.
     */
    private final int emptyViewType = 77777;

    public CategoryAdapter(Activity activity, ArrayList<CategoryModel> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can be bound: 0 categories gives
        // 1, and 5 categories gives 5.
        return categories.size()>0 ? categories.size():1;
    }

    public void addCategory(CategoryModel categoryModel){
        categories.add(categoryModel);
        // A full refresh keeps the placeholder logic and the delete-icon position tags consistent
        // with the new size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (categories.size()==0)
            return emptyViewType;

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View itemView;
        if (viewType == emptyViewType){
            itemView = inflater.inflate(R.layout.nothing_yet,parent,false);
            return new EmptyStateHolder(itemView);
        }else {
            itemView = inflater.inflate(R.layout.row_add_transaction_category, parent, false);
            return new CategoryRowHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        if (viewType ==emptyViewType) {
            EmptyStateHolder emptyHolder = (EmptyStateHolder) holder;
            final String alertText = "No categories added yet.\nPlease add some category by tapping on bottom ICON.";
            emptyHolder.messageView.setText(alertText);
        } else {
            CategoryRowHolder categoryHolder = (CategoryRowHolder) holder;
            final CategoryModel categoryModel = categories.get(position);
            categoryHolder.label.setText(categoryModel.getCategory());
            String colorCode = categoryModel.getColor();
            // A null color falls back to colorAccent. A non-null string must be in a form
            // Color.parseColor accepts, such as "#FF5722", or it throws IllegalArgumentException.
            int color = colorCode!=null?Color.parseColor(colorCode):activity.getResources().getColor(R.color.colorAccent);
            categoryHolder.colorIcon.setColorFilter(color);
            // The row index is stored on the icon so CategoryRemoveListener knows which entry to
            // remove.
            categoryHolder.deleteIcon.setTag(position);
            categoryHolder.deleteIcon.setOnClickListener(new CategoryRemoveListener(this));
        }
    }


    public ArrayList<CategoryModel> getCategories(){
        return categories;
    }

    public class CategoryRowHolder extends RecyclerView.ViewHolder{

        TextView label;
        ImageView colorIcon, deleteIcon;

        CategoryRowHolder(View view){
            super(view);
            label = itemView.findViewById(R.id.tv_desc);
            colorIcon = itemView.findViewById(R.id.iv_color);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }

    public class EmptyStateHolder extends RecyclerView.ViewHolder{
        public TextView messageView;

        EmptyStateHolder(View view){
            super(view);
            messageView = view.findViewById(R.id.tvAlertMessage);
        }
    }
}
