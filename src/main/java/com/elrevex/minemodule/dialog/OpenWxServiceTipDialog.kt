/*
 * Shows a centered XPopup tip with close, cancel and confirm buttons. Close and cancel dismiss the
 * popup. Confirm only calls onConfirm and leaves dismissing to the caller. The binding is created
 * lazily, so it binds the inflated layout the first time onCreate uses it.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.minemodule.databinding.MineDialogOpenWxLayoutBinding

class OpenWxServiceTipDialog(context: Context) : CenterPopupView(context) {

    /**
     * Set this before the confirm button is tapped. If it is null, tapping confirm does nothing.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * mBinding设置成懒加载
     */
    private val mBindingLazy = lazy {
        MineDialogOpenWxLayoutBinding.bind(findViewById(R.id.container_view))
    }

    private val mBinding: MineDialogOpenWxLayoutBinding by mBindingLazy

    override fun getImplLayoutId(): Int = R.layout.mine_dialog_open_wx_layout

    override fun onCreate() {
        super.onCreate()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            onConfirm?.invoke()
        }
    }


}
