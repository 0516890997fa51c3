/*
 * Centered popup whose cancel and close buttons dismiss it. The confirm button only calls the
 * listener given to registerListener, so the popup stays open unless that listener dismisses it.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import android.content.Context

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineDialogBindWbLayoutBinding
import com.lxj.xpopup.core.CenterPopupView

class BindWbTipDialog(context: Context) : CenterPopupView(context) {

    private val mBinding: MineDialogBindWbLayoutBinding by lazy { MineDialogBindWbLayoutBinding.bind(popupImplView) }
    override fun getImplLayoutId() = R.layout.mine_dialog_bind_wb_layout


    override fun onCreate() {
        super.onCreate()
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvSure.setOnClickListener {
            onSureClickListener?.invoke()
        }
    }

    /**
     * Null until registerListener is called, so a confirm tap before that does nothing.
     */
    private var onSureClickListener:(() -> Unit)? = null

    fun registerListener(sureClickListener: () -> Unit) {
        this.onSureClickListener = sureClickListener
    }
}
