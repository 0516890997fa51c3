/*
 * Shows the owner's sale confirmation as a DialogFragment with its own layout. newInstance packs
 * five display strings into the arguments bundle, onCreateView inflates the layout, and
 * onViewCreated reads the strings back, formats three of them into their labels and wires the
 * three taps. The texts travel in the arguments, but the listener lives only in a field, so after
 * the framework re-creates the fragment the texts come back and the listener must be set again.
 */
package com.elrevex.artistmodule.dialog.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elrevex.artistmodule.R

/**
 * Asks the owner to confirm selling the amber to a purchase request: the price, the amber, the buyer, the owner's income
 * and the time left. "确定出售" tells [Listener.onConfirm] (the caller dismisses the dialog once the sale went through),
 * the agreement link tells [Listener.onAgreementClick].
 */
class AmberConfirmDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun onAgreementClick()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.artist_dialog_amber_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when no arguments are set, so the dialog must come from
        // newInstance. Each missing text shows as an empty string.
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tv_amount).text = getString(R.string.artist_record_price, args.getString(AMOUNT) ?: "")
        view.findViewById<TextView>(R.id.tv_amber_title).text = args.getString(TITLE) ?: ""
        view.findViewById<TextView>(R.id.tv_nickname).text = getString(R.string.artist_record_buyer, args.getString(NICKNAME) ?: "")
        view.findViewById<TextView>(R.id.tv_income).text = getString(R.string.artist_record_income, args.getString(INCOME) ?: "")
        view.findViewById<TextView>(R.id.tv_countdown).text = args.getString(COUNTDOWN) ?: ""
        // Cancel closes the dialog without telling the listener. Confirm and agreement taps do
        // nothing while no listener is set.
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { listener?.onConfirm() }
        view.findViewById<View>(R.id.tv_agreement).setOnClickListener { listener?.onAgreementClick() }
    }

    companion object {
        /**
         * newInstance writes and onViewCreated reads through these same constants, so the two
         * sides always use matching keys.
         */
        private const val AMOUNT = "amounts"
        private const val TITLE = "amber_title"
        private const val NICKNAME = "nickname"
        private const val INCOME = "incomes"
        private const val COUNTDOWN = "countdown"

        /**
         * Each value is stored as given, null included. onViewCreated later shows a null value as
         * an empty string.
         */
        fun newInstance(amounts: String?, title: String?, nickname: String?, incomes: String?, countdown: String?) =
            AmberConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(AMOUNT, amounts)
                    putString(TITLE, title)
                    putString(NICKNAME, nickname)
                    putString(INCOME, incomes)
                    putString(COUNTDOWN, countdown)
                }
            }
    }
}
