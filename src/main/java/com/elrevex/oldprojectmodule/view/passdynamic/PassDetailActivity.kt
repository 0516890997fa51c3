/*
 * Shows one pass card's detail screen: a header with pinned works, a main list that switches
 * between published works and works under review, and actions to upload, scan, share and manage
 * each work. Clicks, tab changes and lifecycle calls ask PassDetailViewModel for data. LiveData
 * observers registered in initData write the results into publishData and topAmberData and notify
 * the two adapters. Row actions record the clicked row in bottomAmberListEntity or topAmberEntity,
 * plus isTopAmber, and later result observers use those fields to find the row to patch, so each
 * result applies to the most recently clicked row. Sharing, uploading and certification go through
 * XPopup dialogs, the picture selector and a WeChat platform object created on first use.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorActivityPassDetailBinding
import com.elrevex.oldprojectmodule.databinding.CreatorHeaderContentManageBinding
import com.elrevex.oldprojectmodule.entity.BottomAmberListEntity
import com.elrevex.oldprojectmodule.entity.PassDetailEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.oldprojectmodule.entity.TopAmber
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.CustomEditTextBottomPopup
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.businessmudule.dialog.share.EditShareDialog
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.businessmudule.wechat.EventEntity
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.addDefaultMinProgramParams
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.copyToClipBoard

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the PlatformActionListener for the WeChat platform it creates, so share callbacks from
 * that platform come back to onComplete, onError and onCancel.
 */
class PassDetailActivity : BaseActivity<CreatorActivityPassDetailBinding>(), PlatformActionListener {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider; every
     * observer in initData hangs off this one instance.
     */
    val viewModel: PassDetailViewModel by lazy { ViewModelProvider(this).get(PassDetailViewModel::class.java) }

    /**
     * Read from the specialId intent extra in initData and empty until then; every data request,
     * the scan page, the share links and the Weibo link are keyed on it.
     */
    var specialId: String = ""

    /**
     * Starts from the intent extra and is overwritten by the first specialInfoResult observer on
     * each emission.
     */
    private var specialName = ""

    /**
     * Set from the pageIndex extra, which defaults to 0 when absent.
     */
    private var page: Int = 0

    /**
     * Cover URL copied from the latest detail result by the first specialInfoResult observer.
     */
    private var specialImg = ""

    /**
     * Replaced with a new dialog each time certification info arrives with all three identity
     * fields filled.
     */
    var openSalePassTipDialog: OpenSalePassTipDialog? = null
    /**
     * Holds the most recent EditShareDialog so the QR code and text-check observers can fill it
     * after their requests finish; null until showEditAbleDialog runs.
     */
    private var shareDialog: EditShareDialog? = null
    /**
     * Last detail entity from specialInfoResult; getShareInfo reads it, and the open-pass dialog
     * paths do nothing while it is null.
     */
    private var entity: PassDetailEntity? = null
    private var amberCount: Int = 0
    private var onSaleFlag: Boolean = false
    /**
     * Cancelled in onStop and onDestroy; the safe-call operator skips the cancel while it is null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Created by whichever share method runs first, with this activity as its action listener, and
     * reused after that.
     */
    private var platform: IPlatform? = null
    /**
     * Shared gallery style; initCameraStyle gives it its window animations, and initData calls
     * that before any picker can be opened.
     */
    private val selectorStyle = PictureSelectorStyle()
    /**
     * Backing list of publishAdapter. Depending on the checked tab it holds published works or
     * audit entries mapped to BottomAmberListEntity; observers clear and refill it, then notify
     * the adapter.
     */
    private val publishData = mutableListOf<BottomAmberListEntity>()
    /**
     * Backing list of topAdapter inside the header, refilled from topAmberList while the first tab
     * is checked.
     */
    private val topAmberData = mutableListOf<TopAmber>()

    /**
     * Header layout added to publishAdapter; it owns the radio tabs, the date labels and the
     * nested pinned-works list, so all of these scroll with the main list.
     */
    private val headerViewBinding: CreatorHeaderContentManageBinding by lazy {
        CreatorHeaderContentManageBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Adapter for the main list; child clicks on the registered views are dispatched below by view
     * id.
     */
    private val publishAdapter: ContentManageAdapter by lazy {
        ContentManageAdapter(
            publishData,
            this
        ).also {
            // Only these view ids deliver child-click callbacks; a new clickable view in the row
            // layout has to be added here to reach the handler.
            it.addChildClickViewIds(
                R.id.tv_top,
                R.id.tv_zan, R.id.iv_more, R.id.iv_lock, R.id.constraint_discuss, R.id.tv_delete,
                R.id.root
            )
            it.setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.getItem(position) as BottomAmberListEntity
                // Stored in the activity field before dispatching: the like, public-change and
                // delete result observers look this field up later with getItemPosition to find
                // the row to update.
                bottomAmberListEntity = entity

                when (view.id) {
                    R.id.tv_top -> {
                        JzvdStd.goOnPlayOnPause()
                        // Toggles pinning: an isTop of 1 sends "0", anything else, null included,
                        // sends "1". amberTopResult then reloads both lists instead of patching
                        // the row.
                        viewModel.setAmberTop(
                            bottomAmberListEntity?.amberId ?: "",
                            if (bottomAmberListEntity?.isTop == 1) "0" else "1"
                        )
                    }
                    R.id.iv_more -> {
                        JzvdStd.goOnPlayOnPause()
                        val fragment = supportFragmentManager
                        // The more menu is built from the row's status flags, with null flags
                        // defaulting to 0 or false; PassDetailChannelAmberMoreListener gets this
                        // activity and the dialog and handles the chosen option.
                        val dialog = ChannelAmberMoreDialog.createInstance(
                            false,
                            bottomAmberListEntity?.ccStatus ?: 0,
                            bottomAmberListEntity?.contentStatus ?: 0,
                            bottomAmberListEntity?.bestAlbumFlag ?: false,
                            bottomAmberListEntity?.uaFlag ?: false,
                            bottomAmberListEntity?.isTop ?: 0
                        ).also { it.onSureListener = PassDetailChannelAmberMoreListener(this, it) }
                        // Showing a fragment dialog can throw once the activity has saved its
                        // state; the exception is only logged and no dialog appears.
                        try {
                            dialog.show(fragment, dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.tv_zan -> {
                        JzvdStd.goOnPlayOnPause()
                        // Clearing isTopAmber makes the like and unlike result observers patch
                        // publishData instead of topAmberData.
                        isTopAmber = false
                        // A row already liked sends an unlike request and any other row a like;
                        // the visible count changes only when the result observer runs.
                        if (bottomAmberListEntity?.islike == true)
                            viewModel.getAmberRemoveZan(bottomAmberListEntity?.amberId ?: "")
                        else
                            viewModel.getAmberZan(bottomAmberListEntity?.amberId ?: "")
                    }
                    R.id.constraint_discuss -> {
                        JzvdStd.goOnPlayOnPause()
                        val fragment = supportFragmentManager
                        // The comment dialog receives the work id and its current comment count,
                        // either of which may be null.
                        val dialog = AllDiscussDialog.createInstance(
                            bottomAmberListEntity?.amberId,
                            bottomAmberListEntity?.commentCount
                        )
                        try {
                            dialog.show(fragment, dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.tv_delete -> {
                        JzvdStd.goOnPlayOnPause()
                        val fragment = supportFragmentManager
                        // Deletion goes through a confirm dialog;
                        // PassDetailDeleteMyVideoConfirmAction handles its confirm button with
                        // access to both the dialog and this activity.
                        val dialog = CloseContentTipDialog.createInstance().also {
                            it.registerOnSureClickListener(
                                PassDetailDeleteMyVideoConfirmAction(
                                    it,
                                    this
                                )
                            )
                        }
                        try {
                            dialog.show(fragment, dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.root -> {
                        // Only mediaType 2 reacts to a row tap: LogicRouter is asked to open the
                        // music player with albumId and with albumCompId as the music id. Other
                        // media types ignore the tap.
                        if (bottomAmberListEntity?.mediaType == 2) {
                            LogicRouter.asynExecute(
                                "新-音乐播放器-任意位置打开播放器页面",
                                mapOf(
                                    "albumId" to bottomAmberListEntity?.albumId,
                                    "musicId" to bottomAmberListEntity?.albumCompId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Last clicked row of the header list, used by result observers while isTopAmber is true.
     */
    internal var topAmberEntity: TopAmber? = null
    /**
     * Last clicked row of the main list; the like, public-change and delete observers locate it
     * with getItemPosition.
     */
    var bottomAmberListEntity: BottomAmberListEntity? = null
    /**
     * Chooses which list a like, public-change or delete result patches: true means topAmberData,
     * false means publishData. Only the like and top buttons set it.
     */
    internal var isTopAmber = false
    /**
     * Adapter for pinned works inside the header. It registers the same click ids as the main
     * list, but sets isTopAmber to true and hands the more menu to ChannelAmberMoreSureListener.
     */
    private val topAdapter: TopAmberAdapter by lazy {
        TopAmberAdapter(
            topAmberData,
            this
        ).also {
            it.addChildClickViewIds(
                R.id.tv_top,
                R.id.tv_zan, R.id.iv_more, R.id.iv_lock, R.id.constraint_discuss, R.id.tv_delete,
                R.id.root
            )
            it.setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.getItem(position) as TopAmber
                topAmberEntity = entity

                when (view.id) {
                    R.id.tv_top -> {
                        // Set before the request so the results that follow target the header
                        // list.
                        isTopAmber = true
                        JzvdStd.goOnPlayOnPause()
                        viewModel.setAmberTop(
                            topAmberEntity?.amberId ?: "",
                            if (topAmberEntity?.isTop == 1) "0" else "1"
                        )
                    }
                    R.id.iv_more -> {
                        JzvdStd.goOnPlayOnPause()
                        val fragment = supportFragmentManager
                        val dialog = ChannelAmberMoreDialog.createInstance(
                            false,
                            topAmberEntity?.ccStatus ?: 0,
                            topAmberEntity?.contentStatus ?: 0,
                            topAmberEntity?.bestAlbumFlag ?: false,
                            topAmberEntity?.uaFlag ?: false,
                            topAmberEntity?.isTop ?: 0
                        ).also { it.onSureListener = ChannelAmberMoreSureListener(this, it) }
                        try {
                            dialog.show(fragment, dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.tv_zan -> {
                        JzvdStd.goOnPlayOnPause()
                        isTopAmber = true
                        if (topAmberEntity?.islike == true)
                            viewModel.getAmberRemoveZan(topAmberEntity?.amberId ?: "")
                        else
                            viewModel.getAmberZan(topAmberEntity?.amberId ?: "")
                    }
                    R.id.constraint_discuss -> {
                        JzvdStd.goOnPlayOnPause()
                        val fragment = supportFragmentManager
                        val dialog = AllDiscussDialog.createInstance(
                            topAmberEntity?.amberId,
                            topAmberEntity?.commentCount
                        )
                        try {
                            dialog.show(fragment, dialog::class.java.simpleName)
                        } catch (e: Exception) {
                            Log.e("", e.toString())
                        }
                    }
                    R.id.root -> {
                        if (topAmberEntity?.mediaType == 2) {
                            LogicRouter.asynExecute(
                                "新-音乐播放器-任意位置打开播放器页面",
                                mapOf(
                                    "albumId" to topAmberEntity?.albumId,
                                    "musicId" to topAmberEntity?.albumCompId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout that BaseActivity exposes as mBinding.
     */
    override fun viewBinding(): CreatorActivityPassDetailBinding {
        return CreatorActivityPassDetailBinding.inflate(layoutInflater)
    }

    /**
     * Pads the root layout for the navigation bar through setViewPaddingNavigation.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.rootLayout.setViewPaddingNavigation(this)
        return false
    }

    /**
     * Wires the screen in a fixed order: EventBus registration, picker style, intent extras,
     * adapters and header, click handlers, then all LiveData observers. Data requests are sent
     * from onResume, tab changes and result observers.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so onEvent receives EventEntity posts
        // between those two points.
        EventBus.getDefault().register(this)
        initCameraStyle()
        mBinding.tvScanUrl.text = Constants.SERVER_ART_HOST_URL

        // Missing extras become empty strings, and a missing pageIndex becomes 0.
        specialId = intent.getStringExtra("specialId") ?: ""
        specialName = intent.getStringExtra("specialName") ?: ""
        page = intent.getIntExtra("pageIndex", 0)


        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        // The header is added before the adapter is attached; headerWithEmptyEnable keeps the
        // header, and with it the tabs, visible while the list shows the empty layout.
        publishAdapter.addHeaderView(headerViewBinding.root)
        publishAdapter.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
        publishAdapter.headerWithEmptyEnable = true
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = publishAdapter

        // The nested list gets its own layout manager built from the header's context.
        headerViewBinding.recycler.layoutManager = LinearLayoutManager(headerViewBinding.recycler.context)
        headerViewBinding.recycler.adapter = topAdapter
        // Switching tabs only reloads and restyles; the list contents are swapped in the
        // observers, which check rb2.isChecked. rb_1 reloads published works and detail; rb_2
        // reloads detail only, because audit entries come from its auditVideoList.
        headerViewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> {
                    requestPublishData()
                    requestAuditData()
                    // The checked tab gets the rounded highlight and dark text, while the other
                    // tab loses its background and turns grey.
                    headerViewBinding.rb1.background = ContextCompat.getDrawable(
                        BaseApplication.instance,
                        com.valmelio.resourcelib.R.drawable.bg_radius12_eeb455
                    )
                    headerViewBinding.rb1.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.instance,
                            com.valmelio.resourcelib.R.color.color_333333
                        )
                    )
                    headerViewBinding.rb2.background = null
                    headerViewBinding.rb2.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.instance,
                            com.valmelio.resourcelib.R.color.color_999999
                        )
                    )
                }
                R.id.rb_2 -> {
                    requestAuditData()
                    headerViewBinding.rb1.background = null
                    headerViewBinding.rb1.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.instance,
                            com.valmelio.resourcelib.R.color.color_999999
                        )
                    )
                    headerViewBinding.rb2.background = ContextCompat.getDrawable(
                        BaseApplication.instance,
                        com.valmelio.resourcelib.R.drawable.bg_radius12_eeb455
                    )
                    headerViewBinding.rb2.setTextColor(
                        ContextCompat.getColor(
                            BaseApplication.instance,
                            com.valmelio.resourcelib.R.color.color_333333
                        )
                    )
                }
            }
        }

        // The scan icon and the surrounding block at 382 both open the scanner through scan().
        mBinding.ivScan.setOnClickListener {
            scan()
        }

        mBinding.ivUpload.setOnClickListener {
            showPublishPassTypeDialog()
        }

        mBinding.constraintScan.setOnClickListener {
            scan()
        }

        mBinding.ivShare.setOnClickListener {
            onBtnCreatorPageShareClickListener(
                it
            )
        }

        // Caches the entity and its fields, then fills one of two lists depending on the tab. With
        // rb2 checked, auditVideoList replaces publishData and the header list is hidden.
        // Otherwise topAmberList replaces topAmberData and the main list is left to
        // publishAmberListResult.
        viewModel.specialInfoResult().observe(this, {
            this@PassDetailActivity.entity = it
            amberCount = it.amberCount ?: 0
            specialName = it.specialName ?: ""
            specialImg = it.coverUrl ?: ""
            onSaleFlag = it.onSaleFlag ?: false

            if (headerViewBinding.rb2.isChecked) {
                headerViewBinding.recycler.visibility = View.GONE

                if (publishData.size > 0) {
                    publishData.clear()
                }

                // With no audit entries, publishData stays cleared and the empty view is set
                // again, so the list shows the empty layout.
                if (it.auditVideoList != null && it.auditVideoList!!.size > 0) {
                    for (item in it.auditVideoList!!) {
                        val imgs = arrayListOf<String>()
                        item.firstImgUrl?.let {
                            imgs.add(it)
                        }

                        // createTime is cut at fixed positions: characters 0–3 give the year, 5–6
                        // the month followed by 月, 8–9 the day, and the part after the first space
                        // gives the time. A value laid out as yyyy-MM-dd HH:mm:ss fits these
                        // offsets. A null createTime turns each date part into the text "null" and
                        // the time into an empty string.
                        val day = item.createTime?.subSequence(8, 10).toString()
                        val year = item.createTime?.subSequence(0, 4).toString()
                        val month = item.createTime?.subSequence(5, 7).toString() + "月"
                        val time = if (item.createTime?.split(" ") != null && item.createTime!!.split(
                                " "
                            ).size > 1
                        ) item.createTime!!.split(" ")[1] else ""

                        // Audit entries are mapped into the published row type with isAudit set to
                        // true; title is stored in albumId and mediaType in contentStatus.
                        publishData.add(
                            BottomAmberListEntity(
                                amberId = item.videoId,
                                albumId = item.title,
                                amberProfileStr = item.description,
                                amberCoverUrl = item.coverUrl,
                                imgAllUrlList = imgs,
                                time_year = year,
                                time_month = month,
                                time_day = day,
                                time_hms = time,
                                limitPass = item.limitPass,
                                isAudit = true,
                                contentStatus = item.mediaType
                            )
                        )
                    }
                } else {
                    publishAdapter.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
                }

                publishAdapter.notifyDataSetChanged()

            } else {
                // The header list hides only when topAmberList is an empty list; a null list
                // leaves it visible, and addAll then adds nothing.
                headerViewBinding.recycler.visibility =
                    if (it.topAmberList?.size == 0) View.GONE else View.VISIBLE
                if (topAmberData.size > 0) {
                    topAmberData.clear()
                }
                topAmberData.addAll(it.topAmberList ?: arrayListOf())
                topAdapter.notifyDataSetChanged()
            }

        })
        // After a price is set, shows the open-pass dialog with the cached entity if there is one,
        // reloads detail and posts message 16.
        viewModel.setPriceResult().observe(this, Observer {
            entity?.let {
                showOpenPassDialog(it)
            }
            requestData()
            sendMessage(16)
        })

        // Mini-program share info from the view model opens the editable share dialog.
        viewModel.miniProgramInfo().observe(this, {
            showEditAbleDialog(it)
        })

        // Any view-model error hides the loading view and toasts the message. Failed requests
        // clear the loading view here; successful ones clear it in their own observers.
        viewModel.errorMsg().observe(this, {
            hideLoadingView()
            ToastUtils.showToast(this, it)
        })

        // The ShareImgInfo carrying the mini-program thumbnail bytes is passed straight to
        // shareToMiniProgram.
        viewModel.shareMiniProgramBitmapObs().observe(this, {
            shareToMiniProgram(it)
        })

        // Result of checking edited share text: hides the loading view and puts the returned text
        // into the open share dialog, if one exists.
        viewModel.machineForCheckTextObs().observe(this, {
            hideLoadingView()
            shareDialog?.setShareContent(it)
        })

        viewModel.cancelSaleObs().observe(this, {
            requestData()
            sendMessage(20)
        })

        // Certification counts only when cert_code, cert_type and real_name are all non-empty;
        // otherwise the user is prompted to verify first.
        viewModel.userCertificationInfo().observe(this, {
            if (!TextUtils.isEmpty(it.indentity.cert_code)
                && !TextUtils.isEmpty(it.indentity.cert_type)
                && !TextUtils.isEmpty(it.indentity.real_name)
            ) {
                openSalePassTipDialog = OpenSalePassTipDialog(this)
                openSalePassTipDialog?.registerListener(PassDetailSalePassTipDismissAction(this))
                // The tip dialog width is capped at 320dp, converted to pixels for this screen.
                XPopup.Builder(this)
                    .maxWidth(DisplayUtils.convertDp2Pixel(320f, this).toInt())
                    .isViewMode(true)
                    .asCustom(openSalePassTipDialog)
                    .show()
            } else {
                showCerDialog()
            }
        })

        // The QR code requested at the end of showEditAbleDialog arrives here and fills the share
        // dialog.
        viewModel.createQrCodeObs().observe(this, {
            shareDialog?.setData(it)
        })

        // A Triple of share content, downloaded image and share type. A type of 0 makes
        // isFriendShare true, and onlyShareImg is false, so share() sends a link share rather than
        // an image-only share.
        viewModel.shareHeadImg().observe(this, {
            hideLoadingView()
            share(it.first, it.second, it.third == 0, false)
        })

        // 作品专辑列表查询
        viewModel.publishAmberListResult().observe(this, {
            // Posts message 17 on every result, even when the list is then left alone because rb2
            // is checked; the early return keeps the audit entries from being overwritten.
            sendMessage(17)
            if (headerViewBinding.rb2.isChecked) {
                return@observe
            }
            if (publishData.size > 0) {
                publishData.clear()
            }

            publishData.addAll(it)

            // An empty result resets the empty view before the adapter is notified.
            if (publishData.size == 0) {
                publishAdapter.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
            }

            publishAdapter.notifyDataSetChanged()
        })

        // With the pattern dd日MM月yyyy the text is a two-digit day, 日, a two-digit month, 月, then
        // the year. Characters 0–1 become tvDay, and substring(3, 6) takes the month digits plus 月
        // for tvYearAndMonth. Both read the device clock once, when initData runs.
        val time = getDateStr(Date(), "dd日MM月yyyy").run {
            "${this.subSequence(0, 2)}"
        }
        headerViewBinding.tvDay.text = time

        val yearAndMonth = getDateStr(Date(), "dd日MM月yyyy").run {
            this.substring(3, 6)
        }
        headerViewBinding.tvYearAndMonth.text = yearAndMonth

        // Unlike succeeded: the row remembered from the click is marked not liked and its count
        // text is decremented, so "12" becomes "11", while a null count becomes the text "null".
        // Main-list positions add headerLayoutCount because the header occupies the first adapter
        // position; the header list has no such offset. The "refresh" payload asks the adapter for
        // a partial rebind.
        viewModel.zanRemoveAmberValueResult().observe(this, {
            if (isTopAmber) {
                val index = topAdapter.getItemPosition(topAmberEntity)
                topAmberData[index].islike = false
                topAmberData[index].likeCount =
                    "${topAmberData[index].likeCount?.let { it.toInt() - 1 }}"
                topAdapter.notifyItemChanged(index, "refresh")
            } else {
                val index = publishAdapter.getItemPosition(bottomAmberListEntity)
                publishData[index].islike = false
                publishData[index].likeCount =
                    "${publishData[index].likeCount?.let { it.toInt() - 1 }}"
                publishAdapter.notifyItemChanged(index + publishAdapter.headerLayoutCount, "refresh")
            }
        })

        // Like succeeded: the same lookup marks the row liked and adds one, so "11" becomes "12".
        viewModel.zanAmberValueResult().observe(this, {
            if (isTopAmber) {
                val index = topAdapter.getItemPosition(topAmberEntity)
                topAmberData[index].islike = true
                topAmberData[index].likeCount =
                    "${topAmberData[index].likeCount?.let { it.toInt() + 1 }}"
                topAdapter.notifyItemChanged(index, "refresh")
            } else {
                val index = publishAdapter.getItemPosition(bottomAmberListEntity)
                publishData[index].islike = true
                publishData[index].likeCount =
                    "${publishData[index].likeCount?.let { it.toInt() + 1 }}"
                publishAdapter.notifyItemChanged(index + publishAdapter.headerLayoutCount, "refresh")
            }
        })

        // A second observer on the same result. It rebuilds the lists from the same entity as the
        // one above, but does not update entity, amberCount, specialName, specialImg or
        // onSaleFlag.
        viewModel.specialInfoResult().observe(this, {
            if (headerViewBinding.rb2.isChecked) {
                headerViewBinding.recycler.visibility = View.GONE

                if (publishData.size > 0) {
                    publishData.clear()
                }

                if (it.auditVideoList != null && it.auditVideoList!!.size > 0) {
                    for (item in it.auditVideoList!!) {
                        val imgs = arrayListOf<String>()
                        item.firstImgUrl?.let {
                            imgs.add(it)
                        }

                        val day = item.createTime?.subSequence(8, 10).toString()
                        val year = item.createTime?.subSequence(0, 4).toString()
                        val month = item.createTime?.subSequence(5, 7).toString() + "月"
                        val time = if (item.createTime?.split(" ") != null && item.createTime!!.split(
                                " "
                            ).size > 1
                        ) item.createTime!!.split(" ")[1] else ""

                        publishData.add(
                            BottomAmberListEntity(
                                amberId = item.videoId,
                                albumId = item.title,
                                amberProfileStr = item.description,
                                amberCoverUrl = item.coverUrl,
                                imgAllUrlList = imgs,
                                time_year = year,
                                time_month = month,
                                time_day = day,
                                time_hms = time,
                                limitPass = item.limitPass,
                                isAudit = true,
                                contentStatus = item.mediaType
                            )
                        )
                    }
                } else {
                    publishAdapter.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
                }

                publishAdapter.notifyDataSetChanged()


            } else {
                headerViewBinding.recycler.visibility =
                    if (it.topAmberList?.size == 0) View.GONE else View.VISIBLE
                if (topAmberData.size > 0) {
                    topAmberData.clear()
                }
                topAmberData.addAll(it.topAmberList ?: arrayListOf())
                topAdapter.notifyDataSetChanged()
            }
        })

        // Removes the last clicked main-list row; the notify position adds headerLayoutCount, so
        // data index 2 with one header becomes adapter position 3.
        viewModel.deleteValueResult().observe(this, {
            val index = publishAdapter.getItemPosition(bottomAmberListEntity)
            publishAdapter.removeAt(index)
            publishAdapter.notifyItemRemoved(index + publishAdapter.headerLayoutCount)
        })

        // Pinning moves rows between the header list and the main list, so both are reloaded
        // rather than patched.
        viewModel.amberTopResult().observe(this, {
            requestPublishData()
            requestAuditData()
        })

        // For a header row the detail is reloaded; for a main-list row only its contentStatus is
        // set to 0 and that row is rebound, with the header offset added.
        viewModel.changeToPublicValueResult().observe(this, {
            if (isTopAmber) {
                requestAuditData()
            } else {
                val index = publishAdapter.getItemPosition(bottomAmberListEntity)
                publishData[index].contentStatus = 0
                publishAdapter.notifyItemChanged(index + publishAdapter.headerLayoutCount)
            }
        })

        // For a header row the detail is reloaded; for a main-list row the remembered row is
        // removed in place with the header offset.
        viewModel.deleteAmberResult().observe(this, {
            if (isTopAmber) {
                requestAuditData()
            } else {
                val index = publishAdapter.getItemPosition(bottomAmberListEntity)
                publishAdapter.removeAt(index)
                publishAdapter.notifyItemRemoved(index + publishAdapter.headerLayoutCount)
            }
        })

        // The best-album and UA toggles both show a success toast and reload both lists.
        viewModel.toggleToBestAlbumObs().observe(this, {
            ToastUtils.showToast(BaseApplication.instance.applicationContext, "操作成功")
            requestPublishData()
            requestAuditData()
        })

        viewModel.toggleUAObs().observe(this, {
            ToastUtils.showToast(BaseApplication.instance.applicationContext, "操作成功")
            requestPublishData()
            requestAuditData()
        })

        // Weibo share data arrives as a nested Triple; the inner pair's two values and the outer
        // second and third values are passed in that order to openWeiboSendPage.
        viewModel.weiboShareInfoObs().observe(this, {
            openWeiboSendPage(
                it.first.first,
                it.first.second,
                it.second,
                it.third
            )
        })
    }

    /**
     * Asks for the camera permission first. Result 0 opens ScanActivity with specialId; 1 and 2
     * only show toasts, the second pointing the user to the system settings.
     */
    private fun scan() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            when (it) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("specialId", specialId)
                    "/OldProjectModule/ScanActivity".openNewActivity(bundle)
                }
                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.instance.applicationContext, "未允许该功能所需权限！"
                    )
                }
                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.instance.applicationContext, "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * Reloads detail and the published list each time the screen returns to the foreground.
     * requestAuditData calls the same view-model method as requestData, so detail is requested
     * twice here.
     */
    override fun onResume() {
        super.onResume()
        requestData()
        requestPublishData()
        requestAuditData()
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    private fun requestData() {
        viewModel.getSpecialDetailMore(specialId)
    }

    /**
     * Formats with Locale.CHINESE; an empty format falls back to dd/MM/yyyy HH:mm. A new formatter
     * is built on each call.
     */
    private fun getDateStr(
        date: Date,
        format: String = ""
    ): String {
        val dateFormat = if (format.isNotEmpty()) format else "dd/MM/yyyy HH:mm"
        val sdf = SimpleDateFormat(dateFormat, Locale.CHINESE)
        return sdf.format(date)
    }

    /**
     * Creates a fresh share dialog and shows it at a fixed 375dp width, with outside touches not
     * dismissing it. It then registers the four button actions and only after that requests the QR
     * code. The code comes back through createQrCodeObs into the shareDialog field, so that field
     * must already point to this dialog.
     */
    private fun showEditAbleDialog(info: ShareImgInfo) {
        Log.d("---------", info.toString())
        shareDialog = EditShareDialog(this)
        // Editing opens a bottom text input prefilled with the description; a missing specialId is
        // sent as an empty string.
        shareDialog?.registerOnEditContentClickListener {
            showEditShareContentDialog(
                info.specialId ?: "",
                info.description
            )
        }

        XPopup.Builder(this).isViewMode(true)
            .dismissOnTouchOutside(false)
            .maxWidth(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .popupWidth(DisplayUtils.convertDp2Pixel(375f, applicationContext).toInt())
            .asCustom(shareDialog)
            .show()

        shareDialog?.registerClickListener(
            PassDetailSaveImgClickAction(this),
            PassDetailCopyLinkClickAction(this),
            PassDetailShareToFriendAction(this),
            PassDetailShareWxFriendCircleAction(this),
            true
        )
        viewModel.createQRCode(info)
    }

    /**
     * When input finishes, the loading view is shown and the text goes to machineForCheckText; the
     * checked text returns through machineForCheckTextObs. setContent is called after the popup is
     * shown.
     */
    private fun showEditShareContentDialog(specialId: String, content: String) {
        val dialog = CustomEditTextBottomPopup(this)
        dialog.registerOnFinishInputListener {
            showLoadingView()
            viewModel.machineForCheckText(
                specialId, it
            )

        }
        XPopup.Builder(this).isLightNavigationBar(true).navigationBarColor(Color.WHITE)
            .asCustom(dialog).show()
        dialog.setContent(content)
    }

    /**
     * Copies the given text to the clipboard and confirms with a toast.
     */
    fun onCopyLinkClickListener(content: String) {
        copyToClipBoard(this, content)
        ToastUtils.showToast(BaseApplication.instance.applicationContext, "复制成功！")
    }

    fun onSaveImgToLocalClickListener() {

    }

    /**
     * Makes sure the WeChat platform exists, then builds a Share from the info, using empty
     * strings for missing fields, and requests the head image with type 0. The shareHeadImg
     * observer finishes the share.
     */
    fun onShareToFriendClickListener(shareInfo: ShareImgInfo?) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        viewModel.downloadShareHeadImg(
            this,
            Share(
                shareInfo?.description ?: "",
                shareInfo?.albumImgUrl ?: "",
                shareInfo?.url ?: "",
                shareInfo?.title ?: ""
            ), 0
        )
    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }

    override fun onCancel(platform: IPlatform) {
    }

    /**
     * Sends a mini-program card to a WeChat chat; a missing or empty thumbnail aborts with a
     * failure toast. The path is URL-decoded as UTF-8, and unless it already starts with /page it
     * is treated as a query string, so "id=5" becomes "/page/channel/channel?id=5".
     * addDefaultMinProgramParams then extends it.
     */
    private fun shareToMiniProgram(info: ShareImgInfo) {
        val thumbnail = info.minProgramThumbnailImgArray
        if (thumbnail == null || thumbnail.isEmpty()) {
            ToastUtils.showToast(BaseApplication.instance, "分享失败！")
            return
        }
        var path = URLDecoder.decode(info.path, "UTF-8")
        if (!path.startsWith("/page")) {
            path = "/page/channel/channel?${path}"
        }


        val miniProgramObj = WXMiniProgramObject().apply {
            userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"
            this.path = path.addDefaultMinProgramParams()
            miniprogramType = Constants.minProgramOpenType
            webpageUrl = "--"
        }

        // The title and the description of the message are both taken from info.description.
        val msg = WXMediaMessage(miniProgramObj).run {
            title = info.description
            description = info.description
            thumbData = thumbnail
            this
        }

        // WXSceneSession sends the card to a single chat session instead of moments.
        val req = SendMessageToWX.Req().run {
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
            this
        }

        // A WXAPI instance is created on each call from the application instance.
        WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID")
            .sendReq(req)
    }

    /**
     * Same flow as the friend share, but requests the head image with type 1, which makes
     * isFriendShare false in the shareHeadImg observer.
     */
    fun onShareWxFriendCircleClickListener(shareInfo: ShareImgInfo?) {
        if (platform == null) {
            platform = WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }
        viewModel.downloadShareHeadImg(
            this,
            Share(
                shareInfo?.description ?: "",
                shareInfo?.albumImgUrl ?: "",
                shareInfo?.url ?: "",
                shareInfo?.title ?: ""
            ), 1
        )
    }

    /**
     * isFriendShare true passes 0 as the last ShareParams argument and false passes 1;
     * onlyShareImg chooses shareImg over share. The platform is created here too if no earlier
     * call has made it.
     */
    private fun share(
        entity: Share,
        resource: Bitmap?,
        isFriendShare: Boolean,
        onlyShareImg: Boolean
    ) {
        if (platform == null) {
            platform =
                WeChat().initData(application).observe(this).setPlatFormActionListener(this)
        }

        if (onlyShareImg) {
            platform?.shareImg(
                ShareParams(
                    entity.title,
                    entity.link,
                    entity.desc,
                    resource,
                    if (!isFriendShare) 1 else 0
                )
            )
        } else {
            platform?.share(
                ShareParams(
                    entity.title,
                    entity.link,
                    entity.desc,
                    resource,
                    if (!isFriendShare) 1 else 0
                )
            )
        }
    }

    /**
     * The chooser reports true for video and false for photos. Video goes to type 1 with
     * PublishVideoPathHandler, photos to type 0 with PublishImagePathHandler, and both handlers
     * get the chooser dialog and this activity.
     */
    private fun showPublishPassTypeDialog() {
        val dialog = ChooseVideoAndImgDialog(this)

        dialog.registerItemClickListener {
            if (it) {
                showCameraOrAlbumDialog(
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_title_upload_video),
                    1,
                    PublishVideoPathHandler(dialog, this)
                )
            } else {
                showCameraOrAlbumDialog(
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_title_upload_photo),
                    0,
                    PublishImagePathHandler(dialog, this)
                )
            }
        }

        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Only video (type 1) offers a camera-or-album list, where the first entry is the camera and
     * the second the album. Any other type goes straight to the album, and either way permissions
     * are checked before the picker opens.
     */
    private fun showCameraOrAlbumDialog(
        title: String, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        if (type == 1) {
            val dialog = CommonBtmListDialog(
                this,
                title,
                arrayListOf(
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_from_camera),
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.phone_choose_from_album)
                )
            )
            dialog.registerListener({
                checkPermission(true, type, callBack)
            }, {
                checkPermission(false, type, callBack)
            })
            XPopup.Builder(BaseApplication.instance.applicationContext)
                .hasNavigationBar(false)
                .asCustom(dialog).show()
        } else {
            checkPermission(false, type, callBack)
        }
    }

    /**
     * Returns the duration metadata, which Android reports in milliseconds. Any exception,
     * including a bad path or a missing duration key hitting the !! operator, gives 0. The
     * retriever is released in finally on every path.
     */
    fun getLocalVideoDuration(filePath: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            val v = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

            v
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * Requests camera and audio recording on both the camera and album paths; only result 0 opens
     * the picker, while 1 and 2 show the same toasts as scan().
     */
    private fun checkPermission(
        isCamera: Boolean, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            )
        ) {
            when (it) {
                0 -> {
                    openCameraOrAlbum(isCamera, type, callBack)
                }
                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.instance.applicationContext, "未允许该功能所需权限！"
                    )
                }
                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.instance.applicationContext, "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * Maps picker types: 0 to images, 1 to video, 3 to audio; 2 and any other value select all
     * media.
     */
    private fun getAlbumSelectMimeType(type: Int): Int {
        return when (type) {
            0 -> {
                SelectMimeType.ofImage()
            }
            1 -> {
                SelectMimeType.ofVideo()
            }
            3 -> {
                SelectMimeType.ofAudio()
            }
            else -> {
                SelectMimeType.ofAll()
            }
        }
    }

    /**
     * The camera path captures a single item. The gallery uses the shared selectorStyle, allows
     * images to be picked up to 30 at a time and limits other types to one item. Results reach the
     * callback through the two result listener classes.
     */
    private fun openCameraOrAlbum(
        camera: Boolean, type: Int, callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        if (camera) {
            PictureSelector.create(this)
                .openCamera(getAlbumSelectMimeType(type))
                .also {
                    // Portrait orientation is written into the shared SelectorProviders config
                    // inside also, so it is already set when forResult launches the camera.
                    SelectorProviders.getInstance().selectorConfig
                        .requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                .forResult(CameraOrAlbumResultListenerFirst(callBack))
        } else {
            PictureSelector.create(this)
                .openGallery(getAlbumSelectMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(if (type == 0) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30)
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        BaseApplication.instance.applicationContext.getSandboxPath(),
                        BaseApplication.instance.applicationContext.buildOptions()
                    )
                )
                .setRecordAudioInterceptListener { fragment, callback -> }
                .forResult(CameraOrAlbumResultListenerSecond(callBack))
        }
    }

    /**
     * Picker pages slide up on enter and slide down on exit.
     */
    private fun initCameraStyle() {
        val windowAnimationStyle = PictureWindowAnimationStyle().also {
            it.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
            it.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        }
        selectorStyle.windowAnimationStyle = windowAnimationStyle
    }

    /**
     * Does nothing without login info. Otherwise it registers the share action with the dialog,
     * info and login info, shows the dialog capped at 375dp wide, and fills in cover, name,
     * nickname and avatar after showing it.
     */
    private fun showOpenPassDialog(info: PassDetailEntity) {
        val loginInfo = getUserLoginInfo()
        loginInfo ?: return
        val dialog = OpenPassSuccessDialog(this).also {
            it.registerOnBtnShareClickListener(
                PassDetailOpenPassAction(
                    it,
                    this,
                    info,
                    loginInfo
                )
            )
        }

        XPopup.Builder(this)
            .maxWidth(
                DisplayUtils.convertDp2Pixel(
                    375f,
                    BaseApplication.instance.applicationContext
                ).toInt()
            )
            .isViewMode(true)
            .asCustom(dialog)
            .show()

        dialog.setDisplayInfo(
            info.coverUrl ?: "", info.specialName ?: "",
            loginInfo.nickname, loginInfo.avatarurl
        )
    }

    /**
     * Event 17 reloads detail. Event 21 reopens the open-pass dialog with the cached entity;
     * posting to the main looper defers this until the current dispatch returns, and entity is
     * checked at that later point. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        when (event.id) {
            17 -> {
                requestData()
            }
            21 -> {
                Handler(Looper.getMainLooper()).post {
                    if (entity != null) {
                        showOpenPassDialog(entity!!)
                    }
                }
            }

        }
    }

    /**
     * Checks registration before unregistering, pairing with the register call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        countDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * Reads the last cached certification value without sending a new request. No value yet means
     * false; otherwise all three identity fields must be non-empty, the same rule the
     * certification observer applies.
     */
    private fun checkUserIsCer(): Boolean {
        val oldCertInfo = viewModel.userCertificationInfo().value
        if (oldCertInfo != null) {
            return !TextUtils.isEmpty(oldCertInfo.indentity.cert_code)
                    && !TextUtils.isEmpty(oldCertInfo.indentity.cert_type)
                    && !TextUtils.isEmpty(oldCertInfo.indentity.real_name)
        }

        return false
    }


    /**
     * Opens WebActivity at the account security URL built from ACCOUNT_SECURITY and the logged-in
     * user's id.
     */
    private fun openSecurityPage() {
        val loginUserInfo = getUserLoginInfo()
        val bundle = Bundle()
        bundle.putString(
            "webUrl",
            String.format(Constants.ACCOUNT_SECURITY, loginUserInfo?.id)
        )
        "/OldProjectModule/WebActivity".openNewActivity(bundle)

    }

    /**
     * The prompt's title, text and button label are set after it is shown; its confirm button
     * opens the security page.
     */
    private fun showCerDialog() {
        val dialog = CommonPromptDialog(this)
        dialog.registerOnSureClickListener {
            openSecurityPage()
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        dialog.title("提示")
            .content("请先完成实名认证！")
            .btnLabel("去实名")
    }

    /**
     * Encodes and writes the PNG on a new thread, under DCIM/amber in external storage, named
     * amber_ plus the current time in milliseconds, creating the directory when it is missing.
     * After writing, the media scanner is told about the file and a toast is posted back to the
     * main looper. Any exception only prints its stack trace, and then no toast appears.
     */
    fun saveToLocalAlbum(
        bitmap: Bitmap
    ) {
        Thread(Runnable {
            try {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val filePath: String = Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
                val fileDirectory: String = Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber/"
                val file = File(fileDirectory)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val localFile = File(filePath)
                // use closes the stream even when write or flush throws.
                FileOutputStream(localFile).use { fos ->
                    fos.write(baos.toByteArray())
                    fos.flush()
                }
                baos.close()


                this.notifyPhotoAlbum(localFile)

                Handler(Looper.getMainLooper()).post {
                    com.luck.picture.lib.utils.ToastUtils.showToast(this, "已保存到相册！")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * 通知图片文件刷新相册
     */
    private fun notifyPhotoAlbum(file: File) {
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so the gallery picks up the
        // new image; failures are printed and otherwise ignored.
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens UploadPassDynamicActivity with the work id in the amberId extra.
     */
    fun editVideoInfo(
        amberId: String
    ) {
        val bundle = Bundle()
        bundle.putString("amberId", amberId)
        "/OldProjectModule/UploadPassDynamicActivity".openNewActivity(bundle)
    }

    override fun statusBarColor(): Int {
        return Color.WHITE
    }

    private fun requestPublishData() {
        viewModel.getPublishAmberList(specialId)
    }

    /**
     * Calls getSpecialDetailMore just as requestData does, since audit entries arrive inside the
     * detail result's auditVideoList.
     */
    private fun requestAuditData() {
        viewModel.getSpecialDetailMore(specialId)
    }

    /**
     * Blurs in place with RenderScript's intrinsic blur: the result is copied back into the input
     * bitmap and that same instance is returned. ScriptIntrinsicBlur accepts radii above 0 and up
     * to 25, and U8_4 expects four 8-bit channels, as in ARGB_8888 bitmaps.
     */
    private fun getBlurBitmap(radius: Int, bitmap: Bitmap, context: Context): Bitmap {
        val rs = RenderScript.create(context)
        val overrideBitmap = bitmap
        val overrideIn = Allocation.createFromBitmap(rs, overrideBitmap)
        val overrideOut = Allocation.createTyped(rs, overrideIn.type)

        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius.toFloat())
        script.setInput(overrideIn)
        script.forEach(overrideOut)
        overrideOut.copyTo(overrideBitmap)
        return overrideBitmap
    }

    /**
     * Clears the dialog's built-in targets, shows it, then adds WeChat, moments and Weibo in that
     * order, which is the order of the click indexes. Indexes 0 and 1 show the loading view and
     * request the head image with type 0 or 1, which shareHeadImg turns into a WeChat share. Index
     * 2 sends the cover, a text naming the pass and its owner, an empty string and a link built
     * from specialId and the user id twice; weiboShareInfoObs then opens the Weibo page.
     */
    private fun onBtnCreatorPageShareClickListener(
        view: View
    ) {
        val dialog = CommonShareDialog(this).also {
            it.isAutoDismiss(true)
            it.shareList().clear()
            it.refreshList()
            it.setShareLayout(null)
        }

        XPopup.Builder(this)
            .navigationBarColor(Color.WHITE)
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()

        dialog.addShareItem(com.valmelio.resourcelib.R.mipmap.wechat_login_ico to "微信")
            .addShareItem(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends to "朋友圈")
            .addShareItem(com.valmelio.resourcelib.R.mipmap.ico_share_to_weibo to "微博")
            .registerItemClickListener {
                // Share info is built at click time from the cached entity, so it reflects the
                // latest detail result.
                val share = getShareInfo()
                when (it) {
                    0 -> {
                        showLoadingView()
                        viewModel.downloadShareHeadImg(this, share, 0)
                        dialog.dismiss()
                    }
                    1 -> {
                        showLoadingView()
                        viewModel.downloadShareHeadImg(this, share, 1)
                        dialog.dismiss()
                    }

                    2 -> {
                        viewModel.downloadWeiboShareImg(
                            viewModel.specialInfoResult().value?.coverUrl ?: "",
                            "分享音乐PASS卡《${viewModel.specialInfoResult().value?.specialName}》来自：《${viewModel.specialInfoResult().value?.userInfo?.nickname
                                ?: ""}》的数字音乐专辑，想试听Ta的专辑？戳",
                            "",
                            String.format(
                                Constants.H5_PASS_LOOK_CHANNEL_HAS_SHARE_ID_URL,
                                specialId,
                                getUserLoginInfo()?.id,
                                getUserLoginInfo()?.id
                            )
                        )
                    }
                }
            }
    }

    /**
     * Arguments follow the same order as the other Share constructions here: a description naming
     * the user, the cover URL, a detail link formatted with 0, specialId and the user id, and a
     * title naming the pass. A missing nickname or pass name shows as "null" inside the text, and
     * a missing cover becomes an empty string.
     */
    private fun getShareInfo(): Share {
        return Share(
            "来自《${getUserLoginInfo()?.nickname}》数字音乐专辑",
            entity?.coverUrl ?: "",
            String.format(
                Constants.H5_DYNAMIC_RECOMMEND_DETAIL, 0, entity?.specialId,
                getUserLoginInfo()?.id
            ),
            "分享音乐PASS卡《${entity?.specialName}》"
        )
    }
}
