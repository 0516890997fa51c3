/*
 * Shows a centered popup with cancel and confirm buttons that run callbacks supplied by the
 * caller. The popup base class inflates the layout named by getImplLayoutId, and onCreate binds
 * it. registerClickListener stores both callbacks, and the click handlers read them at tap time,
 * so registering before or after onCreate works the same.
 */
package com.valmelio.businessmudule.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessAppDialogWechatSeviceBinding

/**
 * 微信客服对话框
 */
class WeChatServiceDialog(context: Context) : CenterPopupView(context) {
    private var mBinding: BusinessAppDialogWechatSeviceBinding? = null

    private var cancelClickListener: (()->Unit)?= null
    private var sureClickListener:(()->Unit)?= null
    override fun getImplLayoutId(): Int = R.layout.business_app_dialog_wechat_sevice

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessAppDialogWechatSeviceBinding.bind(popupImplView)

        // A tap closes the dialog only when a callback is registered. Without one, the button does
        // nothing and the popup stays open.
        mBinding?.btnCancel?.setOnClickListener {
            cancelClickListener?.let {
                dismiss()
                it.invoke()
            }
        }

        mBinding?.btnSure?.setOnClickListener {
            sureClickListener?.let {
                dismiss()
                it.invoke()
            }
        }

    }

    fun registerClickListener(cancelClickListener: () -> Unit, sureClickListener: () -> Unit) {
        this.cancelClickListener = cancelClickListener
        this.sureClickListener = sureClickListener
    }
}
