/*
 * Centered confirmation popup for deleting a dynamic: cancel closes it, and confirm runs
 * confirmAction.
 */
package com.elrevex.minemodule.dialog

import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.CenterPopupView
import android.content.Context
import com.elrevex.minemodule.databinding.MineDialogDeleteDynamicLayoutBinding

class DeleteDynamicDialog(context: Context) : CenterPopupView(context) {

    /**
     * Bound on first use in onCreate, once the popup content view exists; the lazy is
     * unsynchronized, so it is reached only from the main thread.
     */
    private val binding: MineDialogDeleteDynamicLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MineDialogDeleteDynamicLayoutBinding.bind(popupImplView)
    }

    var confirmAction: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * This does not dismiss; closing is left to confirmAction, and a null action makes the tap do
     * nothing.
     */
    private fun onConfirmClick(view: View) {
        confirmAction?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_delete_dynamic_layout
    }
}
