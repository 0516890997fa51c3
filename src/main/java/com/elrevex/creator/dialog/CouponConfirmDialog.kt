/*
 * Reuses the confirm layout with a message built from the quantity passed to newInstance. Cancel
 * dismisses, and confirm only calls the listener, which then has to close the dialog.
 */
package com.elrevex.creator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogConfirmBinding

/**
 * Confirms putting a number of viewing coupons on sale; the listener decides what confirming does.
 */
class CouponConfirmDialog : DialogFragment() {
    interface OnConfirmListener {
        fun onConfirm()
    }

    private var listener: OnConfirmListener? = null

    companion object {
        /**
         * The quantity goes into the fragment arguments under "quantity" rather than into a field,
         * and onCreateView reads it back from there.
         */
        fun newInstance(quantity: String) = CouponConfirmDialog().apply {
            arguments = Bundle().apply { putString("quantity", quantity) }
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatorDialogConfirmBinding.inflate(inflater, container, false)
        // A missing argument bundle or key falls back to an empty string as the format argument of
        // creator_coupon_confirm.
        binding.tvContent.text = getString(R.string.creator_coupon_confirm, arguments?.getString("quantity") ?: "")
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { listener?.onConfirm() }
        return binding.root
    }
}
