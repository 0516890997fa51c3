/*
 * Centered confirmation popup with close, cancel and confirm controls, all wired in onCreate.
 * Close and cancel only dismiss. Confirm runs the callback from setSureClickListener and leaves
 * the popup open, so the callback must dismiss it if that is wanted.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.oldprojectmodule.databinding.MineDialogSyncWbDynamicLayoutBinding

/**
 * 同步到微博
 */
class SyncWbDynamicDialog(context: Context) : CenterPopupView(context) {
    /**
     * The binding is first used in onCreate, after popupImplView holds the layout named by
     * getImplLayoutId.
     */
    private val bindingLazy = lazy { MineDialogSyncWbDynamicLayoutBinding.bind(popupImplView) }
    private val binding by bindingLazy
    /**
     * This stays null until setSureClickListener is called, so confirming before then does
     * nothing.
     */
    private var sureClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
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
        return R.layout.mine_dialog_sync_wb_dynamic_layout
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
