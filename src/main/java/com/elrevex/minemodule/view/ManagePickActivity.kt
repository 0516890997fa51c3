/*
 * Shows the user's picked albums in a three-column grid where each item can be deleted or dragged
 * into a new order. Deletions and new orders go to ManagePickViewModel. Its update and reload
 * events, like every onResume, call refreshData to load the list again. The album observer then
 * refills bestAlbums and bestOrders in place, keeping the same list objects that were handed to
 * the adapter, and notifies it.
 */
package com.elrevex.minemodule.view

import com.elrevex.minemodule.adapter.BestAlbumAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.elrevex.creator.view.upload.img.ItemDragCallback
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.BestAlbumEntity
import com.elrevex.minemodule.entity.BestRequestBean
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.databinding.ActivityManagePickBinding
import com.elrevex.minemodule.databinding.EmptyHeaderBinding
import com.elrevex.minemodule.databinding.FooterBinding
import com.elrevex.minemodule.viewmodel.ManagePickViewModel
import androidx.core.content.ContextCompat

class ManagePickActivity : BaseActivity<ActivityManagePickBinding>() {

    private var bestAlbums: MutableList<BestAlbumEntity> = mutableListOf()
    /**
     * One entry per album at the same index: the album's bestAlbumOrder, or an empty string when
     * it has none.
     */
    private var bestOrders: MutableList<String> = mutableListOf()

    private val mineEmptyHeaderJxContent by lazy { EmptyHeaderBinding.inflate(layoutInflater) }

    private val mAdapter by lazy {
        BestAlbumAdapter(bestAlbums, bestOrders).apply {
            addChildClickViewIds(R.id.iv_delete)
            setOnItemChildClickListener { adapter, v, position ->
                val item = adapter.getItem(position) as BestAlbumEntity
                if (v.id == R.id.iv_delete) {
                    // A null amberId is sent as an empty string. The grid itself only changes once
                    // the view model's events lead to a reload.
                    viewModel.deleteAlbum(item.amberId ?: "", "1")
                }
            }
            // Sends the new order to the view model after the items were rearranged
            setCallback(object : BestAlbumAdapter.Callback {
                override fun onOrderChanged(data: List<BestRequestBean>) {
                    viewModel.updateBestOrders(data)
                }
            })
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    fun isTranslucentStatusBar(): Boolean {
        return true
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ManagePickViewModel::class.java)
    }

    override fun createBinding(): ActivityManagePickBinding {
        return ActivityManagePickBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {

        // The footer binding is declared lazily at the end of the class, so this first access
        // inflates it.
        mAdapter.setFooterView(footerBinding.root)

        mBinding.closeButton.setOnClickListener { finish() }
        // Lets the user drag the grid items to reorder them
        val itemDragCallback = ItemDragCallback()
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        // The drag callback gets the adapter before the helper is attached, so moves made by
        // dragging reach it.
        itemDragCallback.setAdapter(mAdapter)
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ManagePickActivity, 3)
            adapter = mAdapter
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If no drawable is found, the divider keeps its default look.
            val getDrawable = ContextCompat.getDrawable(this@ManagePickActivity, ResourceR.drawable.bg_000000)
            getDrawable?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
            itemTouchHelper.attachToRecyclerView(this)
        }

        viewModel.bestAlbumsLiveData().observe(this, Observer {
            // The list is cleared and refilled rather than reassigned, so the list object passed
            // to the adapter stays the same.
            if(bestAlbums.size>0){
                bestAlbums.clear()
            }
            bestAlbums.addAll(it)

            if (bestOrders.size > 0) {
                bestOrders.clear()
            }

            bestAlbums.forEach() {
                bestOrders.add(it.bestAlbumOrder ?: "")
            }
            // An empty result installs the empty header as the adapter's empty view, with
            // footerWithEmptyEnable set.
            if (bestAlbums.size == 0) {
                mAdapter.footerWithEmptyEnable = true
                mineEmptyHeaderJxContent.root.run {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    mAdapter.setEmptyView(this)
                }
            }
            mAdapter.notifyDataSetChanged()
        })
        // A delete or reorder raises one of these events, and both simply load the list again.
        viewModel.updateEvent().observe(this, Observer {
            refreshData()
        })

        viewModel.reloadEvent().observe(this, Observer {
            refreshData()
        })

    }
    override fun onResume() {
        super.onResume()
        // Loads the list each time the activity comes to the foreground.
        refreshData()
    }

    fun refreshData() {
        viewModel.loadData()
    }


    private val footerBinding by lazy { FooterBinding.inflate(layoutInflater) }
}
