/*
 * A custom FrameLayout that inflates a bid panel, shows a list of bids in a RecyclerView and shows
 * the current user's own bid. setBidRecord copies the given records into bidList. The first call
 * creates the adapter and a vertical LinearLayoutManager, and later calls only notify that the
 * data changed. setMyBidInfo fills the user's row with Glide images and text.
 */
package com.valmelio.amberdetail.widget.bid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R as ResR
import com.valmelio.amberdetail.R
import com.valmelio.amberdetail.databinding.DetailWidgetViewBidPriceBinding as BidPriceBinding
import com.valmelio.amberdetail.model.BidInfo
import com.valmelio.amberdetail.adapter.BidPriceAdapter

class BidPriceView : FrameLayout {
    private var adapter: BidPriceAdapter? = null
    /**
     * setBidRecord refills this list in place instead of reassigning it, and this same instance is
     * handed to the adapter.
     */
    private var bidList = ArrayList<BidInfo>()
    private var binding: BidPriceBinding? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as the root attaches the layout as a child, which lets bind find its
        // views.
        LayoutInflater.from(context).inflate(R.layout.detail_widget_view_bid_price, this)
        binding = BidPriceBinding.bind(this)
    }

    fun setBidRecord(dataList : ArrayList<BidInfo>){
        bidList.clear()
        bidList.addAll(dataList)
        if (adapter == null){
            adapter = BidPriceAdapter(R.layout.detail_item_bid_price, bidList)
            binding?.rvBidRecord?.layoutManager = LinearLayoutManager(context)
            binding?.rvBidRecord?.adapter = adapter
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    fun setMyBidInfo(myBidInfo : BidInfo){
        binding?.ivBackground?.let { Glide.with(context).load(ResR.mipmap.ic_auction_bg_1).into(it) }
        binding?.ivAvatar?.let { Glide.with(context).load(myBidInfo.avatarUrl).into(it) }
        binding?.tvNickname?.text = myBidInfo.nickname
        binding?.tvBidTime?.text = myBidInfo.bidTime
        binding?.ivRank?.let { Glide.with(context).load(ResR.mipmap.ic_artist_first).into(it) }
        // The price is shown after a "¥" sign, so a price of 1200 shows as "¥1200".
        binding?.tvPrice?.text = "¥"+myBidInfo.price
    }
}
