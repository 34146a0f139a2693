package app.expense.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

/**
 * Asks for a new category: a name, expense or income, and one colour of the list it is given.
 * "Add" hands them to the listener; the colour comes as its index in the list, or -1 when none
 * was picked.
 */
public class CategoryDialog implements DialogInterface.OnClickListener, View.OnClickListener {
    public interface OnCategoryAddListener {
        void onCategoryAdded(int colorPosition, int position, String categoryName, String categoryType);

        void onCancel();
    }

    private final Activity activity;
    private final ArrayList colorList;
    private final OnCategoryAddListener listener;
    private EditText nameInput;
    private RadioGroup typeGroup;
    private GridLayout colorGrid;
    private int colorPosition = -1;

    public CategoryDialog(Activity activity, ArrayList colorList, OnCategoryAddListener listener) {
        this.activity = activity;
        this.colorList = colorList;
        this.listener = listener;
    }

    public void show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_category, null);
        nameInput = view.findViewById(R.id.et_category_name);
        typeGroup = view.findViewById(R.id.rg_category_type);
        colorGrid = view.findViewById(R.id.gl_colors);
        // One swatch per colour; its tag is the colour's index in the list.
        for (int i = 0; i < colorList.size(); i++) {
            ImageView swatch = (ImageView) LayoutInflater.from(activity).inflate(R.layout.row_category_color, colorGrid, false);
            swatch.setColorFilter(Color.parseColor((String) colorList.get(i)));
            swatch.setTag(i);
            swatch.setOnClickListener(this);
            colorGrid.addView(swatch);
        }
        new AlertDialog.Builder(activity).setTitle("Add Category").setView(view)
                .setPositiveButton("Add", this).setNegativeButton("Cancel", this).show();
    }

    @Override
    public void onClick(View v) {
        // Picks the tapped colour and dims the others, so the picked one stands out.
        colorPosition = (int) v.getTag();
        for (int i = 0; i < colorGrid.getChildCount(); i++) {
            colorGrid.getChildAt(i).setAlpha(i == colorPosition ? 1f : 0.3f);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            listener.onCancel();
            return;
        }
        String name = nameInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Enter category name.", Toast.LENGTH_SHORT).show();
            return;
        }
        // position is the index of the chosen type: 0 for expense, 1 for income.
        int position = typeGroup.getCheckedRadioButtonId() == R.id.rb_income ? 1 : 0;
        listener.onCategoryAdded(colorPosition, position, name, position == 1 ? AppConstants.incomeType : AppConstants.expenseType);
    }
}
