/*
 * Shows one page of an artist's auction items, chosen by the pageIndex and artist id that
 * newInstance puts in the arguments. initView reads those arguments and builds the adapter around
 * the shared items list. On page 0 only, it also adds a header holding the sort button. initData
 * then observes the item LiveData and requests items, through loadAuctionItems on page 1 and
 * loadItems otherwise. Incoming items and sort-button taps both reorder the list by sale_price
 * according to isAscending before the adapter is notified, and row taps open the artist detail
 * screen.
 */
package com.elrevex.auctionmodule.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.auctionmodule.entity.ItemAuctionInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import kotlin.jvm.internal.FunctionAdapter
import com.elrevex.auctionmodule.adapter.SubAuctionAdapter
import com.elrevex.auctionmodule.databinding.FragmentSubAuctionBinding
import com.elrevex.auctionmodule.databinding.HeadSubAuctionBinding
import com.elrevex.auctionmodule.viewmodel.SubAuctionViewModel

class SubAuctionFragment : BaseFragment<FragmentSubAuctionBinding>() {
    override fun createBinding() = FragmentSubAuctionBinding.inflate(layoutInflater)

    companion object {
        fun newInstance(pageIndex: Int, id: String): SubAuctionFragment {
            val fragment = SubAuctionFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("pageIndex", pageIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated once on first use, so the same header view is reused.
     */
    private val headView: HeadSubAuctionBinding by lazy { HeadSubAuctionBinding.inflate(layoutInflater) }

    private var viewModel: SubAuctionViewModel? = null
    private var adapter: SubAuctionAdapter? = null
    private var artistId = ""
    private var pageIndex = 0
    private var isAscending = false
    private var items = ArrayList<ItemAuctionInfo>()

    /**
     * viewModel is assigned in initView; while it is null the observer and the load request are
     * both skipped by the safe calls.
     */
    override fun initData() {

        viewModel?.getItemsLiveData()?.observe(this, SubAuctionObserver<ArrayList<ItemAuctionInfo>> {

            items.clear()
            // New data keeps the order last picked with the sort button: descending by sale_price
            // unless isAscending is true.
            items.addAll(if (isAscending) it.sortedWith(SortPriceAscComparator()) else it.sortedWith(SortPriceDescComparator()))
            adapter?.notifyDataSetChanged()
        })

        val userInfo = UserUtils.getLoginInfo() ?: return

        if (pageIndex == 1) {
            viewModel?.loadAuctionItems(userInfo.id, userInfo.tokens.access_token, artistId)
        } else {
            viewModel?.loadItems(
                userInfo.id, userInfo.tokens.access_token, artistId, null
            )
        }
    }

    override fun initView() {
        artistId = arguments?.getString("id", "") ?: ""
        pageIndex = arguments?.getInt("pageIndex", 0) ?: 0

        viewModel = ViewModelProvider(this).get(SubAuctionViewModel::class.java)
        val adapter = SubAuctionAdapter(items, ::itemClickListener, pageIndex)
        this.adapter = adapter

        if (pageIndex == 0) {
            val v = headView.root
            // Counts 1 when this header view is already inside the adapter's header layout and 0
            // otherwise, so it is added at most once.
            val headViewCount = adapter.headerLayout?.let {
                if (it.indexOfChild(v) != -1) {
                    return@let 1
                }
                return@let 0
            } ?: 0
            if (headViewCount == 0) {
                // A view can have only one parent, so it is detached from any previous one before
                // being added again.
                val viewParent: ViewParent? = v.parent
                if (viewParent is ViewGroup) {
                    viewParent.removeView(v)
                }
                adapter.addHeaderView(v, adapter.footerLayout?.childCount ?: 0)
            }
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = this.adapter
        this.adapter?.setEmptyView(R.layout.common_empty_layout)
        headView.sortButton.setOnClickListener(::onSortClick)
    }

    private fun onSortClick(v: View) {

        // Each tap flips the order, e.g. prices shown descending as 30, 20, 10 become 10, 20, 30.
        isAscending = !isAscending

        var tempItems: List<ItemAuctionInfo> = emptyList()
        tempItems = if (isAscending) items.sortedWith(PriceAscComparator()) else items.sortedWith(
            PriceDescComparator()
        )
        items.clear()
        items.addAll(tempItems)
        adapter?.notifyDataSetChanged()
    }

    fun itemClickListener(position: Int) {
        var newPosition = position
        if (pageIndex == 0) {
            // On page 0 the header occupies adapter position 0, so position 1 maps to items[0].
            newPosition -= 1
        }
        val bundle = Bundle()
        bundle.putString("id", items[newPosition].id)
        bundle.putString("mId", items[newPosition].special_id)
        openNewActivity(
            "/ArtistModule/ArtistDetailActivity", bundle
        )
    }

    /**
     * Wraps a lambda as an Observer whose equality and hash follow the wrapped function.
     */
    private class SubAuctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(t: T) = function(t)

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    class SortPriceAscComparator : Comparator<ItemAuctionInfo> {
        override fun compare(model1: ItemAuctionInfo, model2: ItemAuctionInfo): Int =
            compareValues(model1.sale_price, model2.sale_price)
    }

    class SortPriceDescComparator : Comparator<ItemAuctionInfo> {
        override fun compare(model1: ItemAuctionInfo, model2: ItemAuctionInfo): Int =
            compareValues(model2.sale_price, model1.sale_price)
    }

    /**
     * Orders the same way as SortPriceAscComparator; this pair is used by onSortClick, while the
     * Sort pair is used for incoming data.
     */
    class PriceAscComparator : Comparator<ItemAuctionInfo> {
        override fun compare(model1: ItemAuctionInfo, model2: ItemAuctionInfo): Int {
            return compareValues(model1.sale_price, model2.sale_price)
        }
    }

    class PriceDescComparator : Comparator<ItemAuctionInfo> {
        override fun compare(model1: ItemAuctionInfo, model2: ItemAuctionInfo): Int {
            return compareValues(model2.sale_price, model1.sale_price)
        }
    }
}
