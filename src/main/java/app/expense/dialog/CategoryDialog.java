package app.expense.dialog;

// SKELETON: filled in by the categories issue.
public class CategoryDialog {
    public interface OnCategoryAddListener {
        void onCategoryAdded(int colorPosition, int position, String categoryName, String categoryType);

        void onCancel();
    }
}
