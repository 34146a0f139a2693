// Stand-in for BaseToggleSwitch of the us.belka:androidtoggleswitch library (not served here).
// Only what the app uses: one button per label, one checked at a time, and a change listener.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The colours are fixed in this stub, while the library lets a layout set the active and
     * inactive background and text colours through its own attributes.
     */
    private static final int CHECKED_BACKGROUND = 0xFF3F51B5, UNCHECKED_BACKGROUND = 0xFFE0E0E0;

    private final List<TextView> buttons = new ArrayList<>();
    private int checkedPosition = 0;
    private OnToggleSwitchChangeListener listener;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The labels come from android:entries, a string-array resource, so no custom attrs are needed.
        int entriesId = attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0);
        String[] labels = entriesId != 0 ? getResources().getStringArray(entriesId) : new String[0];
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setClickable(true);
            button.setOnClickListener(new ButtonClickListener(this, i));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            buttons.add(button);
        }
        showChecked();
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    /**
     * Checks the button at position, unchecks the others and tells the listener.
     */
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        showChecked();
        if (listener != null) listener.onToggleSwitchChangeListener(position, true);
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    private void showChecked() {
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            boolean checked = i == checkedPosition;
            button.setSelected(checked);
            button.setBackgroundColor(checked ? CHECKED_BACKGROUND : UNCHECKED_BACKGROUND);
            button.setTextColor(checked ? Color.WHITE : Color.DKGRAY);
        }
    }

    private static class ButtonClickListener implements View.OnClickListener {
        final BaseToggleSwitch toggleSwitch;
        final int position;

        ButtonClickListener(BaseToggleSwitch toggleSwitch, int position) {
            this.toggleSwitch = toggleSwitch;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            toggleSwitch.setCheckedTogglePosition(position);
        }
    }
}
