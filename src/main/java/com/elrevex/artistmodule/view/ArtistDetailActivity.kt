/*
 * Shows one amber's detail page and keeps its bottom action bar in step with the deal state the
 * server reports. initData reads the login and the intent's "id" and asks ArtistDetailViewModel
 * for the detail, which sets amberInType. It then subscribes to many LiveData results: depending
 * on the deal type, a price or status feed redraws the buy button, the countdown and the dialogs,
 * and the status observers finish with refreshButtonState. Push messages arrive through EventBus
 * and are parsed on a pool thread by handleAuctionPriceUpdate, which either refreshes at once or
 * sets isLoading or isRefreshing for onResume to act on. Payment, entrustment and certification
 * pages open through openWebUrl.
 */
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
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.widget.AmberSmallTimerView
import com.elrevex.artistmodule.ext.DrawableUtils
import com.elrevex.artistmodule.ext.setTextRes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import androidx.core.content.ContextCompat
import com.elrevex.artistmodule.adapter.ArtistPagerAdapter
import com.elrevex.artistmodule.adapter.SpecialtpAdapter
import com.elrevex.artistmodule.databinding.ArtistBinding
import org.json.JSONObject
import com.elrevex.artistmodule.ext.ViewClickHelper
import com.elrevex.artistmodule.dialog.detail.OfferTakenDialog
import com.elrevex.artistmodule.dialog.detail.BuyNowDialog
import com.elrevex.artistmodule.dialog.detail.CollectDialog
import com.elrevex.artistmodule.dialog.detail.ConfirmDialog
import com.elrevex.artistmodule.dialog.detail.OfferDialog
import com.elrevex.artistmodule.dialog.detail.PayOrderDialog
import com.elrevex.artistmodule.dialog.detail.PurchaseCancelDialog
import com.elrevex.artistmodule.dialog.detail.PurchaseCancelledDialog
import com.elrevex.artistmodule.dialog.detail.VoteDialog
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.dialog.detail.ChoiceDialog
import com.elrevex.artistmodule.dialog.detail.OptionDialog
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.dialog.purchase.PurchaseSuccessDialog
import com.elrevex.artistmodule.dialog.purchase.ShowInputDialog
import cn.jzvd.JZMediaSystem
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.commonlibrary.base.BaseApplication
import java.util.Date
import com.elrevex.artistmodule.ext.VideoPreloader
import com.elrevex.artistmodule.ext.getDrawableCompat
import com.elrevex.artistmodule.ext.setTextColorRes
import org.greenrobot.eventbus.EventBus
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.dialog.detail.CardTipDialog
import com.elrevex.artistmodule.dialog.detail.CardFirstDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elrevex.artistmodule.dialog.detail.SetDirectDialog
import com.elrevex.artistmodule.dialog.detail.EntrustAddDialog
import com.elrevex.artistmodule.dialog.detail.EntrustDialog
import com.elrevex.artistmodule.ext.onSingleClick
import android.graphics.Bitmap
import android.graphics.Color
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.view.ArtistDiscussFragment.ReplayInfo
import com.elrevex.resourcelib.dialog.AppointmentDialog
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import org.greenrobot.eventbus.Subscribe
import com.elrevex.artistmodule.viewmodel.IdentityViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.elrevex.artistmodule.dialog.detail.TipDialog

/**
 * Implements PlatformActionListener so the WeChat platform made in initView or shareAmber can
 * report share results back here; the three callbacks at the end are empty, so a share's outcome
 * changes nothing on screen.
 */
class ArtistDetailActivity : BaseActivity<ArtistBinding>(), PlatformActionListener {
    /**
     * Built in initView and again in shareAmber when still null, so sharing works even when
     * initView has not run first.
     */
    private var platform: IPlatform? = null
    /**
     * Set to true from handleAuctionPriceUpdate (snap status "11" for the logged-in user) and
     * acted on in the next onResume, which shows TipDialog once and then clears the flag.
     */
    var isLoading = false
    var isRefreshing = false
    /**
     * The last detail received, written only by bindDetail. It stays null until the first
     * emission, so every reader goes through safe calls with fallbacks such as "" or "0".
     */
    var artistDetail: ArtistDetailEntity? = null
    /**
     * Holds at most one timer: countDown cancels the old one before starting another, and
     * onDestroy cancels it and sets it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    @JvmField
    var page: Int = 1

    @JvmField
    var amberId = ""

    @JvmField
    var openedAmberId = ""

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
    /**
     * getCount and getTitleView in createNavigator read this list. The detail observer replaces it
     * with a list whose third title carries the comment count, and then calls setupPager, which
     * builds a new navigator and pager adapter from the new list.
     */
    private var tabTitles: List<String> = listOf(
        "专辑", "详情", "评论"
    )
     /**
      * Shared by reference with tpAdapter. The detail observer clears and refills this same list
      * and then notifies the adapter, so assigning a new list object would leave the adapter
      * showing the old one.
      */
     var specialtpList: MutableList<Specialtp> = ArrayList()
    /**
     * Built on first use when initData attaches it to rvSpecial. Only the registered child id
     * tv_go_to_own raises the item child click, which opens the revision page for that row.
     */
    private val tpAdapter: SpecialtpAdapter by lazy {
        SpecialtpAdapter(specialtpList).apply {
            addChildClickViewIds(R.id.tv_go_to_own)
            setOnItemChildClickListener { adapter, view, position ->
                val specialtp: Specialtp = adapter.getItem(position) as Specialtp
                // Read at click time, so the row opens with whatever "cardId" the launching intent
                // carried, or "" without one.
                val cardId = intent.getStringExtra("cardId")?:""
                when (view.id) {
                    R.id.tv_go_to_own -> {
                        val bundle = Bundle().apply {
                            putString("id", specialtp.id)
                            putString("activeId", activeId)
                            putString("cardId",cardId)
                        }
                        openNewActivity("/ArtistModule/ArtistDetailRevisionActivity", bundle)
                    }
                }
            }
        }
    }

    /**
     * The comment being replied to. Event 6 sets it, the input dialog clears it on cancel or
     * confirm, and both input entry points in initData pass its current value to ShowInputDialog.
     */
    val replyInfoLiveData = MutableLiveData<ArtistDiscussFragment.ReplayInfo>()

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance and its
     * LiveData outlive a configuration change.
     */
    val viewModel: ArtistDetailViewModel by lazy {
        ViewModelProvider(this).get(ArtistDetailViewModel::class.java)
    }

    fun getLayoutId(): Int = R.layout.activity_artist_detail

    
    /**
     * Loads first and builds the pager after; the WeChat platform is created last with this
     * activity as its listener.
     */
    fun initView() {
        loadData()
        initUI()
        platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
    }




    /**
     * Captures tabTitles, activeId and artistDetail as they are at call time. A new adapter is
     * made on every setupPager, so the fragments get the detail as it was at that rebuild.
     */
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

    /**
     * Without a login, the detail request goes out with empty user id and token. The purchase
     * status is asked for only when amberId is already known.
     */
    private fun loadData() {
        val loginInfo = UserUtils.getLoginInfo()
        viewModel.fetchAmberDetail(amberId, loginInfo?.id ?: "", loginInfo?.tokens?.access_token ?: "")
        if (amberId.isNotEmpty()) {
            viewModel.fetchPurchaseStatus(amberId, "1", loginInfo?.id ?: "")
        }
    }

    /**
     * Builds the tab strip over tabTitles: clicking a title moves viewPager to that index, and the
     * selected and normal colours let ColorTransitionPagerTitleView blend between them while
     * swiping.
     */
    fun createNavigator(): CommonNavigator {
        val commonNavigator: CommonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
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
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, ResR.color.color_000000)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, ResR.color.color_4A000000)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.setOnClickListener {
                    onTitleClick(index, it)
                }
                return simplePagerTitleView
            }

            // The indicator is a rounded orange line that wraps its title's width.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    lineHeight = 4f
                    setColors(ContextCompat.getColor(context!!, ResR.color.color_FF9328))
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    roundRadius = 4f
                }
                return indicator
            }
        }
        return commonNavigator
    }

    /**
     * Reloads the opened amber's detail on every resume, then replays the push flags. If a flag is
     * set and a snap detail has already arrived, the five_countdown timer restarts. That call
     * needs a logged-in user: the !! throws when getLoginInfo returns null.
     */
    override fun onResume() {
        super.onResume()
        refreshAmberStatus()
        val snapDetail = viewModel.getSnapAmberDetail().value
        if ((isLoading || isRefreshing) && snapDetail != null) {
            countDown(snapDetail, UserUtils.getLoginInfo()!!)
        }
        if (isLoading) {
            TipDialog.newInstance().apply {
                setListener { dismiss() }
            }.also {
                // show can throw after the state is saved; the exception is logged and the flag is
                // still cleared, so the dialog is skipped rather than retried.
                try {
                    it.show(supportFragmentManager, it.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
            isLoading = false
        }
        if (isRefreshing) {
            // Confirming opens the amber web page formatted with amberId, which bindDetail keeps
            // equal to the loaded entity's id.
            ConfirmDialog.newInstance(copyrightName, amberName).apply {
                setCallback(object : ConfirmDialog.Callback {
                    override fun onConfirm() {
                        openWebUrl(String.format(Constants.amberWebUrl(), amberId))
                        dismiss()
                    }
                })
            }.also {
                try {
                    it.show(supportFragmentManager, it.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
            isRefreshing = false
        }
    }

    /**
     * Returns quietly when logged out. It refetches openedAmberId, not amberId.
     * handleAuctionPriceUpdate also calls it from its pool thread.
     */
    fun refreshAmberStatus() {
        val login = UserUtils.getLoginInfo() ?: return
        viewModel.fetchAmberDetail(openedAmberId, login.id, login.tokens.access_token)
    }

    companion object {
        @JvmStatic
        fun handleAuctionPriceUpdate(
            jsInterfaceEvent: JSInterfaceEvent?,
            activity: ArtistDetailActivity
        ) {
            // Any exception, including a value that is not a JSON object, is printed and the event
            // is dropped.
            try {
                if ("update_auction_price" != jsInterfaceEvent?.type) {
                    return
                }

                val data = JSONObject(jsInterfaceEvent.value.toString())
                val amber_id = data.optString("amber_id", "")
                val status = data.optString("status", "")
                val countdown = data.optString("countdown", "")
                val user_uuid = data.optString("user_uuid", "")
                val amounts = data.optString("amounts", "")
                val dealType = data.optString("deal_type", "")
                val times = data.optInt("times",  -1)

                // 根据交易类型处理不同的更新逻辑
                if (dealType == "auction" && amber_id == activity.openedAmberId) {
                    // 拍卖类型处理
                    if (status != "5") {
                        // Auction branch, reached only for events whose amber_id matches openedAmberId.
                        // Status "5" sends no refresh and shows no countdown.
                        sendMessage(
                            2,
                            HeartRefreshEntity(
                                amounts = amounts,
                                amber_id = amber_id
                            )
                        )
                        // The view work must run on the main thread, and this method runs on the
                        // pool thread.
                        activity.runOnUiThread {
                            showCountdown(activity, countdown)
                        }
                    }

                } else if (dealType == "snap" && amber_id == activity.openedAmberId) {
                    // 极速出售类型处理
                    sendMessage(
                        2,
                        HeartRefreshEntity(
                            amounts = amounts,
                            amber_id = amber_id
                        )
                    )

                    // When the current user is the one named in a status "11" event, only the flag
                    // is set and the method returns without refreshing; the TipDialog waits for
                    // the next onResume.
                    if (status == "11" && UserUtils.getLoginInfo()?.id == user_uuid) {
                        activity.runOnUiThread { activity.isLoading = true }
                        return
                    }
                    // Status "5" defers everything to onResume by storing the names and setting
                    // isRefreshing; any other snap status refetches the detail right away.
                    if (status == "5") {
                        val copyrightName = data.optString("copyright_name", "")
                        val amberName = data.optString("amber_name", "")
                        activity.runOnUiThread {
                            activity.isRefreshing = true
                            activity.copyrightName = copyrightName
                            activity.amberName = amberName
                        }
                    } else {
                        // Refetches from the pool thread; the results come back through the detail
                        // observer registered in initData.
                        activity.refreshAmberStatus()
                    }
                } else if (dealType == "vickrey" && amber_id == activity.openedAmberId) {
                    //整体出价
                    sendMessage(
                        14,
                        times
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Drives the header countdown (countdownLayout, tvTime, timerView), which is separate from
         * the bottom bar's clCountdown and cdt. It must run on the main thread;
         * handleAuctionPriceUpdate wraps it in runOnUiThread.
         */
        fun showCountdown(activity: ArtistDetailActivity, countdown: String) {
            activity.mBinding.countdownLayout.visibility = View.VISIBLE
            // The literal string "null", an empty value or any other non-numeric value from the
            // payload counts as 0.
            val countdownTime = countdown.toLongOrNull() ?: 0L
            activity.mBinding.tvTime.setTextRes(ResR.string.artist_entrust_countdown)
            val timerView = activity.mBinding.timerView
                .setTotalTime(countdownTime)
                .setTimeTextColor(ResR.color.color_FFFFFF)
                .setTimeTextSize(14f)
            // The fully qualified name resolves to the package-level TimerFinishListener, which
            // takes the activity, and not to the nested class of the same name declared below.
            timerView.refreshListener = com.elrevex.artistmodule.view.TimerFinishListener(activity)
            timerView.start()
        }

        /**
         * Intent extra key read by shareAmber.
         */
        private const val P_ACTIVE_ID = "activeId"
        /**
         * Key under which amberId is saved and restored across instance state.
         */
        private const val P_AMBER_ID = "amberId"
        /**
         * Message sent by sendRefreshMessage before it refetches the detail.
         */
        private const val MESSAGE_REFRESH_AMBER_STATUS = 1
        /**
         * Message sent by updateTitleBackground while an action view is visible.
         */
        private const val MESSAGE_UPDATE_TITLE_BAR_BACKGROUND = 13
    }


    /**
     * When the timer reports a refresh, it swaps tvTime to the paused-transaction text. The change
     * is posted with runOnUiThread, so it works from whatever thread calls back.
     */
    private inner class TimerFinishListener : AmberSmallTimerView.RefreshListener {

        override fun onRefresh() {
            runOnUiThread {
                mBinding.tvTime.setTextRes(ResR.string.artist_philosopher_pause_transaction)
            }
        }
    }

    /**
     * Waits five_countdown, which CountDownTimer reads as milliseconds, ticking each second with
     * no work per tick. It then re-enables the buy button with the orange background and the
     * buy-now text. The click set in onFinish greys and disables the button again.
     */
    fun countDown(artistDetail: SnapAmberDetailEntity, loginInfo: LoginInfo) {
        // Cancels any earlier timer so two timers never both re-enable the button.
        countDownTimer?.cancel()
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
                    ViewClickHelper.onSingleClick(this) {
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background =
                            DrawableUtils.getDrawable(this@ArtistDetailActivity, ResR.drawable.bg_radius10_dcdcdc)
                    }
                }
            }

        }.start()
    }


    // members from ArtistDetailActivity.2.kt
    var loaded = false
    @JvmField
    var refreshing = false
    var userId = ""
    /**
     * Set from each non-null vote info.
     */
    var voteId = ""
    /**
     * Filled by setupVideo with the detail's video url, or "".
     */
    var videoUrl = ""
    /**
     * Filled by loadCopyright with the loaded amber's id.
     */
    var amberDetailId = ""
    val viewModelLazy: Lazy<*> = lazy { viewModel }
    val adapterLazy: Lazy<*> = lazy { tpAdapter }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
        val shareParams = mBinding.ivShare.layoutParams as ConstraintLayout.LayoutParams
        shareParams.setMargins(0, DisplayUtils.getStatusHeight(applicationContext)+DisplayUtils.convertDp2Pixel(11f, applicationContext).toInt(),0,0)
        mBinding.ivShare.layoutParams = shareParams
        val backParams = mBinding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        backParams.setMargins(0, DisplayUtils.getStatusHeight(this)+DisplayUtils.convertDp2Pixel(11f, applicationContext).toInt(),0,0)
        mBinding.ivBack.layoutParams = backParams
        val headParams = mBinding.llhead.layoutParams as ConstraintLayout.LayoutParams
        headParams.setMargins(0, DisplayUtils.getStatusHeight(applicationContext),0,0)
        mBinding.llhead.layoutParams = headParams
        page = intent.getIntExtra("page",1)
        val info = UserUtils.getLoginInfo()

        if (info == null){
            return
        }
        // openedAmberId must be set before refreshAmberStatus and loadArtistDetail below, because
        // both request it.
        openedAmberId = intent.getStringExtra("id") ?: ""
        activeId = intent.getStringExtra("activeId") ?: ""

        mBinding.rvSpecial.layoutManager = LinearLayoutManager(this)
        mBinding.rvSpecial.adapter = tpAdapter

        // Requesting before the observe calls loses nothing: LiveData hands its latest value to an
        // observer that subscribes later.
        refreshAmberStatus()

        mBinding.ivBack.onSingleClick {
            finish()
        }

        // Both entry points open the same input dialog for openedAmberId with the pending reply;
        // only the listener class differs.
        mBinding.cardDiscuss.onSingleClick {
            val dialog = ShowInputDialog.newInstance(replyInfoLiveData.value, openedAmberId)
            dialog.listener = CartRefreshInputListener(this, dialog)
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        mBinding.constraintSearch.onSingleClick {
            val dialog = ShowInputDialog.newInstance(replyInfoLiveData.value, openedAmberId)
            dialog.listener = CartBroadcastInputListener(this, dialog)
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        // Swallows clicks so they do not reach the views underneath
        mBinding.constraint.onSingleClick { }

        // Handles each detail emission in order. It stores the detail first with bindDetail, so
        // later steps and other observers read the new amber. It then hides the direct button and
        // countdown, refills the specials, rebuilds the tabs with the comment count, sets the
        // subtitle and media, and maps dealType to amberInType. Last, it requests the status feed
        // that fits the type.
        viewModel.getArtistDetail().observe(this) { entity ->
            if (!TextUtils.isEmpty(entity.amber.videoUrl) && entity.amber.type == "video") {
                // The listener callbacks are empty, so preloading shows no progress; it runs only
                // for video ambers with a non-empty url.
                VideoPreloader(object : VideoPreloader.Listener {
                    override fun onStart(view: View?) {
                    }

                    override fun onCached(url: String?) {
                    }

                    override fun onProgress(low: Int, high: Int) {
                    }
                }).preload(entity.amber.videoUrl)
            }
            bindDetail(entity)

            mBinding.tvButtonDirect.visibility = View.GONE
            mBinding.clCountdown.visibility = View.GONE
            // Cleared in place because tpAdapter holds this same list.
            if (specialtpList.size > 0) specialtpList.clear()

            if (entity.specialtps != null && !entity.specialtps.isEmpty()) {
                specialtpList.addAll(entity.specialtps.toList())
                tpAdapter.notifyDataSetChanged()
            }

            // A count of 150 shows as "99+", and a count of 7 shows as "7".
            val titles = if (entity.amber.commentCount > 99) "99+" else entity.amber.commentCount.toString()

            tabTitles = listOf("专辑", "详情", "评论($titles)")

            setupPager()

            setupVideo(entity.amber.videoUrl)

            loadCopyright(entity.amber.id)

            // Video ambers get "[creativeDay/]" plus the video label. Others get "[creativeDay/]"
            // plus the physical label, then "/material" and "/specification" when present. For
            // example, no creativeDay, material "oil" and specification "50x60" give the label
            // followed by "/oil/50x60".
            if (entity.amber.type == "video") {
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(entity.amber.creativeDay)) {
                    sb.append(entity.amber.creativeDay + "/")
                }
                mBinding.tvDetailTitleType.text = sb.append("版权视频").toString()
            } else {
                val sb = StringBuilder()
                if (!TextUtils.isEmpty(entity.amber.creativeDay)) {
                    sb.append(entity.amber.creativeDay + "/")
                }
                sb.append("实物作品")
                if (!TextUtils.isEmpty(entity.amber.material)) {
                    sb.append("/" + entity.amber.material)
                }
                if (!TextUtils.isEmpty(entity.amber.specification)) {
                    sb.append("/" + entity.amber.specification)
                }
                mBinding.tvDetailTitleType.text = sb.toString()
            }

            // Video ambers replace the cover image with the Jzvd player, using the JZMediaSystem
            // engine, start playback and load the cover as its poster.
            if (entity.amber.type == "video") {
                mBinding.ivBackground.visibility = View.GONE
                mBinding.mp.visibility = View.VISIBLE
                mBinding.mp.setUp(entity.amber.videoUrl, "", 0, JZMediaSystem::class.java)
                mBinding.mp.startVideo()
                Glide.with(this@ArtistDetailActivity).load(entity.amber.coverUrl).into(mBinding.mp.posterImageView)
            } else {
                // Posted so the padding is applied after the header's pending layout pass.
                mBinding.llhead.post {
                    mBinding.llhead.setPadding(0, DisplayUtils.getStatusHeight(applicationContext), 0, DisplayUtils.convertDp2Pixel(13f, applicationContext).toInt())
                }
                mBinding.ivBackground.visibility = View.VISIBLE
                mBinding.mp.visibility = View.GONE
                mBinding.ivBackground.loadImage(entity.amber.coverUrl)
                mBinding.ivBackground.onSingleClick { }
            }

            // tvName shows the page view count.
            mBinding.tvName.text = entity.amber.pvcount.toString()
            mBinding.tvTitle.text = entity.amber.name
            // The share handler gets the entity of this emission, so it shares the amber that was
            // just loaded.
            mBinding.ivShare.onSingleClick(ShareImageClickListener(this, entity))

            // Hidden by default; only the physicalv2 branches below can show it again, when
            // saleStatus is 3.
            mBinding.imgShareHigh.visibility = View.INVISIBLE

            // Any unlisted or null dealType maps to None, which sends the amber to the generic
            // purchase-status branch, or the physicalv2 None branch.
            val dealType = when (entity.amber.dealType) {
                "direct" -> AmberInType.Direct
                "auction" -> AmberInType.PaiMai
                "both" -> AmberInType.BOTH
                "fixed" -> AmberInType.FIXED
                "vickrey" -> AmberInType.VICKREY
                "inquiry" -> AmberInType.QiuGou
                else -> AmberInType.None
            }
            amberInType = dealType
            // physicalv2 ambers never show the want button for None, show imgShareHigh when
            // saleStatus is 3, and for auctions show the button only when saleStatus is 1.
            if (entity.amber.type == "physicalv2") {
                if (amberInType == AmberInType.None) {
                    val saleStatus = entity.amber.saleStatus
                    if (saleStatus == null || saleStatus != 3) {
                        mBinding.tvButtonWant.visibility = View.GONE
                    } else {
                        mBinding.tvButtonWant.visibility = View.GONE
                        mBinding.imgShareHigh.visibility = View.VISIBLE
                    }
                } else if (amberInType == AmberInType.PaiMai) {
                    mBinding.tvButtonWant.visibility = View.GONE
                    val currentTime = Date().time
                    val saleStatus = entity.amber.saleStatus
                    if (saleStatus == null || saleStatus != 1) {
                        if (saleStatus != null && saleStatus == 3) {
                            mBinding.tvButtonWant.visibility = View.GONE
                            mBinding.imgShareHigh.visibility = View.VISIBLE
                        }
                    } else {
                        mBinding.tvButtonWant.visibility = View.VISIBLE
                        // A missing beginTimestamp counts as 0, so the current time is never
                        // earlier and the button goes straight to the go-to-play state.
                        if (currentTime < (entity.saleinfo?.beginTimestamp ?: 0L)) {
                            viewModel.fetchLatestPrice(openedAmberId, info.id, artistDetail?.amber?.salemartId ?: "")
                        } else {
                            mBinding.tvButtonWant.visibility = View.VISIBLE
                            mBinding.tvButtonWant.setTextRes(R.string.artist_go_to_play)
                            mBinding.tvButtonWant.onSingleClick { }
                        }
                    }
                } else {
                    mBinding.tvButtonWant.visibility = View.GONE
                    mBinding.imgShareHigh.visibility = View.GONE
                }
            } else {
                when (amberInType) {
                    AmberInType.PaiMai -> {
                        // Only the collector of an amber with entrustStatus 3 gets the entrust
                        // button; everyone else gets the live auction price, which the
                        // getLatestPrice observer turns into buttons.
                        if (entity.amber.entrustStatus != null && entity.amber.entrustStatus == 3 && entity.amber.collectUserid != null && entity.amber.collectUserid == info.id) {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_7)
                            mBinding.tvButtonWant.onSingleClick(EntrustDialogClickListener(this))
                        } else {
                            viewModel.fetchLatestPrice(entity.amber.id, info.id, entity.amber.salemartId ?: "")
                        }
                    }
                    AmberInType.FIXED -> {
                        viewModel.fetchFixedPriceAmberStatus(info.id, entity.amber.id, entity.amber.salemartId ?: "")
                    }
                    AmberInType.VICKREY -> {
                        viewModel.fetchAmberState(info.id, entity.amber.id, entity.amber.salemartId ?: "")
                    }
                    else -> {
                        // Ambers that have a collector and are not the creator's own copy ask for
                        // the user's purchase status. The others end with both buttons hidden and
                        // the bar refreshed at once, since no status feed will follow.
                        if (entity.amber.collectUserid != null && entity.amber.copyrightType != "creator") {
                            viewModel.fetchPurchaseStatus(entity.amber.id, "1", info.id)
                        } else {
                            mBinding.tvButtonWant.visibility = View.GONE
                            mBinding.tvButtonDirect.visibility = View.GONE
                            refreshButtonState()
                        }
                    }
                }
            }
        }

        // Requests the detail and the vote count; the first detail emission goes to the observer
        // above.
        loadArtistDetail(info.id, info.tokens.access_token, openedAmberId, activeId)

        // A null vote hides the vote group. Otherwise status "0" (not started) and "2" (finished)
        // show a disabled grey button, "1" enables it in orange, and any other status hides the
        // group again. The click handler is installed in every case.
        viewModel.getVoteInfo().observe(this) { entity ->
            if (entity == null) {
                mBinding.voteGroup.visibility = View.GONE
            } else {
                voteId = entity.voteId
                mBinding.voteGroup.visibility = View.VISIBLE
                // Names longer than 12 characters are cut: a 15-character name shows its first 12
                // followed by "...".
                mBinding.tvVoteName.text = if (entity.name.length > 12) entity.name.substring(0, 12) + "..." else entity.name
                mBinding.tvVoteName.onSingleClick { }
                mBinding.tvVoteCount.text = entity.totalVote.toString()
                when (entity.status) {
                    "0" -> {
                        mBinding.tvVoteTips.visibility = View.VISIBLE
                        mBinding.tvVoteCount.visibility = View.VISIBLE
                        mBinding.tvGoToVote.visibility = View.VISIBLE
                        mBinding.tvGoToVote.setTextRes(R.string.artist_vote_not_start)
                        mBinding.tvGoToVote.isEnabled = false
                        mBinding.tvGoToVote.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                    }
                    "1" -> {
                        mBinding.tvVoteTips.visibility = View.VISIBLE
                        mBinding.tvVoteCount.visibility = View.VISIBLE
                        mBinding.tvGoToVote.visibility = View.VISIBLE
                        mBinding.tvGoToVote.isEnabled = true
                        mBinding.tvGoToVote.background = getDrawableCompat(R.drawable.bg_radius10_ff8f2e_ff4528)
                    }
                    "2" -> {
                        mBinding.tvVoteTips.visibility = View.VISIBLE
                        mBinding.tvVoteCount.visibility = View.VISIBLE
                        mBinding.tvGoToVote.visibility = View.VISIBLE
                        mBinding.tvGoToVote.setTextRes(R.string.artist_vote_finish)
                        mBinding.tvGoToVote.isEnabled = false
                        mBinding.tvGoToVote.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                    }
                    else -> {
                        mBinding.voteGroup.visibility = View.GONE
                    }
                }

                val cardId = intent.getStringExtra("cardId") ?: ""

                if (entity.myVote == 0) {
                    mBinding.tvGoToVote.onSingleClick(VoteClickListener(this, entity, cardId, info))
                } else {
                    mBinding.tvGoToVote.onSingleClick(VoteClickListener(this, entity, cardId, info))
                }
            }
        }

        // Reports a visit to this page's route through LogicRouter.
        LogicRouter.asynExecute("数据统计-埋点-统计页面访问", mapOf("page" to "/ArtistModule/ArtistDetailActivity"))

        // After a successful vote, the vote dialog is dismissed, a toast and message 8 are sent,
        // and the detail and vote count are reloaded so the new total shows.
        viewModel.getVoteSuccess().observe(this) {
            if (it) {
                val fragmentManager = supportFragmentManager
                val previous = fragmentManager.findFragmentByTag(VoteDialog::class.java.simpleName)
                // Dialogs here are shown with their class simple name as tag, so this lookup finds
                // one still on screen. dismissAllowingStateLoss also works after the state has
                // been saved.
                if ((previous as? DialogFragment) != null) {
                    (fragmentManager.findFragmentByTag(VoteDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
                ToastUtils.showToast(this, "投票成功")

                sendMessage(8)

                loadArtistDetail(info.id, info.tokens.access_token, openedAmberId, (activeId ?: ""))
            }
        }

        // Auction feed. It first resets the want button to enabled, orange, with white text, and
        // hides the direct button, then picks the text, click, countdown and dialogs by
        // entity.status. Branches that return early call refreshButtonState themselves, because
        // return@observe skips the call at the end.
        viewModel.getLatestPrice().observe(this) { entity ->
            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_ff8f2e_ff4528)
            mBinding.tvButtonWant.isEnabled = true
            mBinding.tvButtonDirect.visibility = View.GONE
            val colorWhite = R.color.color_FFFFFF
            mBinding.tvButtonWant.setTextColorRes(colorWhite)
            when (entity.status) {
                0 -> {
                    val countdown = entity.countdown
                    // A countdown of 0 or less hides the bar's timer but keeps the bid button.
                    if (countdown > 0L) {
                        mBinding.clCountdown.visibility = View.VISIBLE
                        mBinding.tvTimeTip.text = "拍卖结束倒计时"
                        val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                        timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                            override fun onRefresh() {
                            }
                        })
                        timer.start()
                    } else {
                        mBinding.clCountdown.visibility = View.GONE
                    }
                    mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_1)
                    mBinding.tvButtonWant.onSingleClick(FetchIdentityClick(this, info))
                }
                1 -> {
                    if (artistDetail?.amber?.entrustStatus != null) {
                        // artistDetail is a mutable property, so the null check does not
                        // smart-cast and !! reads it again. Both reads happen on the main thread
                        // inside this observer.
                        if (artistDetail?.amber?.entrustStatus!! >= 6) {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
                            mBinding.clCountdown.visibility = View.VISIBLE
                            val countdown = entity.countdown
                            mBinding.tvTimeTip.text = "付款截止倒计时"
                            val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                            timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                                override fun onRefresh() {
                                }
                            })
                            timer.start()
                            mBinding.tvButtonDirect.visibility = View.GONE
                            mBinding.tvButtonWant.onSingleClick { }
                            refreshButtonState()
                            return@observe
                        }
                    }
                    // Status 1 names a winning buyer: that user gets a payment countdown (if not
                    // negative), an automatic PayOrderDialog and a pay click. Any other user gets
                    // a disabled grey "buying" button.
                    if (entity.user_uuid == info.id) {
                        mBinding.clCountdown.visibility = View.VISIBLE
                        val countdown = entity.countdown
                        if (countdown >= 0L) {
                            mBinding.tvTimeTip.text = "付款截止倒计时"
                            val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                            timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                                override fun onRefresh() {
                                }
                            })
                            timer.start()
                        } else {
                            mBinding.clCountdown.visibility = View.GONE
                        }
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
                        // Uses the first special's name, or "" when there are none.
                        val specialtpName = if (artistDetail?.specialtps != null) {
                            if (!artistDetail?.specialtps!!.isEmpty()) artistDetail?.specialtps!![0].name else ""
                        } else {
                            ""
                        }
                        // Shown again each time this status arrives for the winner; a failing show
                        // is only logged.
                        val dialog = PayOrderDialog.newInstance("1", artistDetail?.amber?.name, specialtpName)
                        dialog.setListener(PriceDialogCallback(this, entity, dialog))
                        try {
                            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                        mBinding.tvButtonWant.onSingleClick(BuyClickHandler(this, entity))
                    } else {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_auction_buying)
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                    }
                }
                5 -> {
                    mBinding.tvButtonDirect.visibility = View.GONE
                    // The current collector sees the gold treasure style with an empty click.
                    // Others with entrustStatus 6 or higher get the buy-now click; everyone else
                    // gets a make-offer click.
                    if (artistDetail?.amber?.collectUserid == info.id) {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_amber_detail_go_to_treasure)
                        mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_f7f4b3_cc9f4e_stroke_1_b88e34)
                        mBinding.tvButtonWant.setTextColorRes(R.color.color_401D00)
                        mBinding.tvButtonWant.onSingleClick { }
                    } else {
                        if (artistDetail?.amber?.entrustStatus != null) {
                            if (artistDetail?.amber?.entrustStatus!! >= 6) {
                                mBinding.tvButtonDirect.visibility = View.GONE
                                mBinding.tvButtonWant.setTextRes(R.string.artist_direct_right_now)
                                mBinding.tvButtonWant.onSingleClick(DoMaterialClick(this, info))
                                refreshButtonState()
                                return@observe
                            }
                        }
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                        mBinding.tvButtonWant.onSingleClick(AuctionMakeOfferClick(this, info))
                    }
                }
                6 -> {
                    if (artistDetail?.amber?.entrustStatus != null) {
                        // Only entrustStatus exactly 6 takes this path. The collector loses the
                        // want button entirely, and other users get buy-now.
                        val entrusted = artistDetail?.amber?.entrustStatus == 6
                        if (entrusted) {
                            mBinding.tvButtonDirect.visibility = View.GONE
                            if (artistDetail?.amber?.collectUserid == info.id) {
                                mBinding.tvButtonWant.visibility = View.GONE
                                refreshButtonState()
                                return@observe
                            }
                            mBinding.tvButtonWant.setTextRes(R.string.artist_direct_right_now)
                            mBinding.tvButtonWant.onSingleClick(DoMaterialClick(this, info))
                            refreshButtonState()
                            return@observe
                        }
                    }
                    mBinding.tvButtonDirect.visibility = View.GONE
                    mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                    mBinding.tvButtonWant.onSingleClick(AuctionMakeOfferClick(this, info))
                }
                7 -> {
                    mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                    mBinding.tvButtonWant.onSingleClick(AuctionMakeOfferClick(this, info))
                }
                98 -> {
                    // Before sale start, a deposit button appears beside the want button. The want
                    // button shows whether the user already reserved (is_remind "1") and toggles
                    // that reservation.
                    mBinding.tvButtonDirect.visibility = View.VISIBLE
                    mBinding.tvButtonDirect.text = "缴纳保证金"
                    mBinding.tvButtonDirect.onSingleClick(ArtistDetailUserSubscribeClickHandler(this, info))
                    if (entity.is_remind == "1") {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_pre_order_success)
                        mBinding.tvButtonWant.onSingleClick(ArtistDetailSecondActionClickHandler(this, info))
                    } else {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_6)
                        mBinding.tvButtonWant.onSingleClick(ArtistDetailThirdActionClickHandler(this, info))
                    }
                    mBinding.clCountdown.visibility = View.VISIBLE
                    val countdown = entity.countdown
                    val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                }
                99 -> {
                    val countdown = entity.countdown
                    // While the countdown is not negative, the bidder is sent through the identity
                    // check. Once it is negative, the button falls back to make-offer.
                    if (countdown >= 0L) {
                        mBinding.clCountdown.visibility = View.VISIBLE
                        mBinding.tvTimeTip.text = "拍卖结束倒计时"
                        val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                        timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                            override fun onRefresh() {
                            }
                        })
                        timer.start()
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_1)
                        mBinding.tvButtonWant.onSingleClick(FetchIdentityClick(this, info))
                    } else {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                        mBinding.tvButtonWant.onSingleClick(AuctionMakeOfferClick(this, info))
                    }
                }
                else -> {
                    mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                    mBinding.tvButtonWant.onSingleClick(AuctionMakeOfferClick(this, info))
                }
            }
            refreshButtonState()
        }

        // Dismisses any open offer dialog and shows the server's message, or an empty toast when
        // it is null.
        viewModel.getContactInfo().observe(this) { pair ->
            val previous = supportFragmentManager.findFragmentByTag(OfferDialog::class.java.simpleName)
            if ((previous as? DialogFragment) != null) {
                (supportFragmentManager.findFragmentByTag(OfferDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }
            ToastUtils.showToast(this, pair.second ?: "")
        }

        // After a reservation, the status is refetched from the feed that fits the type (fixed
        // price or latest price), and the account is refetched too.
        viewModel.getReserveSuccess().observe(this) {
            if (it) {
                ToastUtils.showToast(this, "预约成功")
                mBinding.tvButtonWant.text = "已预约"
                if (amberInType == AmberInType.FIXED) {
                    viewModel.fetchFixedPriceAmberStatus(info.id, openedAmberId, artistDetail?.amber?.salemartId ?: "")
                } else {
                    viewModel.fetchLatestPrice(openedAmberId, info.id, artistDetail?.amber?.salemartId ?: "")
                }
                viewModel.fetchAccount(info.id)
            }
        }

        // Mirrors reservation success but does not refetch the account.
        viewModel.getCancelReserveSuccess().observe(this) {
            if (it) {
                ToastUtils.showToast(this, "取消预约")
                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_9)
                if (amberInType == AmberInType.FIXED) {
                    viewModel.fetchFixedPriceAmberStatus(info.id, openedAmberId, artistDetail?.amber?.salemartId ?: "")
                } else {
                    viewModel.fetchLatestPrice(openedAmberId, info.id, artistDetail?.amber?.salemartId ?: "")
                }
            }
        }

        // A certified user (non-empty cert_code) on an auction opens the auction entrust page. On
        // a buy request or "both" deal, the highest bid is fetched. Other types do nothing.
        // Without an identity or cert_code, a ConfirmDialog that only closes itself is shown.
        viewModel.getIdentityAccount().observe(this) { entity ->
            if (entity.indentity != null) {
                val certCode = entity.indentity.cert_code
                if (certCode != null && certCode.length > 0) {
                    if (amberInType != AmberInType.QiuGou && amberInType != AmberInType.BOTH) {
                        if (amberInType == AmberInType.PaiMai) {
                            launchMiniProgram(String.format(Constants.auctionEntrustUrl(), openedAmberId, artistDetail?.amber?.name, artistDetail?.amber?.salemartId))
                        }
                        return@observe
                    }
                    viewModel.fetchHighestBid(info.id, openedAmberId, artistDetail?.amber?.salemartId ?: "")
                    return@observe
                }
            }
            val dialog = ConfirmDialog.newInstance()
            dialog.setOnConfirmListener { dialog.dismissAllowingStateLoss() }
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        // Certified accounts need nothing more; otherwise the real-name certification prompt
        // opens.
        viewModel.getUserAccount().observe(this) { entity ->
            if (entity.indentity != null) {
                val certCode = entity.indentity.cert_code
                if (certCode != null && certCode.length > 0) {
                    return@observe
                }
            }
            showCerDialog()
        }

        // Opens the collect dialog with the usable deposit, total, top amount and credit limit
        // from the server.
        viewModel.getPriceAndAmount().observe(this) { entity ->
            val dialog = CollectDialog.newInstance(entity.deposit_useable, entity.total_amount, entity.top_amount, entity.deposit_credit_limit)
            dialog.setListener(SelectionDialogCallback(this, info))
            dialog.setListener(CollectDialogCallback(this, info))
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        // Replaces the buy-now dialog with the purchase-success dialog for the loaded amber, or
        // for "" before any detail has arrived.
        viewModel.getPurchaseRequested().observe(this) {
            if (it) {
                val previous = supportFragmentManager.findFragmentByTag(BuyNowDialog::class.java.simpleName)
                if ((previous as? DialogFragment) != null) {
                    (supportFragmentManager.findFragmentByTag(BuyNowDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
                val dialog = PurchaseSuccessDialog.newInstance(artistDetail?.amber?.id ?: "")
                dialog.setPurchaseListener(PurchaseSuccessActionListener(this, info, dialog))
                try {
                    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }
        }

        // Skips empty messages and the literal text "null".
        viewModel.getErrorMessage().observe(this) {
            if (!TextUtils.isEmpty(it) && it != "null") {
                ToastUtils.showToast(this, it)
            }
        }

        // Closes the set-direct dialog and reloads detail and votes.
        viewModel.getSetDirect().observe(this) {
            val previous = supportFragmentManager.findFragmentByTag(SetDirectDialog::class.java.simpleName)
            if ((previous as? DialogFragment) != null) {
                (supportFragmentManager.findFragmentByTag(SetDirectDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }
            reloadDetail()
        }

        // Only an order with a non-empty number opens the pay page. After that, the dialog that
        // created the order is closed: OptionDialog for sealed bids, CollectDialog for the other
        // types.
        viewModel.getOrderPay().observe(this) {
            if (it.orderNumber.length > 0) {
                launchMiniProgram(String.format(Constants.orderPayUrl(), it.orderNumber, it.goods_id))
                if (amberInType == AmberInType.VICKREY) {
                    val previous = supportFragmentManager.findFragmentByTag(OptionDialog::class.java.simpleName)
                    if ((previous as? DialogFragment) != null) {
                        (supportFragmentManager.findFragmentByTag(OptionDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                    }
                } else {
                    val previous = supportFragmentManager.findFragmentByTag(CollectDialog::class.java.simpleName)
                    if ((previous as? DialogFragment) != null) {
                        (supportFragmentManager.findFragmentByTag(CollectDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                    }
                }
            }
        }

        // After a comment is added, the refresh intent goes out both through LocalBroadcastManager
        // and as a system broadcast, so receivers registered either way get it.
        viewModel.getAddCommentResult().observe(this) {
            val homeBroadcast = Intent("android.intent.action.CART_BROADCAST")
            homeBroadcast.putExtra("data", "refresh")
            LocalBroadcastManager.getInstance(this).sendBroadcast(homeBroadcast)
            sendBroadcast(homeBroadcast)
        }

        // Purchase-request feed. It resets both buttons and then acts only for QiuGou, Direct and
        // BOTH, so for other types the reset state is what shows. The user's own request (info)
        // takes precedence; without one, the top request (topinfo) decides, and with neither the
        // user may make an offer.
        viewModel.getAmberByUser().observe(this) { amberByUser ->
            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_ff8f2e_ff4528)
            mBinding.tvButtonDirect.background = getDrawableCompat(R.drawable.bg_radius10_ff9328)
            val colorWhite = R.color.color_FFFFFF
            mBinding.tvButtonWant.setTextColorRes(colorWhite)
            mBinding.tvButtonDirect.visibility = View.GONE
            mBinding.tvButtonWant.isEnabled = true
            if (amberInType == AmberInType.QiuGou || amberInType == AmberInType.Direct || amberInType == AmberInType.BOTH) {
                val buyInfo = amberByUser.info
                if (buyInfo == null) {
                    val topInfo = amberByUser.topinfo
                    if (topInfo == null) {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                        mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                    } else {
                        // Top-request statuses 1 and 8 lock the button as "buying". Statuses 0 and
                        // 2 to 7 allow a new offer, and any other status leaves the reset state.
                        when (topInfo.status) {
                            0, 2, 3, 4, 5, 6, 7 -> {
                                mBinding.tvButtonDirect.visibility = View.GONE
                                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                                mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                            }
                            1, 8 -> {
                                mBinding.tvButtonWant.setTextRes(R.string.artist_auction_buying)
                                mBinding.tvButtonWant.isEnabled = false
                                mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    when (buyInfo.status) {
                        0 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_specials_button_want_mine)
                            mBinding.tvButtonWant.onSingleClick(MyPurchaseDialogClick(this, info, amberByUser))
                        }
                        1 -> {
                            if (amberInType == AmberInType.BOTH) {
                                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
                                mBinding.clCountdown.visibility = View.VISIBLE
                                mBinding.tvTimeTip.text = "付款截止倒计时"
                                // A null countdown becomes 0, giving an empty timer.
                                val timer = mBinding.cdt.setTotalTime(amberByUser.countdown?.toLong() ?: 0L).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                                timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                                    override fun onRefresh() {
                                    }
                                })
                                timer.start()
                                mBinding.tvButtonDirect.visibility = View.GONE
                                mBinding.tvButtonWant.onSingleClick(ShareFormatClick(this, amberByUser))
                            } else if (buyInfo.user_uuid == info.id) {
                                val dialog = PayOrderDialog.newInstance()
                                dialog.setListener(PayOrderListener(this, amberByUser, dialog))
                                try {
                                    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                                } catch (e: Exception) {
                                    Log.e("", e.toString())
                                }
                                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
                                mBinding.tvButtonWant.onSingleClick(ShareFormatClick(this, amberByUser))
                                mBinding.clCountdown.visibility = View.VISIBLE
                                mBinding.tvTimeTip.text = "付款截止倒计时"
                                val timer = mBinding.cdt.setTotalTime(amberByUser.countdown?.toLong() ?: 0L).setTimeTextColor(R.color.color_FFFFFF).setTimeTextSize(14f)
                                timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                                    override fun onRefresh() {
                                    }
                                })
                                timer.start()
                            } else {
                                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_3)
                                mBinding.tvButtonWant.isEnabled = false
                                mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                            }
                        }
                        3 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                            mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                        }
                        4 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                            mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                        }
                        5 -> {
                            mBinding.tvButtonDirect.visibility = View.GONE
                            // The collector sees the gold treasure style, and tvStatusTip is
                            // hidden; others get make-offer.
                            if (artistDetail?.amber?.collectUserid == info.id) {
                                mBinding.tvButtonWant.setTextRes(R.string.artist_amber_detail_go_to_treasure)
                                mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_f7f4b3_cc9f4e_stroke_1_b88e34)
                                mBinding.tvButtonWant.setTextColorRes(R.color.color_401D00)
                                mBinding.tvButtonWant.onSingleClick { }
                                mBinding.tvStatusTip.visibility = View.GONE
                            } else {
                                mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                                mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                            }
                        }
                        6 -> {
                            mBinding.tvButtonDirect.visibility = View.GONE
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                            mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                        }
                        7 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_5)
                            mBinding.tvButtonWant.onSingleClick(BuyRequestMakeOfferClick(this, info))
                        }
                        8 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_auction_buying)
                            mBinding.tvButtonWant.isEnabled = false
                            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                        }
                        // Status 9 opens OfferTakenDialog by itself on every emission, using
                        // buyInfo.close_time, alongside the confirmation countdown.
                        9 -> {
                            mBinding.tvButtonWant.setTextRes(R.string.artist_artist_make_sure_purchase)
                            mBinding.clCountdown.visibility = View.VISIBLE
                            mBinding.tvTimeTip.text = "求购确认倒计时"
                            val timer = mBinding.cdt.setTotalTime(amberByUser.countdown?.toLong() ?: 0L).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                            timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                                override fun onRefresh() {
                                }
                            })
                            timer.start()
                            val dialog = OfferTakenDialog.newInstance(buyInfo.close_time)
                            dialog.setListener(PurchaseDialogListener(this, info, amberByUser, dialog))
                            try {
                                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                            mBinding.tvButtonWant.onSingleClick(CloseTimeClick(this, amberByUser, info))
                        }
                        else -> {
                        }
                    }
                }
            }
            refreshButtonState()
        }

        viewModel.getDoMaterial().observe(this) {
            var buyerId = "0"
            if (!TextUtils.isEmpty(artistDetail?.amber?.collectUserid)) {
                buyerId = artistDetail?.amber?.collectUserid ?: "0"
            } else {
                buyerId = artistDetail?.amber?.copyrightId ?: "0"
            }
            launchMiniProgram(String.format(Constants.payUrlFormat(), it.msg.buy_order, buyerId, artistDetail?.amber?.coverUrl, openedAmberId))
        }

        // Swaps the cancel dialog for the cancelled-result dialog, then reloads detail and votes.
        viewModel.getPurchaseCancelled().observe(this) {
            if (it) {
                val previous = supportFragmentManager.findFragmentByTag(PurchaseCancelDialog::class.java.simpleName)
                if ((previous as? DialogFragment) != null) {
                    (supportFragmentManager.findFragmentByTag(PurchaseCancelDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
                val resultDialog = PurchaseCancelledDialog.newInstance()
                try {
                    resultDialog.show(supportFragmentManager, resultDialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
                refreshAfterDeal()
            }
        }

        viewModel.getEntrustAdd().observe(this) {
            val previous = supportFragmentManager.findFragmentByTag(EntrustAddDialog::class.java.simpleName)
            if ((previous as? DialogFragment) != null) {
                (supportFragmentManager.findFragmentByTag(EntrustAddDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }
            refreshAfterDeal()
        }

        viewModel.getAgreeBuy().observe(this) {
            val previous = supportFragmentManager.findFragmentByTag(OfferTakenDialog::class.java.simpleName)
            if ((previous as? DialogFragment) != null) {
                (supportFragmentManager.findFragmentByTag(OfferTakenDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }

            val data = if (amberInType == AmberInType.QiuGou) {
                String.format(Constants.payUrlFormat(), it.info.buy_order, artistDetail?.amber?.copyrightId, artistDetail?.amber?.coverUrl, openedAmberId)
            } else {
                String.format(Constants.paimaiPayUrlFormat(), it.info.buy_order, artistDetail?.amber?.copyrightId, artistDetail?.amber?.coverUrl, openedAmberId, artistDetail?.amber?.salemartId)
            }

            launchMiniProgram(data)

            mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
        }

        viewModel.getEntrustSuccess().observe(this) {
            val previous = supportFragmentManager.findFragmentByTag(EntrustDialog::class.java.simpleName)
            if ((previous as? DialogFragment) != null) {
                (supportFragmentManager.findFragmentByTag(EntrustDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
            }
            refreshAfterDeal()
        }

        viewModel.getCopyrightUrl().observe(this) {
            launchMiniProgram(it)
        }

        // Fixed-price feed. It resets the bar and then picks a branch by status. For statuses 12,
        // 99 and the fallback, buying is open: a sale-end countdown shows, and the click depends
        // on hasCard and five_countdown. Statuses 10 and 11, or an amber that already has a
        // collector, show sold out.
        viewModel.getSnapAmberDetail().observe(this) { entity ->
            mBinding.tvButtonDirect.visibility = View.GONE
            mBinding.clCountdown.visibility = View.GONE
            mBinding.tvButtonWant.visibility = View.VISIBLE
            val colorWhite = R.color.color_FFFFFF
            mBinding.tvButtonWant.setTextColorRes(colorWhite)
            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_ff8f2e_ff4528)
            when (entity.status) {
                5 -> {
                    mBinding.tvButtonWant.setTextRes(R.string.artist_amber_detail_go_to_treasure)
                    mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_f7f4b3_cc9f4e_stroke_1_b88e34)
                    mBinding.tvButtonWant.setTextColorRes(R.color.color_401D00)
                    mBinding.tvButtonWant.onSingleClick { }
                }
                10, 11 -> {
                    mBinding.tvButtonWant.visibility = View.VISIBLE
                    mBinding.tvButtonWant.setTextRes(R.string.artist_artist_fixed_sold_out)
                    mBinding.tvButtonWant.isEnabled = false
                    mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                }
                12 -> {
                    if (TextUtils.isEmpty(artistDetail?.amber?.collectUserid)) {
                        mBinding.clCountdown.visibility = View.VISIBLE
                        mBinding.tvTimeTip.text = "停售倒计时"
                        val timer = mBinding.cdt.setTotalTime(entity.countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                        timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                            override fun onRefresh() {
                            }
                        })
                        timer.start()
                        mBinding.tvButtonWant.setTextRes(R.string.artist_direct_right_now)
                        // hasCard is nullable, and only an explicit true enables the buy click
                        // directly. Otherwise, a positive five_countdown shows CardFirstDialog, greys
                        // the button and hands off to startFiveCountdownFor. With neither, the
                        // button is enabled.
                        if (entity.hasCard == true) {
                            mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                        } else if (entity.five_countdown > 0L) {
                            val dialog = CardFirstDialog.newInstance(entity.start_times ?: "")
                            try {
                                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                            mBinding.tvButtonWant.isEnabled = false
                            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                            // Starts the five_countdown timer that re-enables the greyed button
                            // when it ends; onResume restarts it after a push flag.
                            countDown(entity, info)
                        } else {
                            mBinding.tvButtonWant.isEnabled = true
                            mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                        }
                    } else {
                        mBinding.tvButtonWant.visibility = View.VISIBLE
                        mBinding.tvButtonWant.setTextRes(R.string.artist_artist_fixed_sold_out)
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                    }
                }
                98 -> {
                    // Only an explicit false shows the card tip; a null hasCard shows nothing.
                    if (entity.hasCard == false) {
                        val dialog = CardTipDialog.newInstance(entity.cardName ?: "")
                        dialog.setOnConfirmListener { dialog.dismissAllowingStateLoss() }
                        try {
                            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    // is_remind "1" means already reserved, so the click cancels the reservation;
                    // otherwise it reserves.
                    if (entity.is_remind == "1") {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_pre_order_success)
                        mBinding.tvButtonWant.onSingleClick(CancelReserveClick(this, info))
                    } else {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_6)
                        mBinding.tvButtonWant.onSingleClick(ReserveClick(this, info))
                    }
                    mBinding.clCountdown.visibility = View.VISIBLE
                    val countdown = entity.countdown
                    mBinding.tvTimeTip.text = "开售倒计时"
                    val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(R.color.color_FFFFFF).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                }
                99 -> {
                    mBinding.clCountdown.visibility = View.VISIBLE
                    mBinding.tvTimeTip.text = "停售倒计时"
                    val timer = mBinding.cdt.setTotalTime(entity.countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                    mBinding.tvButtonWant.setTextRes(R.string.artist_direct_right_now)
                    if (entity.hasCard == true) {
                        mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                    } else if (entity.five_countdown > 0L) {
                        val dialog = CardFirstDialog.newInstance(entity.start_times ?: "")
                        try {
                            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                        countDown(entity, info)
                    } else {
                        mBinding.tvButtonWant.isEnabled = true
                        mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                    }
                }
                // Status 101 hides the want button, and the bar shows only if another button or
                // countdown is visible.
                101 -> {
                    mBinding.tvButtonWant.visibility = View.GONE
                }
                else -> {
                    if (!TextUtils.isEmpty(artistDetail?.amber?.collectUserid)) {
                        mBinding.tvButtonWant.visibility = View.VISIBLE
                        mBinding.tvButtonWant.setTextRes(R.string.artist_artist_fixed_sold_out)
                        mBinding.tvButtonWant.isEnabled = false
                        mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                    } else {
                        mBinding.clCountdown.visibility = View.VISIBLE
                        mBinding.tvTimeTip.text = "停售倒计时"
                        val timer = mBinding.cdt.setTotalTime(entity.countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                        timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                            override fun onRefresh() {
                            }
                        })
                        timer.start()
                        mBinding.tvButtonWant.setTextRes(R.string.artist_direct_right_now)
                        if (entity.hasCard == true) {
                            mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                        } else if (entity.five_countdown > 0L) {
                            val dialog = CardFirstDialog.newInstance(entity.start_times ?: "")
                            try {
                                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                            mBinding.tvButtonWant.isEnabled = false
                            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                            countDown(entity, info)
                        } else {
                            mBinding.tvButtonWant.isEnabled = true
                            mBinding.tvButtonWant.onSingleClick(FixedPriceBuyNowClick(this, info))
                        }
                    }
                }
            }
            refreshButtonState()
        }

        // Opens the pay page for a snap purchase, with the same buyer id rule as the material
        // payment above.
        viewModel.getSnapBuyResult().observe(this) {
            var buyerId = "0"
            if (!TextUtils.isEmpty(artistDetail?.amber?.collectUserid)) {
                buyerId = artistDetail?.amber?.collectUserid ?: "0"
            } else {
                buyerId = artistDetail?.amber?.copyrightId ?: "0"
            }
            launchMiniProgram(String.format(Constants.payUrlFormat(), it.info.buy_order, buyerId, artistDetail?.amber?.coverUrl, openedAmberId))
        }

        // Sealed-bid feed. It resets the want button to visible, enabled and orange, hides the
        // direct button and countdown, then selects by status. Statuses 0 and 99 open bidding and
        // sealed-price entry with countdowns. Status 1 asks the winner to pay. Statuses 7 and 8
        // lock the button, and 6 or any unknown status hides it.
        viewModel.getAmberStatus().observe(this) { entity ->
            mBinding.tvButtonDirect.visibility = View.GONE
            mBinding.clCountdown.visibility = View.GONE
            mBinding.tvButtonWant.visibility = View.VISIBLE
            mBinding.tvButtonWant.isEnabled = true
            val colorWhite = R.color.color_FFFFFF
            mBinding.tvButtonWant.setTextColorRes(colorWhite)
            mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_ff8f2e_ff4528)
            when (entity.status) {
                0 -> {
                    mBinding.clCountdown.visibility = View.VISIBLE
                    mBinding.tvTimeTip.text = "拍卖截止倒计时"
                    val timer = mBinding.cdt.setTotalTime(entity.countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                    mBinding.tvButtonWant.setTextRes(R.string.artist_specials_button_want_mine_price)
                    mBinding.tvButtonWant.onSingleClick(ArtistDetailShowDialogClickHandler(this, info))
                }
                1 -> {
                    val specialtpName = if (artistDetail?.specialtps != null) {
                        if (!artistDetail?.specialtps!!.isEmpty()) artistDetail?.specialtps!![0].name else ""
                    } else {
                        ""
                    }
                    val dialog = PayOrderDialog.newInstance("1", artistDetail?.amber?.name, specialtpName)
                    // The listener gets this status entity and the dialog, so confirming pays for
                    // this result.
                    dialog.setListener(ArtistDetailOrderConfirmListener(entity, this, dialog))
                    try {
                        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
                    } catch (e: Exception) {
                        Log.e("", e.toString())
                    }
                    mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_2)
                    mBinding.tvButtonWant.onSingleClick { }
                    mBinding.clCountdown.visibility = View.VISIBLE
                    mBinding.tvTimeTip.text = "付款截止倒计时"
                    val timer = mBinding.cdt.setTotalTime(entity.countdown).setTimeTextColor(R.color.color_FFFFFF).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                }
                5 -> {
                    mBinding.tvButtonWant.setTextRes(R.string.artist_amber_detail_go_to_treasure)
                    mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_f7f4b3_cc9f4e_stroke_1_b88e34)
                    mBinding.tvButtonWant.setTextColorRes(R.color.color_401D00)
                    mBinding.tvButtonWant.onSingleClick { }
                }
                6 -> {
                    mBinding.clCountdown.visibility = View.GONE
                    mBinding.tvButtonWant.visibility = View.GONE
                }
                7, 8 -> {
                    mBinding.tvButtonWant.setTextRes(R.string.artist_auction_buying)
                    mBinding.tvButtonWant.isEnabled = false
                    mBinding.tvButtonWant.background = getDrawableCompat(R.drawable.bg_radius10_999999)
                }
                // Before bidding starts: a deposit button, a reserve toggle chosen by is_remind,
                // and a start countdown.
                98 -> {
                    mBinding.tvButtonDirect.visibility = View.VISIBLE
                    mBinding.tvButtonDirect.text = "缴纳保证金"
                    mBinding.tvButtonDirect.onSingleClick(VickreyDepositClick(this, info))
                    if (entity.is_remind == "1") {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_pre_order_success)
                        mBinding.tvButtonWant.onSingleClick(VickreyCancelReserveClick(this, info))
                    } else {
                        mBinding.tvButtonWant.setTextRes(R.string.artist_want_button_6)
                        mBinding.tvButtonWant.onSingleClick(VickreyReserveClick(this, info))
                    }
                    mBinding.clCountdown.visibility = View.VISIBLE
                    val countdown = entity.countdown
                    mBinding.tvTimeTip.text = "拍卖开始倒计时"
                    val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                }
                99 -> {
                    mBinding.clCountdown.visibility = View.VISIBLE
                    val countdown = entity.countdown
                    mBinding.tvTimeTip.text = "拍卖结束倒计时"
                    val timer = mBinding.cdt.setTotalTime(countdown).setTimeTextColor(colorWhite).setTimeTextSize(14f)
                    timer.refreshListener = (object : AmberSmallTimerView.RefreshListener {
                        override fun onRefresh() {
                        }
                    })
                    timer.start()
                    mBinding.tvButtonWant.setTextRes(R.string.artist_sealed_price_title)
                    mBinding.tvButtonWant.onSingleClick(ArtistDetailShowSealedPriceClickHandler(this))
                }
                else -> {
                    mBinding.clCountdown.visibility = View.GONE
                    mBinding.tvButtonWant.visibility = View.GONE
                }
            }
            refreshButtonState()
        }

        // Opens the bid option dialog with deposit, total, starting price and credit limit; a null
        // starting_price passes through as null.
        viewModel.getMyBidInfo().observe(this) { entity ->
            val startingPrice = entity.starting_price
            val dialog = OptionDialog.newInstance(entity.deposit_useable, entity.total_amount, startingPrice?.toInt(), entity.deposit_credit_limit)
            dialog.setListener(OptionSelectionListener(dialog, this, info))
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }

        // After a bid, closes ChoiceDialog and reloads detail and votes.
        viewModel.getBidSuccess().observe(this) {
            if (it) {
                val previous = supportFragmentManager.findFragmentByTag(ChoiceDialog::class.java.simpleName)
                if ((previous as? DialogFragment) != null) {
                    (supportFragmentManager.findFragmentByTag(ChoiceDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
                refreshAfterDeal()
            }
        }
    }

    // members from ArtistDetailActivity.3.kt
    private var amberImage = ""
    private val specialList: MutableList<Specialtp> = ArrayList()
    private val identityViewModel by viewModels<IdentityViewModel>()

    override fun createBinding(): ArtistBinding = ArtistBinding.inflate(layoutInflater)

    /**
     * Returns true; initData offsets ivShare, ivBack and llhead by the status bar height.
     */
    override fun isImmersive() = true

    fun statusBarColor() = Color.BLACK

    /**
     * Rebuilds the tabs, adapter and page callback on each detail emission. Adjust mode spreads
     * the titles across the width, and the helper animates the indicator for 200 ms.
     * offscreenPageLimit 3 keeps all three tabs alive. The last two lines select the saved page on
     * both the indicator and the pager.
     */
    private fun setupPager() {
        mBinding.magicIndicator.navigator = this.createNavigator().apply {
            setAdjustMode(true)
        }
        val indicatorHelper = FragmentContainerHelper(mBinding.magicIndicator).apply {
            setInterpolator(LinearInterpolator())
            setDuration(200)
        }
        mBinding.viewPager.apply {
            offscreenPageLimit = 3
            adapter = this@ArtistDetailActivity.createPagerAdapter()
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The first two tabs hide both comment bars. The comment tab shows
                    // commentActionLayout when an action view is visible, and commentLayout
                    // otherwise.
                    if (position == 0 || position == 1) {
                        mBinding.commentActionLayout.visibility = View.GONE
                        mBinding.commentLayout.visibility = View.GONE
                    } else {
                        if (mBinding.primaryActionView.visibility == View.VISIBLE || mBinding.secondaryActionView.visibility == View.VISIBLE) {
                            mBinding.commentActionLayout.visibility = View.VISIBLE
                        } else {
                            mBinding.commentLayout.visibility = View.VISIBLE
                        }
                    }
                    indicatorHelper.handlePageSelected(position, false)
                    // Keeps the chosen tab, so the next rebuild reopens it.
                    page = position
                }
            })
        }
        mBinding.magicIndicator.onPageSelected(page)
        mBinding.viewPager.currentItem = page
    }

    /**
     * Every web target, including payment and certification pages, goes through the
     * "/app/WebActivity" route with the url under "webUrl".
     */
    fun openWebUrl(url: String) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
        }
        openNewActivity("/app/WebActivity", bundle)
    }

    /**
     * Formats the certification url with the user id, or "" when logged out.
     */
    private fun openUserPage() {
        openWebUrl(String.format(Constants.getCertificationUrl(), UserUtils.getLoginInfo()?.id ?: ""))
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player handles back itself, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Unregisters from EventBus and stops the snap timer, so its onFinish cannot touch the binding
     * after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    // 4 切换藏品，6 弹出评论输入框，9～11 刷新藏品状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        // event.data is cast without a check, so a payload of another type throws
        // ClassCastException.
        when (event.id) {
            4 -> {
                val loginInfo = UserUtils.getLoginInfo() ?: return
                val switchedAmberId = event.data as String
                // The detail is refetched only when the id changes: switching to the amber already
                // shown sends no request.
                if (amberId != switchedAmberId) {
                    amberId = switchedAmberId
                    viewModel.fetchAmberDetail(amberId, loginInfo.id, loginInfo.tokens.access_token)
                }
            }

            6 -> {
                // Stores the reply target first, so the cancel and confirm callbacks of the dialog
                // can clear it.
                replyInfoLiveData.value = event.data as ReplayInfo
                showInputDialog(replyInfoLiveData.value)
            }

            9, 10, 11 -> refreshAmberStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops every Jzvd player when the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only amberId is restored; openedAmberId comes back from the intent in initData.
        amberId = savedInstanceState.getString(P_AMBER_ID) ?: ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(P_AMBER_ID, amberId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends the refresh message, then refetches the detail of openedAmberId.
     */
    private fun sendRefreshMessage() {
        sendMessage(MESSAGE_REFRESH_AMBER_STATUS)
        refreshAmberStatus()
    }

    /**
     * Reads activeId from the intent rather than the field, so it shares with the id the page was
     * opened with.
     */
    fun shareAmber(share: Share, bitmap: Bitmap?) {
        val activeId = intent.getStringExtra(P_ACTIVE_ID) ?: ""
        val cardId = intent.getStringExtra("cardId") ?: ""

        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }

        val platform = platform ?: return

        // The parameters are appended with "&", so they join the query already in share.link. For
        // example, link "a?id=1", activeId "a9" and no cardId give base +
        // "a?id=1&active_id=a9&cardId=".
        val shareData = ShareParams(share.title, Constants.getShareBaseUrl() + share.link + "&active_id=$activeId" + "&cardId=$cardId", share.desc, bitmap)

        platform.share(shareData)
    }

    /**
     * Opens the comment input for amberId. Cancel clears the pending reply. Confirm refetches the
     * detail, clears the reply and sends the same refresh broadcast as the add-comment observer.
     */
    private fun showInputDialog(replyInfo: ReplayInfo?) {
        ShowInputDialog.newInstance(replyInfo, amberId).apply {
            listener = object : ShowInputDialog.Callback {
                override fun onCancel() {
                    replyInfoLiveData.value = null
                    dismiss()
                }

                override fun onConfirm() {
                    refreshAmberStatus()
                    replyInfoLiveData.value = null
                    Intent("android.intent.action.CART_BROADCAST").apply {
                        putExtra("data", "refresh")
                        LocalBroadcastManager.getInstance(this@ArtistDetailActivity).sendBroadcast(this)
                        this@ArtistDetailActivity.sendBroadcast(this)
                    }
                    dismiss()
                }
            }
        }.also {
            try {
                it.show(supportFragmentManager, it.javaClass.simpleName)
            } catch (e: Exception) {
                Log.e("", e.toString())
            }
        }
    }

    /**
     * Shows the real-name certification prompt as an XPopup that is destroyed on dismiss; the sure
     * button opens the certification page.
     */
    private fun showCerDialog() {
        val appointmentDialog = AppointmentDialog(this)
        appointmentDialog.setOnSureClickListener {
            openUserPage()
        }
        val appointmentPopup = XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(appointmentDialog)
        appointmentPopup.show()
        appointmentDialog
            .setTitleText("提示")
            .setTypeText("预约成功")
            .setContentText("提前完成实名认证，竞买快人一步！")
            .setCancelText("取消")
            .setSureText("去实名认证")
    }

    /**
     * While either action view is visible, the title bar gets its gradient background and message
     * 13 is sent; otherwise the bar is transparent.
     */
    private fun updateTitleBackground() {
        if (mBinding.primaryActionView.visibility == View.VISIBLE || mBinding.secondaryActionView.visibility == View.VISIBLE) {
            sendMessage(MESSAGE_UPDATE_TITLE_BAR_BACKGROUND)
            mBinding.titleBar.background = DrawableUtils.getDrawable(this, R.drawable.bg_ractangle_00ffffff_ffffffff)
        } else {
            mBinding.titleBar.background = DrawableUtils.getDrawable(this, R.color.transparent)
        }
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }


    /**
     * EventBus delivers on the main thread; the work then moves to a pool thread so JSON parsing
     * runs off it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(jsInterfaceEvent: JSInterfaceEvent?) {
        val activity = this
        ThreadPollUtils.instance.execute { handleAuctionPriceUpdate(jsInterfaceEvent, activity) }
    }

    /** The amber's detail, and its vote count for the activity it is shown in. */
    private fun loadArtistDetail(userId: String, token: String, amberId: String, activeId: String?) {
        viewModel.fetchAmberDetail(amberId, userId, token)
        viewModel.fetchVoteCount(userId, token, amberId, activeId)
    }

    fun reloadDetail() {
        val info = UserUtils.getLoginInfo() ?: return
        loadArtistDetail(info.id, info.tokens.access_token, openedAmberId, activeId)
    }

    /** A deal (bid, request, entrustment) changed the amber: its detail and state are read again. */
    private fun refreshAfterDeal() = reloadDetail()

    /** Keeps the detail that the buttons, dialogs and click handlers read. */
    private fun bindDetail(entity: ArtistDetailEntity) {
        artistDetail = entity
        // Keeping amberId equal to the loaded amber makes showInputDialog, the confirm page and
        // the saved state use the amber on screen.
        amberId = entity.amber.id
        amberName = entity.amber.name ?: ""
    }

    private fun setupVideo(url: String?) {
        videoUrl = url ?: ""
    }

    private fun loadCopyright(id: String) {
        amberDetailId = id
    }

    /** The bottom bar shows while it holds a button or a countdown. */
    fun refreshButtonState() {
        // When the want button, the direct button and the countdown are all gone, the bottom bar
        // is gone too; the title background is then updated to match the action views.
        val shown = mBinding.tvButtonWant.visibility == View.VISIBLE || mBinding.tvButtonDirect.visibility == View.VISIBLE ||
            mBinding.clCountdown.visibility == View.VISIBLE
        mBinding.bottomLayout.visibility = if (shown) View.VISIBLE else View.GONE
        updateTitleBackground()
    }

    /** Order, payment and entrustment pages are web pages of the backend, opened in the app's web container. */
    private fun launchMiniProgram(url: String) = openWebUrl(url)
}
