/*
 * Shows a confirm-or-close dialog and reports confirmation through BuyOrderListener. Create it
 * with newInstance, set the listener, then show it. The view and its click handlers are rebuilt
 * each time onCreateView runs.
 */
package com.elrevex.minemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elrevex.minemodule.databinding.MineBuyOrderDialogBinding

/** "取消求购": 确定取消这次求购吗？; the confirm button tells the listener, the close button only closes. */
class BuyOrderDialog : DialogFragment() {

    companion object {
        /**
         * Arguments are an empty Bundle, and nothing reads them.
         */
        fun newInstance(): BuyOrderDialog = BuyOrderDialog().apply { arguments = Bundle() }
    }

    interface BuyOrderListener {
        fun onConfirm()
    }

    private var listener: BuyOrderListener? = null

    fun setListener(listener: BuyOrderListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MineBuyOrderDialogBinding.inflate(inflater, container, false)
        // Confirm does not dismiss. With no listener set, the tap does nothing.
        binding.btnConfirm.setOnClickListener { listener?.onConfirm() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
