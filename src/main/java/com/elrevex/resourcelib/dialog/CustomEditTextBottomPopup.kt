/*
 * A bottom popup with one text field and a confirm button that hands the typed text to a listener
 * and then dismisses. It also closes itself when the soft keyboard hides, but it skips the first
 * hide report it receives. setContent and setBtnLabel rely on the binding made in onCreate.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogBottomEditTextLayoutBinding

/**
 * 底部输入弹窗
 */
class CustomEditTextBottomPopup(context: Context) : BottomPopupView(context) {

    private var binding: DialogBottomEditTextLayoutBinding? = null
    private var onInputFinishListener: ((String) -> Unit)? = null
    /**
     * Causes the first keyboard height of 0 to be ignored, while every later 0 dismisses the
     * popup. For example, reports of 0, 600 and 0 leave the popup open after the first 0 and
     * dismiss it on the second.
     */
    private var ignoreNextHide = true

    override fun onCreate() {
        super.onCreate()
        binding = DialogBottomEditTextLayoutBinding.bind(popupImplView)
        binding?.confirmButton?.setOnClickListener(this::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // Without a listener the popup stays open
        val listener = onInputFinishListener ?: return
        val inputStr = binding?.inputView?.text?.toString() ?: ""
        listener.invoke(inputStr)
        dismiss()
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        if (height == 0) {
            Log.e("EditTextPopup", "输入法隐藏")
            if (ignoreNextHide) {
                ignoreNextHide = false
                return
            }
            dismiss()
        } else {
            Log.e("EditTextPopup", "输入法显示")
        }
    }

    fun setContent(content: String) {
        // Empty content leaves the field untouched. Otherwise the caret moves to the end of the
        // new text.
        if (TextUtils.isEmpty(content)) {
            return
        }
        binding?.inputView?.setText(content)
        binding?.inputView?.setSelection(content.length)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_edit_text_layout
    }

    fun setBtnLabel(label: String) {
        binding?.confirmButton?.text = label
    }

    fun setOnInputFinishListener(onInputFinishListener: (String) -> Unit) {
        this.onInputFinishListener = onInputFinishListener
    }
}
