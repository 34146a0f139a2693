package app.expense.ui;

import android.view.View;
import android.widget.EditText;

/**
 * Attach this only to EditText views; any other view would fail the cast when it gains focus.
 */
class SelectAllOnFocusListener implements View.OnFocusChangeListener {
    final ExpenseEntryFragment fragment;

    SelectAllOnFocusListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    // Moves the cursor to the end of the text when the field gains focus.
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            EditText editText = (EditText)view;
            editText.setSelection(editText.getText().length());
        }
    }
}
