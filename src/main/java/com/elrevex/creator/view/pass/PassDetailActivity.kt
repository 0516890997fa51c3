/*
 * Shows one pass's detail screen: a header with price, subscriber and sale-round state, a pinned
 * list inside that header, and a main list of published items, plus share, scan, upload and save
 * actions. initData reads the pass id from the intent, wires both adapters and subscribes to the
 * view model's LiveData. onResume then requests the detail and the item list, and each observer
 * redraws the header or rebuilds a list. Item clicks store the tapped entry and set topMode, which
 * the like, review and delete observers later read to find the row to patch. countDownTimer is
 * shared by the detail observer and handleAuctionPriceEvent, and each cancels the old timer before
 * starting a new one.
 */
package com.elrevex.creator.view.pass

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.creator.dialog.AllDiscussDialog
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.creator.dialog.OpenSalePassTipDialog
import com.elrevex.creator.entity.BottomAmberListEntity
import com.elrevex.creator.entity.PassDetailEntity
import com.elrevex.creator.entity.Share
import com.elrevex.creator.entity.TopAmber
import com.elrevex.creator.viewmodel.PassDetailViewModel
import com.elrevex.creator.widget.AmberSaleTimerView
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.ChooseVideoAndImgDialog
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.elrevex.resourcelib.dialog.CustomEditTextBottomPopup
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import com.elrevex.resourcelib.dialog.share.EditShareDialog
import com.elrevex.resourcelib.dialog.share.OpenPassSuccessDialog
import com.elrevex.resourcelib.entity.JSInterfaceEvent
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ShareParams
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.elrevex.resourcelib.utils.loadImage
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR
import jg.PublishAdapter
import jg.TopAdapter
import kg.MoreOptionsDialog
import kg.DeleteConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import lw.Subscribe
import sn.ActivityPassDetailBinding
import sn.HeaderContentManageBinding
import sn.HeaderInfoBinding
import com.valmelio.resourcelib.ext.openNewActivity
import zk.ShareHelper
import com.valmelio.resourcelib.utils.DisplayUtils
import org.json.JSONObject
import am.XPopup
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus

/**
 * Implements PlatformActionListener because each share path builds the WeChat platform with
 * setPlatFormActionListener(this); the three callbacks below do nothing, so share results never
 * reach the screen.
 */
class PassDetailActivity : BaseActivity<ActivityPassDetailBinding>(),PlatformActionListener {
    /**
     * Last tapped entry of the main list. The like, unlike, review and delete observers locate its
     * row with publishAdapter.getItemPosition, so it must be set before the matching view-model
     * call is made.
     */
    private var selectedBottomAmber : BottomAmberListEntity? = null
    /**
     * Last tapped entry of the pinned header list; the like and unlike observers look it up in
     * topAdapter when topMode is true.
     */
    private var selectedTopAmber : TopAmber? = null
    private var pageIndex : Int = 0
    private var platform : IPlatform?=null
    /**
     * Drives the sale-round progress bar. The detail observer and handleAuctionPriceEvent each
     * replace it, and onStop and onDestroy cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var onSaleFlag = false
    private var amberCount = 0
    /**
     * Latest detail delivered by the view model; null until the first reply. The open-pass
     * dialogs, the special page and buildShare read it later.
     */
    private var passDetail: PassDetailEntity? = null
    private var editShareDialog: EditShareDialog? = null
    private var openSaleDialog: OpenSalePassTipDialog? = null
    /**
     * True when the last like or pin tap came from the header list. The like, unlike, review and
     * delete observers use it to choose which list and adapter to patch.
     */
    private var topMode = false
    /**
     * Created lazily on first use, which happens inside initData once the activity exists, so
     * ViewModelProvider is scoped to this activity.
     */
    private val viewModel: PassDetailViewModel by lazy {
        ViewModelProvider(this).get(
            PassDetailViewModel::class.java
        )
    }
    /**
     * Filled from the intent in initData; when the extra is missing it stays empty, and every
     * request, route and link is built with the empty id.
     */
    private var specialId : String = ""
    private var specialName : String = ""
    private var coverUrl : String = ""
    /**
     * Handed to the gallery picker in openPictureSelector; initWindowAnimation fills its window
     * animation from initData, before any picker can open.
     */
    private  val selectorStyle: PictureSelectorStyle = PictureSelectorStyle()
    /**
     * Data of publishAdapter: observers clear and refill this list object in place and then notify
     * the adapter, so it must never be reassigned.
     */
    private val bottomAmberList = mutableListOf<BottomAmberListEntity>()
    /**
     * Data of topAdapter, refilled in place from each detail's topAmberList in the same way.
     */
    private val topAmberList = mutableListOf<TopAmber>()
    /**
     * Inflated lazily and reached directly by the detail observer, ProgressCountDownTimer and
     * handleAuctionPriceEvent.
     */
    private val headerInfoBinding: HeaderInfoBinding by lazy {
        HeaderInfoBinding.inflate(
            layoutInflater
        )
    }
    private val headerViewBinding:HeaderContentManageBinding by lazy {
        HeaderContentManageBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Main list adapter. Each registered child click first records the tapped item in
     * selectedBottomAmber and then dispatches on the clicked view id.
     */
    private val publishAdapter: PublishAdapter by lazy {
        val value = PublishAdapter(bottomAmberList,this).apply {
            addChildClickViewIds(
                CreatorR.id.tv_top,
                CreatorR.id.tv_zan,
                CreatorR.id.iv_more,
                CreatorR.id.iv_lock,
                CreatorR.id.constraint_discuss,
                CreatorR.id.tv_delete,
                CreatorR.id.root,
            )
            setOnItemChildClickListener { adapter, view, position ->
                val  amberItem = adapter.getItem(position) as BottomAmberListEntity
                selectedBottomAmber = amberItem
                when (view.id) {

                    CreatorR.id.root -> {
                        // Only media type 2 opens the music player, at position 0 with the album
                        // composition id and the item id; a root tap on any other type does
                        // nothing.
                        if (selectedBottomAmber?.mediaType == 2){
                            openNewActivity("/MusicPlayerModule/MusicPlayerActivity", Bundle().apply {
                                putString("compositionId", selectedBottomAmber?.albumCompId)
                                putInt("position", 0)
                                putString("amberId", selectedBottomAmber?.amberId)
                            })
                        }
                    }
                    CreatorR.id.tv_top ->{
                        Jzvd.l()
                        // Toggles the pin: isTop 1 sends "0", any other value, null included,
                        // sends "1". The reply arrives through getTopSuccess, which reloads both
                        // lists.
                        viewModel.setTop(
                            selectedBottomAmber?.amberId?:"",
                            if (selectedBottomAmber?.isTop == 1) "0" else "1"
                        )
                    }
                    CreatorR.id.iv_more -> {
                        Jzvd.l()
                        // Null fields fall back to 0 or false so the dialog always gets concrete
                        // states; its listener only dismisses it.
                        val dialog = MoreOptionsDialog.create(
                            ccState = selectedBottomAmber?.ccStatus ?: 0,
                            contentState = selectedBottomAmber?.contentStatus ?: 0,
                            bestAlbumFlag = selectedBottomAmber?.bestAlbumFlag ?: false,
                            uaFlag = selectedBottomAmber?.uaFlag ?: false,
                            topState = selectedBottomAmber?.isTop ?: 0
                        )
                        dialog.setListener { dialog.dismiss() }
                        // DialogFragment.show throws once the activity's state is saved; the catch
                        // logs that instead of crashing the click handler.
                        try {
                            dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("",e.toString())
                        }
                    }
                    CreatorR.id.tv_zan -> {
                        Jzvd.l()
                        // Set before the request so getLikeSuccess or getUnlikeSuccess patches
                        // bottomAmberList rather than the header list.
                        topMode = false
                        // A null islike counts as not liked, so the tap sends a like.
                        if (selectedBottomAmber?.islike == true) {
                            viewModel.removeLike(selectedBottomAmber?.amberId?:"")
                        } else {
                            viewModel.likeAmber(selectedBottomAmber?.amberId?:"")
                        }
                    }
                    CreatorR.id.constraint_discuss ->{
                        Jzvd.l()
                        // Passes the item id and comment count as they are; either may be null.
                        val dialog = AllDiscussDialog.newInstance(selectedBottomAmber?.amberId, selectedBottomAmber?.commentCount)
                        try {
                            dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("",e.toString())
                        }
                    }
                    CreatorR.id.tv_delete ->{
                        Jzvd.l()
                        // Confirming only dismisses the dialog; no delete request is sent from
                        // this listener.
                        val dialog = DeleteConfirmDialog.create()
                        dialog.setOnConfirmListener { dialog.dismiss() }
                        try {
                            dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("",e.toString())
                        }
                    }
                }
            }
        }
        value
    }
    /**
     * Adapter for the pinned list shown inside the header; it has no header view of its own, so
     * its row indices need no offset.
     */
    private val topAdapter: TopAdapter by lazy {
        val value = TopAdapter(topAmberList,this).apply {
            addChildClickViewIds(
                CreatorR.id.tv_top,
                CreatorR.id.tv_zan,
                CreatorR.id.iv_more,
                CreatorR.id.iv_lock,
                CreatorR.id.constraint_discuss,
                CreatorR.id.tv_delete,
                CreatorR.id.root,
            )
            setOnItemChildClickListener { adapter, view, position ->
                val  amberItem = adapter.getItem(position) as TopAmber
                selectedTopAmber = amberItem
                when (view.id) {
                    CreatorR.id.root -> {
                        val mediaType = selectedTopAmber?.mediaType
                        // Same rule as the main list: only media type 2 opens the music player,
                        // and a null item or type does nothing.
                        if (selectedTopAmber != null && mediaType != null && mediaType == 2){
                            openNewActivity("/MusicPlayerModule/MusicPlayerActivity", Bundle().apply {
                                putString("compositionId", selectedTopAmber?.albumCompId)
                                putInt("position", 0)
                                putString("amberId", selectedTopAmber?.amberId)
                            })
                        }
                    }
                    CreatorR.id.tv_top ->{
                        // Marks the header list as the source before pinning; getTopSuccess
                        // reloads both lists either way.
                        topMode = true
                        Jzvd.l()
                        viewModel.setTop(
                            selectedTopAmber?.amberId?:"",
                            if (selectedTopAmber?.isTop == 1) "0" else "1"
                        )
                    }
                    CreatorR.id.iv_more -> {
                        Jzvd.l()
                        val dialog = MoreOptionsDialog.create(
                            ccState = selectedTopAmber?.ccStatus ?: 0,
                            contentState = selectedTopAmber?.contentStatus ?: 0,
                            bestAlbumFlag = selectedTopAmber?.bestAlbumFlag ?: false,
                            uaFlag = selectedTopAmber?.uaFlag ?: false,
                            topState = selectedTopAmber?.isTop ?: 0
                        )
                        dialog.setListener { dialog.dismiss() }
                        try {
                            dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("",e.toString())
                        }
                    }
                    CreatorR.id.tv_zan -> {
                        Jzvd.l()
                        // Routes the following like or unlike reply to topAmberList.
                        topMode = true
                        if (selectedTopAmber?.islike == true) {
                            viewModel.removeLike(selectedTopAmber?.amberId?:"")
                        } else {
                            viewModel.likeAmber(selectedTopAmber?.amberId?:"")
                        }
                    }
                    CreatorR.id.constraint_discuss ->{
                        Jzvd.l()
                        val dialog = AllDiscussDialog.newInstance(selectedTopAmber?.amberId, selectedTopAmber?.commentCount)
                        try {
                            dialog.show(supportFragmentManager,dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("",e.toString())
                        }
                    }
                }
            }
        }
        value
    }


    override fun createBinding(): ActivityPassDetailBinding = ActivityPassDetailBinding.inflate(layoutInflater)

    override fun applyWindowInsets(): Boolean {
        // Pads the root layout for the status bar and the navigation bar before content is drawn.
        setViewPaddingStatus(mBinding.rootLayout, this)
        setViewPaddingNavigation(mBinding.rootLayout, this)
        return true
    }

    override fun usesDefaultTitleBar(): Boolean = false

    override fun getLayoutId(): Int = -1

    /**
     * Sets the picker's slide-up enter and slide-down exit animations on the shared selectorStyle.
     */
    private fun initWindowAnimation(){
        val style = PictureWindowAnimationStyle()
        style.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        style.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = style
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        // 注册订阅者
        EventBus.getDefault().register(this)
        initWindowAnimation()
        mBinding.tvTitle.text = Constants.getPassDetailTitle()
        // The intent must carry specialId; every later request, web page and route reads the
        // stored copy.
        specialId = intent.getStringExtra("specialId") ?: ""
        specialName = intent.getStringExtra("specialName") ?: ""
        pageIndex = intent.getIntExtra("pageIndex",0)
        mBinding.ivBack.setOnClickListener { finish() }
        // The header is added before the adapter is attached, and setHeaderWithEmptyEnable keeps
        // it visible while the list shows the empty layout.
        publishAdapter.addHeaderView(headerViewBinding.root)
        publishAdapter.setEmptyView(R.layout.common_empty_layout)
        publishAdapter.setHeaderWithEmptyEnable(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = publishAdapter

        // The pinned list is a recycler inside the header view, so it scrolls together with the
        // main list.
        headerViewBinding.recycler.layoutManager = LinearLayoutManager(headerViewBinding.recycler.context)
        headerViewBinding.recycler.adapter = topAdapter

        headerInfoBinding.tvAutoReply.setOnClickListener { openAutoReplySettings() }
        // Tab one reloads the item list and the detail; tab two reloads only the detail. The
        // detail observer then picks which list to rebuild by checking rb2.isChecked, so the
        // highlight swap here only restyles the buttons.
        headerViewBinding.rgType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == CreatorR.id.rb_1){
                refreshPassInfo()
                refreshTopAmbers()
                headerViewBinding.rb1.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.bg_radius12_eeb455)
                headerViewBinding.rb1.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_333333))
                headerViewBinding.rb2.background = null
                headerViewBinding.rb2.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
            }else if (checkedId == CreatorR.id.rb_2){
                refreshTopAmbers()
                headerViewBinding.rb1.background = null
                headerViewBinding.rb1.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
                headerViewBinding.rb2.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.bg_radius12_eeb455)
                headerViewBinding.rb2.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_333333))
            }
        }

        mBinding.ivScan.setOnClickListener { scan() }
        headerInfoBinding.tvPublishPass.setOnClickListener { showPublishPassTypeDialog() }
        mBinding.tvPublish.setOnClickListener { showPublishPassTypeDialog() }
        mBinding.tvScan.setOnClickListener { scan() }
        headerInfoBinding.constraintAmberCard.setOnClickListener { openAmberCardList() }
        headerInfoBinding.tvDataDetail.setOnClickListener { openWebPage() }
        mBinding.ivShare.setOnClickListener { onBtnCreatorPageShareClickListener(it) }
        headerInfoBinding.constraintNum.setOnClickListener { openSpecialPage() }
        // Redraws the whole header from each detail and then rebuilds the list that belongs to the
        // checked tab.
        viewModel.getPassDetail().observe(this) { detail ->
            headerInfoBinding.progressBar.setProgress(0f)
            this.passDetail = detail
            // Null numbers and texts fall back to 0, empty strings or false so later readers never
            // see null.
            this.amberCount = detail.amberCount ?: 0
            this.specialName = detail.specialName ?: ""
            this.coverUrl = detail.coverUrl ?: ""
            this.onSaleFlag = detail.onSaleFlag ?: false
            headerInfoBinding.constraintBeginSell.visibility = if (detail.beginStatus == true) View.VISIBLE else View.GONE
            // With no album the album rows are hidden, so openSpecialPage, which sends the album
            // id, can only be tapped when an album exists.
            if (detail.albumInfo == null) {
                headerInfoBinding.constraintNum.visibility = View.GONE
                headerInfoBinding.constraintWork.visibility = View.GONE
            } else {
                headerInfoBinding.constraintNum.visibility = View.VISIBLE
                headerInfoBinding.constraintWork.visibility = View.VISIBLE
            }
            headerInfoBinding.ivNumImg.loadImage(
                detail.albumInfo?.cover,
                roundRadius = DisplayUtils.convertDp2Pixel(2f, this).toInt()
            )
            headerInfoBinding.tvAlbumName.text = detail.albumInfo?.albumName
            headerInfoBinding.tvAlbumCompCount.text = detail.albumCompCount
            // Names longer than 20 characters are cut: a 25-character name shows its first 20
            // characters followed by "...", 23 in total.
            headerInfoBinding.tvSpecialName.text = if (detail.specialName != null && detail.specialName!!.length > 20) {
                detail.specialName!!.substring(0, 20) + "..."
            } else {
                detail.specialName
            }
            headerInfoBinding.constraintProfile.visibility = if (TextUtils.isEmpty(detail.profileStr)) View.GONE else View.VISIBLE
            headerInfoBinding.tvProfile.setContent(detail.profileStr ?: "")
            // Missing values fall back to fixed texts: next price "0" without the currency sign,
            // current price "￥1", subscribers "0", revenue "￥0".
            headerInfoBinding.tvNextPrice.text = if (detail.nextPrice != null) "￥" + detail.nextPrice else "0"
            headerInfoBinding.tvCurrentPrice.text = if (detail.syncCurrentPrice != null) "￥" + detail.syncCurrentPrice else "￥1"
            headerInfoBinding.tvSubNumber.text = if (detail.syncSubNumber != null) detail.syncSubNumber.toString() else "0"
            headerInfoBinding.tvTotalRevenue.text = if (TextUtils.isEmpty(detail.totalRevenue)) "￥0" else "￥" + detail.totalRevenue
            headerInfoBinding.ivCover.loadImage(detail.coverUrl)
            headerInfoBinding.ivBackground.loadImage(detail.coverUrl, blurRadius = 100)
            headerInfoBinding.tvPassName.text = detail.specialName
            val userInfo = detail.userInfo
            // When the detail's user has no avatar a fixed default image is loaded; otherwise the
            // logged-in account's avatar is loaded, not the one in userInfo. A null login gives a
            // null URL.
            headerInfoBinding.ivAvatar.loadImage(
                if (TextUtils.isEmpty(userInfo?.avatar))
                    "https://static.example/img/202212/16/20221216163204892.png"
                else{
                    val loginInfo = UserUtils.getLoginInfo()
                    loginInfo?.avatarurl
                }
                , roundRadius = DisplayUtils.dp2px(
                    19f,
                    BaseApplication.getInstance()
                ).toInt()
            )
            headerInfoBinding.tvNickname.text = userInfo?.nickname

            // Every sale widget is hidden first, so each branch below shows only what it needs and
            // nothing stays visible from an earlier state.
            headerInfoBinding.progressBar.visibility = View.GONE
            headerInfoBinding.tvPassShow.visibility = View.GONE
            headerInfoBinding.tvPassShowTxt.visibility =  View.GONE
            headerInfoBinding.tvPassInfoTxt.visibility =   View.GONE
            headerInfoBinding.amberSaleTime.visibility  = View.GONE
            if (detail.beginStatus == true) {

                // The countdown title is a sale-method prefix plus a fixed suffix; an unknown
                // method leaves the prefix empty.
                headerInfoBinding.tvBeginSellTitle.text = when(detail.salesMethod){
                    "limitTime" -> "限时"
                    "normal" -> "不限制"
                    "limitQuantity" -> "限量"
                    else -> ""
                } + "销售开始倒计时"
                val sellStartTime = detail.sellStartTime
                // A null or zero start time leaves the countdown unstarted. Otherwise it counts
                // down to the start time: a start ten minutes ahead gives endtime 600000 ms.
                if (null != sellStartTime && sellStartTime.toLong() != 0L){
                    val endtime = sellStartTime.toLong() - Date().time
                    val timerView = headerInfoBinding.beginSellTime
                        .textColor(R.color.color_333333)
                        .textSize(11f)
                        .countdown(endtime)
                    // When the countdown ends, the detail is requested again, and this observer
                    // redraws the header with the new sale state.
                    timerView.setRefreshListener(object : AmberSaleTimerView.OnRefreshListener {
                        override fun onRefresh() {
                            //倒计时结尾触发的方法
                            refreshDetail()
                        }
                    })
                    timerView.startCountdown()
                }
                headerInfoBinding.tvPassShowTxt.visibility = View.VISIBLE
                headerInfoBinding.tvPassShowTxt.text = "本轮已售数量"
                headerInfoBinding.tvPassInfoTxt.visibility = View.VISIBLE
                headerInfoBinding.tvPassShow.visibility = View.VISIBLE
                headerInfoBinding.tvPassShow.text = if (detail.soldCount != null) detail.soldCount.toString() else "0"
                headerInfoBinding.progressBar.visibility = View.GONE
            } else {
                headerInfoBinding.tvPassShowTxt.visibility = View.VISIBLE
                headerInfoBinding.tvPassInfoTxt.visibility = View.VISIBLE
                headerInfoBinding.tvPassShow.visibility = View.VISIBLE
                // Round details are shown only for life_status "6"; every other status takes the
                // else branch, which hides all sale widgets.
                if (detail.life_status == "6") {
                    when (detail.salesMethod) {
                        "limitTime" -> {
                            // The old timer is cancelled first so that two timers never drive the
                            // same progress bar.
                            if(null != countDownTimer){
                                countDownTimer?.cancel()
                            }
                            headerInfoBinding.progressBar.visibility = View.VISIBLE
                            headerInfoBinding.progressBar.setProgress(0f)
                            var duration = 0f
                            val limitCloseTimestamp = detail.limit_close_timestamp
                            if (limitCloseTimestamp != null) {
                                // The round length is the close timestamp minus the start
                                // timestamp; with a null close time it stays 0.
                                duration = limitCloseTimestamp.toFloat() - detail.sell_starttimestamp?.toFloat()!!
                            }
                            //计时
                            countDownTimer = ProgressCountDownTimer(
                                duration, this, detail.remaind_timestamp?.toLong() ?: 0
                            )
                            countDownTimer?.start()
                            headerInfoBinding.tvPassShowTxt.text = "本轮售卖剩余时间"
                            headerInfoBinding.amberSaleTime.visibility = View.VISIBLE
                            headerInfoBinding.tvPassShow.visibility = View.GONE
                            val remaindTimestamp = detail.remaind_timestamp
                            // The text countdown starts whenever the remaining time is null or
                            // non-zero, and is skipped only for an explicit 0; null counts down
                            // from 0.
                            if (!(remaindTimestamp != null && remaindTimestamp.toLong() == 0L)) {
                                val timerView = headerInfoBinding.amberSaleTime
                                    .textColor(R.color.color_333333)
                                    .textSize(11f)
                                    .countdown(detail.remaind_timestamp?.toLong() ?: 0)
                                timerView.setRefreshListener(object : AmberSaleTimerView.OnRefreshListener {
                                    override fun onRefresh() {
                                        //倒计时结尾触发的方法
                                        refreshDetail()
                                    }
                                })
                                timerView.startCountdown()
                            }
                        }
                        "limitQuantity" -> {
                            headerInfoBinding.progressBar.visibility = View.VISIBLE
                            headerInfoBinding.amberSaleTime.visibility = View.GONE
                            headerInfoBinding.tvPassShow.visibility = View.VISIBLE
                            // Progress is the sold share of the round limit: 30 sold out of 120
                            // gives 0.25, and an empty sold count counts as 0.
                            val selledQuantity =
                                if (!TextUtils.isEmpty(detail.selled_quantity)) detail.selled_quantity?.toFloatOrNull()!! else 0f
                            val sellLimit =
                                if (!TextUtils.isEmpty(detail.sellLimit.toString())) detail.sellLimit?.toFloat()!! else 0f
                            headerInfoBinding.progressBar.setProgress(selledQuantity / sellLimit)
                            headerInfoBinding.tvPassShow.text = detail.remaining_count
                            headerInfoBinding.tvPassShowTxt.text = "本轮售卖剩余数量"
                        }
                        "normal" -> {
                            headerInfoBinding.tvPassShowTxt.text = "本轮已售数量"
                            headerInfoBinding.tvPassShow.text = if (detail.selled_quantity != null) detail.selled_quantity.toString() else "0"
                            headerInfoBinding.progressBar.visibility = View.GONE
                        }
                        "packageOffline", "packageOnline" -> {
                            headerInfoBinding.tvPassShowTxt.visibility = View.GONE
                            headerInfoBinding.tvPassInfoTxt.visibility = View.GONE
                            headerInfoBinding.tvPassShow.visibility = View.GONE
                            headerInfoBinding.progressBar.visibility = View.GONE
                        }
                    }
                } else {
                    headerInfoBinding.progressBar.visibility = View.GONE
                    headerInfoBinding.tvPassShow.visibility = View.GONE
                    headerInfoBinding.tvPassShowTxt.visibility = View.GONE
                    headerInfoBinding.tvPassInfoTxt.visibility = View.GONE
                    headerInfoBinding.amberSaleTime.visibility = View.GONE
                }
            }

            // On the second tab the main list shows the items under review: the pinned recycler is
            // hidden and bottomAmberList is rebuilt from auditVideoList.
            if (headerViewBinding.rb2.isChecked) {
                headerViewBinding.recycler.visibility = View.GONE
                if (bottomAmberList.isNotEmpty()) {
                    bottomAmberList.clear()
                }
                val auditVideoList = detail.auditVideoList
                if (auditVideoList != null && auditVideoList.isNotEmpty()) {
                    for (item in auditVideoList) {
                        val list: MutableList<String> = mutableListOf()
                        if (item.firstImgUrl != null) {
                            list.add(item.firstImgUrl!!)
                        }
                        // createTime is cut by fixed positions: characters 0–3 give the year, 5–6
                        // the month (with 月 appended), 8–9 the day, and the part after the first
                        // space the time. A null createTime turns each of the first three into the
                        // text "null".
                        val day = item.createTime?.subSequence(8, 10).toString()
                        val years = item.createTime?.subSequence(0, 4).toString()
                        val month = item.createTime?.subSequence(5, 7).toString() + "月"
                        val times = if (item.createTime != null && item.createTime!!.split(" ").size > 1) {
                            item.createTime!!.split(" ")[1]
                        } else {
                            ""
                        }

                        // Entries built here carry isSandbox = true and no like or pin data,
                        // because they are copied only from the review record's fields.
                        bottomAmberList.add(
                            BottomAmberListEntity(
                                amberId = item.videoId,
                                amberTitle = item.title,
                                amberDesc = item.description,
                                coverUrl = item.coverUrl,
                                mediaType = item.mediaType,
                                albumList = list,
                                year = years,
                                month = month,
                                day = day,
                                time = times,
                                limitPass = item.limitPass,
                                isSandbox = true
                            )
                        )
                    }
                } else {
                    // An empty or null review list shows the empty layout under the header.
                    publishAdapter.setEmptyView(R.layout.common_empty_layout)
                }
                publishAdapter.notifyDataSetChanged()
            } else {
                val detailTopAmberList = detail.topAmberList
                // The pinned recycler is hidden only for an empty, non-null list; a null list
                // leaves it visible with no rows.
                headerViewBinding.recycler.visibility =
                    if (detailTopAmberList != null && detailTopAmberList.size == 0) View.GONE else View.VISIBLE
                if (topAmberList.isNotEmpty()){
                    topAmberList.clear()
                }
                topAmberList.addAll(detail.topAmberList ?: mutableListOf())
                topAdapter.notifyDataSetChanged()
            }
        }
        // After a stop-sale reply the open-pass dialog is shown from the last detail, if any, and
        // then the detail is reloaded.
        viewModel.getStopSaleSuccess().observe(this) {
            passDetail?.let {
                showOpenPassDialog(it)
            }
            refreshDetail()
            sendMessage(16)
        }
        // Share info for the pass opens the editable share dialog, which in turn asks for QR data.
        viewModel.getShareInfo().observe(this) {shareImgInfo->
            showEditAbleDialog(shareImgInfo)
        }
        viewModel.getErrorMessage().observe(this) {
            dismissLoading()
            ToastUtils.showToast(this, it)
        }
        viewModel.getWeiboShareInfo().observe(this) {shareImgInfo->
            shareMiniProgram(shareImgInfo)
        }
        // The filtered share text is written into the share dialog still open; if none was opened
        // the reply only removes the loading view.
        viewModel.getSensitiveContent().observe(this) {
            dismissLoading()
            editShareDialog?.setShareContent(it)
        }
        viewModel.getOpenSaleSuccess().observe(this) {
            refreshDetail()
            sendMessage(20)
        }
        headerInfoBinding.constraintSubscribe.setOnClickListener { openSubscribeAccount() }
        headerInfoBinding.tvSaleRule.setOnClickListener { openRulesWebPage() }
        // Opening a sale needs all three identity fields; if any is empty the real-name prompt is
        // shown instead of the open-sale tip.
        viewModel.getCertificationInfo().observe(this) {userInfo->
            if (TextUtils.isEmpty(userInfo.indentity.cert_code) || TextUtils.isEmpty(
                    userInfo.indentity.cert_type
                )
                || TextUtils.isEmpty(userInfo.indentity.real_name)
            ) {
                showCerDialog()
            } else {
                openSaleDialog = OpenSalePassTipDialog(this)
                openSaleDialog?.setOnSureListener { openSaleDialog?.dismiss() }
                XPopup.Builder(this)
                    .width(DisplayUtils.convertDp2Pixel(320f, this).toInt())
                    .isDestroyOnDismiss(true)
                    .asCustom(openSaleDialog).show()
            }
        }
        viewModel.getQrShareInfo().observe(this) { info ->
            editShareDialog?.setData(info)
        }
        // The third value picks the target: 0 shares to a chat and any other value to moments,
        // sent as a link share rather than an image share.
        viewModel.getShareImageTriple().observe(this) { triple->
            dismissLoading()
            shareToWeChat(triple.first,triple.second,triple.third==0,false)
        }
        // Replaces the main list with the fetched items and sends message 17 before redrawing.
        viewModel.getBottomAmberList().observe(this) { amberList->
            sendMessage(17)
            if(this.bottomAmberList.size > 0){
                this.bottomAmberList.clear()
            }
            this.bottomAmberList.addAll(amberList)
            if (this.bottomAmberList.size == 0){
                publishAdapter.setEmptyView(R.layout.common_empty_layout)
            }
            publishAdapter.notifyDataSetChanged()
        }
        // With "dd日MM月yyyy" the first two characters are the day and characters 3–5 are the month
        // digits plus 月, so September gives tvMonth "09月".
        val format = formatDate(Date(), "dd日MM月yyyy")
        headerViewBinding.tvDay.text = format.subSequence(0,2).toString()
        headerViewBinding.tvMonth.text = format.substring(3,6)
        // An unlike reply patches only the tapped row: it clears islike and lowers the count by
        // one; a null count stays null.
        viewModel.getUnlikeSuccess().observe(this) {
            if(topMode){
                val indexOf = topAdapter.getItemPosition(selectedTopAmber)
                topAmberList[indexOf].islike = false
                topAmberList[indexOf].setLikeCount(topAmberList[indexOf].likeCount?.toInt()?.minus(1)?.toString())
                topAdapter.notifyItemChanged(indexOf,"refresh")
            }else{
                val indexOf = publishAdapter.getItemPosition(selectedBottomAmber)
                bottomAmberList[indexOf].islike = false
                bottomAmberList[indexOf].setLikeCount(bottomAmberList[indexOf].likeCount?.toInt()?.minus(1)?.toString())
                // The main list has one header view, so the data index is shifted by
                // headerLayoutCount to reach the adapter position; the "refresh" payload lets the
                // row rebind partly.
                publishAdapter.notifyItemChanged(
                    indexOf + publishAdapter.headerLayoutCount,
                    "refresh"
                )
            }
        }
        // A like reply mirrors the unlike path: it sets islike and raises the count by one on the
        // row chosen by topMode.
        viewModel.getLikeSuccess().observe(this) {
            if(topMode){
                val indexOf = topAdapter.getItemPosition(selectedTopAmber)
                topAmberList[indexOf].islike = true
                topAmberList[indexOf].setLikeCount(topAmberList[indexOf].likeCount?.toInt()?.plus(1)?.toString())
                topAdapter.notifyItemChanged(indexOf,"refresh")
            }else{
                val indexOf = publishAdapter.getItemPosition(selectedBottomAmber)
                bottomAmberList[indexOf].islike = true
                bottomAmberList[indexOf].setLikeCount(bottomAmberList[indexOf].likeCount?.toInt()?.plus(1)?.toString())
                publishAdapter.notifyItemChanged(
                    indexOf + publishAdapter.headerLayoutCount,
                    "refresh"
                )
            }
        }
        // A second observer on the same LiveData; for each detail it runs after the header
        // observer above and rebuilds the list of the checked tab the same way.
        viewModel.getPassDetail().observe(this) {detail ->
            if (headerViewBinding.rb2.isChecked) {
                headerViewBinding.recycler.visibility = View.GONE
                if (bottomAmberList.isNotEmpty()) {
                    bottomAmberList.clear()
                }
                val auditVideoList = detail.auditVideoList
                if (auditVideoList != null && auditVideoList.isNotEmpty()) {
                    for (item in auditVideoList) {
                        val list: MutableList<String> = mutableListOf()
                        if (item.firstImgUrl != null) {
                            list.add(item.firstImgUrl!!)
                        }
                        val day = item.createTime?.subSequence(8, 10).toString()
                        val years = item.createTime?.subSequence(0, 4).toString()
                        val month = item.createTime?.subSequence(5, 7).toString() + "月"
                        val times = if (item.createTime != null && item.createTime!!.split(" ").size > 1) {
                            item.createTime!!.split(" ")[1]
                        } else {
                            ""
                        }

                        bottomAmberList.add(
                            BottomAmberListEntity(
                                amberId = item.videoId,
                                amberTitle = item.title,
                                amberDesc = item.description,
                                coverUrl = item.coverUrl,
                                mediaType = item.mediaType,
                                albumList = list,
                                year = years,
                                month = month,
                                day = day,
                                time = times,
                                limitPass = item.limitPass,
                                isSandbox = true
                            )
                        )
                    }
                } else {
                    publishAdapter.setEmptyView(R.layout.common_empty_layout)
                }
                publishAdapter.notifyDataSetChanged()
            } else {
                val detailTopAmberList = detail.topAmberList
                headerViewBinding.recycler.visibility =
                    if (detailTopAmberList != null && detailTopAmberList.size == 0) View.GONE else View.VISIBLE
                if (topAmberList.isNotEmpty()){
                    topAmberList.clear()
                }
                topAmberList.addAll(detail.topAmberList ?: mutableListOf())
                topAdapter.notifyDataSetChanged()
            }
        }
        viewModel.getDeleteVideoSuccess().observe(this) {
            // removeAt takes the data index and itself notifies the adapter position, shifted by
            // the header count.
            val indexOf = publishAdapter.getItemPosition(selectedBottomAmber)
            publishAdapter.removeAt(indexOf)
        }
        // A pin change can move an item between the two lists, so both the item list and the
        // detail are reloaded.
        viewModel.getTopSuccess().observe(this) {
            refreshPassInfo()
            refreshTopAmbers()
        }
        // In the header list the detail is reloaded; in the main list the tapped row is marked
        // with contentStatus 0 and redrawn at its header-shifted position.
        viewModel.getReviewPassed().observe(this) {
            if(topMode){
                refreshTopAmbers()
            }else{
                val indexOf = publishAdapter.getItemPosition(selectedBottomAmber)
                bottomAmberList[indexOf].contentStatus = 0
                publishAdapter.notifyItemChanged(indexOf + publishAdapter.headerLayoutCount)
            }
        }
        // A header-list delete reloads the detail; a main-list delete removes the tapped row
        // directly.
        viewModel.getDeleteAmberSuccess().observe(this) {
            if(topMode){
                refreshTopAmbers()
            }else{
                val indexOf = publishAdapter.getItemPosition(selectedBottomAmber)
                publishAdapter.removeAt(indexOf)
            }
        }
        // Saved images and dynamic joins both end in a toast and a reload of the item list and the
        // detail.
        viewModel.getImageSaved().observe(this) {
            ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "操作成功")
            refreshPassInfo()
            refreshTopAmbers()
        }
        viewModel.getDynamicJoinSuccess().observe(this) {
            ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "操作成功")
            refreshPassInfo()
            refreshTopAmbers()
        }
        // The first pair holds the first two share arguments, and the other two values follow in
        // order.
        viewModel.getWeiboShareTriple().observe(this) {triple ->
            ShareHelper.shareToWeibo(
                this,
                triple.first.first,
                triple.first.second,
                triple.second,
                triple.third
            )
        }
    }


    //销毁时取消订阅
    override fun onDestroy() {
        // Unregisters only when registered, so a destroy before initData ran does not throw; the
        // timer is cancelled so its ticks stop touching the header.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        countDownTimer?.cancel()
    }

    /**
     * Delivered on the main thread. Id 17 reloads the detail; id 21 shows the open-pass dialog on
     * a later main-loop turn, once the current event has been handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity) {
        when (eventEntity.id) {
            17 -> refreshDetail()
            21 -> {
                Handler(Looper.getMainLooper()).post {
                    showOpenPassIfReady()
                }
            }
        }
    }
    /**
     * Called on every pause; the same call precedes each list action above.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.l()
    }
    /**
     * Reloads the detail and the item list each time the screen returns, so edits made on other
     * screens show up; this also restarts the timer that onStop cancelled.
     */
    override fun onResume() {
        super.onResume()
        refreshDetail()
        refreshPassInfo()
        refreshTopAmbers()
    }
    /**
     * The timer is stopped while the screen is hidden; the detail reloaded in onResume creates a
     * new one.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onCancel(pIPlatform: IPlatform) {
    }

    override fun onComplete(pIPlatform: IPlatform, pObject: PlatformResp) {
    }

    override fun onError(pIPlatform: IPlatform, pIState: Throwable) {
    }

    /**
     * The data page URL is filled with the pass id and the login id; with no login the id is
     * formatted as "null".
     */
    private fun openWebPage() {
        val bundle = Bundle()
        bundle.putString("webUrl", String.format(
            Constants.getPassDataUrl(),
            specialId,
            UserUtils.getLoginInfo()?.id
        ))
        startRoute("/app/WebActivity", bundle)
    }

    /**
     * Sends an empty share user id and the album id of the last detail; the album row is only
     * visible when that id can exist.
     */
    private fun openSpecialPage() {
        val bundle = Bundle()
        bundle.putString("shareUrlUserUuid", "")
        bundle.putString("albumId", passDetail?.albumInfo?.albumId)
        startRoute("/MusicPlayerModule/SpecialActivity", bundle)
    }

    private fun openSubscribeAccount() {
        startRoute("/CreatorModule/SubscribeAccountActivity")
    }

    private fun openRulesWebPage() {
        val bundle = Bundle()
        bundle.putString("webUrl", String.format(Constants.getPassRuleUrl(), specialId))
        startRoute("/app/WebActivity", bundle)
    }
    /**
     * Always sends page index 0 and flags the route as coming from this screen, not the pageIndex
     * read from the intent.
     */
    private fun openAutoReplySettings() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putInt("pageIndex", 0)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", true)
        startRoute("/ChatModule/AutoReplyMoreSettingActivity", bundle)
    }

    private fun openAmberCardList() {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        startRoute("/CreatorModule/AmberCardListActivity", bundle)
    }

    /**
     * The real-name page is built from the login id and opened in the shared web activity.
     */
    private fun openRealNameAuth() {
        val loginInfo = UserUtils.getLoginInfo()
        val bundle = Bundle()
        bundle.putString("webUrl", String.format(Constants.getRealNameAuthUrl(), loginInfo?.id))
        startRoute("/app/WebActivity", bundle)
    }

    /**
     * Does nothing without a login. The dialog's data is filled after show, with empty strings for
     * a missing cover or name.
     */
    private fun showOpenPassDialog(passDetail: PassDetailEntity) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        val dialog = OpenPassSuccessDialog(this)
        dialog.setOnShareListener {
            dialog.dismiss()
        }
        XPopup.Builder(this)
            .width(DisplayUtils.convertDp2Pixel(375f, BaseApplication.getInstance().applicationContext).toInt())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        dialog.setData(passDetail.coverUrl ?: "", passDetail.specialName ?: "", userInfo.nickname, userInfo.avatarurl)
    }

    /**
     * Needs a detail to have arrived; before the first reply the event is dropped.
     */
    private fun showOpenPassIfReady() {
        passDetail?.let { showOpenPassDialog(it) }
    }

    /**
     * True from the chooser means video (type 1), false means photo (type 0); the callback passed
     * on only dismisses the chooser.
     */
    private fun showPublishPassTypeDialog() {
        val dialog = ChooseVideoAndImgDialog(this)
        dialog.setOnChooseListener {
            if (it) {
                showCameraOrAlbumDialog("上传视频", 1) { dialog.dismiss() }
            } else {
                showCameraOrAlbumDialog("上传照片", 0) { dialog.dismiss() }
            }
        }
        XPopup.Builder(this)
            .maxWidth(-1)
            .hasShadowBg(true)
            .asCustom(dialog).show()
    }

    /**
     * The camera path sets portrait orientation on the shared selector config; the gallery path
     * sets its own unspecified orientation, engine, style and a limit of 30 items.
     */
    private fun openPictureSelector(isCamera: Boolean, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
        val selectorPick = PictureSelector.create(this)
        if (isCamera) {
            val selectCamera = selectorPick.openCamera(
                    toSelectMimeType(type)
                )
            SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            selectCamera.forResult(MediaSelectCallback(callBack))
        } else {
            val selectGallery = selectorPick.openGallery(toSelectMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                // 图片多选，视频单选
                .setSelectionMode(if (type == 0) 2 else 1)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30)
            // The sandbox path and crop options feed the edit intercept listener used when a
            // picked item is edited.
            val sandboxPath = getSandboxPath(BaseApplication.getInstance().applicationContext)
            val cropOptions = buildOptions(BaseApplication.getInstance().applicationContext)
            selectGallery
                .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(sandboxPath, cropOptions))
                .setRecordAudioInterceptListener { _, _ -> }
                .forResult(MediaPickCallback(callBack))
        }
    }
    /**
     * A null result is skipped and a cancel does nothing, so the caller's callback runs only with
     * a real list.
     */
    private class MediaSelectCallback(private val callBack: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let { callBack(it) }
        }

        override fun onCancel() {
        }

    }
    /**
     * Same handling as MediaSelectCallback, used for gallery results.
     */
    private class MediaPickCallback(private val callBack: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let { callBack(it) }
        }

        override fun onCancel() {
        }

    }

    // 售卖轮次倒计时，同步刷新进度条
    private class ProgressCountDownTimer(
        private val duration: Float,
        private val activity: PassDetailActivity,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000L) {

        /**
         * Progress is the elapsed share of the round: duration 60000 ms with 15000 ms left gives
         * 0.75. A 0 duration divides by zero and yields a non-number.
         */
        override fun onTick(millisUntilFinished: Long) {
            activity.headerInfoBinding.progressBar.setProgress((duration - millisUntilFinished) / duration)
        }

        override fun onFinish() {
        }
    }

    /**
     * Only video (type 1) offers a camera-or-album choice; photos go straight to the album
     * permission check.
     */
    private fun showCameraOrAlbumDialog(title: String, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
        if (type == 1) {
            val dialog = CommonBtmListDialog(this, title, arrayListOf("相机", "相册"))
            dialog.setOnItemClick({ checkPermission(true, type, callBack) }, { checkPermission(false, type, callBack) })
            XPopup.Builder(BaseApplication.getInstance().applicationContext)
                .isCenterHorizontal(false)
                .asCustom(dialog).show()
        } else {
            checkPermission(false, type, callBack)
        }
    }
    /**
     * Result 0 means the permissions were granted and opens the picker; 1 and 2 show different
     * refusal toasts; any other code does nothing.
     */
    private fun checkPermission(isCamera: Boolean, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        ) { resultCode: Int ->
            when (resultCode) {

                0 -> openPictureSelector(isCamera, type, callBack)
                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Confirming opens the real-name page; the texts are set after the dialog has been shown.
     */
    private fun showCerDialog() {
        val dialog = CommonPromptDialog(this)
        dialog.setOnConfirmListener {
            openRealNameAuth()
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show()
        dialog.setTitleText("提示").setContentText("请先完成实名认证！").setConfirmText("去实名")
    }

    private fun refreshAfterShare() {
    }

    /**
     * A new dialog replaces editShareDialog on each call, so later QR data and filtered text go to
     * the latest one.
     */
    private fun showEditAbleDialog(shareImgInfo: ShareImgInfo) {
        Log.d("---------",shareImgInfo.toString())
        editShareDialog = EditShareDialog(this)
        editShareDialog?.setOnEditListener {
            showEditShareContentDialog(
                shareImgInfo.specialId ?: "",
                shareImgInfo.description
            )
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .width(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .maxHeight(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .asCustom(editShareDialog).show()
        // Friends, moments, save-image and copy-text actions are routed to this activity's
        // handlers.
        editShareDialog?.setShareListeners(
            { info: ShareImgInfo -> shareWeChatFriend(info) },
            { info: ShareImgInfo -> shareWeChatMoments(info) },
            { bitmap: Bitmap -> saveBitmap(bitmap) },
            { text: String -> copyToClipboard(text) },
            true
        )
        // The QR reply comes back through getQrShareInfo, which calls setData on this dialog.
        viewModel.loadQrShareInfo(shareImgInfo)
    }

    /**
     * Confirming shows the loading view and sends the edited text; getSensitiveContent later hides
     * it and writes the returned text into the share dialog.
     */
    private fun showEditShareContentDialog(specialId: String, content: String?) {
        val dialog = CustomEditTextBottomPopup(this)
        dialog.setOnConfirmListener {
            showLoadingView()
            viewModel.updateShareContent(specialId, it)
        }
        XPopup.Builder(this)
            .moveUpToKeyboard(true)
            .maxWidth(-1)
            .asCustom(dialog).show()
        dialog.setContent(content)
    }
    /**
     * Type 1 targets moments; the bitmap arrives through getShareImageTriple, which performs the
     * share. Null fields become empty strings.
     */
    private fun shareWeChatMoments(shareImgInfo: ShareImgInfo?) {
        if(platform == null){
            platform =  WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        viewModel.loadShareBitmap(
            this,
            Share(
                shareImgInfo?.description ?: "",
                shareImgInfo?.albumImgUrl ?: "",
                shareImgInfo?.url ?: "",
                shareImgInfo?.title ?: ""
            ),
            1
        )
    }
    /**
     * The platform is created once and reused. show true sends target 0 and false sends 1, so the
     * type passed to loadShareBitmap comes back unchanged.
     */
    private fun shareToWeChat(share: Share, bitmap: Bitmap, show: Boolean, isImage: Boolean) {
        if(platform == null){
            platform =  WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        if(isImage){
            platform?.shareImg(ShareParams(share.title, share.link,share.desc,bitmap,if (!show) 1 else 0))
        }else{
            platform?.share(ShareParams(share.title, share.link,share.desc,bitmap,if (!show) 1 else 0))
        }
    }
    private fun copyToClipboard(text: String) {
        copyText(this, text)
        ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "复制成功！")
    }
    /**
     * Sends the mini-program card only when a thumbnail exists; a null or empty thumbnail ends in
     * the failure toast.
     */
    private fun shareMiniProgram(shareImgInfo: ShareImgInfo) {
        val thumbData = shareImgInfo.minProgramThumbnailImgArray
        if (thumbData != null && thumbData.isNotEmpty()) {
            val res = URLDecoder.decode(shareImgInfo.path, "UTF-8")
            // The decoded path is used as is when it starts with "/page"; otherwise it becomes a
            // query on the channel page, so "id=5" becomes "/page/channel/channel?id=5".
            val path = if (!res.startsWith("/page")) "/page/channel/channel?$res" else res
            val miniProgram = WXMiniProgramObject()
            miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
            miniProgram.path = path
            miniProgram.miniprogramType = Constants.getMiniProgramType()
            // 兼容低版本的网页链接
            miniProgram.webpageUrl = "--"
            val msg = WXMediaMessage(miniProgram)
            msg.title = shareImgInfo.description
            msg.description = shareImgInfo.description
            msg.thumbData = thumbData
            val req = SendMessageToWX.Req()
            req.message = msg
            // The session scene sends the card to a chat, not to moments.
            req.scene = SendMessageToWX.Req.WXSceneSession
            WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID").sendReq(req)
            return
        }
        ToastUtils.showToast(BaseApplication.getInstance(), "分享失败！")
    }

    /**
     * Type 0 targets a chat; the rest matches shareWeChatMoments.
     */
    private fun shareWeChatFriend(shareImgInfo: ShareImgInfo?) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        viewModel.loadShareBitmap(
            this,
            Share(
                shareImgInfo?.description ?: "",
                shareImgInfo?.albumImgUrl ?: "",
                shareImgInfo?.url ?: "",
                shareImgInfo?.title ?: ""
            ),
            0
        )
    }

    /**
     * Title and description are built by string concatenation, so a missing nickname or pass name
     * shows as the text "null". The link is formatted with 0, the pass id and the login id.
     */
    private fun buildShare(): Share {
        val title = "来自《" + UserUtils.getLoginInfo()?.nickname + "》数字音乐专辑"
        val shareCoverUrl = passDetail?.coverUrl ?: ""
        val link = String.format(
            Constants.getShareLinkUrl(),
            0,
            passDetail?.specialId,
            UserUtils.getLoginInfo()?.id
        )
        val desc = "分享音乐PASS卡《" + passDetail?.specialName + "》"
        return Share(title, shareCoverUrl, link, desc)
    }

    /**
     * The dialog's default items are cleared and three are added after show, so click positions 0,
     * 1 and 2 map to chat, moments and Weibo.
     */
    private fun onBtnCreatorPageShareClickListener(view: View) {
        val dialog = CommonShareDialog(this)
        dialog.setOnlyShare(true)
        dialog.getShareItems().clear()
        dialog.refreshItems()
        dialog.setShareLayout(null)
        XPopup.Builder(this)
            .maxWidth(-1)
            .moveUpToKeyboard(false)
            .hasShadowBg(true)
            .asCustom(dialog).show()
        dialog.addShareItem(Pair(R.mipmap.wechat_login_ico, "微信"))
        dialog.addShareItem(Pair(R.mipmap.ico_wechat_friends, "朋友圈"))
        dialog.addShareItem(Pair(R.mipmap.ico_share_to_weibo, "微博"))
        dialog.setOnShareItemClickListener { position ->
            val share = buildShare()
            // Chat and moments show loading and close the dialog before the bitmap loads; Weibo
            // keeps the dialog open and shows no loading.
            when (position) {
                0 -> {
                    showLoadingView()
                    viewModel.loadShareBitmap(this, share, 0)
                    dialog.dismiss()
                }
                1 -> {
                    showLoadingView()
                    viewModel.loadShareBitmap(this, share, 1)
                    dialog.dismiss()
                }
                2 -> {
                    val shareCoverUrl = viewModel.getPassDetail().value?.coverUrl ?: ""
                    val content = "分享音乐PASS卡《" + viewModel.getPassDetail().value?.specialName +
                            "》来自：《" + (viewModel.getPassDetail().value?.userInfo?.nickname ?: "") +
                            "》的数字音乐专辑，想试听Ta的专辑？戳"
                    // The Weibo URL takes the pass id and then the login id twice; a missing login
                    // formats as "null".
                    val url = String.format(
                        Constants.getWeiboShareUrl(),
                        specialId,
                        UserUtils.getLoginInfo()?.id,
                        UserUtils.getLoginInfo()?.id
                    )
                    viewModel.loadWeiboShare(shareCoverUrl, content, "", url)
                }
            }
        }
    }

    /**
     * Opens the scan screen for this pass only after all three permissions are granted.
     */
    private fun scan() {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) { resultCode: Int ->
            when (resultCode) {

                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId",specialId)
                    startRoute("/CreatorModule/ScanActivity", bundle)
                }

                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Routes to the upload screen with the given item id.
     */
    private fun openUploadPassDynamic(amberId: String) {
        val bundle = Bundle()
        bundle.putString("amberId", amberId)
        startRoute("/CreatorModule/UploadPassDynamicActivity", bundle)
    }

    /**
     * Requests the detail for the current pass; the reply reaches both getPassDetail observers.
     */
    private fun refreshDetail(){
        viewModel.requestPassDetail(specialId)
    }
    /**
     * Issues the same detail request as refreshDetail; the pinned list is rebuilt from that
     * detail's topAmberList.
     */
    private fun refreshTopAmbers(){
        viewModel.requestPassDetail(specialId)
    }

    /**
     * Requests the main item list; the reply arrives in the getBottomAmberList observer.
     */
    private fun refreshPassInfo() {
        viewModel.requestAmberList(specialId)
    }

    /**
     * Type 0 picks images, 1 videos and 3 audio; any other value, 2 included, allows every type.
     */
    private fun toSelectMimeType(type: Int): Int {
        return when(type) {
            0 -> SelectMimeType.ofImage()

            1 -> SelectMimeType.ofVideo()

            3 -> SelectMimeType.ofAudio()

            else -> SelectMimeType.ofAll()
        }
    }
    /**
     * A null or empty pattern falls back to the day/month/year hour:minute pattern; Chinese locale
     * names are used.
     */
    private fun formatDate(date: Date, dateFormat: String?): String {
        var dateFormat = dateFormat
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "dd/MM/yyyy HH:mm"
        }
        val sdf = SimpleDateFormat(dateFormat, Locale.CHINESE)
        return sdf.format(date)
    }

    /**
     * Returns the duration in milliseconds read from the file's metadata; any failure, including a
     * missing duration entry, returns 0.
     */
    private fun getVideoDuration(videoPath: String?): Long {
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * The file write runs off the main thread; an exception is only printed, so no toast appears
     * on failure.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        Thread{
            try {
                saveBitmapToFile(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()

    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output.
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        val baos =  ByteArrayOutputStream();
        //压缩格式，压缩比例，输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Files go into DCIM/amber on external storage and are named with the current time in
        // milliseconds, so saves in different milliseconds never collide.
        val savePath = (Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + Environment.DIRECTORY_DCIM + "/amber/" + "amber_" + Date().getTime() + ".png")
        val file = Environment.getExternalStorageDirectory().getAbsolutePath()
        val files = file + "/" + Environment.DIRECTORY_DCIM + "/amber/"
        val f = File(files)
        // Creates the folder on first use; the write below needs it to exist.
        if (!f.exists()) {
            f.mkdirs()
        }

        // use closes the stream even when the write throws.
        FileOutputStream(savePath).use { fos ->
            fos.write(baos.toByteArray())
            fos.flush()
        }
        baos.close()

        //通知相册更新
        notifyMediaScan(File(savePath))

        // This method runs on a worker thread, so the toast is posted to the main looper.
        Handler(Looper.getMainLooper()).post(Runnable {  showSaveSuccessToast() })

    }

    private fun showSaveSuccessToast() {
        ToastUtils.showToast(this@PassDetailActivity, "已保存到相册！")
    }

    /**
     * Broadcasts a scan request for the saved file so it shows in the gallery; any exception is
     * printed and ignored.
     */
    fun notifyMediaScan(file: File?) {
        try {
            val localIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val localUri = Uri.fromFile(file)
            localIntent.setData(localUri)
            sendBroadcast(localIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Arrives on the main thread and is moved to the thread pool so the JSON parsing runs off it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        ThreadPollUtils.instance.execute { handleAuctionPriceEvent(event) }
    }

    /**
     * Runs on a pool thread; every view change is posted back to the main looper. The try covers
     * parsing and posting only, while the posted block runs later outside it.
     */
    private fun handleAuctionPriceEvent(event: JSInterfaceEvent?) {
        try {
            // A null event yields a null type, which fails this check and returns, so the event!!
            // below always has a value.
            if ("update_auction_price" != event?.type) return
            val info: JSONObject = JSONObject(event!!.value.toString())
            val specialId: String = info.optString("special_id", "")
            info.optString("sysdate", "")
            val limit_close_timestamp: String = info.optString("limit_close_timestamp", "")
            val countdown: String = info.optString("countdown", "")
            val remaining_quantity: String = info.optString("remaining_quantity", "")
            val total_quantity: String = info.optString("total_quantity", "")
            val sales_method: String = info.optString("sales_method", "")
            val current_round_price: String = info.optString("current_round_price", "")
            val limit_start_timestamp: String = info.optString("limit_start_timestamp", "")
            val total_sell_quantity: String = info.optString("total_sell_quantity", "")
            val sell_quantity: String = info.optString("sell_quantity", "")

            // This reset is posted before the pass id is checked, so it runs even for events of
            // another pass.
            Handler(Looper.getMainLooper()).post { headerInfoBinding.progressBar.setProgress(0f) }
            // An empty or non-numeric timestamp throws here, and the catch drops the whole event
            // before any other update is posted.
            val duration =
                (limit_close_timestamp.toLong() - limit_start_timestamp.toLong()).toFloat()

            // Only events for the pass on this screen replace the timer and update the header.
            if (specialId == this.specialId) {
                if (null != countDownTimer) {
                    countDownTimer?.cancel()
                }
                // 确保在主线程更新UI
                Handler(Looper.getMainLooper()).post(Runnable {
                    when (sales_method) {
                        "limitTime" -> {
                            headerInfoBinding.tvPassShowTxt.setText("本轮售卖剩余时间")
                            // A countdown of 0 starts no timer; the price and sales totals are
                            // still updated.
                            if (countdown.toLong() != 0L) {
                                countDownTimer = ProgressCountDownTimer(
                                    duration,
                                    this, countdown.toLong()
                                )
                                countDownTimer?.start()

                                val timerView = headerInfoBinding.amberSaleTime
                                    .textColor(R.color.color_333333)
                                    .textSize(11f)
                                    .countdown(countdown.toLong())
                                timerView.setRefreshListener(object : AmberSaleTimerView.OnRefreshListener {
                                    override fun onRefresh() {
                                        //倒计时结尾触发的方法
                                        refreshDetail()
                                    }
                                })
                                timerView.startCountdown()
                            }


                            headerInfoBinding.tvCurrentPrice.setText(current_round_price)
                            headerInfoBinding.tvSubNumber.setText(total_sell_quantity)
                            sendMessage(23,sell_quantity)
                        }
                        "packageOffline", "normal", "packageOnline" -> {
                            headerInfoBinding.tvPassShowTxt.setText("本轮已售数量")
                            headerInfoBinding.tvPassShow.setText(if (!TextUtils.isEmpty(sell_quantity)) sell_quantity else "0")
                            headerInfoBinding.progressBar.visibility = View.GONE
                            headerInfoBinding.tvCurrentPrice.setText(current_round_price)
                            headerInfoBinding.tvSubNumber.setText(total_sell_quantity)
                            sendMessage(23,sell_quantity)
                        }
                        else -> {
                         // A sold-out round reloads the detail and sends message 20, and the
                         // figures below are still drawn from this event.
                         if(remaining_quantity == "0"){
                             refreshDetail()
                             sendMessage(20)
                         }

                            // Progress is the sold share: total 100 with 40 remaining gives 0.6.
                            this.headerInfoBinding.progressBar.setProgress(
                                (total_quantity.toFloat() - remaining_quantity.toFloat()) / total_quantity.toFloat()
                            )
                            headerInfoBinding.tvPassShowTxt.setText("本轮售卖剩余数量")
                            headerInfoBinding.tvPassShow.setText(remaining_quantity)
                            headerInfoBinding.tvCurrentPrice.setText(current_round_price)
                            headerInfoBinding.tvSubNumber.setText(total_sell_quantity)
                            sendMessage(23,sell_quantity)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
