package ins.gabsinfos.expense.product.Activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: members only, filled in by the settings issue.
public class MoreActivity extends AppCompatActivity {
    TextView currencySymbolText, currencyActionText, reminderTimeText;

    String formatTime(int hourOfDay, int minute) {
        return null;
    }
}
