// Stand-in for XPopupExt (com.lxj.xpopupext), not the real library: result of CommonPickerPopup.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
