/*
 * Shows a centred popup listing card authors in a vertical RecyclerView, with a close button. Row
 * clicks go from the adapter to itemAskForClickListener, which passes the row position on to
 * whatever callback setItemClickListener last stored.
 */
package com.elrevex.albummodule.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.albummodule.R
import com.elrevex.albummodule.entity.CardAuthorInfo
import com.lxj.xpopup.core.CenterPopupView
import com.elrevex.albummodule.adapter.PersonListAdapter

class CardUserListDialog(context: Context) : CenterPopupView(context) {

    /**
     * The adapter is given this same list, so it is only ever changed in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    var items: ArrayList<CardAuthorInfo> = ArrayList()
    var adapter: PersonListAdapter? = null

    override fun onCreate() {
        super.onCreate()
        adapter = PersonListAdapter(R.layout.album_dialog_item_personlist, items, ::itemAskForClickListener)

        val recyclerView = findViewById<RecyclerView>(R.id.contentRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Called before onCreate, this only fills items, and the adapter built later shows them.
     */
    fun setData(list: ArrayList<CardAuthorInfo>) {
        items.clear()
        items.addAll(list)

        // The adapter only exists once the dialog has been created
        adapter?.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.album_dialog_carduserlist_layout
    }

    private var itemClickListener: ((Int) -> Unit)? = null

    /**
     * The stored callback is read at click time, so it can be set before or after creation; with
     * none set, clicks are ignored.
     */
    fun itemAskForClickListener(position: Int) {
        itemClickListener?.invoke(position)
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }
}
