package com.elrevex.artistmodule.dialog.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elrevex.artistmodule.R

/** A message with one button; the button tells the listener, or closes the dialog when none is set. */
open class RecordTipDialog(private val messageRes: Int, private val buttonRes: Int) : DialogFragment() {
    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.artist_dialog_record_tip, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_message).setText(messageRes)
        view.findViewById<TextView>(R.id.tv_confirm).apply {
            setText(buttonRes)
            setOnClickListener { listener?.onConfirm() ?: dismiss() }
        }
    }
}

/** Told when the amber was sold meanwhile: its button leaves the records. */
class SuccessDialog : RecordTipDialog(R.string.artist_record_sold, R.string.artist_record_ok) {
    interface Listener : RecordTipDialog.Listener

    companion object {
        fun newInstance() = SuccessDialog()
    }
}

/** Shown once before the first sale to a purchase request: the amber is handed over in custody. */
class EntrustTipDialog : RecordTipDialog(R.string.artist_record_entrust_tip, R.string.artist_record_know) {
    interface Listener : RecordTipDialog.Listener

    companion object {
        fun newInstance() = EntrustTipDialog()
    }
}

/** An entrusted amber is sold by its trustee: a request to it is answered there, not here. */
class EntrustConfirmDialog : RecordTipDialog(R.string.artist_record_entrusted, R.string.artist_record_ok) {
    interface Listener : RecordTipDialog.Listener

    companion object {
        fun newInstance() = EntrustConfirmDialog()
    }
}
