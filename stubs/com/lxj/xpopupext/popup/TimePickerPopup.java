// Stand-in for XPopupExt (com.lxj.xpopupext), not the real library: date-time picker (year .. second wheels) limited to
// a date range.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

public class TimePickerPopup extends WheelPopup {
    /**
     * This stub offers only two modes, unlike XPopupExt's TimePickerPopup.Mode, which also has
     * in-between ones such as YMDHM and YM.
     */
    public enum Mode {
        /** year, month, day, hour, minute, second */
        YMDHMS,
        /** year, month, day */
        YMD
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private Mode mode = Mode.YMDHMS;
    private Calendar selected = Calendar.getInstance();
    private Calendar start, end;
    private TimePickerListener listener;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        if (date != null) selected = (Calendar) date.clone();
        return this;
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void buildWheels() {
        selected.set(Calendar.MILLISECOND, 0);
        clamp();
        int count = mode == Mode.YMDHMS ? FIELDS.length : 3;
        for (int i = 0; i < count; i++) {
            final int field = FIELDS[i];
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (field == Calendar.MONTH) {
                    // keep the day valid for the new month
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.MONTH, newVal - 1);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else if (field == Calendar.YEAR) {
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(Calendar.YEAR, newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, newVal);
                }
                clamp();
                sync();
                if (listener != null) listener.onTimeChanged(selected.getTime());
            });
        }
        sync();
    }

    private void clamp() {
        if (start != null && selected.before(start)) selected = (Calendar) start.clone();
        if (end != null && selected.after(end)) selected = (Calendar) end.clone();
    }

    private void sync() {
        for (int i = 0; i < wheels.length && wheels[i] != null; i++) {
            NumberPicker wheel = wheels[i];
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? (start != null ? start.get(Calendar.YEAR) : 1900)
                    : selected.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR ? (end != null ? end.get(Calendar.YEAR) : 2100)
                    : selected.getActualMaximum(field) + offset;
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(selected.get(field) + offset);
        }
    }

    @Override
    protected void onConfirmClick(View v) {
        if (listener != null) listener.onTimeConfirm(selected.getTime(), v);
    }

    @Override
    protected void onCancelClick() {
        if (listener != null) listener.onCancel();
    }
}
