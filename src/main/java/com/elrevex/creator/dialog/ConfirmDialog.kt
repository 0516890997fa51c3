/*
 * Shows the module's confirm layout and holds one optional action: cancel only dismisses, while
 * confirm dismisses and then runs the action. Callers set the action with setOnConfirm or
 * setListener before the dialog is shown, and both write the same field.
 */
package com.elrevex.creator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valmelio.creator.databinding.CreatorDialogConfirmBinding

/**
 * Asks before an unsaved form is left: confirm dismisses and runs the given action, cancel only
 * dismisses.
 */
class ConfirmDialog : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(): ConfirmDialog = ConfirmDialog()
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    interface Listener {
        fun onConfirm()
    }

    /**
     * Adapts a Listener through a bound reference to its onConfirm; whichever setter runs last
     * wins.
     */
    fun setListener(listener: Listener) = setOnConfirm(listener::onConfirm)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreatorDialogConfirmBinding.inflate(inflater, container, false)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        return binding.root
    }
}
