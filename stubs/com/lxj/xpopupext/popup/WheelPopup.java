// Stand-in for XPopupExt (com.lxj.xpopupext), not the real library: shared bottom sheet of the picker popups: a bar with
// cancel / confirm and a row of wheels (NumberPicker), top corners rounded by Builder.borderRadius.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

abstract class WheelPopup extends BottomPopupView {
    protected LinearLayout wheelRow;

    WheelPopup(@NonNull Context context) {
        super(context);
    }

    /** Fill {@link #wheelRow}. */
    protected abstract void buildWheels();

    protected abstract void onConfirmClick(View v);

    protected abstract void onCancelClick();

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = popupInfo != null ? popupInfo.borderRadius : 0f;
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        sheet.setBackground(bg);
        FrameLayout bar = new FrameLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            onCancelClick();
            dismiss();
        });
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(0xFFFF9328);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            onConfirmClick(v);
            dismiss();
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(-2, -2, Gravity.START));
        bar.addView(confirm, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        sheet.addView(bar);
        wheelRow = new LinearLayout(context);
        wheelRow.setPadding(pad, 0, pad, pad);
        sheet.addView(wheelRow);
        buildWheels();
        popupContentView.addView(sheet, new FrameLayout.LayoutParams(-1, -2));
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
        return wheel;
    }

    /** Shows {@code values} on {@code wheel}, keeping the index if it still fits. */
    static void setValues(NumberPicker wheel, String[] values) {
        String[] shown = values.length == 0 ? new String[]{""} : values;
        int keep = Math.min(wheel.getValue(), shown.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(keep);
    }
}
