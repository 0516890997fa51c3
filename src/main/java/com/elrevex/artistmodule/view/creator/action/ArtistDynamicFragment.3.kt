package com.elrevex.artistmodule.view.creator.action

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import bs.Lazy
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ChannelListEntityForData
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity
import com.elrevex.artistmodule.viewmodel.ArtistInfoPageViewModel
import com.elrevex.resourcelib.R as ResourceR
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import fe.CreatorListAdapter
import ge.ProgramListAdapter
import java.util.ArrayList
import net.lucode.hackware.magicindicator.MagicIndicator
import pm.OnLoadMoreListener
import pm.OnRefreshListener
import td.FragmentArtistDynamicBinding
import zk.ColorUtils

class ArtistDynamicFragment : BaseFragment<FragmentArtistDynamicBinding>(),
    PlatformActionListener, OnLoadMoreListener, OnRefreshListener {


    var creatorId = ""

    var subscribeState = 0

    var hasLoaded = false

    var channelList = arrayListOf<ChannelListEntityForData>()

    var channelList2 = arrayListOf<ChannelListEntityForData>()

    var channelListB = arrayListOf<ChannelListEntityForData>()

    lateinit var programList: ArrayList<ItemCreatorPassEntity>

    lateinit var tabTitles: List<String>

    var currentPage2 = 0

    var channelAdapter: CreatorListAdapter? = null

    var hideGroupAdapter: CreatorListAdapter? = null

    var adapter: CreatorListAdapter? = null

    var programAdapter: ProgramListAdapter? = null

    /**
     * 滑动距离达到title高度之后，显示出title
     */
    var touchStartX = 0f

    var flagU = false

    /**
     * Alpha is the offset clamped to [0, touchStartX] and then divided by touchStartX, so it runs
     * 0..1 when touchStartX is positive. For example, touchStartX 200 and offset 50 give 0.25: the
     * title bar is at 0.25 and both shades at 0.75.
     */
    fun updateTitleAlpha(offset: Float) {
        val alpha = if (offset < 0) 0f else {
            if (offset > touchStartX) {
                touchStartX
            } else offset
        } / touchStartX
        mBinding.titleBar.alpha = alpha
        mBinding.headerShade.alpha = 1 - alpha
        mBinding.titleShade.alpha = 1 - alpha

        // The icons are tinted between white and black by the same alpha, so they stay in step
        // with the title bar fade.
        val share = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_share_artist_page,
            Color.WHITE, Color.BLACK, alpha
        )

        val search = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_search_artist_page,
            Color.WHITE, Color.BLACK, alpha
        )
        val back = ColorUtils.getTintedDrawable(
            requireContext(),
            ResourceR.mipmap.ic_white_back,
            Color.WHITE, Color.BLACK, alpha
        )
        mBinding.ivBack.setImageDrawable(back) // 返回按钮
        mBinding.ivShare.setImageDrawable(share)  // 分享按钮
        mBinding.ivSearch.setImageDrawable(search) // 搜索按钮
    }


    val creatorViewModelLazy: Lazy<ArtistInfoPageViewModel>

    fun updateButtonVisibility() {

        val indicator: MagicIndicator = headerBinding.magicIndicator
        val commonNavigator = initTabNavigator()
        // Adjust mode is on only when there are exactly two tabs.
        commonNavigator.isAdjustMode = this.tabTitles.size == 2
        indicator.navigator = commonNavigator
        indicator.c(this.currentPage2)
        indicator.onPageScrolled(this.currentPage2, 0f, 0)
        val record: CreatorSubscribeEntity? = viewModel.subscribeRecord().value
        // The fields are compared as strings, not booleans. A null record hides the tip, and the
        // tip never shows on the logged-in user's own page.
        headerBinding.tvTip.setVisibility(
            if (this.subscribeState == 1 &&
                record?.subStatus == "false" &&
                this.creatorId != UserUtils.getLoginInfo()?.id
            )
                View.VISIBLE else View.GONE
        )
        // This layout and btnMySubscribe never show together, because one needs status "0" and the
        // other needs a non-null record whose status is not "0". Both stay hidden on page 0, on
        // the user's own page, or while topLayout is visible.
        mBinding.subscribeLayout.setVisibility(
            if (
                record?.status == "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                this.creatorId != UserUtils.getLoginInfo()?.id && this.currentPage2 == 1
            )
                View.VISIBLE else View.GONE
        )
        mBinding.btnMySubscribe.setVisibility(
            if (
                record != null &&
                record.status != "0" &&
                mBinding.topLayout.visibility != View.VISIBLE &&
                this.creatorId != UserUtils.getLoginInfo()?.id && this.currentPage2 == 1
            )
                View.VISIBLE else View.GONE
        )
    }
    @SuppressLint("NotifyDataSetChanged")
    fun updateProgramList(list: ArrayList<ItemCreatorPassEntity>) {
        programList.clear()
        programList.addAll(list)
        programAdapter?.notifyDataSetChanged()
        // Scroll back to the start only when there are items. An empty list hides the whole
        // program section instead.
        if (programList.size > 0) {
            headerBinding.programs.rvProgram.smoothScrollToPosition(0)
        }
        headerBinding.programs.root.visibility = if (list.size == 0) View.GONE else View.VISIBLE
    }


    fun initHideGroupList() {
        hideGroupAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, channelListB)
        mBinding.rvHideGroup.layoutManager = HideGroupLayoutManager(requireContext())
        mBinding.rvHideGroup.adapter = hideGroupAdapter
        hideGroupAdapter?.registerItemClickListener(HideGroupClickListener(this))
    }

    fun setSupportCreatorInfo() {
        channelAdapter = CreatorListAdapter(R.layout.artist_item_creator_list, channelList)
        headerLookCreatorBinding.rvSupportCreator.layoutManager = SupportCreatorLayoutManager(requireContext())
        headerLookCreatorBinding.rvSupportCreator.adapter = channelAdapter
        channelAdapter?.registerItemClickListener(SupportCreatorClickListener(this))
    }

    fun setHistoryCreatorInfo() {
        mBinding.refreshLayout.apply {
            J(true)
            G(false)
            N {
                // The qualifier is needed because inside apply, this is the refresh layout.
                onRefresh(this@ArtistDynamicFragment, it)
            }
        }
        adapter =
            CreatorListAdapter(R.layout.artist_item_creator_list, channelList2)

        adapter?.addHeaderView(headerLookCreatorBinding.root)
        // Keeps the header shown even when channelList2 is empty.
        adapter?.headerWithEmptyEnable = true
        mBinding.rvHistoryCreator.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The qualifier is needed because a bare adapter here would mean the RecyclerView's
            // own property.
            adapter = this@ArtistDynamicFragment.adapter
        }
        adapter?.registerItemClickListener(HistoryCreatorClickListener(this))
    }


    fun initRefreshLayout() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
        mBinding.refreshLayout.D(true)
        mBinding.refreshLayout.K(false)
        mBinding.refreshLayout.E(true)
    }

    fun updateSubscribeInfo(recordData: CreatorSubscribeEntity?) {
        // A null record returns early, leaving every subscribe view as it was.
        if (recordData == null) return
        mBinding.icSubscribeTest.visibility = if (recordData!!.business_status == "test") View.VISIBLE else View.GONE
        // A missing count shows as 0.
        mBinding.tvSubscribeCount.text = "创作者已被订阅" + (recordData!!.accumulate_sub_times ?: 0) + "次"
        // The updating state disables both views and returns before the re-enable below runs.
        if (recordData!!.business_status == "updating") {
            mBinding.subscribeLayout.setEnabled(false)
            mBinding.tvSubscribeTip.text = "订阅创作者可查看全部动态"
            mBinding.btnSubscribe.text = "运营结束,正在升级中"
            mBinding.btnSubscribe.setEnabled(false)
            return
        }
        mBinding.btnSubscribe.setEnabled(true)
        mBinding.subscribeLayout.setEnabled(true)
        if (recordData!!.subStatus == "false") {
            mBinding.tvSubscribeTip.text = "订阅创作者可查看全部动态"
            mBinding.btnRenew.visibility = View.GONE
            try {
                // A missing avg_price counts as "0", so an absent plan never wins the comparisons
                // below.
                val monthPrice = recordData!!.monthInfo?.avg_price ?: "0"
                val quarterPrice = recordData!!.quarterInfo?.avg_price ?: "0"
                val yearPrice = recordData!!.yearInfo?.avg_price ?: "0"

                // 将字符串转换为浮点数
                var min = ValueOf.toFloat(monthPrice)
                val bFloat = ValueOf.toFloat(quarterPrice)
                val cFloat = ValueOf.toFloat(yearPrice)
                // The six branches pick the cheapest plan among those priced above zero. On a tie,
                // month beats quarter and quarter beats year.
                when {
                    //第一种 仅月订阅价格大于零
                    min > 0 && bFloat == 0f && cFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                    }
                    //第二种 仅季订阅价格大于零
                    bFloat > 0 && min == 0f && cFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                    }
                    //第三种 仅年订阅价格大于零
                    cFloat > 0 && min == 0f && bFloat == 0f -> {
                        mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                    }
                    //第四种 月大于零 季大于零 年等于零 取两者中较低的价格
                    min > 0 && bFloat > 0 && cFloat == 0f -> {
                        if (min <= bFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                        }
                    }
                    //第五种 月大于零 年大于零 季等于零 取两者中较低的价格
                    min > 0 && bFloat == 0f && cFloat > 0 -> {
                        if (min <= cFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                        }
                    }
                    //第六种 季大于零 年大于零 月等于零 取两者中较低的价格
                    min == 0f && bFloat > 0 && cFloat > 0 -> {
                        if (bFloat <= cFloat) {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                        } else {
                            mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                        }
                    }
                    else -> { // 其余情况取三者中最低的价格
                        // This branch covers all three plans above zero, all at zero, and any
                        // other mix. It shows the lowest of the three, zeros included, and ties
                        // keep the earlier plan because the tests use strict >. For example, month
                        // 30, quarter 25, year 20 gives index 2, the year plan. When all are zero
                        // the month text is shown.
                        var maxIndex = 0
                        var minVal = min

                        if (minVal > bFloat) {
                            maxIndex = 1
                            minVal = bFloat
                        }

                        if (minVal > cFloat) {
                            maxIndex = 2
                        }
                        when (maxIndex) {
                            0 -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                            }

                            1 -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                            }

                            else -> {
                                mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // If anything in the try throws, the first non-null plan in month, quarter, year
                // order is shown. With all three null the button text stays unchanged.
                if (recordData!!.monthInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.monthInfo?.avg_price + "/月订阅"
                } else if (recordData!!.quarterInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.quarterInfo?.avg_price + "/月订阅"
                } else if (recordData!!.yearInfo != null) {
                    mBinding.btnSubscribe.text = "￥" + recordData!!.yearInfo?.avg_price + "/月订阅"
                }
            }
        } else if (recordData!!.repeat_buy_status == "true") {
            mBinding.tvSubscribeTip.text = "订阅有效期至 " + recordData!!.expire_time
            mBinding.btnSubscribe.text = "私信"
            mBinding.btnRenew.visibility = View.VISIBLE
        } else {
            mBinding.tvSubscribeTip.text = "订阅有效期至 " + recordData!!.expire_time
            mBinding.btnSubscribe.text = "私信"
            mBinding.btnRenew.visibility = View.GONE
        }
    }
}
