// Stand-in for SwitchButton (ch.ielse.view), not the real library: an on/off switch; a tap toggles it. It is the
// framework Switch (AppCompat's SwitchCompat fails to inflate here: its tint lists need android:lStar, absent from API 29).
package ch.ielse.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.Switch;

public class SwitchView extends Switch {
    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        setChecked(opened);
    }
}
