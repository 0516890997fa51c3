/*
 * Shows a centered popup with a numeric text field. Confirm refuses empty input with a toast;
 * otherwise it passes the entered text, as a String, to the listener from setOnInputListener. The
 * popup stays open after confirm, and only the close icon dismisses it.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.creator.R
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorDialogTcLayoutBinding

class OpenSalePassTCDialog(context: Context) : CenterPopupView(context) {

    private var inputListener: ((String) -> Unit)? = null

    private val binding by lazy {
        CreatorDialogTcLayoutBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // Setting the input type in code overrides the layout's value and brings up a digit
        // keyboard.
        binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Only zero-length text is refused. For example, "0" or "12" reaches the listener
        // unparsed, as "0" or "12".
        if (TextUtils.isEmpty(binding.etInput.text.toString())) {
            ToastUtils.showToast(context, "不能为空")
        } else {
            inputListener?.invoke(binding.etInput.text.toString())
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_tc_layout
    }

    /**
     * A later call replaces the earlier listener; with none set, a valid confirm does nothing.
     */
    fun setOnInputListener(openSalePassTipListener: (String) -> Unit) {
        this.inputListener = openSalePassTipListener
    }
}
