/*
 * Runs the music space screen, where a musician opens subscriptions, scans to a PC page and
 * publishes dynamics or PASS posts. Button taps either open routes directly or ask
 * MusicSpaceViewModel for data, and the observers set up in initData react to the results by
 * opening pages or dialogs. The PASS publishing path goes from passListObs to an optional pass
 * chooser, then to the video-or-image dialog, a permission request, PictureSelector, a check on
 * the chosen files, and finally UploadPassDynamicActivity. The shared field specialId must be set
 * before showPublishPassTypeDialog runs, and initCameraStyle must run before any gallery is
 * opened.
 */
package com.elrevex.oldprojectmodule.view.musicspace

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.oldprojectmodule.databinding.MineActivityMusicSpaceBinding
import com.elrevex.oldprojectmodule.view.passdynamic.ChooseVideoAndImgDialog
import com.elrevex.oldprojectmodule.view.passdynamic.NoGreetThirtyMinuteDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.CommonPromptDialog
import com.valmelio.businessmudule.dialog.choosepass.ChoosePublishPassDialog
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File
import java.util.ArrayList

/**
 * State fields here are filled by view model observers and read later by click handlers, so their
 * values are only as fresh as the last emission.
 */
class MusicSpaceActivity : BaseActivity<MineActivityMusicSpaceBinding>() {
    /**
     * Cached from userAccountEntityObs, with null stored as false; onPublishListener reads it when
     * choosing which dialog variant flag to use.
     */
    private var memberOpenStatus = false
    /**
     * Holds the most recently shown subscription dialog so that its confirm listener can dismiss
     * it; each call to openMonthSubscribePrice replaces it.
     */
    private var mspDialog: MonthSubscribePriceDialog? = null

    //用户身份 1-普通用户 2-音乐人
    private var musicianStatus: String? = null
    /**
     * Set either by the single-pass branch of passListObs or by the pass chooser, then forwarded
     * as "specialId" to UploadPassDynamicActivity; a pass whose id is null leaves it empty.
     */
    private var specialId: String = ""//选中的PASS ID

    override fun viewBinding(): MineActivityMusicSpaceBinding =
        MineActivityMusicSpaceBinding.inflate(layoutInflater)

    /**
     * Lazy, so the provider is only queried on first use; ViewModelProvider(this) returns the same
     * instance for this activity's ViewModelStore, including across configuration changes.
     */
    private val viewModel: MusicSpaceViewModel by lazy {
        ViewModelProvider(this)[MusicSpaceViewModel::class.java]
    }

    /**
     * The selector style is configured first so that selectorStyle already carries its window
     * animations when any gallery is opened. The publish button only triggers a view model request
     * with an empty argument; the create-pass button fetches the web list, and that list's
     * observer picks the page.
     */
    override fun initView(savedInstanceState: Bundle?): Boolean {
        initCameraStyle()
        mBinding.titleBackBtn.setOnClickListener { finish() }
        mBinding.cardPc.setOnClickListener(this::onGotoMusicianPcListener)
        mBinding.constraintPublishDynamic.setOnClickListener { viewModel.getLastPublishPassInfo("") }
        mBinding.constraintCreatePass.setOnClickListener { viewModel.getWebUserSpecialList() }
        mBinding.constraintManagePass.setOnClickListener { openNewActivity("/AlbumPassModule/AllPassListActivity") }
        mBinding.constraintMyAccount.setOnClickListener { openNewActivity("/OldProjectModule/MyAccountPageActivity") }
        mBinding.constraintFansConnect.setOnClickListener { openNewActivity("/ChatModule/CoterieMainPageActivity") }

        mBinding.constraintSubscribe.setOnClickListener { openMonthSubscribePrice() }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only caches the values; nothing on screen is redrawn from them here.
        viewModel.userAccountEntityObs().observe(this) {
            memberOpenStatus = it.memberOpenStatus ?: false
            musicianStatus = it.musician_status
        }
        // A true result means the subscription call succeeded, so the account and pass list are
        // reloaded to pick up the new membership; false is ignored.
        viewModel.openFirstMemberObs().observe(this) {
            if (it) {
                viewModel.getUserAccount()
                viewModel.getUserSpecialList()//查询现有的PASS
            }
        }
        // Both branches open WebActivity with a "webUrl" extra; a non-empty list picks the
        // create-pass page and an empty list picks the no-pass page.
        viewModel.webSpecialListObs().observe(this) {
            if (it.size > 0) {
                Bundle().apply {
                    putString("webUrl", Constants.H5_CREATE_PASS_PAGE)
                }.also { openNewActivity("/OldProjectModule/WebActivity", it) }
            } else {
                Bundle().apply {
                    putString("webUrl", Constants.H5_NO_CREATE_PASS_PAGE)
                }.also { openNewActivity("/OldProjectModule/WebActivity", it) }

            }
        }
        // The emitted Pair carries the default selection in first and the pass list in second.
        // With 0 passes a prompt is shown; with exactly 1, that pass is selected and the chooser
        // is skipped; with 2 or more, the chooser dialog opens.
        viewModel.passListObs().observe(this) {
            when (it.second.size) {
                0 -> {
                    showNoPassDialog()
                }
                1 -> {
                    specialId = it.second[0].specialId ?: ""//首个PASS ID
                    showPublishPassTypeDialog()
                }
                else -> {
                    onBtnChoosePassClickListener()
                }
            }

        }
        // The badge is hidden only when the text is exactly "0"; any other value is shown as
        // given.
        viewModel.musicUnReadObs().observe(this) {
            mBinding.tvMusicUnRead.apply {
                isVisible = it != "0"
                text = it
            }
            //设置左右间距
            val hPadding = DisplayUtils.convertDp2Pixel(4.0f,this).toInt()
            val vPadding = DisplayUtils.convertDp2Pixel(3f,this).toInt()
            // A one-character count such as "7" gets no padding, while longer text such as "12"
            // gets 4 dp on the left and right so the badge widens.
            if (it?.length == 1) {
                mBinding.tvMusicUnRead.setPadding(0, 0, 0, 0)
            } else {
                mBinding.tvMusicUnRead.setPadding(hPadding, 0, hPadding, 0)
            }
        }
    }

    /**
     * The account, pass list and unread count are reloaded on every return to the foreground, so a
     * PASS created in the web page shows up without restarting the screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserAccount()
        viewModel.getUserSpecialList()//查询现有的PASS
        viewModel.getMusicUnRead()
    }

    /**
     * Confirming the dialog closes it and then calls scan, which asks for camera permission before
     * opening ScanActivity.
     */
    private fun onGotoMusicianPcListener(view: View) {
        GoToMusicPcDialog(this).apply {
            registerListener {
                dismiss()
                scan()
            }
        }.also {
            XPopup.Builder(this).asCustom(it).show()
        }
    }

    /**
     * A new dialog is built on each tap. The value its listener receives is passed to
     * openFirstMember, and the result comes back through openFirstMemberObs.
     */
    private fun openMonthSubscribePrice() {
        MonthSubscribePriceDialog(this).apply {
            registerListener {
                mspDialog?.dismiss()
                viewModel.openFirstMember(it)//首次开通或续费
            }
        }.also {
            mspDialog = it
            XPopup.Builder(this).isViewMode(true).asCustom(it).show()
        }
    }

    /**
     * The pass count falls back to 0 when no list has loaded yet. For example, no passes and a
     * membership give fg 1, while passes plus a membership give 0. Any musicianStatus other than
     * "2", including null, skips the dialog and opens the private dynamic page with isPrivate
     * false.
     */
    private fun onPublishListener(view: View) {
        //判断是否开通会员
        val passList = viewModel.userSpecialListObs().value?.size ?: 0
//        fg: 1,P Q开通会员弹窗 2,P没Q开通会员弹窗 3P Q 没开通会员弹窗
        val fg = if (passList == 0 && memberOpenStatus) {
            1
        } else if (passList == 0 && !memberOpenStatus) {
            2
        } else if (passList > 0 && !memberOpenStatus) {
            3
        } else {
            0
        }
        if (musicianStatus != "2") {//普通用户直接跳转创建
            Bundle().apply {
                putBoolean("isPrivate", false)
            }.also { openNewActivity("/OldProjectModule/PublishPrivateDynamicActivity", it) }
        } else {
            // The three callbacks are, in order: a personal dynamic (isPrivate false), a PASS post
            // through the type dialog, and the membership button, which opens the same page with
            // isPrivate true.
            PublishDynamicDialog(this, fg).apply {
                registerListener({ //发布个人动态
                    dismiss()
                    Bundle().apply {
                        putBoolean("isPrivate", false)
                    }.also { openNewActivity("/OldProjectModule/PublishPrivateDynamicActivity", it) }
                }, { // 发布PASS
                    dismiss()
                    showPublishPassTypeDialog()
                }, { //开通会员按钮
                    dismiss()
                    Bundle().apply {
                        putBoolean("isPrivate", true)
                    }.also { openNewActivity("/OldProjectModule/PublishPrivateDynamicActivity", it) }
                })
            }.also {
                XPopup.Builder(this)
                    .isViewMode(true)
                    .asCustom(it)
                    .show()
            }
        }
    }


    /**
     * 显示发布Pass动态的类型
     */
    private fun showPublishPassTypeDialog() {
        // The item listener receives true for video and false for images, and that value is passed
        // on as selector type 1 or 0.
        ChooseVideoAndImgDialog(this).apply {
            registerItemClickListener {
                //判断权限
                if (it) {//发布视频PASS
                    //判断是否在相册中选择视频
                    showCameraOrAlbumDialog(1) {
                        dismiss()
                        // Only the first selected item is used, which matches the single-selection
                        // mode that the gallery uses for video.
                        val videoFile = it[0]?.realPath?.let { realPath -> File(realPath) }//选择的视频文件
                        val videoSize = videoFile?.length()
                        //视频时长范围大于15秒，小于3小时
                        val localVideoDuration = getLocalVideoDuration(videoFile?.absolutePath)
                        // Duration is in milliseconds and the size cap is 2 × 1024³ = 2147483648
                        // bytes. A 10 s clip (10000) is rejected, and so is a file whose duration
                        // can't be read, because that returns 0. A 60 s clip of 500 MB passes.
                        if (localVideoDuration < 15000 || localVideoDuration > 10800000 || (videoSize != null && videoSize > 1024L * 1024 * 1024 * 2)) {
                            // The warning dialog is posted to the main looper to show 500 ms
                            // later; any exception from show is logged and then dropped.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                val tag = NoGreetThirtyMinuteDialog.createInstance()
                                try {
                                    tag.show(
                                        supportFragmentManager,
                                        tag::class.java.simpleName
                                    )
                                } catch (e: Exception) {
                                    Log.e("", e.toString())
                                }
                            }, 500)
                        } else {
                            Bundle().apply {
                                putString("localVideoPath", videoFile?.absolutePath)
                                putString("specialId", specialId)
                                putBoolean("isUploadVideoMode", true)
                            }.also {
                                openNewActivity("/OldProjectModule/UploadPassDynamicActivity", it)
                            }
                            JzvdStd.goOnPlayOnPause()
                        }
                    }
                } else {//发布图片PASS
                    //判断是否在相册中选择图片
                    showCameraOrAlbumDialog(0) {
                        dismiss()
                        // Items without a realPath become empty strings, so the list keeps one
                        // entry per selected item and stays in selection order.
                        val imageList = it.map {
                            it?.realPath?.let { realPath -> File(realPath).absolutePath } ?: ""
                        } as ArrayList<String>
                        Bundle().apply {
                            putStringArrayList("imgList", imageList)
                            putBoolean("isUploadVideoMode", false)
                            putString("specialId", specialId)
                        }.also {
                            openNewActivity("/OldProjectModule/UploadPassDynamicActivity", it)
                        }
                        JzvdStd.goOnPlayOnPause()
                    }
                }
            }
            // Inside apply, this is the dialog itself, so it shows itself through XPopup, and
            // person info is switched on after it is shown.
            XPopup.Builder(this@MusicSpaceActivity)
                .navigationBarColor(Color.WHITE)
                .dismissOnTouchOutside(true)
                .asCustom(this).show()
            //显示用户信息
            setVisiblePersonInfo(true)
        }
    }

    /**
     * Both branches pass isCamera false, so the picker always opens the gallery; type 1 selects
     * video and 0 selects images.
     */
    private fun showCameraOrAlbumDialog(
        type: Int, callBack: (ArrayList<LocalMedia?>) -> Unit
    ) {
        if (type == 1) {
            checkPermission(false, type, callBack)
        } else {
            checkPermission(false, type, callBack)

        }
    }

    /**
     * 通过path获取视频文件播放时长
     */
    private fun getLocalVideoDuration(filePath: String?): Long {
        // Returns the duration in milliseconds. Any failure, such as a null or unreadable path or
        // a missing duration key (which makes the !! throw), returns 0, and callers treat 0 as too
        // short. The retriever is released in finally, and any error from release is swallowed.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            // METADATA_KEY_DURATION视频时长，比如音乐时长或者视频时长，单位是毫秒
            val time: String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            time.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Camera and audio permissions are requested together. Result 0 goes on to the picker, 1 and 2
     * show different toasts, and any other code does nothing.
     */
    private fun checkPermission(
        isCamera: Boolean, type: Int, callBack: (ArrayList<LocalMedia?>) -> Unit
    ) {
        requestPermissions(
            arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        ) {
            when (it) {
                0 -> {
                    openCameraOrAlbum(isCamera, type, callBack)
                }
                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！"
                    )
                }
                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * Maps 1 to video, 0 to images and 3 to audio; any other value allows all media types.
     */
    private fun getAlbumSelectMimeType(type: Int) = when (type) {
        1 -> {
            SelectMimeType.ofVideo()
        }
        0 -> {
            SelectMimeType.ofImage()
        }
        3 -> {
            SelectMimeType.ofAudio()
        }
        else -> {
            SelectMimeType.ofAll()
        }
    }

    private fun openCameraOrAlbum(
        camera: Boolean, type: Int, callBack: (ArrayList<LocalMedia?>) -> Unit
    ) {
        val selector = PictureSelector.create(this)

        if (camera) {

            val cameraSelectionModel = selector.openCamera(getAlbumSelectMimeType(type))
            // The portrait orientation is written to the global selector config after openCamera
            // has been called on this selector.
            SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            cameraSelectionModel.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    // A null or empty result, and a cancel, never reach the callback, so callers
                    // can always read index 0.
                    if (result != null && result.size != 0) {
                        callBack(result)
                    }
                }

                override fun onCancel() {

                }
            })
        } else {
            // Images allow multiple selection up to 30 items; every other type is limited to one.
            // The style passed in is the one that initCameraStyle prepared.
            selector.openGallery(getAlbumSelectMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(if (type == 0) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30).setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        getSandboxPath(BaseApplication.getInstance().applicationContext),
                        buildOptions(BaseApplication.getInstance().applicationContext)
                    )
                ).setRecordAudioInterceptListener { fragment, recordAudio -> }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        if (result != null && result.size != 0) {
                            callBack(result)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }

    }

    /**
     * Created when the activity is built and changed in place by initCameraStyle, so that method
     * has to run before the gallery reads it.
     */
    private val selectorStyle = PictureSelectorStyle()

    /**
     * 设置相册选择器的窗口动画
     */
    private fun initCameraStyle() {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle
    }

    /**
     * Permission codes work as in checkPermission. ScanActivity always receives an empty specialId
     * from here.
     */
    private fun scan() {
        requestPermissions(arrayOf(android.Manifest.permission.CAMERA)) {
            when (it) {
                0 -> {
                    Bundle().apply {
                        putString("specialId", "")
                    }.also { openNewActivity("/OldProjectModule/ScanActivity", it) }
                }
                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！"
                    )
                }
                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！"
                    )
                }
            }
        }
    }

    /**
     * 多个Pass中选择一个进行动态发布
     */
    private fun onBtnChoosePassClickListener() {
        // Returns quietly if no pass list has loaded. Inside the click handler the list is read
        // again, so the index is applied to the current list.
        val passList = viewModel.passListObs().value ?: return
        ChoosePublishPassDialog(this).also {
            XPopup.Builder(this)
                .navigationBarColor(Color.WHITE)
                .dismissOnTouchOutside(true)
                .asCustom(it).show()
            //显示用户信息
            it.setVisiblePersonInfo(true)
            //注册监听事件
            it.registerOnItemClickListener { index ->
                it.dismiss()
                val value = viewModel.passListObs().value ?: return@registerOnItemClickListener
                // The chosen pass id is stored before the type dialog opens, because the upload
                // bundles read specialId.
                specialId = value.second[index].specialId ?: ""
                showPublishPassTypeDialog()
            }
            //默认选中的PASS
            it.defaultSelectedPass(passList.first)
            it.updatePassList(passList.second)
        }
    }

    /**
     * 没有PASS时直接显示提示框
     */
    private fun showNoPassDialog() {
        // The dialog is shown first and configured afterwards in apply. Its width is capped at 320
        // dp converted to pixels.
        CommonPromptDialog(this)
            .also {
                XPopup.Builder(this)
                    .isViewMode(true)
                    .maxWidth(
                        DisplayUtils.convertDp2Pixel(320.0f, applicationContext).toInt()
                    )
                    .asCustom(it)
                    .show()
            }.apply {
                title("提示")
                    .content("\n请先创建一个PASS，才能发布PASS动态\n如要发布个人动态，请前往个人主页\n").btnLabel("发布个人动态")
                    .contentGravity(Gravity.CENTER)
                    .contentTextSize(14f)
                    .setContentLineSpace(DisplayUtils.convertDp2Pixel(5f, applicationContext))
                    .contentTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.color_333333
                        )
                    )
                    .visibleTopRightCancelBtn(true)
                    .isOnlyOneBtn(true)
                    .registerOnSureClickListener {
                        // The personal home URL comes from String.format with the logged-in user's
                        // id; if there is no login info, the id formats as "null". This navigation
                        // goes through ARouter directly instead of openNewActivity.
                        Bundle().apply {
                            val webUrl = String.format(
                                Constants.H5_PERSONAL_HOME_PAGE, userLoginInfo?.id
                            )
                            putString("webUrl", webUrl)
                        }.also { ARouter.getInstance().build("/OldProjectModule/WebActivity").with(it).navigation() }
                    }
            }
    }

}
