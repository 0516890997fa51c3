/*
 * Bottom popup that shows a deposit amount and number, with close and confirm buttons. Confirm
 * dismisses and then runs the callback set through setOnSureClickListener. setAmount and setNumber
 * return the dialog for chaining, but they write through binding, which is set only in onCreate.
 * Calls made before that point change nothing.
 */
package com.elrevex.minemodule.dialog

import android.content.Context
import android.view.View
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogDepositConfirmBinding

class DepositConfirmDialog(context: Context) : BottomPopupView(context) {
    private var binding: MineDialogDepositConfirmBinding? = null
    private var confirmCallback: (() -> Unit)? = null

    fun setAmount(amount: Double): DepositConfirmDialog {
        binding?.tvAmount?.text = "￥$amount"
        // Non-positive amounts show noAmountView: 0.0 displays "￥0.0" with it visible, while 12.5
        // displays "￥12.5" with it hidden.
        if (amount <= 0) {
            binding?.noAmountView?.visibility = VISIBLE
        } else {
            binding?.noAmountView?.visibility = GONE
        }
        return this
    }

    fun setNumber(num: String): DepositConfirmDialog {

        binding?.tvNum?.text = num
        // tvNumValue gets the same text with every ￥ removed, so "￥30" becomes "30".
        binding?.tvNumValue?.text = num.replace("￥", "")
        return this
    }

    override fun onCreate() {
        super.onCreate()
        binding = MineDialogDepositConfirmBinding.bind(getPopupImplView())
        binding?.ivClose?.setOnClickListener { onCloseClick(it) }
        binding?.tvConfirm?.setOnClickListener { onConfirmClick(it) }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The popup is dismissed before the callback runs, so the callback acts after it has
        // closed.
        dismiss()
        confirmCallback?.invoke()
    }

    fun setOnSureClickListener(onSureClickListener: (() -> Unit)) {
        this.confirmCallback = onSureClickListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_deposit_confirm
    }
}
