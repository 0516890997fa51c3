/*
 * Centered confirm popup in which the close icon and the cancel text dismiss it. The sure text
 * runs the listener given to setSureClickListener and leaves the popup open.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import com.elrevex.oldprojectmodule.databinding.MineDialogBindWbLayoutBinding
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView

class BindWbTipDialog constructor(context: Context) : CenterPopupView(context) {

    private var sureClickListener: (() -> Unit)? = null

    private val bindingLazy = lazy { MineDialogBindWbLayoutBinding.bind(popupImplView) }
    private val binding: MineDialogBindWbLayoutBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        // With no listener set, tapping sure does nothing.
        binding.tvSure.setOnClickListener { sureClickListener?.invoke() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_bind_wb_layout
    }

    /**
     * Works before or after the popup is created, since the click handler reads the field at tap
     * time.
     */
    fun setSureClickListener(sureClickListener: () -> Unit) {
        this.sureClickListener = sureClickListener
    }

}
