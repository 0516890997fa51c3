package com.elrevex.artistmodule.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.ann.AmberInType
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.SnapAmberDetailEntity
import com.elrevex.artistmodule.entity.Specialtp
import com.elrevex.artistmodule.viewmodel.ArtistDetailViewModel
import com.elrevex.resourcelib.R as ResR
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.HeartRefreshEntity
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import ne.DrawableUtils
import ne.setTextRes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import q4.ColorCompat
import sd.ArtistPagerAdapter
import sd.SpecialtpAdapter
import td.ArtistBinding
import vw.WechatShareInfo
import zk.ViewClickHelper

class ArtistDetailActivity : BaseActivity<ArtistBinding>(), PlatformActionListener {
    private lateinit var platform: IPlatform
    var isLoading = false
    var isRefreshing = false
    private var artistDetail: ArtistDetailEntity? = null
    private var countDownTimer: CountDownTimer? = null

    @JvmField
    var page: Int = 1

    @JvmField
    var amberId = ""

    @JvmField
    var amberId2 = ""

    @JvmField
    var activeId: String? = ""

    @JvmField
    var artistName = ""

    @JvmField
    var amberInType: AmberInType = AmberInType.None

    @JvmField
    var copyrightName = ""

    @JvmField
    var amberName = ""
    private var tabTitles: List<String> = listOf(
        "专辑", "详情", "评论"
    )
     var specialtpList: MutableList<Specialtp> = ArrayList()
    private val tpAdapter: SpecialtpAdapter by lazy {
        SpecialtpAdapter(specialtpList).apply {
            addChildClickViewIds(R.id.tv_go_to_own)
            setOnItemChildClickListener { adapter, view, position ->
                val specialtp: Specialtp = adapter.getItem(position) as Specialtp
                // Missing "cardId" extra is passed on as "".
                val cardId = intent.getStringExtra("cardId")?:""
                when (view.id) {
                    R.id.tv_go_to_own -> {
                        val bundle = Bundle().apply {
                            putString("id", specialtp.id)
                            putString("activeId", activeId)
                            putString("cardId",cardId)
                        }
                        navigateTo("/ArtistModule/ArtistDetailRevisionActivity", bundle)
                    }
                }
            }
        }
    }

    val replyInfoLiveData = MutableLiveData<ArtistDiscussFragment.ReplayInfo>()

    val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_artist_detail

    
    override fun initView() {
        super.initView()
        loadData()
        initUI()
        platform = CEACore.createPlatform(this)
    }




    fun createPagerAdapter(): ArtistPagerAdapter {
        val fragmentManager = supportFragmentManager
        return ArtistPagerAdapter(
            fragmentManager,
            lifecycle,
            tabTitles,
            activeId,
            artistDetail
        )
    }

    private fun initUI() {
        val pagerAdapter = createPagerAdapter()
        mBinding.viewPager.adapter = pagerAdapter
    }

    private fun loadData() {
        // Detail is always requested. The purchase check needs a non-empty amberId and may be sent
        // with null user id and token when nobody is logged in.
        viewModel.getArtistDetail(amberId)
        if (amberId.isNotEmpty()) {
            val loginInfo = UserUtils.getLoginInfo()
            viewModel.checkPurchase(amberId, false, loginInfo?.id, loginInfo?.tokens?.access_token)
        }
    }

    fun createNavigator(): CommonNavigator {
        val commonNavigator: CommonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The navigator and the pager adapter both use tabTitles, so tab count and page count
            // stay equal.
            override fun getCount(): Int = tabTitles.size
            private fun onTitleClick(itemIndex: Int, view: View) {
                mBinding.viewPager.currentItem = itemIndex
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): ColorTransitionPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.selectedColor = ColorCompat.getColor(context, ResR.color.color_000000)
                simplePagerTitleView.normalColor = ColorCompat.getColor(context, ResR.color.color_4A000000)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.setOnClickListener {
                    onTitleClick(index, it)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    lineHeight = 4f
                    // Assumes the navigator always supplies a non-null context.
                    setColors(ColorCompat.getColor(context!!, ResR.color.color_FF9328))
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    roundRadius = 4f
                }
                return indicator
            }
        }
        return commonNavigator
    }

    override fun onResume() {
        super.onResume()
        // Status is re-fetched on every resume, so changes made while the screen was hidden show
        // up.
        refreshAmberStatus()
        // Set by handleAuctionPriceUpdate for "snap" events; the countdown starts only once the
        // detail has been loaded.
        if ((isLoading || isRefreshing) && artistDetail != null) {
            countDown(artistDetail!!, UserUtils.getLoginInfo()!!)
        }
    }

    fun refreshAmberStatus() {
        // Does nothing when no user is logged in.
        val login = UserUtils.getLoginInfo() ?: return
        viewModel.fetchAmberStatus(amberId2, login.id, login.tokens.access_token)
    }

    companion object {
        @JvmStatic
        fun handleAuctionPriceUpdate(
            jsInterfaceEvent: JSInterfaceEvent?,
            activity: ArtistDetailActivity
        ) {
            try {
                // Only price-update events are handled; any other type, or a null event, is
                // ignored.
                if ("update_auction_price" != jsInterfaceEvent?.type) {
                    return
                }

                // Every field below falls back to "" (or -1 for times), so a missing key never
                // throws here. Anything that does throw inside this try is caught below and the
                // event is dropped.
                val data = WechatShareInfo(jsInterfaceEvent.value.toString())
                val amber_id = data.optString("amber_id", "")
                val status = data.optString("status", "")
                val countdown = data.optString("countdown", "")
                val user_uuid = data.optString("user_uuid", "")
                val amounts = data.optString("amounts", "")
                val dealType = data.optString("deal_type", "")
                val times = data.optInt("times",  -1)

                // 根据交易类型处理不同的更新逻辑
                if (dealType == "auction" && amber_id == activity.amberId2) {
                    // 拍卖类型处理
                    if (status != "5") {
                        // Auction branch, reached only for events whose amber_id matches amberId2.
                        // Status "5" sends no refresh and shows no countdown.
                        sendMessage(
                            2,
                            HeartRefreshEntity(
                                amount = amounts,
                                realName = amber_id
                            )
                        )
                        // showCountdown touches views, so it is posted to the UI thread because
                        // the event may arrive on another thread.
                        activity.runOnUiThread {
                            showCountdown(activity, countdown)
                        }
                    }

                } else if (dealType == "snap" && amber_id == activity.amberId2) {
                    // 极速出售类型处理
                    sendMessage(
                        2,
                        HeartRefreshEntity(
                            amount = amounts,
                            realName = amber_id
                        )
                    )

                    // When the current user is the one named in the event, only isLoading is set,
                    // and the status refresh below is skipped. onResume then starts the countdown.
                    if (status == "11" && UserUtils.getLoginInfo()?.id == user_uuid) {
                        activity.isLoading = true
                        return
                    }
                    // Status "5" keeps the names from the event and sets isRefreshing, so the
                    // countdown is started on the next resume. Every other status re-fetches the
                    // amber status right away.
                    if (status == "5") {
                        activity.isRefreshing = true
                        activity.copyrightName = data.optString("copyright_name", "")
                        activity.amberName = data.optString("amber_name", "")
                    } else {
                        activity.refreshAmberStatus()
                    }
                } else if (dealType == "vickrey" && amber_id == activity.amberId2) {
                    //整体出价
                    sendMessage(
                        14,
                        times
                    )
                }
            } catch (e: Exception) {
                // Parse or number-format failures end up here, so one bad event never reaches the
                // caller.
                e.printStackTrace()
            }
        }


        fun showCountdown(activity: ArtistDetailActivity, countdown: String) {
            activity.mBinding.countdownLayout.visibility = View.VISIBLE
            // The literal string "null" from the payload counts as 0. Any other non-numeric value
            // throws NumberFormatException.
            val countdownTime = if (countdown != "null") countdown.toLong() else 0L
            activity.mBinding.tvTime.setTextRes(ResR.string.artist_entrust_countdown)
            val timerView = activity.mBinding.timerView
                .setTotalTime(countdownTime)
                .setTimeTextColor(ResR.color.color_FFFFFF)
                .setTimeTextSize(14f)
            timerView.setRefreshListener(com.elrevex.artistmodule.view.TimerFinishListener())
            timerView.start()
        }

    }


    private inner class TimerFinishListener : AmberSmallTimerView.RefreshListener {

        override fun onComplete() {
            // onComplete may be called off the main thread, so the text change is posted to the UI
            // thread.
            runOnUiThread {
                mBinding.tvTime.setTextRes(ResR.string.artist_philosopher_pause_transaction)
            }
        }
    }

    fun countDown(artistDetail: SnapAmberDetailEntity, loginInfo: LoginInfo) {
        // Runs for five_countdown milliseconds and ticks once a second. Ticks do nothing; only
        // onFinish changes the UI.
        countDownTimer = object : CountDownTimer(artistDetail.five_countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时过程中的回调
            }

            override fun onFinish() {
                // 倒计时结束时的回调
                mBinding.tvButtonWant.apply {
                    isEnabled = true
                    background =
                        DrawableUtils.getDrawable(this@ArtistDetailActivity, ResR.drawable.bg_radius10_ff8f2e_ff4528)
                    setTextRes(ResR.string.artist_direct_right_now)
                    // The first click disables the button and greys it out, so it accepts one
                    // press per countdown.
                    ViewClickHelper.onSingleClick(this) {
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background =
                            DrawableUtils.getDrawable(this@ArtistDetailActivity, ResR.drawable.bg_radius10_dcdcdc)
                    }
                }
            }

        }.start()
    }

}
