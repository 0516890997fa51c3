/*
 * Screen for composing and publishing a post: text plus either one uploaded video or a set of
 * uploaded images, or a repost of an existing item. Picks go through a permission request and
 * PictureSelector, the local paths are handed to MineViewModel for upload, and LiveData observers
 * in initData write the returned URLs into shared fields (contentType, picList, videoUrl,
 * coverPath) and re-enable the publish button. publish reads those fields, the bound Weibo
 * credentials in chatInfo and the latest home-page info to choose publishTransmit or
 * publishDynamic. onResume calls refreshState, which reloads the home-page info and, for reposts,
 * the reposted item that showRetweet or showCreatorAction draws into the relay card.
 */
package com.elrevex.minemodule.view.dynamic

import picker.CacheDirUtils
import picker.EditMediaInterceptor
import picker.GridItemSelectAnimListener
import picker.ImageEngine
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import artistadapter.MultiImageAdapter
import adapter.PublishImageAdapter
import databinding.ActivityPublishDynamicBinding
import com.bumptech.glide.Glide
import com.elrevex.creator.dialog.CommonBtmListDialog
import com.elrevex.minemodule.dialog.BindWbTipDialog
import com.elrevex.minemodule.dialog.RangeOpenDialog
import com.elrevex.minemodule.entity.RetweetEntity
import com.elrevex.artistmodule.entity.ItemCreatorAction
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.UserIdentityDialog
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ResultEntity
import com.elrevex.resourcelib.platform.WBChat
import com.elrevex.resourcelib.platform.WbChatInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.resourcelib.utils.loadImage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.File
import java.util.ArrayList
import java.util.Date
import viewmodel.MineViewModel
import utils.ImageUrlHelper
import utils.KeyboardHelper
import utils.ViewClickHelper
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

class PublishDynamicActivity: BaseActivity<ActivityPublishDynamicBinding>(), PlatformActionListener {

    /**
     * Created once in initPlatform with this activity as its listener; used to start authorisation
     * from the bind dialog and again when wbResult reports an expired token.
     */
    private var platform: IPlatform? = null
    /**
     * Filled only in onComplete after authorisation succeeds; until then publish sends null uid,
     * token and expiry values.
     */
    private var chatInfo: WbChatInfo? = null
    private var bindWbTipDialog: BindWbTipDialog? = null
    private var identityDialog: UserIdentityDialog? = null
    /**
     * Shared state that every upload observer, onVideoRemove and uploadError rewrite.
     * updateMediaIcons disables the other media button for 1 or 2, and publish uses it to choose
     * whether picList or videoUrl is sent.
     */
    private var contentType: Int = 0 // 0、文本 1、视频 2、图片
    /**
     * True only while a pick started from the change-cover button is in flight; it forces single
     * selection in openPicker and makes the uploadedImages observer treat the first URL as the
     * video cover.
     */
    private var selectionLocked = false
    /**
     * Read from the intent in initView; when true the media pickers are hidden and refreshState
     * reloads the reposted item on every resume.
     */
    private var isTransmit = false
    /**
     * Visibility choice from RangeOpenDialog, passed straight to publishDynamic; 0 is the only
     * value that shows the Weibo sync row and selects sync.
     */
    private var rangeType = 0
    private var rangeDialog: RangeOpenDialog? = null
    /**
     * Chooses publishTransmit over publishDynamic in publish and loadRetweet over loadDynamic in
     * refreshState.
     */
    private var transmitPersonal = false

    private val selectorStyle = PictureSelectorStyle()

    /**
     * Absolute local paths of the latest image pick only; onImageClick clears it before each pick,
     * and a media item without realPath adds an empty string.
     */
    private var imagePaths: MutableList<String> = ArrayList()
    private var videoPath: String = ""
    /**
     * Uploaded cover URL. It is sent with every publishDynamic call whatever contentType is, and
     * only onVideoRemove clears it.
     */
    private var coverPath: String = ""
    private var videoUrl: String = ""
    private var retweetId = ""
    /**
     * Uploaded image URLs. The same list instance backs imgAdapter, so removals in the grid and
     * additions in the uploadedImages observer both change what publish sends and what openPicker
     * allows as its maximum.
     */
    private var picList: MutableList<String> = ArrayList()
    /**
     * Set only when the activity is created and never updated afterwards.
     */
    private var lastClickTime = Date().time

    /**
     * Lazily built the first time initView assigns it to the grid; its close button deletes an
     * uploaded image.
     */
    private val imgAdapter by lazy {
        PublishImageAdapter(picList).apply {

            addChildClickViewIds(com.valmelio.creator.R.id.iv_close)

            setOnItemChildClickListener { _, view, position ->

                when (view.id) {
                    com.valmelio.creator.R.id.iv_close -> {
                        // Removes the URL from the shared list first, so the adapter's notify
                        // matches the new size and publish no longer sends it.
                        picList.removeAt(position)
                        notifyItemRemoved(position)
                    }
                }
            }

        }
    }

    /**
     * Activity-scoped, so every observer in initData and every upload or publish call share one
     * MineViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        // Clears the loading indicator that publish shows before any request result arrives.
        viewModel.errorMessage.observe(this) { msg ->
            hideLoading()
            ToastUtils.showToast(this, msg)
        }

        // An expired token restarts authorisation on the same platform; any other result,
        // including null, closes the screen.
        viewModel.wbResult.observe(this) { result ->
            hideLoading()
            if (result?.tokenOutOfDate == true) {
                platform?.auth(this, "")
            } else {
                finish()
            }
        }

        // Both branches end with publish enabled and icons refreshed; selectionLocked decides
        // whether the URLs are a cover or new grid images.
        viewModel.uploadedImages.observe(this) { urls ->
            binding.constraintSyncWb.visibility = if (rangeType == 0) View.VISIBLE else View.GONE
            if (selectionLocked) {
                contentType = 1
                // Only the first URL is read, since a locked pick is single-select; contentType
                // becomes 1 so the image button stays disabled next to the video.
                coverPath = urls[0]
                binding.tvPublish.apply {
                    isEnabled = true
                    background = q4.a_2.e(
                        this@PublishDynamicActivity,
                        R.drawable.bg_radius6_eeb455
                    )
                }
                updateMediaIcons()
            } else {
                contentType = 2
                //图片
                picList.addAll(urls)
                binding.recycler.visibility = View.VISIBLE
                binding.constraintVideo.visibility = View.GONE
                imgAdapter.notifyDataSetChanged()
                binding.tvPublish.apply {
                    isEnabled = true
                    background = q4.a_2.e(
                        this@PublishDynamicActivity,
                        R.drawable.bg_radius6_eeb455
                    )
                }
                updateMediaIcons()
            }

        }

        // A failed upload keeps type 2 while images remain; otherwise resetting to type 0
        // re-enables both media buttons.
        viewModel.uploadError.observe(this) { error ->
            binding.constraintSyncWb.visibility = View.GONE
            contentType = if (picList.isNotEmpty()) 2 else 0
            updateMediaIcons()
            ToastUtils.showToast(applicationContext, "上传失败，$error")
        }

        // Each update carries a progress fraction, a nullable pair of URLs and a finish flag;
        // every update, finished or not, locks the screen into video mode.
        viewModel.videoProgress.observe(this) { (progress, um, isFinish) ->

            binding.constraintSyncWb.visibility =
                if (rangeType == 0) View.VISIBLE else View.GONE
            contentType = 1
            updateMediaIcons()
            if (isFinish) {
                binding.constraintProgress.visibility = View.GONE
                // The pair holds the cover URL second and the video URL first; a null pair leaves
                // both as empty strings.
                coverPath = um?.second ?: ""
                videoUrl = um?.first ?: ""
                binding.recycler.visibility = View.GONE
                // The poster switches from the local preview frame to the uploaded cover.
                binding.ivPlayer.posterImageView.loadImage(
                    ImageUrlHelper.format(
                        coverPath
                    )
                )
                binding.apply {
                    tvPublish.isEnabled = true
                    tvPublish.background =
                        q4.a_2.e(
                            this@PublishDynamicActivity,
                            R.drawable.bg_radius6_eeb455
                        )
                }

            } else {
                // The fraction is scaled to the bar's range of 100 set in onVideoClick; 0.42 shows
                // as 42.
                binding.progressBar.progress = (progress * 100).toInt()
            }
        }

        // On success the dialog is closed and refreshState reloads the home-page info, so the next
        // publish sees the new real-name status.
        viewModel.realNameResult.observe(this) { isSuccess ->
            if (isSuccess) {
                ToastUtils.showToast(this, "实名成功！")
                identityDialog?.dismiss()
                refreshState()

            } else {
                ToastUtils.showToast(this, "实名失败！")
            }
        }

        viewModel.errorMessage.observe(this) { msg ->
            ToastUtils.showToast(this, msg)
        }

        // A successful publish only reloads data; the screen stays open.
        viewModel.publishSuccess.observe(this) {
            refreshState()
        }

        // A missing activityInfo, including a null info, draws the deleted layout with just the
        // nickname in front of the deleted notice.
        viewModel.retweetInfo.observe(this) { info ->

            if (info?.activityInfo == null) {
                setContentLayout(5)
                setTextWithLinks(
                    info?.specialInfo?.nickname,
                    null, "该动态已被删除!"
                )
            } else {
                showRetweet(info)
            }
        }

        // notExists is compared to the string "true"; any other value, including null, draws the
        // item normally.
        viewModel.creatorAction.observe(this) { info ->
            showCreatorAction(info)
            if (info.notExists == "true") {
                setContentLayout(5)
                setTextWithLinks(
                    info.retweetUaUserInfo?.nickname,
                    null, "该动态已被删除!"
                )
            } else {
                showCreatorAction(info)
            }
        }

        // A weiboStatus of "2" or "3" counts as bound: the bind icon hides and the sync toggle
        // shows. Any other value, including null, does the reverse.
        viewModel.homePageInfo.observe(this) { it ->

            binding.ivBindWb.visibility = if (it.weiboStatus != "2" && it.weiboStatus != "3") {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.ivSyncWb.visibility = if (it.weiboStatus != "2" && it.weiboStatus != "3") {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The range button appears only when open_flag is exactly true; a null flag hides it.
            binding.tvOpen.visibility = if (it.open_flag == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Reposts never show the media chooser, whatever the other fields say.
            binding.constraintChoose.visibility =
                if (isTransmit || transmitPersonal) View.GONE else View.VISIBLE
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView(): Boolean {
        // 初始化 UI
        setupPictureStyle()
        isTransmit = intent.getBooleanExtra("isTransmit", false)
        val size = intent.getIntExtra("size", 0)
        retweetId = intent.getStringExtra("retweetId") ?: ""
        transmitPersonal = intent?.extras?.getBoolean("transmitPersonalDynamic") ?: false
        // The default text is filled only for a fresh post opened with size 0; reposts start
        // empty.
        if (size == 0) {
            if (!isTransmit) {
                binding.etInput.setText("我开通燚辉个人主页啦！我将在这里持续更新我的动态，赶快关注我和我一起成长吧～")
            }
        }
        binding.apply {

            // Three columns for the uploaded image grid, which shares picList with imgAdapter.
            recycler.layoutManager = GridLayoutManager(this@PublishDynamicActivity, 3)
            recycler.adapter = imgAdapter

            // Reposts show the relay card and hide every media entry point, so contentType stays 0
            // for them.
            if (isTransmit) {
                itemRelayCard.visibility = View.VISIBLE
                constraintVideo.visibility = View.GONE
                recycler.visibility = View.GONE
                ivVideo.visibility = View.GONE
                ivImg.visibility = View.GONE
            }

        }
        setupKeyboardListener()
        initPlatform()
        // Runs with contentType still 0, so both media buttons start enabled.
        updateMediaIcons()
        // Shown at start because rangeType starts at 0 (public).
        binding.constraintSyncWb.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener { onBackClick(it) }
        ViewClickHelper.setOnSingleClick(binding.tvPublish) { publish(it) }
        binding.ivVideo.setOnClickListener { onVideoClick(it) }
        // The plain image button always clears the cover lock before opening the picker.
        binding.ivImg.setOnClickListener {
            selectionLocked = false
            onImageClick(it)
        }
        binding.tvOpen.setOnClickListener { onRangeClick(it) }
        binding.ivChangeCover.setOnClickListener { onImageClickWithLock(it) }
        binding.ivDeleteVideo.setOnClickListener { onVideoRemove(it) }
        binding.constraintSyncWb.setOnClickListener { onBindWbClick(it) }
        return true
    }

    // 初始化 PictureSelectorStyle 样式
    private fun setupPictureStyle() {
        selectorStyle.also {
            val animationStyle = PictureWindowAnimationStyle().apply {
                setActivityEnterAnimation(R.anim.ps_anim_up_in)
                setActivityExitAnimation(R.anim.ps_anim_down_out)
            }
            it.windowAnimationStyle = animationStyle
        }
    }

    // 初始化微博平台
    private fun initPlatform() {
        // Creates the platform only when none exists or it is another kind, so repeated calls keep
        // one listener registration.
        if (platform == null || platform !is WBChat) {
            platform = WBChat().initData(BaseApplication.getInstance())
                .observe(this)
                .setPlatFormActionListener(this)
        }
    }

    // 键盘监听
    private fun setupKeyboardListener() {
        KeyboardHelper(
            binding.etInput
        ).setOnKeyboardListener(object : KeyboardHelper.OnKeyboardListener {

            override fun onKeyboardShow(height: Int) {

                if (binding.constraintChoose.visibility == View.VISIBLE) {
                    val params = binding.constraintChoose.layoutParams as
                            ConstraintLayout.LayoutParams
                    // The margin is the keyboard height minus the status bar height; a 900 px
                    // keyboard with a 60 px status bar gives 840.
                    params.bottomMargin = height - DisplayUtils.getStatusHeight(this@PublishDynamicActivity)
                    binding.constraintChoose.layoutParams = params
                } else {
                    val params2 = binding.constraintSyncWb.layoutParams as
                            ConstraintLayout.LayoutParams
                    params2.bottomMargin = height - DisplayUtils.getStatusHeight(this@PublishDynamicActivity)
                    binding.constraintSyncWb.layoutParams = params2
                }


            }

            // Visibility is checked again at hide time, so only the bar visible at that moment is
            // reset to a margin of 0.
            override fun onKeyboardHide() {
                if (binding.constraintChoose.visibility == View.VISIBLE) {

                    val params = binding.constraintChoose.layoutParams as
                            ConstraintLayout.LayoutParams
                    params.bottomMargin = 0
                    binding.constraintChoose.layoutParams = params
                } else {
                    val params2 = binding.constraintSyncWb.layoutParams as
                            ConstraintLayout.LayoutParams
                    params2.bottomMargin = 0
                    binding.constraintSyncWb.layoutParams = params2
                }


            }
        })
    }

    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * The view comes from the generated binding inflated here rather than from a layout id.
     */
    override fun inflateBinding(): ActivityPublishDynamicBinding {
        return ActivityPublishDynamicBinding
            .inflate(layoutInflater)
    }

    // 点击事件
    private fun onBackClick(view: View) = finish()

    private fun onRangeClick(view: View) {
        showRangeDialog()
    }

    /**
     * Sends the post; the branch taken depends on transmitPersonal, contentType and the uploaded
     * URLs held in fields.
     */
    private  fun publish(view: View) {

        // Because lastClickTime is only set at creation, this rejects taps within the first 500 ms
        // after the screen opens.
        if (Date().time - lastClickTime < 500) return
        showLoading()

        val realnameStatus = viewModel.homePageInfo.value?.realnameStatus
        val weiboStatus = viewModel.homePageInfo.value?.weiboStatus

        // Asks for real-name verification only when the user is not real-name verified ("2" or
        // "3") and weiboStatus is "1"; with no home-page info loaded both values are null and
        // publishing proceeds.
        if (realnameStatus != "2" && realnameStatus != "3" && weiboStatus == "1") {
            showIdentityDialog()
            hideLoading()
            return
        }

        val text = binding.etInput.text.toString()

        // The repost path sends no media, only the text, the repost id and the Weibo sharing data.
        if (transmitPersonal) {
            viewModel.publishTransmit(
                retweetId = retweetId,
                content = text,
                accessToken = chatInfo?.accessToken,
                expiresIn = chatInfo?.expiresIn?.toString(),
                shareWb = binding.ivSyncWb.isSelected,
                uid = chatInfo?.uid,
            )
        } else {

            // Image URLs are sent only in image mode; a fresh empty list is sent otherwise, so the
            // shared picList is never handed out in other modes.
            val list = if (contentType == 2) {
                picList
            } else {
                ArrayList()
            }

            // Text-only posts also pass videoUrl, which is empty unless a video upload finished
            // and was not removed.
            val videoId = if (contentType == 0 || contentType == 1) {
                videoUrl
            } else ""

            viewModel.publishDynamic(
                content = text,
                imageUrls = list,
                videoUrl = videoId,
                coverUrl = coverPath,
                rangeType = rangeType,
                shareWb = binding.ivSyncWb.isSelected,
                accessToken = chatInfo?.accessToken,
                expiresIn = chatInfo?.expiresIn?.toString(),
                uid = chatInfo?.uid,
                chatRetweetId = retweetId
            )
        }
    }


    /**
     * Clears every video field and returns to text mode so both media buttons are enabled again;
     * picList is left as it is.
     */
    private fun onVideoRemove(view: View) {
        coverPath = ""
        videoUrl = ""
        binding.constraintVideo.visibility = View.GONE
        binding.constraintProgress.visibility = View.GONE
        binding.progressBar.progress = 0
        contentType = 0
        updateMediaIcons()
        // Clears the video player state after the upload fields are reset.
        Jzvd.l()
    }

    /**
     * Unbound users get a tip dialog whose confirm starts authorisation; bound users ("2" or "3")
     * just toggle the sync flag that publish sends as shareWb.
     */
    private fun onBindWbClick(view: View) {
        val weiboStatus = viewModel.homePageInfo.value?.weiboStatus

        if (weiboStatus != "2" && weiboStatus != "3") {
            // A new dialog is built on every click and replaces the field, so the confirm lambda
            // dismisses the latest one.
            bindWbTipDialog = BindWbTipDialog(this).apply {
                sureClickListener = {
                    bindWbTipDialog?.dismiss()
                    platform?.auth(this@PublishDynamicActivity, "")
                }
            }

            am.a_2.a_3(this).p(true)
                .q(DisplayUtils.convertDp2Pixel(320f, this).toInt())
                .a(bindWbTipDialog)
                .show()

        } else {
            binding.ivSyncWb.isSelected = !binding.ivSyncWb.isSelected
        }


    }

    // 上传视频点击
    private fun onVideoClick(view: View) {

        showCameraOrAlbumDialog("上传视频", 1) { localMedias ->
            val video = localMedias[0]
            val file = video?.realPath?.let { File(it) }
            val fileSize = file?.length()
            // A media item without realPath yields an empty path and a null size, so the size
            // check is skipped and the duration falls to 0.
            videoPath = file?.absolutePath ?: ""
            // 显示本地预览
            binding.constraintVideo.visibility = View.VISIBLE
            val options =
                m7.a_2(
                    videoPath
                )
            binding.ivPlayer.N(options, 0)
            // The duration is in milliseconds; 0 from a failed read falls below the minimum and is
            // rejected.
            val duration = getVideoDuration(file?.absolutePath)
            // 校验 15秒到2小时 2G
            if (duration < 15000 || duration > 2 * 60 * 60 * 1000
                || (fileSize != null && fileSize > 2L * 1024 * 1024 * 1024)
            ) {
                ToastUtils.showToast(
                    this@PublishDynamicActivity,
                    "上传视频的大小时长限制15秒~2小时,最大限制为2g"
                )
            } else {
                // 立即上传
                Handler(Looper.getMainLooper()).post {
                    binding.constraintProgress.visibility = View.VISIBLE
                    binding.progressBar.max = 100
                    // Publishing stays disabled until the videoProgress observer sees the finish
                    // flag.
                    binding.tvPublish.apply {
                        isEnabled = false
                        background =
                            q4.a_2.e(
                                this@PublishDynamicActivity,
                                R.drawable.bg_radius6_f9f9f9
                            )
                    }
                    uploadVideoNow()
                }
            }
        }

    }

    // 上传图片点击
    private fun onImageClick(view: View) {

        showCameraOrAlbumDialog("上传照片", 0) { localMedias ->
            if (imagePaths.size > 0) {
                imagePaths.clear()
            }
            localMedias.forEach {
                imagePaths.add(it?.realPath?.let { path ->
                    File(path).absolutePath
                } ?: "")
            }
            // 立即上传
            Handler(Looper.getMainLooper()).post {
                // The button stays disabled until uploadedImages re-enables it.
                binding.tvPublish.apply {
                    isEnabled = false
                    background =
                        q4.a_2.e(
                            this@PublishDynamicActivity,
                            R.drawable.bg_radius6_f9f9f9
                        )
                }
                uploadImagesNow()
            }
        }

    }

    // 封装文件选择方法
    private fun openPicker(
        isCamera: Boolean,
        type: Int, callBack: (localMedias: ArrayList<LocalMedia>) -> Unit
    ) {
        val selectorModel = PictureSelector.create(this)
        if (isCamera) {
            selectorModel.openCamera(getMimeType(type))
                .apply {
                    // The camera path sets portrait orientation on the shared selection config
                    // instead of on the builder.
                    PictureSelectionConfig.getInstance().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }.forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null && result?.size != 0) {
                            callBack.invoke(result)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        } else {
            selectorModel.openGallery(getMimeType(type))
                .setImageEngine(ImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(
                    if (type == 0 && !selectionLocked) {
                        SelectModeConfig.MULTIPLE
                    } else {
                        SelectModeConfig.SINGLE
                    }
                )
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(18 - picList.size)
                .setRecordAudioInterceptListener { fragment, i ->
                    onRecordAudioIntercept(fragment, i)
                }
                .setEditMediaInterceptListener(
                    EditMediaInterceptor(
                        CacheDirUtils.getSandboxPath(BaseApplication.getInstance().applicationContext),
                        CacheDirUtils.getUCropOptions(BaseApplication.getInstance().applicationContext)
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null && result?.size != 0) {
                            callBack.invoke(result)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    private fun onRecordAudioIntercept(fragment: Fragment, i: Int) {


    }

    /**
     * Maps 0 to images and 1 to video; any other value selects all media types.
     */
    private fun getMimeType(type: Int): Int {
        return when (type) {
            0 -> SelectMimeType.ofImage()
            1 -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
    }

    // 相机/相册弹窗
    private fun showCameraOrAlbumDialog(
        title: String, type: Int,
        callBack: (localMedias: ArrayList<LocalMedia>) -> Unit
    ) {
        if (type == 1) {
            val actionList = listOf("相机", "相册")
            val dialog = CommonBtmListDialog(this, title, actionList)
            dialog.setActionListeners({
                checkPermission(true, type, callBack)
            }) {
                checkPermission(false, type, callBack)
            }
            am.a_2.a_3(
                BaseApplication.getInstance().applicationContext
            )
                .j(false)
                .a(dialog)
                .show()
        } else {
            checkPermission(false, type, callBack)
        }

    }

    // 权限检查
    private fun checkPermission(
        isCamera: Boolean,
        type: Int,
        callBack: (localMedias: ArrayList<LocalMedia>) -> Unit
    ) {
        // Requests camera and storage permissions every time, even for gallery picks.
        requestPermissions(
            arrayOf(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        ) { permissionResult ->
            when (permissionResult) {
                0 -> openPicker(isCamera, type, callBack)
                1 -> ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "未允许该功能所需权限！"
                )

                2 -> ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "请前往设置同意相关应用权限！"
                )
            }
        }
    }

    // 图片上传
    private fun uploadImagesNow() {
        // Passes the live imagePaths list, which the next pick clears and refills.
        viewModel.uploadImages(imagePaths)
    }

    // 视频上传
    private fun uploadVideoNow() {
        viewModel.uploadVideo(videoPath)
    }

    // 获取视频时长
    private fun getVideoDuration(filePath: String?): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
            duration
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            // The retriever is released on both the success and failure paths.
            retriever.release()
        }
    }

    /**
     * Derives both media buttons from contentType: 0 enables both, 1 keeps video and disables
     * images, 2 keeps images and disables video.
     */
    private fun updateMediaIcons() {
        val videoRes = if (contentType != 2) {
            R.mipmap.ic_publish_video
        } else {
            R.mipmap.ic_publish_un_video
        }

        val imgRes = if (contentType != 1) {
            R.mipmap.ic_publish_img
        } else {
            R.mipmap.ic_publish_un_img
        }

        binding.ivVideo.setImageResource(videoRes)
        binding.ivImg.setImageResource(imgRes)
        binding.ivVideo.isEnabled = contentType != 2
        binding.ivImg.isEnabled = contentType != 1
    }

    // 微博回调
    override fun onComplete(platform: IPlatform,resp: PlatformResp) {
        if (platform is WBChat) {
            // The response is cast without a check, so a WBChat platform is expected to report a
            // WbChatInfo.
            chatInfo = resp as WbChatInfo

            // 调用绑定方法
            val bindPlatform = "微博"
            // The profile URL is built from the uid; a null uid puts the text "null" into it.
            val bindUrl = "https://weibo.com/u/${chatInfo?.uid}"
            viewModel.bindPlatform(bindPlatform, bindUrl)

            val uid = chatInfo?.uid ?: ""
            val accessToken = chatInfo?.accessToken ?: ""
            viewModel.bindWb(uid, accessToken)
        }
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {}

    override fun onCancel(platform: IPlatform) {}



    /**
     * Results with this one request code are wrapped together with the activity and passed on
     * through sendMessage; other results stop at the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 32973) {
            sendMessage(25, ResultEntity(requestCode, resultCode, data, this))
        }
    }

    /**
     * For types 0 to 6 the relay card is shown with at most one content block; any other type
     * hides the whole card.
     */
    private fun setContentLayout(type: Int) {

        when (type) {
            // 0 is the text-only card with no content block.
            0 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
            //单图文
            1 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.VISIBLE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
            //多图文
            2 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.VISIBLE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
            //视频
            3 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.VISIBLE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
            //推荐卡片
            4 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.VISIBLE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
            //转发对象被删除
            5 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.VISIBLE
                binding.cardMusic.visibility = View.GONE
            }
            //音乐
            6 -> {
                binding.itemRelayCard.visibility = View.VISIBLE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.VISIBLE
            }

            else -> {
                binding.itemRelayCard.visibility = View.GONE
                binding.cardVideo.visibility = View.GONE
                binding.cardRecommend.visibility = View.GONE
                binding.cardSingleImg.visibility = View.GONE
                binding.multImgRecyclerView.visibility = View.GONE
                binding.imgDeleteStatus.visibility = View.GONE
                binding.cardMusic.visibility = View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showRetweet(retweetInfo: RetweetEntity) {
        setTextWithLinks(
            retweetInfo.specialInfo?.nickname,
            retweetInfo.specialInfo?.specialName,
            retweetInfo.activityInfo?.title ?: ""
        )
        when (retweetInfo.activityInfo?.mediaType) {
            //转发视频
            "0" -> {
                setContentLayout(3)
                Glide.with(this).load(retweetInfo.activityInfo?.cover).into(binding.imgCover)
            }

            "1" -> {
                val pics = retweetInfo.activityInfo?.picList
                // Picture count picks the layout: none gives 0, one gives the single image (1),
                // more gives the three-column grid (2).
                if (pics == null || pics.size < 1) {
                    setContentLayout(0)
                } else {
                    if (pics.size == 1) {
                        setContentLayout(1)
                        Glide
                            .with(this).load(pics[0])
                            .into(binding.imgSingle)
                    } else if (pics.size > 1) {
                        setContentLayout(2)
                        val adapter =
                            MultiImageAdapter(com.elrevex.artistmodule.R.layout.artist_item_view_mult_img, pics)
                        binding.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            this.adapter = adapter
                            setOnTouchListener { view, event ->
                                onImageItemTouch(this, view, event)
                            }
                        }
                    } else setContentLayout(0)
                }
            }

            "2" -> {
                // Music reposts hide the sync row and redraw the text with the topic only,
                // replacing the text set above.
                binding.constraintSyncWb.visibility = View.GONE
                setTextWithLinks(
                    null,
                    retweetInfo.specialInfo?.specialName,
                    retweetInfo.activityInfo?.title ?: ""
                )
                setContentLayout(6)
                binding.imgMusicCover.loadImage(
                    retweetInfo.activityInfo?.albumCover,
                    radius = DisplayUtils.convertDp2Pixel(5f, this).toInt()
                )
                binding.tvMusicName.text = retweetInfo.activityInfo?.albumCompName
                binding.tvMusicUser.text = retweetInfo.activityInfo?.albumCompUserName
            }

            else -> {
                setContentLayout(0)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showCreatorAction(retweetInfo: ItemCreatorAction) {
        setTextWithLinks(
            retweetInfo.userInfo?.nickname,
            null,
            retweetInfo.text ?: ""
        )
        when (retweetInfo.categoryType) {
            //转发视频
            "2" -> {
                setContentLayout(3)
                Glide.with(this).load(retweetInfo.videoCoverUrl).into(binding.imgCover)
            }

            "1" -> {
                if (retweetInfo.picList == null || retweetInfo.picList!!.size < 1) {
                    setContentLayout(0)
                } else {
                    if (retweetInfo.picList!!.size == 1) {
                        setContentLayout(1)
                        Glide
                            .with(this).load(retweetInfo.picList!![0])
                            .into(binding.imgSingle)
                    } else if (retweetInfo.picList!!.size > 1) {
                        setContentLayout(2)
                        val adapter =
                            MultiImageAdapter(com.elrevex.artistmodule.R.layout.artist_item_view_mult_img, retweetInfo.picList!!)
                        binding.multImgRecyclerView.apply {
                            layoutManager = GridLayoutManager(context, 3)
                            this.adapter = adapter
                            setOnTouchListener { view, event ->
                                onVideoItemTouch(this, view, event)
                            }
                        }
                    } else setContentLayout(0)
                }
            }

            "0" -> {
                setContentLayout(0)
            }

            else -> {
                setContentLayout(0)
            }
        }

    }

    /**
     * On a finger lift it clicks the item view of the holder containing the touched view;
     * returning false leaves the event to the RecyclerView's own handling.
     */
    private fun onImageItemTouch(
        recyclerView: RecyclerView,
        view: View,
        event: MotionEvent
    ): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            val childViewHolder = recyclerView.findContainingViewHolder(view)

            childViewHolder?.let {
                it.itemView.performClick()
            }
        }
        return false
    }

    private fun onVideoItemTouch(
        recyclerView: RecyclerView,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val childViewHolder = recyclerView.findContainingViewHolder(view)
            childViewHolder?.let {
                it.itemView.performClick()
            }
        }
        return false
    }

    /**
     * Builds the repost text with clickable prefixes; each span forwards its click to the hidden
     * link views' own click handlers.
     */
    private fun setTextWithLinks(
        nickname: String?,
        topic: String?, text: String
    ) {
        // With neither name nor topic, plain text replaces any earlier spans.
        if (nickname == null && topic == null) {
            binding.tvRetweetText.text = text
        } else if (nickname == null) {
            // 处理话题链接
            val clickableTopic = "#$topic#"
            // With topic "cd" and text "x" the result is "#cd# x" and the span covers 0 to 4.
            val finalText = "$clickableTopic $text"
            val spannableString = SpannableStringBuilder(finalText)
            val topicStart = finalText.indexOf(clickableTopic)

            // 添加话题点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.tvTopicLink.performClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = q4.a_2.c(this@PublishDynamicActivity, R.color.color_5C91D1)
                        ds.isUnderlineText = false // 取消下划线
                    }
                },
                topicStart,
                topicStart + clickableTopic.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置到 TextView 并启用点击功能
            binding.tvRetweetText.apply {
                setText(spannableString)
                // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the
                // links would not react.
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(0) // 移除点击时高亮
            }
        } else if (topic == null) {
            // 处理用户名链接
            val clickableNickname = "@$nickname"
            // With nickname "ab" and text "x" the result is "@ab x" and the span covers 0 to 3.
            val finalText = "$clickableNickname $text"
            val spannableString = SpannableStringBuilder(finalText)
            val userStart = finalText.indexOf(clickableNickname)

            // 添加用户名点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.tvAtLink.performClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = q4.a_2.c(this@PublishDynamicActivity, R.color.color_5C91D1)
                        ds.isUnderlineText = false // 取消下划线
                    }
                },
                userStart,
                userStart + clickableNickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置到 TextView 并启用点击功能
            binding.tvRetweetText.apply {
                setText(spannableString)
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(0) // 移除点击时高亮
            }
        } else {
            // 合并两个链接的情况
            val clickableNickname = "@$nickname"
            val clickableTopic = "#$topic#"
            // The two prefixes are joined without a space: "ab" and "cd" give "@ab#cd# x", with
            // the user span at 0 to 3 and the topic span at 3 to 7.
            val finalText = "$clickableNickname$clickableTopic $text"
            val spannableString = SpannableStringBuilder(finalText)
            val userStart = finalText.indexOf(clickableNickname)
            val topicStart = finalText.indexOf(clickableTopic)

            // 添加用户名点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.tvAtLink.performClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = q4.a_2.c(this@PublishDynamicActivity, R.color.color_5C91D1)
                        ds.isUnderlineText = false // 取消下划线
                    }
                },
                userStart,
                userStart + clickableNickname.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 添加话题点击事件
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        binding.tvTopicLink.performClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = q4.a_2.c(this@PublishDynamicActivity, R.color.color_5C91D1)
                        ds.isUnderlineText = false // 取消下划线
                    }
                },
                topicStart,
                topicStart + clickableTopic.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置到 TextView 并启用点击功能
            binding.tvRetweetText.apply {
                setText(spannableString)
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(0) // 移除点击时高亮
            }
        }
    }

    // 显示身份验证对话框
    private fun showIdentityDialog() {
        identityDialog = UserIdentityDialog(this).apply {
            sureClickListener = { name, code ->
                viewModel.verifyIdentity(code, name)
            }
        }

        am.a_2.a_3(this)
            .p(true)
            .a(identityDialog)
            .show()
    }

    // 显示范围选择对话框
    private fun showRangeDialog() {
        rangeDialog = RangeOpenDialog(this, rangeType).apply {
            onSureClickListener = { type ->
                rangeDialog?.dismiss()
                rangeType = type
                binding.constraintSyncWb.visibility = if (type == 0) View.VISIBLE else View.GONE

                if (rangeType == 0) {
                    binding.tvOpen.text = "公开"
                    // Choosing public also selects sync by default, while any other range
                    // deselects it so publish sends shareWb false.
                    binding.ivSyncWb.isSelected = true

                    val drawable =
                        r4.h_2.e(
                            this@PublishDynamicActivity.resources,
                            com.elrevex.resourcelib.R.mipmap.ic_publish_open,
                            null
                        )
                    drawable?.let {
                        // setCompoundDrawables draws nothing without bounds, so they are set to
                        // the drawable's minimum size first.
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        binding.tvOpen.setCompoundDrawables(it, null, null, null)
                    }
                } else {
                    binding.tvOpen.text = "会员"
                    binding.ivSyncWb.isSelected = false
                    val drawable =
                        r4.h_2.e(
                            this@PublishDynamicActivity.resources,
                            com.elrevex.resourcelib.R.mipmap.ic_publish_lock,
                            null
                        )
                    drawable?.let {
                        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                        binding.tvOpen.setCompoundDrawables(it, null, null, null)
                    }
                }
            }
        }

        am.a_2.a_3(this)
            .p(true)
            .a(rangeDialog)
            .show()
    }

    //获取视图数据
    private fun refreshState() {
        viewModel.refresh()
        if (!isTransmit) {
            return
        }
        if (transmitPersonal) {
            viewModel.loadRetweet(retweetId)
        } else {
            viewModel.loadDynamic(retweetId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.F()
    }

    /**
     * Reloads on every resume, so returning from the picker, authorisation or settings brings in
     * the latest bind and real-name state.
     */
    override fun onResume() {
        super.onResume()
        refreshState()
    }

    private fun onImageClickWithLock(view: View) {
        // The plain image button sets selectionLocked back to false, so only picks started here
        // are single-select and treated as a cover.
        selectionLocked = true
        onImageClick(view)
    }

}
