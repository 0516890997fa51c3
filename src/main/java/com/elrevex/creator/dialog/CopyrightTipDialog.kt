package com.elrevex.creator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.R
import com.valmelio.creator.databinding.CreatorDialogConfirmBinding

/**
 * Tells that a work needs its copyright certified before viewing coupons are sold; confirming goes
 * on to the certification.
 */
class CopyrightTipDialog : DialogFragment() {
    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Set through setOnConfirmListener before the dialog is shown; a later call replaces it.
     */
    private var listener: OnConfirmListener? = null

    companion object {
        fun newInstance() = CopyrightTipDialog()
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatorDialogConfirmBinding.inflate(inflater, container, false)
        binding.tvContent.setText(R.string.creator_copyright_tip)
        binding.tvConfirm.setText(R.string.creator_go_certify)
        binding.tvCancel.setOnClickListener { dismiss() }
        // Confirm does not dismiss: closing the dialog is left to the listener, and with none set
        // the tap has no effect.
        binding.tvConfirm.setOnClickListener { listener?.onConfirm() }
        return binding.root
    }
}
