/*
 * Payment confirmation dialog whose price, name and end time all arrive as strings in arguments.
 * The listener is a public property assigned directly, not through a setter. Besides that
 * listener, the dialog keeps no state.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrevex.minemodule.databinding.MineDialogPayBinding

/**
 * Confirms paying for an entrustment: its price, the amber and when the entrustment ends. Confirm
 * tells the listener and closes; cancel only closes.
 */
class PayDialog : DialogFragment() {

    companion object {
        fun newInstance(price: String, name: String, endTime: String): PayDialog = PayDialog().apply {
            arguments = Bundle().apply {
                putString("price", price)
                putString("name", name)
                putString("endTime", endTime)
            }
        }
    }

    interface PayDialogListener {
        fun onConfirm()
    }

    /**
     * If left null, confirm still dismisses the dialog without notifying anyone.
     */
    var listener: PayDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MineDialogPayBinding.inflate(inflater, container, false)
        // Price is shown after ￥ with no number formatting. A missing argument yields just ￥.
        binding.tvPrice.text = "￥" + (arguments?.getString("price") ?: "")
        binding.tvName.text = arguments?.getString("name") ?: ""
        // endTime is substituted into the dlg2_entrust_end_time format string, so that resource
        // decides the wording around it.
        binding.tvEndTime.text = getString(com.elrevex.minemodule.R.string.dlg2_entrust_end_time, arguments?.getString("endTime") ?: "")
        binding.btnConfirm.setOnClickListener {
            // The listener runs before dismiss, so during onConfirm the dialog is still showing.
            listener?.onConfirm()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
