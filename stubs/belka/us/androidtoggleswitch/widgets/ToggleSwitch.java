// Stand-in for ToggleSwitch of the us.belka:androidtoggleswitch library (not served here).
// Used from layout XML with android:entries="@array/..." naming the labels.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleSwitch extends BaseToggleSwitch {

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
