/*
 * A centred popup asking the user to confirm unbinding. Its message ends with the title passed to
 * the constructor. Cancel and close dismiss it, while confirm only runs the callback from
 * registerListener.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.content.Context
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogUnbindWbLayoutBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 解除微博账号绑定提示弹窗
 */
class UnbindWbTipDialog(context: Context, val title: String) : CenterPopupView(context) {
    private val mBinding by lazy {
        MineDialogUnbindWbLayoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_unbind_wb_layout
    }

    private var onSureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // With title "X" the message reads "请确认是否解除绑定X".
        mBinding.tvContent.text = "请确认是否解除绑定$title"
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvSure.setOnClickListener {
            // Confirm does not dismiss the popup. It is a no-op when no callback was registered.
            onSureClickListener?.invoke()
        }
    }

    fun registerListener(sureClickListener: () -> Unit) {
        // Only one callback is kept, so registering again overwrites it.
        this.onSureClickListener = sureClickListener
    }
}
