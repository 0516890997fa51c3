/*
 * Lists string entries in a bottom sheet and reports which one was tapped. The callbacks are
 * registered first and stored in fields. onCreate binds the layout, decides whether the header
 * shows, and attaches an inline adapter over the entries. A tap sets the chosen flag before
 * closing the sheet, so onDismiss can tell a choice apart from a plain close. onDismiss then
 * clears the flag. visibleTitle keeps its value in a field, so it works before or after onCreate.
 */
package com.valmelio.resourcelib.dialog.btmlistdialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.databinding.DialogCommonBtmListBinding
import com.valmelio.resourcelib.databinding.DialogItemCommonbtmLayoutBinding
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * A bottom sheet of choices under an optional title (and message). Tapping entry i closes the
 * sheet and runs the i-th listener given to [registerListener]; "cancel" only closes it.
 */
@SuppressLint("ViewConstructor")
class CommonBtmListDialog @JvmOverloads constructor(
    context: Context,
    private val title: String? = null,
    private val list: List<String> = emptyList(),
    private val msg: String? = null
) : BottomPopupView(context) {
    private var mBinding: DialogCommonBtmListBinding? = null
    private var listeners: List<() -> Unit> = emptyList()
    private var titleVisible = true
    private var dismissForOut: (() -> Unit)? = null
    /**
     * Set only by an entry tap, just before dismiss(). While it is true, onDismiss skips the
     * dismissForOut listener.
     */
    private var chosen = false

    override fun getImplLayoutId(): Int = R.layout.dialog_common_btm_list

    /** One listener per entry, in the order of the entries. */
    fun registerListener(vararg listeners: () -> Unit) {
        // Fewer listeners than entries is allowed. An entry without a matching listener only
        // closes the sheet.
        this.listeners = listeners.toList()
    }

    /** Runs when the sheet closes with no entry chosen (cancel, a tap outside, back). */
    fun registerDismissForOutListener(listener: () -> Unit) {
        dismissForOut = listener
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!chosen) dismissForOut?.invoke()
        // Cleared after each close, so the next showing of this same instance again reports a
        // close with no choice.
        chosen = false
    }

    /** Shows or hides the title header; may be called before or after the sheet is shown. */
    fun visibleTitle(visible: Boolean) {
        titleVisible = visible
        // mBinding stays null until onCreate. Before then only titleVisible is stored, and
        // onCreate applies it.
        mBinding?.loAlertHeader?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCommonBtmListBinding.bind(popupImplView)
        mBinding = binding
        (context as? Activity)?.let { binding.root.setViewPaddingNavigation(it) }
        binding.tvAlertTitle.text = title.orEmpty()
        binding.tvAlertTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvAlertMsg.text = msg.orEmpty()
        binding.tvAlertMsg.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The header is hidden when visibleTitle(false) was called, or when title and msg are both
        // null or empty. For example, title "" with msg null hides it even though titleVisible is
        // true.
        binding.loAlertHeader.visibility = if (!titleVisible || (title.isNullOrEmpty() && msg.isNullOrEmpty())) View.GONE else View.VISIBLE
        binding.tvAlertCancel.setOnClickListener { dismiss() }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = DialogItemCommonbtmLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The item binding is kept in the itemView tag, so onBindViewHolder can reach
                // tvAlert without a holder subclass.
                return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
            }

            override fun getItemCount(): Int = list.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView.tag as DialogItemCommonbtmLayoutBinding).tvAlert.text = list[position]
                holder.itemView.setOnClickListener {
                    // The position is read at tap time. getOrNull turns a position with no
                    // listener, including -1 (NO_POSITION), into a plain dismiss. For example,
                    // three entries with two listeners: tapping the third only closes the sheet.
                    val index = holder.bindingAdapterPosition
                    chosen = true
                    dismiss()
                    listeners.getOrNull(index)?.invoke()
                }
            }
        }
    }
}
