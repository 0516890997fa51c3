/*
 * Shows a confirm-or-close dialog and passes confirmation to CancelOrderListener. It is created
 * through newInstance, given a listener with setListener, then shown. Handlers are wired when the
 * view is created.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrevex.minemodule.databinding.MineCancelOrderDialogBinding

/** "求购已取消": 保证金将退回您的账户; the confirm button tells the listener, the close button only closes. */
class CancelOrderDialog : DialogFragment() {

    companion object {
        /**
         * The arguments Bundle is empty, and this class reads nothing from it.
         */
        fun newInstance(): CancelOrderDialog = CancelOrderDialog().apply { arguments = Bundle() }
    }

    interface CancelOrderListener {
        fun onConfirm()
    }

    private var listener: CancelOrderListener? = null

    fun setListener(listener: CancelOrderListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MineCancelOrderDialogBinding.inflate(inflater, container, false)
        // Confirm leaves the dialog open, and the listener decides what follows. If no listener is
        // set, nothing happens.
        binding.btnConfirm.setOnClickListener { listener?.onConfirm() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
