/*
 * Centered confirm popup for cancelling a follow. Cancel dismisses it, and sure runs the listener
 * from setOnSureClickListener without dismissing.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.minemodule.databinding.MineDialogCancelFollowBinding

/**
 * 取消关注弹窗
 */
class CancelFollowTipDialog constructor(context: Context) : CenterPopupView(context) {

    private var sureClickListener: (() -> Unit)? = null

    private val bindingLazy = lazy { MineDialogCancelFollowBinding.bind(popupImplView) }
    private val binding: MineDialogCancelFollowBinding
        get() = bindingLazy.value

    override fun onCreate() {
        super.onCreate()
        binding.btnCancel.setOnClickListener { dismiss() }
        // The field is read on each tap, so a listener set after creation still takes effect, and
        // with none set sure does nothing.
        binding.btnSure.setOnClickListener { sureClickListener?.invoke() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_cancel_follow
    }

    fun setOnSureClickListener(onSureClickListener: () -> Unit) {
        sureClickListener = onSureClickListener
    }

}
