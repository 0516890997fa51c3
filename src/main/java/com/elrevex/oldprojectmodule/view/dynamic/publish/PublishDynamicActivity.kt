/*
 * Builds the screen for writing and publishing a post: text plus either uploaded images or one
 * uploaded video with a cover, or, in forward mode, a preview card of the post being forwarded. A
 * pick from the camera or album goes through showImgListener or showVideoListener into a
 * view-model upload call. The observers in initData turn the upload results into shared state
 * (choose, uploadImgList, videoUrl, videoCoverUrl), and onPublishListener later sends that state
 * together with contentStatus and the Weibo sync flag. onResume refetches the profile
 * certification info, which drives the Weibo bind and sync controls and the real-name check; in
 * forward mode it also refetches the forwarded post. Weibo authorisation runs through an IPlatform
 * whose onComplete callback stores the token and asks the view model to save the binding.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.jzvd.JZDataSource
import com.bumptech.glide.Glide
import com.elrevex.oldprojectmodule.databinding.MineActivityPublishDynamicBinding
import com.elrevex.oldprojectmodule.entity.ItemCreatorAction
import com.elrevex.oldprojectmodule.entity.RetweetEntity
import com.elrevex.oldprojectmodule.view.dynamic.ItemMoreImgAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.UserIdentityDialog
import com.valmelio.businessmudule.utils.sendMessage
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ResultEntity
import com.valmelio.businessmudule.wechat.WBChat
import com.valmelio.businessmudule.wechat.WbChatInfo
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Implements PlatformActionListener so the Weibo platform created in initWB reports authorisation
 * results straight back to this screen through onComplete, onCancel and onError.
 */
class PublishDynamicActivity : BaseActivity<MineActivityPublishDynamicBinding>(),
    PlatformActionListener {
    /**
     * The same style object is passed to every album picker; initCameraStyle fills in its window
     * animations, and initView calls it before any picker can open.
     */
    private val selectorStyle = PictureSelectorStyle()
    /**
     * Absolute local paths from the latest image pick only. The list is emptied on each pick, then
     * handed to fileUpload, so earlier picks are not uploaded again.
     */
    private var imgList = mutableListOf<String>()
    /**
     * Local path of the chosen video. The player is set up with it immediately, and uploadVideo
     * sends it only if the duration and size checks pass.
     */
    private var localVideoPath = ""
    internal var bindWbTipDialog: BindWbTipDialog? = null
    /**
     * Remote cover address, set either by a single-image upload (isSingle) or by the finished
     * video upload; cleared by the video close button.
     */
    private var videoCoverUrl = ""
    /**
     * Remote video address from the finished upload. onPublishListener sends it whenever choose is
     * 0 or 1, so it is empty when no video was uploaded.
     */
    private var videoUrl = ""
    internal var platform: IPlatform? = null
    /**
     * True when the pick comes from the video cover view. It makes the album single-select and
     * makes the uploadObs observer store the result as the cover rather than as post images.
     */
    private var isSingle = false
    /**
     * Forward mode: this screen publishes a repost of retweetId instead of new media, so the media
     * pickers are hidden.
     */
    private var isTransmit = false
    /**
     * Visibility range chosen in RangeOpenDialog. 0 means public and keeps the Weibo sync row
     * visible; any other value hides that row. It is sent unchanged to dynamicAdd.
     */
    private var contentStatus = 0

    // 0-未选择,1-视频,2-图片
    private var choose = 0
    /**
     * Remote addresses of uploaded images. The grid adapter shares this list, the upload observer
     * appends to it, the close button removes from it, and the album limit is computed from its
     * size.
     */
    private var uploadImgList = mutableListOf<String>()
    private var contentStatusDialog: RangeOpenDialog? = null
    private var cerDialog: UserIdentityDialog? = null

    /**
     * Created lazily on first use in initView. Because it wraps uploadImgList itself rather than a
     * copy, changes to that list show up after a notify call.
     */
    private val imgAdapter: PublishImgAdapter by lazy {
        PublishImgAdapter(uploadImgList).apply {
            addChildClickViewIds(com.elrevex.oldprojectmodule.R.id.iv_close)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == com.elrevex.oldprojectmodule.R.id.iv_close) {
                    // Removing by the clicked position and then calling notifyItemRemoved keeps
                    // the adapter positions aligned with the list; a full refresh would also work
                    // but loses the removal animation.
                    uploadImgList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }
    /**
     * Starts at creation time, so a publish tap within 500 ms of the screen opening is ignored, as
     * is any tap within 500 ms of the previous one.
     */
    private var lastSendClickTime = Date().time
    private var retweetId = ""// 转发的动态id
    /**
     * Set from the extras. When true, the forwarded item is a personal post: it is fetched with
     * getDynamicDetail and published with transmitPersonalDynamic instead of dynamicAdd.
     */
    private var transmitPersonalDynamic = false

    /**
     * Filled only by onComplete after a Weibo authorisation on this screen. Until then, publish
     * passes null token, expiry and uid.
     */
    private var wbChatInfo: WbChatInfo? = null

    /**
     * Scoped to this activity, so every observer in initData and every request share one instance.
     */
    private val viewModel: DynamicViewModel by lazy { ViewModelProvider(this).get(DynamicViewModel::class.java) }

    override fun viewBinding(): MineActivityPublishDynamicBinding {
        return MineActivityPublishDynamicBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        initCameraStyle()
        // The forward flag, the size count and the forwarded id all come from the launching
        // intent. Missing values fall back to false, 0 and an empty string.
        isTransmit = intent.getBooleanExtra("isTransmit", false)
        val size = intent.getIntExtra("size", 0)
        retweetId = intent.getStringExtra("retweetId") ?: ""  // 转发id
        intent.extras?.let {
            transmitPersonalDynamic = it.getBoolean("transmitPersonalDynamic")
        }
            
        // A size of 0 outside forward mode pre-fills the input with default announcement text. Any
        // other size, or forward mode, leaves the input empty.
        if (size == 0 && !isTransmit) {
            mBinding.etInput.setText("我开通琥珀个人主页啦！我将在这里持续更新我的动态，赶快关注我和我一起成长吧～")
        }
        mBinding.recycler.layoutManager = GridLayoutManager(this, 3)
        mBinding.recycler.adapter = imgAdapter
        // In forward mode the repost card replaces every own-media control, and the picker buttons
        // are hidden so no media can be attached.
        if (isTransmit) {
            mBinding.itemRelayCard.visibility = View.VISIBLE
            mBinding.constraintVideo.visibility = View.GONE
            mBinding.recycler.visibility = View.GONE
            mBinding.ivVideo.visibility = View.GONE
            mBinding.ivImg.visibility = View.GONE
        }
        // The keyboard listener, the Weibo platform and the button states must be set up before
        // the user can interact. setBtnStatus runs here with choose still 0, so both pick buttons
        // start enabled.
        initKeyBoardLayout()
        initWB()
        setBtnStatus()
        // The sync row starts visible. Later, the range dialog, the upload observers and music
        // reposts may hide it.
        mBinding.constraintSyncWb.visibility = View.VISIBLE
        mBinding.titleBackBtn.setOnClickListener { finish() }

        mBinding.tvPublish.setOnClickListener(::onPublishListener)
        mBinding.ivVideo.setOnClickListener(::showVideoListener)
        // Resets isSingle before picking because the same picker path serves cover picks; a
        // leftover true would turn a post image upload into a cover.
        mBinding.ivImg.setOnClickListener {
            isSingle = false
            showImgListener(it)
        }
        mBinding.tvOpen.setOnClickListener(::onOpenListener)
        // Picking from the cover view sets isSingle, so the album allows one image and the
        // uploadObs observer stores the result as videoCoverUrl.
        mBinding.ivVideoCover.setOnClickListener {
            isSingle = true
            showImgListener(it)
        }

        // Clears the remote video and cover, hides the player and progress row, resets progress to
        // 0 and pauses playback. choose is not changed here.
        mBinding.ivClose.setOnClickListener {
            videoCoverUrl = ""
            videoUrl = ""
            mBinding.constraintVideo.visibility = View.GONE
            mBinding.constraintProgress.visibility = View.GONE
            mBinding.progressBar.progress = 0
            JzvdStd.goOnPlayOnPause()
        }
        // A Weibo status of "2" or "3" counts as bound, and a tap toggles the sync flag that
        // publish sends. Any other status, including no data yet, opens the bind prompt, whose
        // confirm starts platform authorisation; the result then arrives in onComplete.
        mBinding.constraintSyncWb.setOnClickListener {
            // 同步微博
            val weiboStatus = viewModel.homePageCerInfoObs().value?.weiboStatus
            if (weiboStatus == "2"
                || weiboStatus == "3"
            ) {
                // 同步到微博
                mBinding.ivSyncWb.isSelected = !mBinding.ivSyncWb.isSelected

            } else {

                // 未绑定微博，点击绑定弹框提示
                bindWbTipDialog = BindWbTipDialog(this)
                bindWbTipDialog!!.registerListener {
                    platform?.auth(this, "")
                }
                XPopup.Builder(this)
                    .isViewMode(true)
                    .maxWidth((DisplayUtils.convertDp2Pixel(320f, this)).toInt())
                    .asCustom(bindWbTipDialog)
                    .show()
            }
        }
        return false
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    /**
     * Opens the visibility range picker; the chosen value is stored in contentStatus by
     * rangeDialog's listener.
     */
    private fun onOpenListener(view: View) {
        rangeDialog()
    }

    /**
     * Releases all JzvdStd players after the base teardown so no video keeps playing or holding
     * the decoder once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        JzvdStd.releaseAllVideos()
    }

    /**
     * Type 0 skips the camera-or-album choice and goes straight to the album. Each picked item
     * with a null real path is still added, as an empty string.
     */
    private fun showImgListener(view: View) {
        showCameraOrAlbumDialog(
            getResourceString(applicationContext, R.string.phone_choose_title_upload_photo),
            0
        ) {
            if (imgList.size > 0) {
                imgList.clear()
            }

            for (i in it) {
                val file = i?.realPath?.let { File(it) }
                val absolutePath = file?.absolutePath ?: ""
                imgList.add(absolutePath)
            }

            // Posted to the main looper because the callback may not run on the UI thread. Publish
            // stays disabled with the grey background until the uploadObs or uploadErrorMsg
            // observer reacts.
            Handler(Looper.getMainLooper()).post {
                mBinding.tvPublish.isEnabled = false
                mBinding.tvPublish.background = ContextCompat.getDrawable(this, R.drawable.bg_radius6_f9f9f9)

                uploadImg()
            }
        }
    }

    /**
     * Only the first picked item is used. The player and the video row are shown before
     * validation, so a rejected clip stays visible but is never uploaded.
     */
    private fun showVideoListener(view: View) {
        showCameraOrAlbumDialog(
            getResourceString(applicationContext, R.string.phone_choose_title_upload_video),
            1
        ) {
            val file: File? = it[0]?.realPath?.let { it1 -> File(it1) }
            val localFile = file?.length()

            localVideoPath = file?.absolutePath ?: ""
            mBinding.constraintVideo.visibility = View.VISIBLE
            val data = JZDataSource(localVideoPath)
            mBinding.ivPlayer.setUp(data, JzvdStd.SCREEN_NORMAL)

            // Duration is in milliseconds and is 0 when the metadata cannot be read, so an
            // unreadable file fails the 15-second minimum.
            val duration = getLocalVideoDuration(file?.absolutePath)
            // Accepts 15 000 to 7 200 000 ms and at most 2147483648 bytes (2 GiB). For example, a
            // 10 s clip gives 10000 < 15000, so only the toast appears; a 60 s file of 500 MB
            // passes and starts the upload.
            if (duration < 15 * 1000 || duration > 7200 * 1000 || (localFile != null && localFile > 2147483648)) {
                ToastUtils.showToast(this, "上传视频的大小时长限制15秒~2小时,最大限制为2g")
            } else {
                Handler(Looper.getMainLooper()).post {
                    mBinding.constraintProgress.visibility = View.VISIBLE
                    mBinding.progressBar.max = 100
                    mBinding.tvPublish.isEnabled = false
                    mBinding.tvPublish.background = ContextCompat.getDrawable(this, R.drawable.bg_radius6_f9f9f9)

                    uploadVideo()
                }
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any view-model error hides the loading view and shows the message.
        viewModel.errorMsg().observe(this, {
            hideLoadingView()
            ToastUtils.showToast(this, it)
        })
        // A publish result flagged tokenOutOfDate restarts Weibo authorisation and keeps the
        // screen open; any other result, including null, closes the screen.
        viewModel.dynamicAddObs().observe(this, {
            hideLoadingView()
            if (it != null && it.tokenOutOfDate == true) {
                platform?.auth(this, "")
            } else {
                finish()
            }
        })
        // Upload success: the sync row follows contentStatus again, then the result becomes either
        // the cover (isSingle) or extra post images. Both paths re-enable publish.
        viewModel.uploadObs().observe(this, {
            mBinding.constraintSyncWb.visibility =
                if (contentStatus == 0) View.VISIBLE else View.GONE
            if (isSingle) {
                choose = 1
                // Only the first address is kept as the cover; choose becomes 1, so the image
                // button is disabled and publish sends the video fields.
                videoCoverUrl = it[0]
                mBinding.tvPublish.isEnabled = true
                mBinding.tvPublish.background = ContextCompat.getDrawable(this, R.drawable.bg_radius6_eeb455)
                setBtnStatus()
            } else {
                choose = 2
                // Appends rather than replaces, so several picks accumulate in the grid. choose
                // becomes 2, which disables the video button and hides the video row.
                uploadImgList.addAll(it)
                mBinding.recycler.visibility = View.VISIBLE
                mBinding.constraintVideo.visibility = View.GONE
                imgAdapter.notifyDataSetChanged()
                mBinding.tvPublish.isEnabled = true
                mBinding.tvPublish.background = ContextCompat.getDrawable(this, R.drawable.bg_radius6_eeb455)
                setBtnStatus()
            }
        })
        // Upload failure resets choose to 0 and re-enables both pick buttons. The sync row is
        // hidden, and publish stays in whatever state it had.
        viewModel.uploadErrorMsg().observe(this, {
            mBinding.constraintSyncWb.visibility = View.GONE
            choose = 0
            setBtnStatus()
            ToastUtils.showToast(applicationContext, "上传失败，$it")
        })
        // The payload is a triple: upload fraction, an optional pair of video address and cover
        // address, and a done flag. Every event sets choose to 1 and refreshes the buttons.
        viewModel.progressCallBackObs().observe(this, {
            mBinding.constraintSyncWb.visibility =
                if (contentStatus == 0) View.VISIBLE else View.GONE
            choose = 1
            setBtnStatus()
            // When done, the remote addresses are stored, the progress row is hidden, the cover is
            // loaded into the player's poster through addUrlZipParams, and publish is re-enabled.
            if (it.third) {
                mBinding.constraintProgress.visibility = View.GONE
                videoCoverUrl = it.second?.second ?: ""
                videoUrl = it.second?.first ?: ""
                mBinding.recycler.visibility = View.GONE
                mBinding.ivPlayer.posterImageView.loadImage(videoCoverUrl.addUrlZipParams())
                mBinding.tvPublish.isEnabled = true
                mBinding.tvPublish.background = ContextCompat.getDrawable(this, R.drawable.bg_radius6_eeb455)
            } else {
                // The fraction is scaled to the bar's range of 100 and truncated; for example
                // 0.375 gives 37.
                mBinding.progressBar.progress = (it.first * 100).toInt()
            }
        })
        // Result of the real-name submission from openSecurityPage. Success closes the dialog and
        // refetches the certification info so the next publish passes the check.
        viewModel.identityValue().observe(this, {
            if (it) {
                ToastUtils.showToast(this, "实名成功！")
                cerDialog?.dismiss()
                requestUserCerInfo()
            } else {
                ToastUtils.showToast(this, "实名失败！")
            }
        }
        )

        viewModel.errorMsg().observe(this, {
            ToastUtils.showToast(this, it)
        })

        // After the Weibo binding is saved, the certification info is refetched so the controls
        // switch from the bind icon to the sync toggle.
        viewModel.saveWbObs().observe(this, {
           requestUserCerInfo()
        })

        // Repost source lookup for non-personal posts. A missing activityInfo means the source is
        // gone, so layout 5 shows the deleted marker with the author's nickname and a notice.
        viewModel.retweetEntityObs().observe(this, {
            if (it?.activityInfo == null) {
                setDisplayLayout(5)
                setRelayContentTitle(it?.specialInfo?.nickname, null, "该动态已被删除!")
            } else {
                setRelayPassDynamicLayout(it)
            }
        })
        // Personal repost lookup. A notExists value of "true" switches the card to the deleted
        // layout after it has been filled; otherwise the card is filled from the post.
        viewModel.dynamicInfoObs().observe(this, {
            setRelayPersonalLayout(it)
            if (it.notExists =="true"){
                setDisplayLayout(5)
                setRelayContentTitle(it?.retweetUaUserInfo?.nickname, null, "该动态已被删除!")
            }else{
                setRelayPersonalLayout(it)
            }

        })
        // Both branches set tvOpen and constraintChoose in the same way. The Weibo status only
        // decides whether the bind icon or the sync toggle is shown.
        viewModel.homePageCerInfoObs().observe(this, {
            if (it.weiboStatus == "2" || it.weiboStatus == "3") {
                // 已绑定微博
                mBinding.ivBindWb.visibility = View.GONE
                mBinding.ivSyncWb.visibility = View.VISIBLE
                if (it.open_flag == true) {
                    mBinding.tvOpen.visibility = View.VISIBLE
                } else {
                    mBinding.tvOpen.visibility = View.GONE
                }

                // Forwarding of either kind hides the media choice bar, whatever the open_flag or
                // binding state.
                if (isTransmit || transmitPersonalDynamic) {
                    mBinding.constraintChoose.visibility = View.GONE

                } else {
                    mBinding.constraintChoose.visibility = View.VISIBLE
                }

            } else {
                // 未绑定微博
                mBinding.ivBindWb.visibility = View.VISIBLE
                mBinding.ivSyncWb.visibility = View.GONE
                if (it.open_flag == true) {
                    mBinding.tvOpen.visibility = View.VISIBLE
                } else {
                    mBinding.tvOpen.visibility = View.GONE
                }

                if (isTransmit || transmitPersonalDynamic) {
                    mBinding.constraintChoose.visibility = View.GONE

                } else {
                    mBinding.constraintChoose.visibility = View.VISIBLE
                }

            }
        })
    }

    /**
     * Refetching on every resume keeps the binding and real-name state current after returning
     * from the Weibo authorisation or from other screens.
     */
    override fun onResume() {
        super.onResume()

        requestUserCerInfo()

    }
    /**
     * Always loads the profile certification info. In forward mode it also loads the source post
     * through whichever endpoint matches transmitPersonalDynamic.
     */
    private fun requestUserCerInfo(){
         viewModel.getHomePageDetail()

        if (isTransmit) {
            // transmitPersonalDynamic is a non-null Boolean, so this block always runs and only
            // the inner branch matters.
            transmitPersonalDynamic?.let {
                if (it) {
                    viewModel.getDynamicDetail(retweetId)
                } else {
                    viewModel.retweet(retweetId)
                }
            }
        }


    }
    /**
     * Publishes the post. Taps within 500 ms of the last accepted one are dropped before the
     * loading view appears.
     */
    private fun onPublishListener(view: View) {
        if (Date().time - lastSendClickTime < 500) {
            return
        }
        lastSendClickTime = Date().time
        showLoadingView()
        // 发表动态
        val realnameStatus = viewModel.homePageCerInfoObs().value?.realnameStatus
        val weiboStatus = viewModel.homePageCerInfoObs().value?.weiboStatus
        // A real-name status other than "2" or "3" together with Weibo status "1" blocks
        // publishing and opens the identity dialog instead. Any other combination, including
        // missing info, continues to send.
        if (realnameStatus != "2"
            && realnameStatus != "3"
            && weiboStatus == "1"
        ) {
            openSecurityPage()
            hideLoadingView()
            return
        }

        val content = mBinding.etInput.text.toString()
        // Personal reposts send only text, source id, Weibo token fields and the sync flag; media
        // state is ignored.
        if (transmitPersonalDynamic) {
            viewModel.transmitPersonalDynamic(retweetId,content,wbChatInfo?.accessToken,wbChatInfo?.expiresIn?.toString(),mBinding.ivSyncWb.isSelected,wbChatInfo?.uid)
        } else {
            // With choose 2 the image list is sent and the video address is emptied; with 0 or 1
            // the image list is empty and videoUrl is sent, which is empty if nothing was
            // uploaded. The cover is sent in every case. Completion arrives in the dynamicAddObs
            // observer.
            viewModel.dynamicAdd(
                content,
                if (choose == 2) uploadImgList else mutableListOf(),
                if (choose == 1 || choose == 0) videoUrl else "",
                videoCoverUrl,
                contentStatus,
                mBinding.ivSyncWb.isSelected,
                wbChatInfo?.accessToken,
                wbChatInfo?.expiresIn?.toString(),
                wbChatInfo?.uid,
                retweetId
            )
        }

    }

    /**
     * Lifts the visible bottom bar above the keyboard by the keyboard height minus the status bar
     * height; for example, a 900 px keyboard and a 75 px status bar give a margin of 825 px. On
     * close the margin returns to 0.
     */
    private fun initKeyBoardLayout() {
        SoftKeyboardStateHelper(mBinding.etInput).addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                // Which bar moves is decided by constraintChoose's visibility at the moment the
                // event fires, so the opened and closed events pick the same bar only if that
                // visibility has not changed in between.
                if (mBinding.constraintChoose.visibility == View.VISIBLE) {
                    val lp =
                        mBinding.constraintChoose.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin =
                        keyboardHeightInPx - DisplayUtils.getStatusHeight(this@PublishDynamicActivity)
                    mBinding.constraintChoose.layoutParams = lp
                } else {
                    val lp =
                        mBinding.constraintSyncWb.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin =
                        keyboardHeightInPx - DisplayUtils.getStatusHeight(this@PublishDynamicActivity)
                    mBinding.constraintSyncWb.layoutParams = lp
                }
            }

            override fun onSoftKeyboardClosed() {
                if (mBinding.constraintChoose.visibility == View.VISIBLE) {
                    val lp =
                        mBinding.constraintChoose.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = 0
                    mBinding.constraintChoose.layoutParams = lp
                } else {
                    val lp =
                        mBinding.constraintSyncWb.layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = 0
                    mBinding.constraintSyncWb.layoutParams = lp
                }
            }
        })
    }

    /**
     * Video picks (type 1) first offer a camera-or-album choice in a bottom dialog built on the
     * application context; every other type goes straight to the album. All routes pass through
     * checkPermission.
     */
    private fun showCameraOrAlbumDialog(
        title: String,
        type: Int,
        callBack: (result: java.util.ArrayList<LocalMedia?>) -> Unit
    ) {
        if (type == 1) {
            CommonBtmListDialog(
                this,
                title,
                arrayListOf(
                    getResourceString(applicationContext, R.string.phone_choose_from_camera),
                    getResourceString(applicationContext, R.string.phone_choose_from_album)
                )
            ).also {
                it.registerListener({
                    checkPermission(true, type, callBack)
                }, {
                    checkPermission(false, type, callBack)
                })
                XPopup.Builder(BaseApplication.getInstance().applicationContext)
                    .hasNavigationBar(false)
                    .asCustom(it)
                    .show()
            }
        } else {
            checkPermission(false, type, callBack)
        }
    }

    /**
     * Reads the duration metadata in milliseconds. Any failure, including a missing key that makes
     * the non-null assertion throw, is caught and returns 0. The retriever is released in finally
     * on every path.
     */
    private fun getLocalVideoDuration(filePath: String?): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            mediaMetadataRetriever.setDataSource(filePath)
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests the camera permission for both the camera and the album routes. Only result 0 opens
     * the picker; 1 and 2 show different toasts, and any other code does nothing.
     */
    private fun checkPermission(
        isCamera: Boolean,
        type: Int,
        callBack: (result: java.util.ArrayList<LocalMedia?>) -> Unit
    ) {
        requestPermissions(arrayOf("android.permission.CAMERA")) { resultCode ->
            // 0-已授权,1-被拒绝,2-被永久拒绝
            when (resultCode) {
                0 -> openCameraOrAlbum(isCamera, type, callBack)
                1 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
                2 -> ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }

    /**
     * Maps the local type code to the picker's media filter: 0 gives images, 1 gives video, and
     * anything else allows both.
     */
    private fun getAlbumSelectMimeType(type: Int): Int {
        return when (type) {
            0 -> {
                SelectMimeType.ofImage()
            }
            1 -> {
                SelectMimeType.ofVideo()
            }
            else -> {
                SelectMimeType.ofAll()
            }
        }
    }

    /**
     * Both routes hand the picked list to callBack only when the result is non-null. Cancelling
     * does nothing, so the previous state stays.
     */
    private fun openCameraOrAlbum(
        camera: Boolean,
        type: Int,
        callBack: (result: java.util.ArrayList<LocalMedia?>) -> Unit
    ) {
        if (camera) {
            PictureSelector.create(this)
                .openCamera(getAlbumSelectMimeType(type))
                .apply {
                    // The camera route forces portrait through the selector's shared config, while
                    // the album route leaves orientation unspecified.
                    SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                            result?.let { callBack(it) }
                        }

                        override fun onCancel() {
                        }
                    })
                }
        } else {
            PictureSelector.create(this)
                .openGallery(getAlbumSelectMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(if (type == 0 && !isSingle) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(18 - uploadImgList.size)
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(BaseApplication.getInstance().applicationContext),
                        buildOptions(BaseApplication.getInstance().applicationContext)
                    )
                )
                .setRecordAudioInterceptListener { fragment, requestCode -> }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        result?.let { callBack(it) }
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Sets the picker's enter and exit animations on the shared selectorStyle; it must run before
     * any album opens to take effect.
     */
    private fun initCameraStyle() {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
        windowAnimationStyle.activityExitAnimation = R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = windowAnimationStyle
    }

    /**
     * Runs on a new thread. It encodes the bitmap as PNG (the quality value has no effect for this
     * lossless format), creates the folder under external DCIM if needed, and writes a file named
     * with the current millisecond time. It then asks the media scanner to index the file and
     * posts a toast to the main thread.
     */
    private fun saveToLocalAlbum(bitmap: Bitmap) {
        Thread {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val path =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
            val cacheDir =
                Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            if (!File(cacheDir).exists()) {
                File(cacheDir).mkdirs()
            }
            val bos = FileOutputStream(path)
            bos.write(baos.toByteArray())
            bos.flush()
            bos.close()
            baos.close()
            notifyPhotoAlbum(File(path))
            Handler(Looper.getMainLooper()).post {
                com.luck.picture.lib.utils.ToastUtils.showToast(this, "已保存到相册！")
            }
        }.start()
    }

    /**
     * Broadcasts a media-scanner request for the file so gallery apps can list it. Exceptions are
     * printed and ignored.
     */
    private fun notifyPhotoAlbum(file: File) {
        try {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads every path in imgList; the result arrives in uploadObs or uploadErrorMsg.
     */
    private fun uploadImg() {
        viewModel.fileUpload(imgList)
    }

    /**
     * Uploads the stored local video; progress and the final addresses arrive in
     * progressCallBackObs.
     */
    private fun uploadVideo() {
        viewModel.uploadFile(localVideoPath)
    }

    /**
     * With choose 2 (images) the video button is greyed and disabled, with choose 1 (video) the
     * image button is, and with 0 both stay enabled.
     */
    private fun setBtnStatus() {
        mBinding.ivVideo.setImageResource(
            if (choose != 2) R.mipmap.ic_publish_video else R.mipmap.ic_publish_un_video
        )
        mBinding.ivImg.setImageResource(
            if (choose != 1) R.mipmap.ic_publish_img else R.mipmap.ic_publish_un_img
        )

        mBinding.ivVideo.isEnabled = choose != 2
        mBinding.ivImg.isEnabled = choose != 1
    }

    /**
     * A new dialog is created on each open, with the current contentStatus preselected. The
     * listener closes it, stores the value and updates the sync row, label and icon.
     */
    private fun rangeDialog() {
        contentStatusDialog = RangeOpenDialog(this, contentStatus)
        contentStatusDialog!!.registerListener {
            contentStatusDialog?.dismiss()
            contentStatus = it
            mBinding.constraintSyncWb.visibility = if (it == 0) View.VISIBLE else View.GONE
            // Public (0) also preselects Weibo sync; any other range clears the sync flag, so a
            // restricted post is never synced.
            if (it == 0) {
                mBinding.tvOpen.text = "公开"
                mBinding.ivSyncWb.isSelected = true
                val drawable = ResourcesCompat.getDrawable(
                    resources, R.mipmap.ic_publish_open,
                    null
                )
                if (drawable != null) {
                    // setCompoundDrawables draws with the bounds already on the drawable, so the
                    // bounds are set to the intrinsic minimum size first or the icon would not
                    // show.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    mBinding.tvOpen.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
            } else {
                mBinding.tvOpen.text = "会员"
                mBinding.ivSyncWb.isSelected = false
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.ic_publish_lock,
                    null
                )
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    mBinding.tvOpen.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
            }
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(contentStatusDialog)
            .show()
    }

    /**
     * On submit, the name and ID number go to goToUserCer; the outcome comes back through the
     * identityValue observer, which dismisses this dialog on success.
     */
    private fun openSecurityPage() {
        cerDialog = UserIdentityDialog(this)
        cerDialog?.registerListener { name, idCard ->
            viewModel.goToUserCer(idCard, name)
        }
        XPopup.Builder(this)
            .isViewMode(true)
            .asCustom(cerDialog)
            .show()
    }

    /**
     * Only WBChat results are handled. The response is kept for later publishes, a profile link is
     * built from its uid, and the binding is saved with empty strings for missing uid or token;
     * saveWbObs then triggers a refresh.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        when (platform) {
            is WBChat -> {
                // 微博登陆回调
                val response = resp as WbChatInfo?
                wbChatInfo = response
                val linkUrl = "https://weibo.com/u/${response?.uid}"
                viewModel.userLinkCreate("微博",linkUrl)
                viewModel.saveWB(wbChatInfo?.uid?:"",wbChatInfo?.accessToken?:"")
            }
        }
    }

    /**
     * Cancelled authorisation leaves the screen unchanged; the bind prompt stays as it was.
     */
    override fun onCancel(platform: IPlatform) {

    }


    /**
     * Authorisation errors are ignored, so the user sees no message and can tap the sync row
     * again.
     */
    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    override fun statusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Creates the Weibo platform only when none exists yet. It is tied to this activity's
     * lifecycle and reports back through this listener.
     */
    private fun initWB() {
        if (platform == null || platform !is WBChat) {
            platform = WBChat().initData(BaseApplication.getInstance()).observe(this)
                .setPlatFormActionListener(this)
        }
    }

    /**
     * A result with request code 32973 is forwarded as message 25, wrapping the activity and the
     * raw result, to whatever handles that message; other results go only to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 32973) {
            sendMessage(25, ResultEntity(requestCode, resultCode, data, this))
        }
    }

    /**
     * 设置要展示的转发的布局
     * @param type
     */
    private fun setDisplayLayout(type: Int) {
        // Every branch sets all seven views, so switching types never leaves a card from a
        // previous call visible. An unknown type hides the whole repost card.
        when (type) {
            0 -> {
                // 普通动态(无图片)
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE


            }
            1 -> {
                // 普通动态(单图)
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.VISIBLE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE

            }
            2 -> {
                // 普通动态(多图)
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.VISIBLE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE

            }
            3 -> {
                // 普通动态(视频)
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.VISIBLE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE

            }
            4 -> {
                // 推荐动态
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.VISIBLE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE
            }
            5 -> {
                // 动态过期
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.VISIBLE
                mBinding.cardMusic.visibility = View.GONE
            }
            6 -> {
                // 音乐
                mBinding.itemRelayCard.visibility = View.VISIBLE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.VISIBLE
            }
            else -> {
                //未知布局, 暂定隐藏
                mBinding.itemRelayCard.visibility = View.GONE
                mBinding.cardVideo.visibility = View.GONE
                mBinding.cardRecommend.visibility = View.GONE
                mBinding.cardSingleImg.visibility = View.GONE
                mBinding.multImgRecyclerView.visibility = View.GONE
                mBinding.imgDeleteStatus.visibility = View.GONE
                mBinding.cardMusic.visibility = View.GONE
            }
        }

    }

    /**
     * 设置转发文本内容
     * @param personName 人物名
     * @param passName 影迹名
     * @param content 文本内容
     */
    private fun setRelayContentTitle(
        personName: String? = null,
        passName: String? = null,
        content: String = ""
    ) {
        // The format depends on which names are null. Neither gives plain text; only a pass name
        // gives "#name# text"; only a person gives "@name text"; both give "@name#pass# text",
        // with each tag made into a blue clickable span.
        if (personName == null && passName == null) {
            // 一般动态
            mBinding.tvRelayContent.text = content
        } else if (personName == null) {
            // 影迹动态
            val passStr = "#$passName#"
            val titleStr = "$passStr $content"
            val builder = SpannableStringBuilder(titleStr)
            // The tag is the start of titleStr, so indexOf returns 0; for example, pass "cd" and
            // content "hi" give "#cd# hi" with the span over [0, 4).
            val passIndex = titleStr.indexOf(passStr)
            val passClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PublishDynamicActivity, R.color.color_5C91D1)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // The tap is forwarded to the hidden tag view's own click listener, so the
                    // navigation lives wherever that listener is registered.
                    mBinding.tagItemPassClick.performClick()
                }
            }
            builder.setSpan(
                passClickSpan,
                passIndex,
                passIndex + passStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.tvRelayContent.text = builder
            // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
            // highlight stops the span from staying tinted after a tap.
            mBinding.tvRelayContent.movementMethod =
                LinkMovementMethod.getInstance() //不设置 没有点击事件
            mBinding.tvRelayContent.highlightColor =
                Color.TRANSPARENT //设置点击后的颜色为透明，否则会一直出现高亮

        } else if (passName == null) {
            // 人物动态
            val personStr = "@$personName"
            var titleStr = "$personStr $content"

            val builder = SpannableStringBuilder(titleStr)
            // For example, person "ab" and content "hi" give "@ab hi", with the span over [0, 3).
            val personIndex = titleStr.indexOf(personStr)
            val personClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PublishDynamicActivity, R.color.color_5C91D1)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    mBinding.tagItemPersonClick.performClick()
                }
            }
            builder.setSpan(
                personClickSpan,
                personIndex,
                personIndex + personStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.tvRelayContent.text = builder
            mBinding.tvRelayContent.movementMethod =
                LinkMovementMethod.getInstance() //不设置 没有点击事件
            mBinding.tvRelayContent.highlightColor =
                Color.TRANSPARENT //设置点击后的颜色为透明，否则会一直出现高亮

        } else {
            // 人物+影迹动态
            val personStr = "@$personName"
            val passStr = "#$passName#"
            val titleStr = "$personStr$passStr $content"
            val builder = SpannableStringBuilder(titleStr)
            val personIndex = titleStr.indexOf(personStr)
            // With person "ab" and pass "cd" the title is "@ab#cd# hi", so personIndex is 0 and
            // passIndex is 3, giving spans [0, 3) and [3, 7).
            val passIndex = titleStr.indexOf(passStr)
            val personClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PublishDynamicActivity, R.color.color_5C91D1)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    mBinding.tagItemPersonClick.performClick()
                }
            }
            val passClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PublishDynamicActivity, R.color.color_5C91D1)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    mBinding.tagItemPassClick.performClick()
                }
            }
            builder.setSpan(
                personClickSpan,
                personIndex,
                personIndex + personStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                passClickSpan,
                passIndex,
                passIndex + passStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.tvRelayContent.text = builder
            mBinding.tvRelayContent.movementMethod =
                LinkMovementMethod.getInstance() //不设置 没有点击事件
            mBinding.tvRelayContent.highlightColor =
                Color.TRANSPARENT //设置点击后的颜色为透明，否则会一直出现高亮

        }
    }

    /**
     * 影迹动态接口设置转发的ui
     * @param item
     */
    private fun setRelayPassDynamicLayout(item: RetweetEntity) {
        // Titles the card with the nickname, pass name and activity title, then picks the layout
        // from mediaType: "0" video, "1" images, "2" music, and anything else plain text.
        setRelayContentTitle(item.specialInfo?.nickname, item.specialInfo?.specialName, item.activityInfo?.title?:"")
        when (item.activityInfo?.mediaType) {
            "0" -> {
                // 视频
                setDisplayLayout(3)
                Glide.with(this).load(item.activityInfo.cover).into(mBinding.imgVideoCover)
            }
            "1" -> {
                // 图片
                if (item.activityInfo.picList != null && item.activityInfo.picList.size >= 1) {
                    if (item.activityInfo.picList.size == 1) {
                        // 单张图片
                        setDisplayLayout(1)
                        Glide.with(this).load(item.activityInfo.picList[0]).into(mBinding.imgSingle)
                    } else if (item.activityInfo.picList.size > 1) {
                        // 多张图片
                        setDisplayLayout(2)
                        val adapter = ItemMoreImgAdapter(
                            com.elrevex.oldprojectmodule.R.layout.artist_item_view_mult_img,
                            item.activityInfo.picList.toMutableList()
                        )
                        mBinding.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            setAdapter(adapter)
                            //给recyclerview的每个item都设置点击事件
                            setOnTouchListener { v, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    findContainingViewHolder(v)?.also { viewHolder ->
                                        viewHolder.itemView.performClick()
                                    }
                                }
                                return@setOnTouchListener false
                            }
                        }
                    } else {
                        //数据错误, 显示普通四分之三布局
                        setDisplayLayout(0)
                    }

                } else {
                    //无图, 显示普通四分之三布局
                    setDisplayLayout(0)
                }
            }
            "2" -> {
                // 音乐
                mBinding.constraintSyncWb.visibility = View.GONE
                setRelayContentTitle(null, item.specialInfo?.specialName, item.activityInfo.title?:"")
                setDisplayLayout(6)
                mBinding.imgMusicCover.loadImage(
                    item.activityInfo.albumCover,
                    0,
                    cornerRadius = DisplayUtils.convertDp2Pixel(5f, this).toInt()
                )
                mBinding.tvMusicTitle.text = item.activityInfo.albumCompName
                mBinding.tvMusicAuthor.text = item.activityInfo.albumCompUserName
            }
            else -> {
                // 文字
                setDisplayLayout(0)
            }
        }


    }

    /**
     * 个人动态接口设置转发的ui
     * @param item
     */
    private fun setRelayPersonalLayout(item: ItemCreatorAction) {
        // Titles the card with the author's nickname and text, then picks the layout from
        // categoryType: "0" text, "1" images, "2" video, and anything else text. These codes
        // differ from the ones setRelayPassDynamicLayout uses.
        setRelayContentTitle(item.userInfo?.nickname, null, item.text?:"")
        when (item.categoryType) {
            "0" -> {
                // 文字
                setDisplayLayout(0)
            }
            "1" -> {
                // 图片
                if (item.picList != null && (item.picList?.size ?: 0) >= 1) {
                    // The same fallback rules as the pass-post version apply: no pictures gives
                    // the text layout, one gives the single image, more gives the grid.
                    if ((item.picList?.size ?: 0) == 1) {
                        // 单张图片
                        setDisplayLayout(1)
                        Glide.with(this).load(item.picList?.get(0)).into(mBinding.imgSingle)
                    } else if ((item.picList?.size ?: 0) > 1) {
                        // 多张图片
                        setDisplayLayout(2)
                        val adapter = ItemMoreImgAdapter(
                            com.elrevex.oldprojectmodule.R.layout.artist_item_view_mult_img,
                            item.picList
                        )
                        mBinding.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            setAdapter(adapter)
                            //给recyclerview的每个item都设置点击事件
                            setOnTouchListener { v, event ->
                                if (event.action == MotionEvent.ACTION_UP) {
                                    findContainingViewHolder(v)?.also { viewHolder ->
                                        viewHolder.itemView.performClick()
                                    }
                                }
                                return@setOnTouchListener false
                            }
                        }
                    } else {
                        //数据错误, 显示普通四分之三布局
                        setDisplayLayout(0)
                    }

                } else {
                    //无图, 显示普通四分之三布局
                    setDisplayLayout(0)
                }
            }
            "2" -> {
                // 视频
                setDisplayLayout(3)
                // Video reposts show only the cover image loaded with Glide; no player is set up
                // for the source video.
                Glide.with(this).load(item.videoCoverUrl).into(mBinding.imgVideoCover)
            }
            else -> {
                // 文字
                setDisplayLayout(0)
            }
        }


    }
}
