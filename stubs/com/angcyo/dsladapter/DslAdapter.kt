// Stand-in for DslAdapter (com.angcyo.dsladapter, angcyo's RecyclerView adapter), not the real library: a
// RecyclerView.Adapter over DslAdapterItem objects, each with its own layout and bind function. Group heads
// (itemIsGroupHead) with itemGroupExtend show their itemSubList right after them; the shown (filter) list is rebuilt
// whenever the data or a group's extend state changes. Only the members the program calls are here.
package com.angcyo.dsladapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View?>()

    @Suppress("UNCHECKED_CAST")
    fun <V : View> v(id: Int): V? {
        if (views.indexOfKey(id) < 0) views.put(id, itemView.findViewById(id))
        return views.get(id) as V?
    }

    fun view(id: Int): View? = v(id)
    fun tv(id: Int): TextView? = v(id)
    fun img(id: Int): ImageView? = v(id)

    fun click(id: Int, listener: (View) -> Unit) {
        view(id)?.setOnClickListener { listener(it) }
    }

    fun click(ids: IntArray, listener: (View) -> Unit) {
        ids.forEach { click(it, listener) }
    }
}

open class DslAdapterItem {
    var itemLayoutId: Int = -1
    var itemData: Any? = null
    var itemIsGroupHead: Boolean = false

    /** Whether a group head shows its sub items; a change rebuilds the adapter's shown list. */
    var itemGroupExtend: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            if (changed) updateItemDepend()
        }

    /** The items shown under this one while it is extended. */
    var itemSubList: MutableList<DslAdapterItem> = mutableListOf()

    /** The items this one is shown under (set when the shown list is built). */
    var itemParentList: MutableList<DslAdapterItem> = mutableListOf()

    var itemDslAdapter: DslAdapter? = null

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
    }

    /** Rebuilds the adapter's shown list (sub items of extended groups) and redraws it. */
    fun updateItemDepend() {
        itemDslAdapter?.updateItemDepend()
    }

    /** Redraws this item, and the shown list when its sub items changed. */
    fun updateAdapterItem() {
        itemDslAdapter?.updateItemDepend()
    }
}

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {
    /** The items added to the adapter (group heads and plain items). */
    val dataItems: MutableList<DslAdapterItem> = mutableListOf()

    /** The items shown: dataItems with the sub items of extended groups after their head. */
    val adapterItems: MutableList<DslAdapterItem> = mutableListOf()

    fun getDataList(useFilterList: Boolean = true): List<DslAdapterItem> = if (useFilterList) adapterItems else dataItems

    fun getItemData(position: Int, useFilterList: Boolean = true): DslAdapterItem? = getDataList(useFilterList).getOrNull(position)

    /** The added item at [position] (not counting shown sub items). */
    operator fun get(position: Int): DslAdapterItem? = dataItems.getOrNull(position)

    fun render(action: DslAdapter.() -> Unit) {
        action()
        updateItemDepend()
    }

    fun resetItem(list: List<DslAdapterItem>) {
        dataItems.clear()
        addLastItem(list)
    }

    fun clearAllItems() {
        dataItems.clear()
        updateItemDepend()
    }

    fun addLastItem(list: List<DslAdapterItem>) {
        dataItems.addAll(list)
        updateItemDepend()
    }

    fun updateItemDepend() {
        adapterItems.clear()
        fun add(item: DslAdapterItem, parent: DslAdapterItem?) {
            item.itemDslAdapter = this
            if (parent != null && !item.itemParentList.contains(parent)) {
                item.itemParentList.clear()
                item.itemParentList.add(parent)
            }
            adapterItems.add(item)
            if (item.itemIsGroupHead && item.itemGroupExtend) item.itemSubList.forEach { add(it, item) }
        }
        dataItems.forEach { add(it, null) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int = adapterItems[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder =
        DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        val item = adapterItems[position]
        item.onItemBind(holder, position, item, emptyList())
    }
}
