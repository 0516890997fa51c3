package com.valmelio.amberdetail.fragment

import com.elrevex.resourcelib.base.BaseFragment
import com.valmelio.amberdetail.databinding.DetailFragmentDetailBinding
import com.valmelio.amberdetail.model.BidInfo

/**
 * The detail tab of AmberDetailActivity's sample page: the bids on the artwork in BidPriceView, the sample user's own
 * (the leading one) in its card and all of them in its list. Like the page's own texts, the bids are sample data.
 */
class DetailFragments : BaseFragment<DetailFragmentDetailBinding>() {

    companion object {
        fun create(): DetailFragments = DetailFragments()
    }

    override fun createBinding(): DetailFragmentDetailBinding = DetailFragmentDetailBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData() {
        val bids = arrayListOf(
            BidInfo("", "李四", "2022/09/12 17:31", "1200"),
            BidInfo("", "王五", "2022/09/12 17:25", "1000"),
            BidInfo("", "赵六", "2022/09/12 17:02", "800")
        )
        mBinding.bidPriceView.setMyBidInfo(bids.first())
        mBinding.bidPriceView.setBidRecord(bids)
    }
}
