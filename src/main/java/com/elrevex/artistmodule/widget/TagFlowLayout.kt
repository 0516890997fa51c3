package com.elrevex.artistmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrevex.resourcelib.widget.FlowLayout

/**
 * The items of a [TagFlowAdapter] laid out in wrapping rows. With an expand view the list shows its first
 * [TagFlowAdapter.collapsedCount] items and the expand view, which shows all of them, or the first ones again.
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val flow = FlowLayout(context)
    private var expanded = false

    init {
        addView(flow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The rows take the whole width that they were measured for: [FlowLayout] reports a single row as wide as its last
     * item, which would clip the items before it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        flow.layout(paddingLeft, paddingTop, right - left - paddingRight, paddingTop + flow.measuredHeight)
    }

    var adapter: TagFlowAdapter<*>? = null
        set(value) {
            field = value
            expanded = false
            rebuild()
        }

    private fun rebuild() {
        flow.removeAllViews()
        val adapter = adapter ?: return
        val inflater = LayoutInflater.from(context)
        val canCollapse = adapter.expandView != null && adapter.count > adapter.collapsedCount
        val shown = if (canCollapse && !expanded) adapter.collapsedCount else adapter.count
        for (i in 0 until shown) {
            val view = adapter.createView(inflater, flow, i)
            view.setOnClickListener { adapter.click(view, i) }
            flow.addView(view, ViewGroup.MarginLayoutParams(view.layoutParams ?: ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)))
        }
        if (canCollapse) {
            val expand = adapter.expandView!!.invoke(inflater, flow)
            expand.setOnClickListener {
                expanded = !expanded
                if (adapter.onExpand?.invoke(it, expanded) != true) rebuild()
            }
            flow.addView(expand, ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            adapter.onExpand?.invoke(expand, expanded)
        }
    }
}

/**
 * The items of a [TagFlowLayout]: [itemView] makes an item's view, [onItemClick] answers a tap on it, [expandView] (if
 * any) makes the view that expands or collapses a long list, and [onExpand] is told of each state it shows (it returns
 * true when it has handled the change itself).
 */
class TagFlowAdapter<T>(
    private val items: List<T>,
    private val itemView: (LayoutInflater, ViewGroup, T, Int) -> View,
    private val onItemClick: (View, T, Int) -> Unit,
    val expandView: ((LayoutInflater, ViewGroup) -> View)? = null,
    val onExpand: ((View, Boolean) -> Boolean)? = null,
    val collapsedCount: Int = 8
) {
    val count: Int get() = items.size

    fun createView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View = itemView(inflater, parent, items[position], position)

    fun click(view: View, position: Int) = onItemClick(view, items[position], position)
}
