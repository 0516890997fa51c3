/*
 * Shows a stop-sale prompt on its own layout and holds two optional lambdas, which onCreateView
 * wires to the confirm and cancel buttons; they must be set before the view is created.
 */
package com.elrevex.creator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.databinding.CreatorDialogStopSaleBinding

/**
 * Asks before a sale in progress is stopped (「创作者-用户手动停止观影券销售」): confirm and cancel each
 * call their listener, which dismisses it.
 */
class StopSaleDialog : DialogFragment() {
    /**
     * Each setter replaces the earlier lambda; a button whose lambda is unset does nothing when
     * tapped, since neither click calls dismiss itself.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {
        fun create(): StopSaleDialog = StopSaleDialog()
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatorDialogStopSaleBinding.inflate(inflater, container, false)
        binding.tvConfirm.setOnClickListener { onConfirm?.invoke() }
        binding.tvCancel.setOnClickListener { onCancel?.invoke() }
        return binding.root
    }
}
