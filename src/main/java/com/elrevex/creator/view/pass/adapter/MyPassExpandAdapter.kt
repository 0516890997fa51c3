/*
 * Backs an ExpandableListView with creator groups, each holding its passes. Group rows show the
 * creator's name and child rows show one pass each. Every tap, whether sort, search, play or open,
 * goes to the single OnPassClickListener. setChannelProperties supplies the pass count and rebinds
 * every row. Row ids are plain positions and are not stable.
 */
package com.elrevex.creator.view.pass.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.elrevex.creator.entity.ChannelPropertiesEntity
import com.elrevex.creator.entity.CreatorPassList
import com.elrevex.creator.entity.PassListEntity
import com.valmelio.creator.R

/** The "my PASS" list grouped by creator; the first group carries the sort and search entries. */
class MyPassExpandAdapter(private val groups: MutableList<CreatorPassList>) : BaseExpandableListAdapter() {

    /**
     * Implemented by the host screen. The sort and search callbacks get the tapped view. The play
     * and detail callbacks get the pass of the tapped row.
     */
    interface OnPassClickListener {
        fun onSortClick(view: View)
        fun onPlayClick(passListEntity: PassListEntity)
        fun onDetailClick(passListEntity: PassListEntity)
        fun onSearchClick(view: View)
    }

    /**
     * The click lambdas read this field at tap time. Taps before it is set do nothing, and a
     * listener set later also works for rows that are already bound.
     */
    private var listener: OnPassClickListener? = null
    /**
     * This is the only source of the pass count text. While it is null, the count shows as empty.
     */
    private var properties: ChannelPropertiesEntity? = null

    fun setOnPassClickListener(listener: OnPassClickListener) {
        this.listener = listener
    }

    /**
     * The full rebind is needed so the first header, which is already drawn, picks up the new
     * count.
     */
    fun setChannelProperties(properties: ChannelPropertiesEntity) {
        this.properties = properties
        notifyDataSetChanged()
    }

    override fun getGroupCount() = groups.size
    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].specialList.size
    override fun getGroup(groupPosition: Int) = groups[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].specialList[childPosition]
    /**
     * Ids come from positions alone. The first child of every group has id 0, so ids repeat across
     * groups, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.creator_group_my_pass, parent, false)
        // convertView is recycled, so visibility must be set on every bind, both ways. Otherwise a
        // header first drawn for group 0 and then reused for group 3 would keep the sort, search
        // and count views.
        val first = if (groupPosition == 0) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_sort).apply { visibility = first; setOnClickListener { listener?.onSortClick(it) } }
        view.findViewById<View>(R.id.search_bar).apply { visibility = first; setOnClickListener { listener?.onSearchClick(it) } }
        // The count shows an empty text until setChannelProperties has run.
        view.findViewById<TextView>(R.id.tv_pass_count).apply { visibility = first; text = properties?.passCount ?: "" }
        view.findViewById<TextView>(R.id.tv_artist_name).text = groups[groupPosition].artistName ?: ""
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.creator_item_my_pass, parent, false)
        val pass = getChild(groupPosition, childPosition)
        view.findViewById<TextView>(R.id.tv_pass_name).text = pass.specialName ?: ""
        view.findViewById<TextView>(R.id.tv_artist_name).text = pass.artistName ?: ""
        // The play icon has its own listener, so a tap on it goes to onPlayClick. Taps elsewhere
        // on the row reach the row listener and open the details.
        view.findViewById<View>(R.id.iv_player).setOnClickListener { listener?.onPlayClick(pass) }
        view.setOnClickListener { listener?.onDetailClick(pass) }
        return view
    }
}
