/*
 * Hosts an artist's dynamic feed in a fragment and lets the page owner start a new post. A click
 * on the create button shows loading and fetches the on-sale pass list. When that list arrives,
 * the observer combines it with the account status fetched in initData to open either a publish
 * page or a choice dialog. The media branch asks for permissions, opens PictureSelector for one
 * video or up to 30 images, checks the chosen video's duration and size, and hands the local paths
 * to the upload page.
 */
package com.elrevex.artistmodule.view.creator.action

import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.dialog.CreateDynamicDialog
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.ChooseVideoAndImgDialog
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import com.elrevex.artistmodule.viewmodel.ArtistInfoViewModel
import com.elrevex.artistmodule.dialog.record.VideoLimitTipDialog
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.artistmodule.databinding.ActivityArtistInfoPageBinding
import com.valmelio.resourcelib.ext.setViewPaddingStatus
/**
 * Holds the account flags from the userAccount observer and a selector style that every gallery
 * open reuses, so initData and setupViews must run before the first create click for these values
 * to be set.
 */
class ArtistInfoPageActivity : BaseActivity<ActivityArtistInfoPageBinding>() {
    /**
     * Stays null until initData creates it, so each use goes through a safe call.
     */
    private var viewModel: ArtistInfoViewModel? = null
    /**
     * Stays false until the userAccount response arrives, so a click before then takes the plain
     * publish path.
     */
    private var memberOpenStatus = false
    private var musicianStatus: String? = null

    /** PictureSelector 样式，窗口动画在 applyWindowAnimation() 中统一设置 */
    private val selectorStyle = PictureSelectorStyle()

    override fun setupViews(): Boolean {
        val container = mBinding.containerLayout
        setViewPaddingStatus(container, this)

        val fragment = ArtistDynamicFragment()
        val bundle = intent?.extras ?: Bundle()
        // A missing "canDragTopLayout" extra defaults to true, and the result is stored under the
        // key the fragment reads, "canDrag".
        bundle.putBoolean("canDrag", intent?.extras?.getBoolean("canDragTopLayout", true) ?: true)
        val queryUserID = intent?.extras?.getString("queryUserID", "") ?: ""
        // A missing "tabIndex" extra reads as 0, so the fragment opens on its first tab.
        val tabIndex = intent?.extras?.getInt("tabIndex") ?: 0
        bundle.putInt("defaultTabIndex", tabIndex)
        fragment.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_layout, fragment)
            .commit()

        applyWindowAnimation()

        mBinding.btnCreateDynamic.setOnClickListener { onCreateDynamicClick(it) }
        // The button shows only when the queried id equals the logged-in user's id. With no login
        // info the id is null and never equals a String, so the button stays hidden.
        mBinding.btnCreateDynamic.isVisible = (queryUserID == UserUtils.getLoginInfo()?.id)
        return false
    }

    fun isSwipeBackEnabled(): Boolean = false

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ArtistInfoViewModel::class.java)

        // Any error clears the loading view shown by the click handler, so the page does not stay
        // blocked.
        viewModel?.errorMessage?.observe(this) {
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
        }

        // Each new pass-list value, including an empty list, ends the loading state and drives the
        // publish decision.
        viewModel?.onSalePassList?.observe(this) {
            dismissLoading()
            showCreateDynamicDialog()
        }

        viewModel?.userAccount?.observe(this) { response ->
            // 获取成员开放状态
            memberOpenStatus = response.memberOpenStatus ?: false
            // 获取艺人身份地位
            musicianStatus = response.musician_status
        }

        // 拉取用户账户信息
        viewModel?.fetchUserAccount()
    }

    /**
     * 新增动态：显示加载并拉取在售通行证列表
     */
    private fun onCreateDynamicClick(view: View) {
        showLoadingView()
        // The result comes back through the onSalePassList observer, not as a return value, so the
        // dialog opens only after that emission.
        viewModel?.fetchOnSalePassList()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Rebuilds the fragment from the new intent's extras and adds only "canDrag". No
        // "defaultTabIndex" is set here, and the create button's visibility is not recomputed.
        val fragment = ArtistDynamicFragment()
        val bundle = intent?.extras ?: Bundle()
        bundle.putBoolean("canDrag", intent?.extras?.getBoolean("canDragTopLayout", true) ?: true)
        fragment.arguments = bundle

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_layout, fragment)
            .commit()
    }

    /**
     * 根据艺人身份与会员开放状态，弹出发布选择弹窗或直接进入发布页
     */
    private fun showCreateDynamicDialog() {
        // Reads the list from the LiveData. A null value or a non-list value counts as size 0.
        val size = (viewModel?.onSalePassList?.value as? List<*>)?.size ?: 0

        // The choice dialog is reached only when musicianStatus is exactly "2" and
        // memberOpenStatus is true. Every other combination opens the non-private publish page
        // directly.
        if (musicianStatus != "2" || !memberOpenStatus) {
            val bundle = Bundle()
            bundle.putBoolean("isPrivate", false)
            openNewActivity("/MineModule/PublishPrivateDynamicActivity", bundle)
            return
        }

        // The pass-list size and memberOpenStatus set the dialog type passed to
        // CreateDynamicDialog. A result of 2 skips the dialog.
        val type = when {
            size == 0 && memberOpenStatus -> 1
            size != 0 -> 1
            memberOpenStatus -> 1
            else -> 2
        }

        if (type == 2) {
            val bundle = Bundle()
            bundle.putBoolean("isPrivate", false)
            openNewActivity("/MineModule/PublishPrivateDynamicActivity", bundle)
            return
        }

        val dialog = CreateDynamicDialog(this, type)
        // The three listeners, in order, open the public publish page, open the photo/video
        // chooser, and open the publish page with isPrivate set to true. Each one dismisses the
        // dialog first.
        dialog.setOpenPageListeners(
            {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putBoolean("isPrivate", false)
                openNewActivity("/MineModule/PublishPrivateDynamicActivity", bundle)
            },
            {
                // 专属赠图图文弹窗
                dialog.dismiss()
                showPublishTypeDialog()
            },
            {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putBoolean("isPrivate", true)
                openNewActivity("/MineModule/PublishPrivateDynamicActivity", bundle)
            }
        )
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    // 发布类型弹窗
    private fun showPublishTypeDialog() {
        val dialog = ChooseVideoAndImgDialog(this)
        dialog.setOnItemClickListener { isVideo ->
            if (isVideo) {
                requestMediaSelector(1) { selectList ->
                    // 选择视频后的业务逻辑
                    dialog.dismiss()
                    // Index 0 is present because both pick callbacks invoke this lambda only for a
                    // non-empty result.
                    val videoPath = selectList[0]?.realPath
                    val videoFile: File? = videoPath?.let { File(it) }
                    val fileSize = videoFile?.length()

                    // 获取视频时长（通过路径解析）
                    val duration = extractVideoDuration(videoFile?.absolutePath)

                    // The limits are 15 000 ms, 10 800 000 ms and 2 147 483 648 bytes. A 10-second
                    // clip (10 000 ms) fails the first test. A file whose duration cannot be read
                    // returns 0, so it also fails and shows the tip.
                    if (duration < 15 * 1000 || duration > 3 * 60 * 60 * 1000 || (fileSize != null && fileSize > 2 * 1024 * 1024 * 1024L)) { // 时长<15S || 时长 > 3h || 文件大小大于2GB
                        // 处理有问题的情况：显示提示视图
                        val handler = Handler(Looper.getMainLooper())
                        // Shows the tip 500 ms later on the main looper. Any exception thrown by
                        // show is logged and not propagated.
                        handler.postDelayed({
                            val reversionDialog = VideoLimitTipDialog.getInstance()
                            try {
                                reversionDialog.show(supportFragmentManager, reversionDialog.javaClass.simpleName)
                            } catch (e: Exception) {
                                Log.e("", e.toString())
                            }
                        }, 500)
                    } else {
                        // Only the absolute path is passed. The upload page reads the file itself.
                        val bundle = Bundle().apply {
                            putString("localVideoPath", videoFile?.absolutePath)
                            putBoolean("isUploadVideoMode", true)
                        }
                        openNewActivity("/CreatorModule/UploadPassDynamicActivity", bundle)
                    }
                }
            } else {
                requestMediaSelector(0) { list ->
                    // 图片选择完成（多选）
                    dialog.dismiss()
                    val remoteUrls = ArrayList<String>()
                    // A null realPath is added as an empty string, so the list keeps one entry per
                    // selected item, in the same order.
                    list.forEach { item ->
                        remoteUrls.add(item?.realPath?.let { File(it).absolutePath } ?: "")
                    }
                    val bundle = Bundle().apply {
                        putStringArrayList("imgList", remoteUrls)
                        putBoolean("isUploadVideoMode", false)
                    }
                    openNewActivity("/CreatorModule/UploadPassDynamicActivity", bundle)
                }
            }
        }
        // A width of -1 is passed as the popup width. Touching outside the dialog dismisses it
        // without a selection.
        XPopup.Builder(this)
            .popupWidth(-1)
            .dismissOnTouchOutside(true)
            .asCustom(dialog)
            .show()
    }

    // region 媒体选择

    private class GalleryPickCallback(
        private val callBack: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() { /* 用户取消选择，无业务逻辑 */ }
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (!result.isNullOrEmpty()) {
                callBack.invoke(result)
            }
        }
    }

    /**
     * Used for the camera flow. It has the same rule: an empty or null result never reaches the
     * callback.
     */
    private class MediaPickCallback(
        private val callBack: (ArrayList<LocalMedia>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() { /* 用户取消选择，无业务逻辑 */ }
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) return
            callBack.invoke(result)
        }
    }

    /**
     * 为 [selectorStyle] 设置窗口进出动画。
     */
    private fun applyWindowAnimation() {
        val animationStyle = PictureWindowAnimationStyle().apply {
            setActivityEnterAnimation(com.elrevex.resourcelib.R.anim.ps_anim_up_in)
            setActivityExitAnimation(com.elrevex.resourcelib.R.anim.ps_anim_down_out)
        }
        selectorStyle.windowAnimationStyle = animationStyle
    }

    /**
     * 将类型（0=图片,1=视频,3=音频）映射到 SelectMimeType 常量。
     */
    private fun toMimeType(type: Int): Int {
        // Any value other than 0, 1 or 3, including 2, falls through to ofAll.
        return when (type) {
            0 -> SelectMimeType.ofImage()
            1 -> SelectMimeType.ofVideo()
            3 -> SelectMimeType.ofAudio()
            else -> SelectMimeType.ofAll()
        }
    }

    private fun onRecordAudioIntercepted(fragment: Fragment, requestCode: Int) {
        // 录音拦截回调，空实现
    }

    private fun openPictureSelector(
        isCamera: Boolean,
        type: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        val selector = PictureSelector.create(this)

        if (isCamera) {
            // 相机采集流程：仅拍摄/采集，不带网格/裁剪/编辑配置
            val cameraModel = selector.openCamera(toMimeType(type))
            // Writes portrait orientation into the selector's shared provider config rather than
            // into this camera model. The gallery path sets its own orientation on the model.
            SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            cameraModel.forResult(MediaPickCallback(callBack))
            return
        }

        // 相册选择流程；选择模式 2=多选（图片），1=单选
        val selectionMode = if (type == 0) {
            2
        } else {
            1
        }

        val model: PictureSelectionModel =
            selector.openGallery(toMimeType(type))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(selectionMode)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setMaxSelectNum(30)

        // 编辑（裁剪）拦截配置
        val cropDir: String = getSandboxPath(BaseApplication.getInstance().applicationContext)
        val cropEngine = buildOptions(BaseApplication.getInstance().applicationContext)
        model.setEditMediaInterceptListener(MeOnMediaEditInterceptListener(cropDir, cropEngine))
            .setRecordAudioInterceptListener { fragment, requestCode ->
                onRecordAudioIntercepted(fragment, requestCode)
            }
            .forResult(GalleryPickCallback(callBack))
    }

    /**
     * 请求媒体选择：视频与图片均从相册选择。
     */
    private fun requestMediaSelector(mimeType: Int, callBack: (ArrayList<LocalMedia>) -> Unit) {
        // Both branches make the same call with fromCamera false, so the camera flow in
        // openPictureSelector is never used from here.
        if (mimeType == 1) {
            requestMediaPermissions(false, mimeType, callBack)
        } else {
            requestMediaPermissions(false, mimeType, callBack)
        }
    }

    private fun requestMediaPermissions(
        fromCamera: Boolean,
        mimeType: Int,
        callBack: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Asks for all four permissions at once, whatever the media type. The selector opens only
        // on result code 0.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        ) { code ->
            when (code) {
                // Code 0 opens the selector.
                0 -> {
                    openPictureSelector(fromCamera, mimeType, callBack)
                }

                // Code 1 shows a toast saying the required permissions were not allowed.
                1 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "未允许该功能所需权限！"
                    )
                }

                // Code 2 shows a toast asking the user to grant the permissions in settings. Other
                // codes are ignored.
                2 -> {
                    ToastUtils.showToast(
                        BaseApplication.getInstance().applicationContext,
                        "请前往设置同意相关应用权限！"
                    )
                }

                else -> {}
            }
        }
    }

    // endregion

    override fun createBinding(): ActivityArtistInfoPageBinding {
        return ActivityArtistInfoPageBinding.inflate(layoutInflater)
    }

    override fun getStatusBarStyle(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }


    /**
     * 提取视频时长（毫秒），失败时返回 0
     */
    private fun extractVideoDuration(videoUrl: String?): Long {
        // A missing duration key makes the !! throw, which the catch turns into 0L like any other
        // read failure. The retriever is released in finally on both paths, and an error from
        // release is only printed.
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(videoUrl)
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            try {
                mmr.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
