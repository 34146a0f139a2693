/*
 * Shows a list of banks in a RecyclerView, with a single placeholder row asking the user to add a
 * bank when the list is empty. getItemCount and getItemViewType both depend on the list size, so
 * an empty list gives one row of the empty type, and onCreateViewHolder and onBindViewHolder
 * choose the layout and holder from that type. addBank and BankRemoveListener change the shared
 * list directly and then refresh the whole adapter. getBanks returns the same list the adapter
 * displays.
 */
package app.expense.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.gabsinfos.expense.product.Model.BankModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Package-private so BankRemoveListener can remove entries. It is the caller's own list
     * reference, so changes made through either side show up in both.
     */
    ArrayList<BankModel> banks;
    /**
     * Kept apart from the default type 0 that super.getItemViewType returns for every real bank
     * row.
     */
    private final int emptyViewType = 77777;

    public BankAdapter(Activity activity, ArrayList<BankModel> banks) {
        this.activity = activity;
        this.banks = banks;
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder has a slot: 0 banks gives 1 row,
        // and 3 banks gives 3 rows.
        return banks.size()>0 ? banks.size():1;
    }

    public void addBank(BankModel bankModel){
        banks.add(bankModel);
        // A full refresh rebinds every row, which also renumbers the position tags on the delete
        // icons.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (banks.size()==0)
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
            itemView = inflater.inflate(R.layout.row_add_bank_name, parent, false);
            return new BankRowHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        if (viewType ==emptyViewType) {
            EmptyStateHolder emptyHolder = (EmptyStateHolder) holder;
            final String alertText = "No bank added yet.\nPlease add bank from below.";
            emptyHolder.messageView.setText(alertText);
        } else {
            BankRowHolder bankHolder = (BankRowHolder) holder;
            final BankModel bankModel = banks.get(position);
            bankHolder.bankName.setText(bankModel.getBankName());
            // The row index travels in the icon's tag. BankRemoveListener reads it back to know
            // which entry to remove.
            bankHolder.deleteIcon.setTag(position);
            bankHolder.deleteIcon.setOnClickListener(new BankRemoveListener(this));
        }
    }


    public ArrayList<BankModel> getBanks(){
        return banks;
    }

    public class BankRowHolder extends RecyclerView.ViewHolder{

        TextView bankName;
        ImageView deleteIcon;

        BankRowHolder(View view){
            super(view);
            bankName = itemView.findViewById(R.id.tv_desc);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
        }
    }

    public class EmptyStateHolder extends RecyclerView.ViewHolder{
        TextView messageView;

        EmptyStateHolder(View view){
            super(view);
            messageView = view.findViewById(R.id.tvAlertMessage);
        }
    }
}
