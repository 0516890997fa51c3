/*
 * A centered popup with a confirm button and a close image. Both dismiss it, and only confirm then
 * invokes onSureClickListener when it is non-null.
 */
package com.elrevex.resourcelib.dialog

import android.content.Context
import android.view.View
import com.elrevex.resourcelib.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.resourcelib.databinding.DialogBindWechatLayoutBinding

/**
 * 绑定微信弹框
 */
class BindWeChatDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogBindWechatLayoutBinding? = null

    private var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // Both click handlers are attached here, after the layout from getImplLayoutId has been
        // inflated into popupImplView.
        binding = DialogBindWechatLayoutBinding.bind(popupImplView)

        binding?.sureButton?.setOnClickListener(::onSureClick)
        binding?.closeImage?.setOnClickListener(::onCloseClick)
    }

    private fun onSureClick(view: View) {
        this.dismiss()

        this.onSureClickListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_wechat_layout
    }
}
