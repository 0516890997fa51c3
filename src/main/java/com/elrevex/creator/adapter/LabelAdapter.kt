/*
 * Binds each label string into an EditText and writes edits straight back into the adapter's data
 * list. The host therefore reads the labels from data, not from the views.
 */
package com.elrevex.creator.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R

/**
 * Editable label slots: each row edits its string in the list; focusing the last slot asks the
 * host (setOnAddLabelClickListener) to add another blank slot.
 */
class LabelAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    private var addLabelClickListener: ((Int) -> Unit)? = null

    fun setOnAddLabelClickListener(listener: (Int) -> Unit) {
        addLabelClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val input = holder.getView<EditText>(R.id.et_label)
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        // The text is set only after the old watcher is removed, so this write does not land in
        // the item the view was bound to before and watchers do not pile up.
        input.setText(item)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val position = holder.bindingAdapterPosition
                if (position in data.indices) data[position] = s?.toString() ?: ""
            }
        }
        input.addTextChangedListener(watcher)
        // The watcher is kept in tag so that the next bind of this view can find it and remove it.
        input.tag = watcher
        input.setOnFocusChangeListener { _, hasFocus ->
            val position = holder.bindingAdapterPosition
            // Only focusing the final slot asks for a new one: with 3 labels, focusing index 2
            // calls the listener with 2.
            if (hasFocus && position == data.size - 1) addLabelClickListener?.invoke(position)
        }
    }
}
