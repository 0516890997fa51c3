/*
 * Shows the detail page for one item, identified by the "id" argument, and fills a data-bound
 * layout from an ArtistDetailViewModel. initData starts the detail and transaction fetches and
 * then attaches observers to several LiveData streams. The detail observer stores artistDetail and
 * amberInType and sets up every info row. Depending on the deal type, it then issues a
 * latest-price, state or highest-bid fetch, and the other observers render those results into the
 * shared price panel. Those observers and onEvent read artistDetail and amberInType, so they
 * depend on the detail observer having run. EventBus events on the main thread trigger refetches,
 * live price updates, a padding change and bid-count updates until onDestroy unregisters.
 */
package com.elrevex.artistmodule.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.ArtistAuctionRecordList
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.entity.HeartRefreshEntity
import com.elrevex.resourcelib.entity.StaticsList
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.elrevex.artistmodule.adapter.AuctionRecordAdapter
import com.elrevex.artistmodule.adapter.CertificateAdapter
import com.elrevex.artistmodule.adapter.StatisticsAdapter
import com.elrevex.artistmodule.databinding.ArtistWantBinding
import com.valmelio.resourcelib.utils.DisplayUtils
import java.util.ArrayList
import java.util.Date

/**
 * 我的想要详情
 */
class ArtistWantFragment : BaseFragment<ArtistWantBinding>() {

    /**
     * Created on first access, which happens in initData. ViewModelProvider(this) scopes the view
     * model to this fragment, so every fetch call and every observer below works on the same
     * instance.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    private val viewModel by viewModelDelegate

    /**
     * Derived from amber.dealType on each detail emission. The price, latest-price and status
     * observers, the rule click and onEvent all branch on it, and it stays None until the first
     * detail arrives.
     */
    var amberInType = AmberInType.None

    /**
     * Assigned only inside the detail observer. The price, latest-price and status observers and
     * onEvent read it, so they need a detail value to have been delivered first, because an
     * unassigned lateinit property throws when read.
     */
    private lateinit var artistDetail: ArtistDetailEntity

    /**
     * Backing list shared with auctionAdapter. The price-record observer clears and refills this
     * same list and then notifies the adapter, so the adapter only sees changes if this instance
     * is kept and never reassigned.
     */
    private val auctionRecords: MutableList<ArtistAuctionRecordList> = ArrayList()

    /**
     * Lazy, so one adapter instance is built once and reattached to rvAuctionRecord on each detail
     * emission instead of being recreated.
     */
    private val auctionAdapterDelegate = lazy {
        AuctionRecordAdapter(auctionRecords)
    }

    private val auctionAdapter by auctionAdapterDelegate

    /**
     * Backing list of informationAdapter. The statistics observer rebuilds it in place, reversed
     * and padded to at least five entries.
     */
    private val statistics: MutableList<StaticsList> = ArrayList()

    private val informationAdapterDelegate = lazy {
        StatisticsAdapter(statistics)
    }

    private val informationAdapter by informationAdapterDelegate

    companion object {
        /**
         * Stores the item id under the "id" argument key. initData and onEvent read it back,
         * falling back to an empty string when the argument is missing.
         */
        fun newInstance(id: String): ArtistWantFragment {
            val fragment = ArtistWantFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Wires the whole page. It registers for EventBus only when not already registered, because
     * greenrobot EventBus throws when the same subscriber registers twice. It hides the navigation
     * bar. When no user is logged in, it returns before any fetch or observer is set up. Otherwise
     * it starts the detail and transaction fetches before attaching observers; LiveData delivers
     * the latest value once an observer becomes active, so a result that arrives early is not
     * lost. All observers use the fragment itself as lifecycle owner.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // The user's id and access token are passed into the fetches below, so without a login the
        // page stays unpopulated.
        val user = UserUtils.getLoginInfo() ?: return
        // A missing argument yields an empty id, which is still passed to both fetches unchanged.
        val id = arguments?.getString("id") ?: ""
        //加载藏品详情
        viewModel.fetchAmberDetail(id, user.id, user.tokens.access_token)
        //加载交易记录
        viewModel.fetchTransactionRecords(id)
        // Runs on every detail emission, including the refetches triggered by onEvent. Because
        // rows are shown or hidden again on each run, a later emission can switch a row off that
        // an earlier one switched on.
        viewModel.getArtistDetail().observe(this) {
            artistDetail = it
            val amber = it.amber
            // The content layout becomes visible only once the first detail value arrives.
            mBinding.contentLayout.visibility = View.VISIBLE
            //设置类别
            if (it.specialtps != null && it.specialtps.isNotEmpty()) {
                mBinding.tvSpecialName.text = it.specialtps[0].name
                mBinding.specialNameLine.visibility = View.VISIBLE
            } else {
                mBinding.tvSpecialName.visibility = View.GONE
                mBinding.tvSpecialNameLabel.visibility = View.GONE
                mBinding.specialNameLine.visibility = View.GONE
            }
            //设置证书
            val list = it.amber.certificateList
            // On each emission a new LinearLayoutManager and CertificateAdapter are attached to
            // rvCertificate. A null or empty certificate list hides the whole certificate block.
            if (list != null && list.isNotEmpty()) {
                mBinding.certificateLayout.visibility = View.VISIBLE
                val certificateRecycler = mBinding.rvCertificate
                certificateRecycler.layoutManager = LinearLayoutManager(requireContext())
                certificateRecycler.adapter = CertificateAdapter(it.amber.certificateList)
            } else {
                mBinding.certificateLayout.visibility = View.GONE
            }
            //简介设置
            mBinding.tvProfile.text = it.amber.profileStr
            //分类设置
            if (it.specialtps != null && it.specialtps.isNotEmpty()) {
                mBinding.tvSpecialType.text = it.specialtps[0].name
                mBinding.tvSpecialType.visibility = View.VISIBLE
                mBinding.tvSpecialTypeLabel.visibility = View.VISIBLE
                mBinding.specialTypeLine.visibility = View.VISIBLE
            } else {
                mBinding.tvSpecialType.visibility = View.GONE
                mBinding.tvSpecialTypeLabel.visibility = View.GONE
                mBinding.specialTypeLine.visibility = View.GONE
            }
            //创作日期设置
            if (it.amber.creativeDay != null && it.amber.creativeDay != "") {
                mBinding.tvCreativeDayLabel.visibility = View.VISIBLE
                mBinding.tvCreativeDay.visibility = View.VISIBLE
                mBinding.creativeDayLine.visibility = View.VISIBLE
                mBinding.tvCreativeDay.text = it.amber.creativeDay
            } else {
                mBinding.tvCreativeDayLabel.visibility = View.GONE
                mBinding.tvCreativeDay.visibility = View.GONE
                mBinding.creativeDayLine.visibility = View.GONE
            }
            //类型,时长,格式设置
            if (amber.type == "video") {
                //视频时长
                if (it.amber.videoDurationDesc != null) {
                    // In the video branch the duration and format rows are shown only when their
                    // values are non-null. An empty string still shows an empty row.
                    mBinding.tvDuration.text = it.amber.videoDurationDesc
                    mBinding.tvDuration.visibility = View.VISIBLE
                    mBinding.tvDurationLabel.visibility = View.VISIBLE
                    mBinding.durationLine.visibility = View.VISIBLE
                } else {
                    mBinding.tvDuration.visibility = View.GONE
                    mBinding.tvDurationLabel.visibility = View.GONE
                    mBinding.durationLine.visibility = View.GONE
                }
                //格式
                if (it.amber.amberFormat != null) {
                    mBinding.tvFormat.text = it.amber.amberFormat
                    mBinding.tvFormat.visibility = View.VISIBLE
                    mBinding.tvFormatLabel.visibility = View.VISIBLE
                    mBinding.formatLine.visibility = View.VISIBLE
                } else {
                    mBinding.tvFormat.visibility = View.GONE
                    mBinding.tvFormatLabel.visibility = View.GONE
                    mBinding.formatLine.visibility = View.GONE
                }
                // Video items never show the specification or extra-info rows, whatever the data
                // holds.
                mBinding.tvSpecification.visibility = View.GONE
                mBinding.tvSpecificationLabel.visibility = View.GONE
                mBinding.specificationLine.visibility = View.GONE
                mBinding.tvExtraInfo.visibility = View.GONE
                mBinding.tvExtraInfoLabel.visibility = View.GONE
                mBinding.extraInfoLine.visibility = View.GONE
            } else {
                // Every non-video type reuses the duration row, with its label text replaced, to
                // show a fixed physical-work type value. It also reuses the format row below for
                // material and hides the extra-info row.
                mBinding.tvDurationLabel.text = "类型"
                mBinding.tvDuration.text = "实物作品"
                mBinding.tvDuration.visibility = View.VISIBLE
                mBinding.tvDurationLabel.visibility = View.VISIBLE
                mBinding.durationLine.visibility = View.VISIBLE
                mBinding.tvExtraInfoLabel.visibility = View.GONE
                mBinding.tvExtraInfo.visibility = View.GONE
                mBinding.extraInfoLine.visibility = View.GONE
                //材质
                if (!TextUtils.isEmpty(it.amber.material)) {
                    mBinding.tvFormatLabel.text = "材质"
                    mBinding.tvFormat.text = it.amber.material
                    mBinding.tvFormat.visibility = View.VISIBLE
                    mBinding.tvFormatLabel.visibility = View.VISIBLE
                    mBinding.formatLine.visibility = View.VISIBLE
                } else {
                    mBinding.tvFormat.visibility = View.GONE
                    mBinding.tvFormatLabel.visibility = View.GONE
                    mBinding.formatLine.visibility = View.GONE
                }
                //规格
                if (!TextUtils.isEmpty(it.amber.specification)) {
                    mBinding.tvSpecification.text = it.amber.specification
                    mBinding.tvSpecificationLabel.text = "规格"
                    mBinding.tvSpecification.visibility = View.VISIBLE
                    mBinding.tvSpecificationLabel.visibility = View.VISIBLE
                    mBinding.specificationLine.visibility = View.VISIBLE
                } else {
                    mBinding.tvSpecification.visibility = View.GONE
                    mBinding.tvSpecificationLabel.visibility = View.GONE
                    mBinding.specificationLine.visibility = View.GONE
                }
            }
            //收藏者昵称
            if (it.amber.collectUsernickname != null) {
                mBinding.tvCollector.text = it.amber.collectUsernickname
                mBinding.tvCollectorLabel.visibility = View.VISIBLE
                mBinding.tvCollector.visibility = View.VISIBLE
                mBinding.collectorLine.visibility = View.VISIBLE
            } else {
                mBinding.tvCollectorLabel.visibility = View.GONE
                mBinding.tvCollector.visibility = View.GONE
                mBinding.collectorLine.visibility = View.GONE
            }
            //成交价
            if (it.amber.dealPrice != null) {
                // The stored deal price is divided by 100 before display: a dealPrice of 5000
                // shows as ￥50. The !! relies on the null check just above.
                mBinding.tvDealPrice.text = "￥" + it.amber.dealPrice!! / 100
                mBinding.tvDealPriceLabel.visibility = View.VISIBLE
                mBinding.tvDealPrice.visibility = View.VISIBLE
                mBinding.dealPriceLine.visibility = View.VISIBLE
            } else {
                mBinding.tvDealPriceLabel.visibility = View.GONE
                mBinding.tvDealPrice.visibility = View.GONE
                mBinding.dealPriceLine.visibility = View.GONE
            }
            //收藏时间
            if (it.amber.collectTime != null) {
                mBinding.tvCollectTime.text = it.amber.collectTime
                mBinding.tvCollectTimeLabel.visibility = View.VISIBLE
                mBinding.tvCollectTime.visibility = View.VISIBLE
                mBinding.collectTimeLine.visibility = View.VISIBLE
            } else {
                mBinding.tvCollectTimeLabel.visibility = View.GONE
                mBinding.tvCollectTime.visibility = View.GONE
                mBinding.collectTimeLine.visibility = View.GONE
            }
            //区块链类型
            if (it.amber.blockchainInfo?.type != null && it.amber.blockchainInfo!!.type != "") {
                // The chain type, hash and rights rows each appear only when blockchainInfo and
                // that field are non-null and non-empty. The displayed text is read through amber,
                // which is the same object as it.amber.
                mBinding.tvChainTypeLabel.visibility = View.VISIBLE
                mBinding.tvChainType.visibility = View.VISIBLE
                mBinding.chainTypeLine.visibility = View.VISIBLE
                mBinding.tvChainType.text = amber.blockchainInfo!!.type
            } else {
                mBinding.tvChainTypeLabel.visibility = View.GONE
                mBinding.tvChainType.visibility = View.GONE
                mBinding.chainTypeLine.visibility = View.GONE
            }
            //区块链哈希
            if (it.amber.blockchainInfo?.hash != null && it.amber.blockchainInfo!!.hash != "") {
                mBinding.tvChainHashLabel.visibility = View.VISIBLE
                mBinding.tvChainHash.visibility = View.VISIBLE
                mBinding.chainHashLine.visibility = View.VISIBLE
                mBinding.tvChainHash.text = amber.blockchainInfo!!.hash
            } else {
                mBinding.tvChainHashLabel.visibility = View.GONE
                mBinding.tvChainHash.visibility = View.GONE
                mBinding.chainHashLine.visibility = View.GONE
            }
            //区块链权益
            if (it.amber.blockchainInfo?.rights != null && it.amber.blockchainInfo!!.rights != "") {
                mBinding.tvChainRightsLabel.visibility = View.VISIBLE
                mBinding.tvChainRights.visibility = View.VISIBLE
                mBinding.chainRightsLine.visibility = View.VISIBLE
                mBinding.tvChainRights.text = amber.blockchainInfo!!.rights
            } else {
                mBinding.tvChainRightsLabel.visibility = View.GONE
                mBinding.tvChainRights.visibility = View.GONE
                mBinding.chainRightsLine.visibility = View.GONE
            }
            //设置交易方式
            amberInType = when (it.amber.dealType) {
                "fixed" -> AmberInType.FIXED
                "vickrey" -> AmberInType.VICKREY
                "both" -> AmberInType.BOTH
                "inquiry" -> AmberInType.QiuGou
                "direct" -> AmberInType.Direct
                "auction" -> AmberInType.PaiMai
                else -> AmberInType.None
            }
            // The dealType strings are mapped to AmberInType just above, and null or unrecognised
            // values fall to None. In this label, PaiMai and every unlisted type get the same
            // text; only QiuGou and Direct get their own.
            mBinding.tvRule.text = when (amberInType) {
                AmberInType.PaiMai -> "竞买规则"
                AmberInType.QiuGou -> "出价规则"
                AmberInType.Direct -> "在售规则"
                else -> "竞买规则"
            }
            // The detail image block appears only for a non-null, non-empty detailList. Otherwise
            // it is hidden.
            if (it.amber.detailList != null && it.amber.detailList.isNotEmpty()) {
                mBinding.detailLayout.visibility = View.VISIBLE
                // Clearing the container first stops a repeated detail emission from stacking its
                // images on top of those from the previous emission.
                mBinding.detailImageContainer.removeAllViews()
                //循环从网络加载藏品详情图像
                for (item in it.amber.detailList) {
                    // Items with a null url are skipped. Each remaining url starts its own
                    // asynchronous bitmap load, bound through Glide to this fragment.
                    val url = item.url
                    url?.let {
                        //加载详情图
                        Glide.with(this@ArtistWantFragment)
                            .asBitmap()
                            .load(url)
                            .into(object : CustomTarget<Bitmap>() {
                                // Called by Glide on the main thread when one bitmap has loaded.
                                // Each image is appended to the container at the moment its own
                                // load completes.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val holder = BaseApplication.holder
                                    //获取屏幕宽度，图片宽度就是屏幕宽度，按等比例缩放高度乘以比例
                                    val w = DisplayUtils.getScreenWidth(
                                        requireContext()
                                    )
                                    // The height scales the bitmap so its width matches the screen
                                    // width. With a screen 1080 px wide and a bitmap of 540 x 800,
                                    // h = 1080 / 540 * 800 = 1600. The view is added at screen
                                    // width and at h truncated to an int.
                                    val h = w.toDouble() / resource.width * resource.height
                                    //设置图片宽度等于屏幕宽度
                                    val viewWidth = DisplayUtils.getScreenWidth(
                                        requireContext().applicationContext
                                    )
                                    //动态生成图片View
                                    val imageView = ImageView(
                                        requireContext().applicationContext
                                    )
                                    //设置Bitmap
                                    imageView.setImageBitmap(resource)
                                    //按屏幕宽度和等比高度添加到详情图容器
                                    mBinding.detailImageContainer.addView(imageView, viewWidth, h.toInt())
                                }

                                // Only the default Glide handling runs, so a failed image is
                                // simply not added to the container.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }
                            })
                    }
                }
            } else {
                mBinding.detailLayout.visibility = View.GONE
            }
            //点击查看规则
            mBinding.tvRule.setOnClickListener { _ ->
                val linkString = when (amberInType) {
                    // The page is chosen from amberInType at click time. PaiMai and every unlisted
                    // type share one page; QiuGou and Direct get their own. Each page name is
                    // appended to the base web URL.
                    AmberInType.PaiMai -> Constants.getWebBaseUrl() + "pmgz.html"
                    AmberInType.QiuGou -> Constants.getWebBaseUrl() + "qggz.html"
                    AmberInType.Direct -> Constants.getWebBaseUrl() + "zsgz.html"
                    else -> Constants.getWebBaseUrl() + "pmgz.html"
                }
                // The URL is passed under "webUrl" to the route opened by openNewActivity.
                val bundle = Bundle()
                bundle.putString("webUrl", linkString)
                openNewActivity("/app/WebActivity", bundle)
            }

            // This auction layout applies only to PaiMai and VICKREY. Items with type "physicalv2"
            // take the simpler price layout in the else branch below.
            if (amberInType == AmberInType.PaiMai || amberInType == AmberInType.VICKREY) {
                if (amber.type != "physicalv2") {
                    mBinding.auctionInfoLayout.visibility = View.VISIBLE
                    mBinding.tvSaleMode.text = "拍卖"
                    // The auction-type text depends on amberInType: one value for PaiMai, another
                    // for VICKREY.
                    mBinding.tvAuctionType.text = if (amberInType == AmberInType.PaiMai) "增价拍" else "维克里拍卖"
                    // A starting price of exactly 0 shows the no-reserve text. Any other value is
                    // divided by 100, so 20000 shows as ￥200.
                    mBinding.tvAuctionStartingPrice.text =
                        if (it.saleinfo?.starting_price != null && it.saleinfo.starting_price == 0) {
                            "无底价"
                        } else {
                            "￥${it.saleinfo?.starting_price?.div(100)}"
                        }
                    // PaiMai shows the markup (divided by 100), the delay in minutes per time and
                    // a fixed 1:10 ratio, and makes the ratio, delay and rule-line rows visible.
                    if (amberInType == AmberInType.PaiMai) {
                        mBinding.tvAuctionMarkup.text =
                            "￥${it.saleinfo?.markup_range?.div(100)}"
                        mBinding.tvDelayTime.text =
                            "${it.saleinfo?.delay_time}分/次"
                        mBinding.tvRatio.text = "1:10"
                        mBinding.tvAuctionMarkupLabel.text =
                            getString(R.string.artist_own_specials_want_name_15)
                        mBinding.tvRatio.visibility = View.VISIBLE
                        mBinding.tvDelayTime.visibility = View.VISIBLE
                        mBinding.tvRatioLabel.visibility = View.VISIBLE
                        mBinding.tvDelayTimeLabel.visibility = View.VISIBLE
                        mBinding.auctionRuleLine.visibility = View.VISIBLE
                    } else {
                        // VICKREY reuses the markup row to show the fixed 1:10 ratio under a
                        // different label, and hides the ratio, delay and rule-line rows.
                        mBinding.tvAuctionMarkup.text = "1:10"
                        mBinding.tvAuctionMarkupLabel.text =
                            getString(R.string.artist_own_specials_want_name_16)
                        mBinding.tvRatio.visibility = View.GONE
                        mBinding.tvDelayTime.visibility = View.GONE
                        mBinding.tvRatioLabel.visibility = View.GONE
                        mBinding.tvDelayTimeLabel.visibility = View.GONE
                        mBinding.auctionRuleLine.visibility = View.GONE
                    }
                    // The sale time is begin and end joined with a hyphen, exactly as saleinfo
                    // holds them.
                    mBinding.tvSaleTime.text =
                        "${it.saleinfo?.beginTime}-${it.saleinfo?.endTime}"
                    //请求拍卖数据
                    when (amberInType) {
                        AmberInType.PaiMai -> {
                            // PaiMai requests the latest price and VICKREY requests the item
                            // state. The else arm repeats the PaiMai request.
                            viewModel.fetchLatestPrice(
                                amber.id, user.id,
                                amber.salemartId ?: ""
                            )
                        }
                        AmberInType.VICKREY -> {
                            viewModel.fetchAmberState(
                                user.id,
                                amber.id, amber.salemartId ?: ""
                            )
                        }
                        else -> {
                            viewModel.fetchLatestPrice(
                                amber.id, user.id,
                                amber.salemartId ?: ""
                            )
                        }
                    }
                } else {
                    // For physicalv2 items the auction info, purchase-record entry, top price and
                    // total amount are hidden, while the deal-amount layout is shown.
                    mBinding.auctionInfoLayout.visibility = View.GONE
                    mBinding.tvPurchaseRecord.visibility = View.GONE
                    mBinding.topPriceLayout.visibility = View.GONE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.VISIBLE
                    // The starting price appears only while the current time is before
                    // endTimestamp. A null endTimestamp defaults to 0, so the row stays hidden. An
                    // end of 1_700_000_000_000 ms shows the row only until that instant.
                    if (it.saleinfo?.starting_price != null && Date().time < (it.saleinfo.endTimestamp ?: 0)) {
                        mBinding.startingPriceLayout.visibility = View.VISIBLE
                        mBinding.tvStartingPrice.text =
                            "￥${it.saleinfo.starting_price.div(100)}"
                    } else {
                        mBinding.startingPriceLayout.visibility = View.GONE
                    }
                    // The price panel stays visible as long as either a starting price or a deal
                    // price exists.
                    if (it.saleinfo?.starting_price != null || it.amber.dealPrice != null) {
                        mBinding.pricePanel.visibility = View.VISIBLE
                    } else {
                        mBinding.pricePanel.visibility = View.GONE
                    }
                }
            } else if (amberInType == AmberInType.QiuGou || amberInType == AmberInType.Direct || amberInType == AmberInType.FIXED || amberInType == AmberInType.BOTH) {
                //本人收藏时显示采购记录入口
                if (amber.collectUserid == user.id) {
                    // For QiuGou, Direct, FIXED and BOTH, the purchase-record entry is visible
                    // only when the logged-in user is the collector. The highest-bid fetch is then
                    // issued, with an empty salemartId when it is null.
                    mBinding.tvPurchaseRecord.visibility = View.VISIBLE
                } else {
                    mBinding.tvPurchaseRecord.visibility = View.GONE
                }
                //请求交易数据
                viewModel.fetchHighestBid(
                    user.id, amber.id,
                    amber.salemartId ?: ""
                )
            } else {
                // None, or any unmapped deal type: the auction info, purchase entry, top price and
                // total amount are hidden, and only the starting price and deal amount can show.
                mBinding.auctionInfoLayout.visibility = View.GONE
                mBinding.tvPurchaseRecord.visibility = View.GONE
                mBinding.topPriceLayout.visibility = View.GONE
                mBinding.totalAmountLayout.visibility = View.GONE
                if (it.saleinfo?.starting_price != null && Date().time < (it.saleinfo.endTimestamp ?: 0)) {
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.tvStartingPrice.text =
                        "￥${it.saleinfo.starting_price.div(100)}"
                } else {
                    mBinding.startingPriceLayout.visibility = View.GONE
                }
                // A deal price overrides the starting-price row set just above: that row is hidden
                // and the deal amount shown instead. A dealPrice of 5000 shows as ￥50.
                if (amber.dealPrice != null) {
                    mBinding.startingPriceLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.VISIBLE
                    mBinding.tvDealAmount.text =
                        "￥${amber.dealPrice!! / 100}"
                } else {
                    mBinding.dealAmountLayout.visibility = View.GONE
                }
                // The price panel is hidden only when neither a starting price nor a deal price
                // exists.
                if (it.saleinfo?.starting_price != null || it.amber.dealPrice != null) {
                    mBinding.pricePanel.visibility = View.VISIBLE
                } else {
                    mBinding.pricePanel.visibility = View.GONE
                }
            }
            // Opens the full auction-record page. It passes the fragment's id argument as "mId",
            // not amber.id, along with salemartId, which is empty when null.
            mBinding.tvAllRecords.setOnClickListener {
                //跳转拍卖记录
                val bundle = Bundle()
                bundle.putString("mId", id)
                bundle.putString("salemartId", amber.salemartId ?: "")
                openNewActivity("/ArtistModule/ArtistAuctionRecordActivity", bundle)
            }
            //统计数据横向排列，并反方向布局
            val layoutManager = LinearLayoutManager(
                requireContext().applicationContext,
                LinearLayoutManager.HORIZONTAL, true
            )
            // With reverseLayout set to true, position 0 sits at the right edge. The statistics
            // observer reverses the list and puts the padding in front. So an input [A, B, C] is
            // stored as [P, P, C, B, A] and reads left to right as A, B, C, P, P.
            layoutManager.stackFromEnd = false
            mBinding.rvStatistics.layoutManager = layoutManager
            mBinding.rvStatistics.adapter = informationAdapter
            //初始化拍卖记录
            mBinding.rvAuctionRecord.layoutManager = LinearLayoutManager(requireContext())
            // The same lazy adapter instances are reattached on every detail emission, so their
            // backing lists keep their contents across emissions.
            mBinding.rvAuctionRecord.adapter = auctionAdapter
            //查看采购记录
            mBinding.tvPurchaseRecord.setOnClickListener {
                val bundle = Bundle()
                // The extras passed are amber.id, the collector's id and nickname, and
                // entrustStatus under "isEntrust", which defaults to 0 when null.
                bundle.putString("mId", amber.id)
                bundle.putString("collectionId", amber.collectUserid)
                bundle.putString("collectionName", amber.collectUsernickname)
                bundle.putInt("isEntrust", amber.entrustStatus ?: 0)
                openNewActivity("/ArtistModule/ArtistPurchaseRecordActivity", bundle)
            }
        }
        // Rebuilds the statistics list on each emission. When the list is null or empty, only the
        // clear below happens: the adapter is not notified and visibility is left unchanged.
        viewModel.getStatistics().observe(this) {
            //清空适配器中的数据
            if (statistics.size > 0) {
                statistics.clear()
            }
            it.list?.let { list ->
                val size = list.size
                if (size > 0) {
                    //反转列表
                    (list as MutableList<StaticsList>).reverse()
                    if (list.size >= 5) {
                        for (item in list) {
                            // The percent is dealPrice2 divided by maxPrice as a float. A maxPrice
                            // of 200 and a dealPrice2 of 50 give 0.25. A null maxPrice or a null
                            // dealPrice2 leaves percent null.
                            item.percent = it.maxPrice?.toFloat()?.let { max -> item.dealPrice2?.div(max) }
                            statistics.add(item)
                        }
                    } else {
                        //不足五条时先补空数据
                        val subtract = 5 - list.size
                        var i = 0
                        while (i < subtract) {
                            // The placeholder carries zeros, a zero date string and a percent of
                            // 0f, so it renders as an empty bar.
                            statistics.add(StaticsList(null, 0, 0, "0", "0000-00-00 00:00:00", 0, 0f))
                            i++
                        }
                        for (item in list) {
                            item.percent = it.maxPrice?.toFloat()?.let { max -> item.dealPrice2?.div(max) }
                            statistics.add(item)
                        }
                    }
                    if (statistics.size > 0) {
                        mBinding.rvStatistics.visibility = View.VISIBLE
                        mBinding.statisticsHeader.visibility = View.VISIBLE
                    } else {
                        mBinding.rvStatistics.visibility = View.GONE
                        mBinding.statisticsHeader.visibility = View.GONE
                    }
                    // A full refresh is used because the whole backing list was replaced.
                    informationAdapter.notifyDataSetChanged()
                }
            }
        }
        //设置价格与成交额
        viewModel.getPriceAndAmount().observe(this) {
            // FIXED items show only the sale price row and hide the top, total, deal, starting and
            // entrust rows.
            if (amberInType == AmberInType.FIXED) {
                mBinding.pricePanel.visibility = View.VISIBLE
                mBinding.salePriceLayout.visibility = View.VISIBLE
                mBinding.topPriceLayout.visibility = View.GONE
                mBinding.totalAmountLayout.visibility = View.GONE
                mBinding.dealAmountLayout.visibility = View.GONE
                mBinding.startingPriceLayout.visibility = View.GONE
                mBinding.entrustPriceLayout.visibility = View.GONE
                // salePrice is divided by 100, so 9900 shows as ￥99. This reads artistDetail,
                // which must already be set by the detail observer.
                mBinding.tvSalePrice.text =
                    "￥" + artistDetail.amber.salePrice / 100
            } else {
                if (artistDetail.amber.collectUserid != null) {
                    if (artistDetail.amber.copyrightType == "creator") {
                        mBinding.pricePanel.visibility = View.GONE
                        mBinding.topPriceLayout.visibility = View.GONE
                        mBinding.totalAmountLayout.visibility = View.GONE
                    } else {
                        //最高价还是最新价
                        mBinding.tvTopPriceLabel.text =
                            if (it.status == 1) "最新成交价" else getString(R.string.amber_item_high_price)

                        //最高出价为0时显示暂无出价
                        if (it.top_amount != 0) {
                            // top_amount is shown as received, without the division by 100 applied
                            // to amber prices. A value of 0 shows the no-bid text at 14sp instead.
                            mBinding.tvTopPrice.text = "￥${it.top_amount}"
                        } else {
                            mBinding.tvTopPrice.text = "暂无出价"
                            mBinding.tvTopPrice.textSize = 14f
                        }
                        //总成交额为0则不显示
                        if (it.total_amount != 0) {
                            // A total_amount of 0 hides the row. A null value passes the != 0
                            // check, so the row shows with the placeholder text.
                            mBinding.tvTotalAmount.text =
                                if (it.total_amount != null) "￥${it.total_amount}" else "暂无"
                            mBinding.totalAmountLayout.visibility = View.VISIBLE
                        } else {
                            mBinding.totalAmountLayout.visibility = View.GONE
                        }

                        mBinding.topPriceLayout.visibility = View.VISIBLE
                        mBinding.pricePanel.visibility = View.VISIBLE
                    }
                } else {
                    mBinding.pricePanel.visibility = View.GONE
                    mBinding.topPriceLayout.visibility = View.GONE
                    mBinding.totalAmountLayout.visibility = View.GONE
                }
                // The deal amount, divided by 100, is shown only when the logged-in user is the
                // collector. A null or empty collector id hides it.
                if (artistDetail.amber.dealPrice != null) {
                    //本人收藏时显示成交价
                    if (!TextUtils.isEmpty(artistDetail.amber.collectUserid)) {
                        if (artistDetail.amber.collectUserid == user.id) {
                            mBinding.startingPriceLayout.visibility = View.GONE
                            mBinding.totalAmountLayout.visibility = View.GONE
                            mBinding.dealAmountLayout.visibility = View.VISIBLE
                            mBinding.tvDealAmount.text =
                                "￥${(artistDetail.amber.dealPrice ?: 0) / 100}"
                        } else {
                            mBinding.dealAmountLayout.visibility = View.GONE
                        }
                    } else {
                        mBinding.dealAmountLayout.visibility = View.GONE
                    }
                } else {
                    mBinding.dealAmountLayout.visibility = View.GONE
                }
                // For dealType "both" this block runs last, so it overrides the visibility set
                // above. It shows the top price and the entrust price (divided by 100) and hides
                // the panel and the other rows.
                if (artistDetail.amber.dealType == "both") {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.GONE
                    mBinding.entrustPriceLayout.visibility = View.VISIBLE
                    mBinding.tvEntrustPrice.text =
                        "￥${artistDetail.amber.entrustPrice?.div(100)}"
                }
            }
        }
        //处理最新价格
        viewModel.getLatestPrice().observe(this) {
            // The tip is cleared on every emission. A status not listed below only hides the tip
            // and changes nothing else.
            mBinding.tvTip.visibility = View.GONE
            when (it.status) {
                // Status 0 shows the starting and top prices as received (not divided by 100)
                // under the current-price label. It then fetches the price records for this id.
                0 -> {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvStartingPrice.text = "￥" + it.startingPrice
                    mBinding.tvTopPrice.text = "￥" + it.topPrice
                    mBinding.tvTopPriceLabel.text = "当前价"
                    mBinding.tvAllRecords.visibility = View.VISIBLE
                    viewModel.fetchPriceRecords(
                        id, user.id,
                        artistDetail.amber.salemartId ?: ""
                    )
                }
                // Status 1 shows only the top price, under the deal-price label, and fetches the
                // price records.
                1 -> {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvTopPrice.text = "￥" + it.topPrice
                    mBinding.tvTopPriceLabel.text = "成交价"
                    mBinding.tvAllRecords.visibility = View.VISIBLE
                    viewModel.fetchPriceRecords(
                        id, user.id,
                        artistDetail.amber.salemartId ?: ""
                    )
                }
                // Status 6 fills the total-amount row with startingPrice, or with the placeholder
                // when that is null. It then requests the highest bid instead of the price
                // records.
                6 -> {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvTopPrice.text = "￥" + it.topPrice
                    mBinding.tvTotalAmount.text =
                        if (it.startingPrice != null) "￥" + it.startingPrice else "暂无"
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.VISIBLE
                    viewModel.fetchHighestBid(
                        user.id, artistDetail.amber.id,
                        artistDetail.amber.salemartId ?: ""
                    )
                }
                98 -> {
                    // Status 98 is decided by time. Before beginTimestamp it shows the starting
                    // price and the real-name tip. After that but before endTimestamp it also
                    // shows the top price. Both checks require a non-empty salemartId, and if
                    // neither holds, no visibility changes.
                    if (!artistDetail.amber.salemartId.isNullOrEmpty() && artistDetail.saleinfo?.beginTimestamp != null && artistDetail.saleinfo?.beginTimestamp!! > System.currentTimeMillis()) {
                        mBinding.topPriceLayout.visibility = View.GONE
                        mBinding.startingPriceLayout.visibility = View.VISIBLE
                        mBinding.totalAmountLayout.visibility = View.GONE
                        mBinding.dealAmountLayout.visibility = View.GONE
                        mBinding.pricePanel.visibility = View.VISIBLE
                        mBinding.tvTip.visibility = View.VISIBLE
                        mBinding.tvTip.text = "*参与拍卖需完成实名认证"
                    } else if (!artistDetail.amber.salemartId.isNullOrEmpty() && artistDetail.saleinfo?.endTimestamp != null && artistDetail.saleinfo?.endTimestamp!! > System.currentTimeMillis()) {
                        mBinding.topPriceLayout.visibility = View.VISIBLE
                        mBinding.startingPriceLayout.visibility = View.VISIBLE
                        mBinding.totalAmountLayout.visibility = View.GONE
                        mBinding.dealAmountLayout.visibility = View.GONE
                        mBinding.pricePanel.visibility = View.VISIBLE
                    }
                    // In every status-98 case the starting price comes from saleinfo: 0 shows the
                    // no-reserve text, and anything else is divided by 100.
                    mBinding.tvStartingPrice.text =
                        if (artistDetail.saleinfo?.starting_price == 0) {
                            "无底价"
                        } else {
                            "￥${artistDetail.saleinfo?.starting_price?.div(100)}"
                        }
                }
                // Status 99 shows the same rows and labels as status 0 but does not fetch price
                // records.
                99 -> {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvStartingPrice.text = "￥" + it.startingPrice
                    mBinding.tvTopPrice.text = "￥" + it.topPrice
                    mBinding.tvTopPriceLabel.text = "当前价"
                }
            }
        }
        //处理拍卖类的状态
        viewModel.getAmberStatus().observe(this) {
            // The tip, the all-records button and the bid count are reset first, so each status
            // below turns on only what it needs.
            mBinding.tvTip.visibility = View.GONE
            mBinding.tvAllRecords.visibility = View.GONE
            mBinding.bidTimesLayout.visibility = View.GONE
            when (it.status) {
                // Status 0 shows the starting price under the sealed-trade label, the sealed total
                // (or "0" when it is null) and the bid count.
                0 -> {
                    mBinding.topPriceLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.sealTotalLayout.visibility = View.VISIBLE
                    mBinding.tvSealTotal.text =
                        if (it.total_amounts != null) "￥" + it.total_amounts else "0"
                    mBinding.tvStartingPrice.text =
                        if (artistDetail.saleinfo?.starting_price == 0) {
                            "无底价"
                        } else {
                            "￥${artistDetail.saleinfo?.starting_price?.div(100)}"
                        }
                    mBinding.tvStartingPriceLabel.text =
                        getString(R.string.amber_seal_trade_price)
                    mBinding.bidTimesLayout.visibility = View.VISIBLE
                    mBinding.tvBidTimes.text = it.times.toString()
                }
                // Statuses 1, 5, 7 and 8 share one layout: the top price under the deal-price
                // label, the all-records button and a price-record fetch.
                1, 5, 7, 8 -> {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvTopPrice.text = "￥" + it.topPrice
                    mBinding.tvTopPriceLabel.text = "成交价"
                    mBinding.tvAllRecords.visibility = View.VISIBLE
                    mBinding.bidTimesLayout.visibility = View.GONE
                    // This local id shadows the outer one but reads the same argument, so it holds
                    // the same value.
                    val id = arguments?.getString("id") ?: ""
                    viewModel.fetchPriceRecords(
                        id, user.id,
                        artistDetail.amber.salemartId ?: ""
                    )
                }
                // Status 98 shows the starting price (divided by 100, with 0 as no-reserve) and
                // the real-name tip, with the top price hidden.
                98 -> {
                    mBinding.topPriceLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvTip.visibility = View.VISIBLE
                    mBinding.tvTip.text = "*参与拍卖需完成实名认证"
                    mBinding.tvStartingPrice.text =
                        if (artistDetail.saleinfo?.starting_price == 0) {
                            "无底价"
                        } else {
                            "￥${artistDetail.saleinfo?.starting_price?.div(100)}"
                        }
                    mBinding.tvStartingPriceLabel.text =
                        getString(R.string.amber_seal_trade_price)
                }
                // Status 99 matches 98 but shows the bid count instead of the tip.
                99 -> {
                    mBinding.topPriceLayout.visibility = View.GONE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    mBinding.tvStartingPrice.text =
                        if (artistDetail.saleinfo?.starting_price == 0) {
                            "无底价"
                        } else {
                            "￥${artistDetail.saleinfo?.starting_price?.div(100)}"
                        }
                    mBinding.tvStartingPriceLabel.text =
                        getString(R.string.amber_seal_trade_price)
                    mBinding.bidTimesLayout.visibility = View.VISIBLE
                    mBinding.tvBidTimes.text = it.times.toString()
                }
            }
        }
        // The shared auctionRecords list is cleared on every emission. state records whether any
        // records were added.
        viewModel.getPriceRecords().observe(this) {
            var state = false
            //清空拍卖记录列表
            if (auctionRecords.size > 0) {
                auctionRecords.clear()
            }
            if (it.page?.list != null && it.page?.list!!.size > 0) {
                //显示全部按钮
                mBinding.tvAllRecords.visibility = View.VISIBLE
                //显示列表
                mBinding.rvAuctionRecord.visibility = View.VISIBLE
                //最多显示三条
                if (it.page?.list!!.size > 3) {
                    // At most three records are shown: a page of 7 adds only indexes 0 to 2.
                    // Shorter pages are added whole.
                    auctionRecords.addAll(it.page!!.list!!.subList(0, 3))
                } else {
                    val list = it.page?.list ?: ArrayList()
                    auctionRecords.addAll(list)
                }
                auctionAdapter.notifyDataSetChanged()
                state = true
            }
            // With no records the all-records button is hidden. The list view keeps its previous
            // visibility, but its backing list is now empty.
            if (!state) {
                //隐藏全部按钮
                mBinding.tvAllRecords.visibility = View.GONE
            }
        }
    }

    override fun initView() {

    }

    /**
     * Unregisters to pair with the guarded registration in initData, so no events reach the
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. Events are ignored when no user is logged in. Dispatch is by
     * event.id, using the same id argument as initData.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        val user = UserUtils.getLoginInfo() ?: return
        val id = arguments?.getString("id") ?: ""
        when (event.id) {
            // Event 1 refetches the detail, which reruns the detail observer and everything it
            // triggers.
            1 -> //刷新数据
                viewModel.fetchAmberDetail(id, user.id, user.tokens.access_token)
            2 -> {
                //心跳刷新
                val entity = event.data as HeartRefreshEntity
                // Event 2 must carry a HeartRefreshEntity, otherwise the cast throws. It acts only
                // when entity.amber_id matches this page's id.
                if (amberInType == AmberInType.PaiMai && entity.amber_id == id) {
                    mBinding.topPriceLayout.visibility = View.VISIBLE
                    mBinding.startingPriceLayout.visibility = View.VISIBLE
                    mBinding.totalAmountLayout.visibility = View.GONE
                    mBinding.dealAmountLayout.visibility = View.GONE
                    mBinding.pricePanel.visibility = View.VISIBLE
                    // For PaiMai the pushed amount is shown as received under the current-price
                    // label, and the price records are refetched.
                    mBinding.tvTopPrice.text = "￥" + entity.amounts
                    mBinding.tvTopPriceLabel.text = "当前价"
                    mBinding.tvAllRecords.visibility = View.VISIBLE
                    viewModel.fetchPriceRecords(
                        id, user.id,
                        artistDetail.amber.salemartId ?: ""
                    )
                } else if (amberInType == AmberInType.FIXED && entity.amber_id == id) {
                    // For FIXED a matching heartbeat refetches the whole detail rather than
                    // patching the price in place.
                    viewModel.fetchAmberDetail(id, user.id, user.tokens.access_token)
                }
            }
            // Event 13 sets a bottom padding of 60dp, converted to pixels (180 px at density 3).
            // It runs through post, so the change happens on a later main-thread pass.
            13 -> mBinding.scrollContent.post {
                val context = requireContext().applicationContext
                mBinding.scrollContent.setPadding(
                    0, 0, 0, DisplayUtils.convertDp2Pixel(
                        60f, context
                    ).toInt()
                )
            }
            14 -> {
                // Event 14 must carry an Int, otherwise the cast throws. It replaces the bid-count
                // text directly.
                val counts = event.data as Int
                mBinding.tvBidTimes.text = counts.toString()
            }
        }
    }

    /**
     * The mBinding is inflated from the fragment's layoutInflater.
     */
    override fun createBinding(): ArtistWantBinding {
        return ArtistWantBinding.inflate(layoutInflater)
    }


}
