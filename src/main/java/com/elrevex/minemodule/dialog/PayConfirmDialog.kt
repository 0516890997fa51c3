/*
 * Confirms a payment by showing a product name and an amount, both passed as strings in arguments.
 * Confirmation is forwarded to PayConfirmListener. Set the listener with setConfirmListener before
 * showing. Close dismisses without calling it.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrevex.minemodule.databinding.MineDialogPayConfirmBinding

/** Confirms a purchase request: the product and the amount; confirm tells the listener. */
class PayConfirmDialog : DialogFragment() {

    companion object {
        fun newInstance(number: String, productName: String?): PayConfirmDialog = PayConfirmDialog().apply {
            arguments = Bundle().apply {
                // The amount is stored as given, so the caller does any formatting, and it is
                // shown after a ￥ sign.
                putString("number", number)
                putString("productName", productName)
            }
        }
    }

    interface PayConfirmListener {
        fun onConfirm()
    }

    private var listener: PayConfirmListener? = null

    fun setConfirmListener(listener: PayConfirmListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MineDialogPayConfirmBinding.inflate(inflater, container, false)
        // Missing arguments show as empty text. A null productName leaves the field blank, and a
        // missing number leaves only ￥.
        binding.tvProductName.text = arguments?.getString("productName") ?: ""
        binding.tvNumber.text = "￥" + (arguments?.getString("number") ?: "")
        // Confirm does not dismiss the dialog itself.
        binding.btnConfirm.setOnClickListener { listener?.onConfirm() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
