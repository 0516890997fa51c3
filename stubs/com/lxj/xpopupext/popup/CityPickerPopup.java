// Stand-in for XPopupExt (com.lxj.xpopupext), not the real library: province / city / area picker. The regions come from
// the app asset "province.json" ([{"name","city":[{"name","area":["..."]}]}]); without it the three are typed in.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.listener.CityPickerListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CityPickerPopup extends WheelPopup {
    private CityPickerListener listener;
    private JSONArray provinces;
    private NumberPicker provinceWheel, cityWheel, areaWheel;
    private EditText[] typed;

    public CityPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void buildWheels() {
        provinces = loadRegions(getContext());
        // The fallback to three typed-in text fields exists only in this stub, because XPopupExt's
        // city picker always shows three wheels filled from its own region data.
        if (provinces == null || provinces.length() == 0) {
            String[] hints = {"省", "市", "区"};
            typed = new EditText[3];
            for (int i = 0; i < 3; i++) {
                typed[i] = new EditText(getContext());
                typed[i].setHint(hints[i]);
                wheelRow.addView(typed[i], new LinearLayout.LayoutParams(0, -2, 1f));
            }
            return;
        }
        provinceWheel = addWheel();
        cityWheel = addWheel();
        areaWheel = addWheel();
        setValues(provinceWheel, names(provinces));
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            if (picker == provinceWheel) cityWheel.setValue(0);
            if (picker != areaWheel) areaWheel.setValue(0);
            refresh();
            if (listener != null) listener.onCityChange(selected(0), selected(1), selected(2));
        };
        provinceWheel.setOnValueChangedListener(changed);
        cityWheel.setOnValueChangedListener(changed);
        areaWheel.setOnValueChangedListener(changed);
        refresh();
    }

    private void refresh() {
        JSONArray cities = cities();
        setValues(cityWheel, names(cities));
        JSONObject city = cities.optJSONObject(cityWheel.getValue());
        JSONArray areas = city != null ? city.optJSONArray("area") : null;
        String[] areaNames = new String[areas != null ? areas.length() : 0];
        for (int i = 0; i < areaNames.length; i++) areaNames[i] = areas.optString(i);
        setValues(areaWheel, areaNames);
    }

    private JSONArray cities() {
        JSONObject province = provinces.optJSONObject(provinceWheel.getValue());
        JSONArray cities = province != null ? province.optJSONArray("city") : null;
        return cities != null ? cities : new JSONArray();
    }

    private String selected(int column) {
        if (typed != null) return typed[column].getText().toString().trim();
        NumberPicker wheel = column == 0 ? provinceWheel : column == 1 ? cityWheel : areaWheel;
        String[] values = wheel.getDisplayedValues();
        return values != null && wheel.getValue() < values.length ? values[wheel.getValue()] : "";
    }

    @Override
    protected void onConfirmClick(View v) {
        if (listener != null) listener.onCityConfirm(selected(0), selected(1), selected(2), v);
    }

    @Override
    protected void onCancelClick() {
        if (listener != null) listener.onCancel();
    }

    private static String[] names(JSONArray array) {
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) {
            JSONObject item = array.optJSONObject(i);
            out[i] = item != null ? item.optString("name") : "";
        }
        return out;
    }

    private static JSONArray loadRegions(Context context) {
        try (InputStream in = context.getAssets().open("province.json")) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            return new JSONArray(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
