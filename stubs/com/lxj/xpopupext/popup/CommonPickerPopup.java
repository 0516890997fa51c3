// Stand-in for XPopupExt (com.lxj.xpopupext), not the real library: one wheel of text choices; confirm hands on the
// chosen index and text.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends WheelPopup {
    private final List<String> data = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener listener;
    private NumberPicker wheel;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void buildWheels() {
        wheel = addWheel();
        setValues(wheel, data.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(currentItem, data.size() - 1)));
    }

    @Override
    protected void onConfirmClick(View v) {
        if (listener == null || data.isEmpty()) return;
        int index = wheel.getValue();
        listener.onItemSelected(index, data.get(index));
    }

    @Override
    protected void onCancelClick() {
        if (listener != null) listener.onCancel();
    }
}
