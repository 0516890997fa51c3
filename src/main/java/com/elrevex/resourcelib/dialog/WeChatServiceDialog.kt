/*
 * Shows a centered two-button popup and sends each button to a callback registered through
 * setClickListeners. onCreate binds the layout and wires both buttons.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.AppDialogWechatSeviceBinding

class WeChatServiceDialog(context: Context) : CenterPopupView(context) {

    private var binding: AppDialogWechatSeviceBinding? = null
    private var cancelClickListener: (() -> Unit)? = null
    private var sureClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.app_dialog_wechat_sevice

    private fun onCancelClick(view: View) {
        // With no listener set, the tap is ignored and the popup stays open; otherwise it
        // dismisses first and then runs the callback.
        cancelClickListener?.let {
            dismiss()
            it.invoke()
        }
    }

    private fun onSureClick(view: View) {
        sureClickListener?.let {
            dismiss()
            it.invoke()
        }
    }

    /**
     * Both callbacks are set together, and a second call replaces both.
     */
    fun setClickListeners(cancelClickListener: () -> Unit, sureClickListener: (() -> Unit)) {
        this.cancelClickListener = cancelClickListener
        this.sureClickListener = sureClickListener
    }

    override fun onCreate() {
        super.onCreate()
        binding = AppDialogWechatSeviceBinding.bind(popupImplView)
        binding?.cancelButton?.setOnClickListener(this::onCancelClick)
        binding?.sureButton?.setOnClickListener(this::onSureClick)
    }
}
