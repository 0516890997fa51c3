/*
 * Base class for dialog fragments that share one detail layout and differ in the texts they show
 * and what their buttons do. onCreateView inflates the layout into root. onViewCreated then calls
 * the subclass's bind and wires cancel, confirm and three link views to onCancel, onConfirm and
 * onLink(1 to 3). Helpers set texts with visibility, read an integer amount, and write or read
 * fragment arguments.
 */
package com.elrevex.artistmodule.dialog.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elrevex.artistmodule.R

/**
 * The amber detail page's dialogs: a title, a message, optionally an amount to enter and two links, and a cancel and a
 * confirm button. Each dialog says what it shows ([bind]) and what its buttons do ([onConfirm], [onCancel], [onLink]).
 */
abstract class DetailDialog : DialogFragment() {
    /**
     * Set in onCreateView. Helpers that use it throw UninitializedPropertyAccessException if
     * called before that.
     */
    protected lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.artist_dialog_detail, container, false).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind runs after root is set but before the listeners are attached, so it can already
        // fill texts and show the amount field.
        bind()
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { onCancel() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { onConfirm() }
        view.findViewById<View>(R.id.tv_link1).setOnClickListener { onLink(1) }
        view.findViewById<View>(R.id.tv_link2).setOnClickListener { onLink(2) }
        view.findViewById<View>(R.id.tv_link3).setOnClickListener { onLink(3) }
    }

    protected fun text(id: Int): TextView = root.findViewById(id)

    /**
     * Null or empty hides the view, so show(id, "") leaves it GONE; any non-empty text makes it
     * VISIBLE.
     */
    protected fun show(id: Int, value: CharSequence?) {
        text(id).apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    protected fun buttons(cancel: Int?, confirm: Int) {
        text(R.id.tv_cancel).apply {
            // The Int overload of setText treats cancel as a string resource ID; null hides the
            // cancel view instead.
            if (cancel == null) visibility = View.GONE else setText(cancel)
        }
        text(R.id.tv_confirm).setText(confirm)
    }

    /** The amount field, shown with [hint]; its value, or null when empty or not a number. */
    protected fun amountField(hint: String): EditText = root.findViewById<EditText>(R.id.et_amount).apply {
        visibility = View.VISIBLE
        this.hint = hint
    }

    /**
     * Trims before parsing. For example, " 42 " gives 42, while "4.5", an empty field or a value
     * above Int.MAX_VALUE gives null.
     */
    protected fun enteredAmount(): Int? = root.findViewById<EditText>(R.id.et_amount).text.toString().trim().toIntOrNull()

    protected fun refuse(message: String) = show(R.id.tv_error, message)

    protected abstract fun bind()

    protected open fun onConfirm() = dismiss()

    protected open fun onCancel() = dismiss()

    protected open fun onLink(which: Int) {}

    /**
     * Replaces any existing arguments. Int, Double and Long keep their types, null values are
     * skipped, and any other value is stored as its toString().
     */
    protected fun args(vararg pairs: Pair<String, Any?>): DetailDialog {
        arguments = Bundle().apply {
            pairs.forEach { (k, v) ->
                when (v) {
                    is Int -> putInt(k, v)
                    is Double -> putDouble(k, v)
                    is Long -> putLong(k, v)
                    null -> Unit
                    else -> putString(k, v.toString())
                }
            }
        }
        return this
    }

    /**
     * Reads only string entries: a key that args stored as Int, Double or Long yields null here,
     * as Bundle.getString does on a type mismatch.
     */
    protected fun arg(key: String): String? = arguments?.getString(key)

    /**
     * Accepts numbers stored either way: args("price" to 12) reads back as 12.0, and a stored
     * string "3.5" as 3.5. Absent or non-numeric values give null.
     */
    protected fun number(key: String): Double? = arguments?.get(key)?.toString()?.toDoubleOrNull()
}
