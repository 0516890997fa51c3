package com.elrevex.resourcelib.dialog

import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import pk.DialogBindWeChatLayoutBinding

/**
 * 绑定微信弹框
 */
class BindWeChatDialog protected constructor() : CenterPopupView(null) {

    private var binding: DialogBindWeChatLayoutBinding? = null

    private var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        binding = DialogBindWeChatLayoutBinding.bind(popupImplView)

        binding?.sureButton?.setOnClickListener(::onSureClick)
        binding?.closeImage?.setOnClickListener(::onCloseClick)
    }

    /**
     * Dismisses first, then runs the listener if one is set.
     */
    private fun onSureClick(view: View) {
        this.dismiss()

        this.onSureClickListener?.invoke()
    }

    /**
     * Close only dismisses and never runs the listener.
     */
    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_wechat_layout
    }
}
