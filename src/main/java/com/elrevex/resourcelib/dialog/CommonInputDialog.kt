/*
 * A bottom popup with one text field, a live character counter, and a confirm button that hands
 * back non-empty text. onCreate reads maxInputCount once to build the length filter, so
 * setMaxInputCount must come before onCreate. Later calls only change the counter's denominator.
 * Confirming with empty text shows a toast and leaves the popup open.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.elrevex.resourcelib.R
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogCommonInputLayoutBinding

class CommonInputDialog(context: Context) : BottomPopupView(context) {

    private var binding: DialogCommonInputLayoutBinding? = null
    private var onCompleteListener: ((String) -> Unit)? = null
    /**
     * The default is 0, and a filter built from 0 accepts no characters, so a positive limit has
     * to be set before onCreate.
     */
    private var maxInputCount: Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = DialogCommonInputLayoutBinding.bind(popupImplView)
        binding?.closeView?.setOnClickListener(this::onCloseClick)
        binding?.confirmView?.setOnClickListener(this::onConfirmClick)
        binding?.inputView?.filters = arrayOf(InputFilter.LengthFilter(maxInputCount))
        binding?.inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows the current length over the limit. For example, 3 typed characters with a
                // limit of 20 shows 3/20. The counter updates only on edits.
                binding?.countView?.text = "${binding?.inputView?.text?.length ?: 0}/$maxInputCount"
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val inputContent = binding?.inputView?.text?.toString()
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.showToast(context, "请输入文字！")
            return
        }
        dismiss()
        onCompleteListener?.invoke(inputContent ?: "")
    }

    fun setMaxInputCount(c: Int) {
        if (c < 0) {
            return
        }
        maxInputCount = c
    }

    fun setInputViewContent(content: String) {
        // setText passes through the length filter, so with a limit of 5 the content abcdefg
        // becomes abcde. The caret then goes after the last character that was kept.
        binding?.inputView?.setText(content)
        binding?.inputView?.setSelection(binding?.inputView?.text?.length ?: 0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_input_layout
    }

    fun setOnCompleteListener(onCompleteListener: (String) -> Unit) {
        this.onCompleteListener = onCompleteListener
    }
}
