/*
 * Centered popup that asks the user to confirm unbinding, with the caller's title appended to the
 * prompt. Close and cancel both just dismiss. Confirm calls the registered callback without
 * dismissing, so the caller decides when the popup closes.
 */
package com.elrevex.minemodule.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.oldprojectmodule.databinding.MineDialogUnbindWbLayoutBinding

/**
 * 解绑第三方
 */
class UnbindWbTipDialog(context: Context, val title: String) : CenterPopupView(context) {
    private val bindingLazy = lazy { MineDialogUnbindWbLayoutBinding.bind(popupImplView) }
    private val binding by bindingLazy
    /**
     * This stays null until setSureClickListener runs, so confirm does nothing before then.
     */
    private var sureClickListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The prompt is built by string concatenation, which is why SetTextI18n is suppressed on
        // this method.
        binding.tvContent.text = "请确认是否解除绑定$title"
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.tvSure.setOnClickListener {
            onSureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_unbind_wb_layout
    }

    private fun onSureClick(view: View) {
        sureClickListener?.invoke()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setSureClickListener(listener: () -> Unit) {
        this.sureClickListener = listener
    }
}
