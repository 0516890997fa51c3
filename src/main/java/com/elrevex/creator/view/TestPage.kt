/*
 * An activity whose single upload button lets the user pick a video from the camera or the gallery
 * and forwards its path to an upload screen. A tap opens a bottom list dialog. Either choice
 * requests camera and storage permissions, and once they are granted openPicker builds a
 * PictureSelector camera or gallery request for the media type. A result listener then turns the
 * first returned item into a File and hands it to the caller's callback. configureWindowAnimation
 * fills the shared selectorStyle that openPicker applies to gallery requests, so it runs first in
 * initData.
 */
package com.elrevex.creator.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.TestPageBinding
import java.io.File
import java.util.ArrayList

class TestPage : BaseActivity<TestPageBinding>() {

    /**
     * Shared by every gallery request; its window animation is filled in by
     * configureWindowAnimation.
     */
    var selectorStyle = PictureSelectorStyle()

    fun getContentLayoutId(): Int = -1

    override fun createBinding(): TestPageBinding {
        return TestPageBinding.inflate(layoutInflater)
    }

    /**
     * Always returns true after setting the picker's enter and exit animations on selectorStyle.
     */
    fun enableWindowAnimation(): Boolean {
        configureWindowAnimation()
        return true
    }

    override fun initData() {
        enableWindowAnimation()
        // Type 1 restricts the picker to videos (see getMimeType), and the chosen file's absolute
        // path travels under the "localVideoPath" key to the route opened below.
        mBinding.uploadButton.setOnClickListener {
            showSourceDialog("上传视频", type = 1) { file->
                val bundle = Bundle().apply{
                    putString("localVideoPath", file.absolutePath)
                }
                openNewActivity("/CreatorModule/UploadVideoActivity", bundle)
            }
        }

    }

    /**
     * 主流程：检查权限后进入选择逻辑
     */
    fun requestPermissionsAndPick(
        isCamera: Boolean,
        type: Int,
        cutRatio: Pair<Float, Float>?,
        callBack: (file: File) -> Unit
    ) {
        val permissions = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Only state 0 continues to the picker, and any state other than 0, 1 or 2 is ignored
        // without feedback.
        requestPermissions(permissions) { state ->
            when (state) {
                0 -> openPicker(isCamera, type, cutRatio, callBack) // 授权成功
                1 -> ToastUtils.showToast(applicationContext, "未允许该功能所需权限！") // 被拒绝
                2 -> ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！") // 被永久禁止
            }
        }
    }

    /**
     * 核心选择分发逻辑
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun openPicker(
        isCamera: Boolean,
        type: Int,
        cutRatio: Pair<Float, Float>?,
        callBack: (file: File) -> Unit
    ) {
        val pictureSelector = PictureSelector.create(this)

        if (isCamera) {
            // 1024 * 1024 * 1024 is 1,073,741,824 and still fits in Int; multiplying by 2L makes
            // the result the Long 2,147,483,648, which would overflow Int.
            val selectCamera = pictureSelector.openCamera(getMimeType(type))
                .setSelectMaxFileSize(1024 * 1024 * 1024 * 2L)

            // Cropping is attached only for images (type 0) when a ratio is given, with
            // cutRatio.first and cutRatio.second passed to ImageFileCropEngine in that order.
            if (type == 0 && cutRatio != null) {
                selectCamera.setCropEngine(ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second))
            }

            // The camera request skips the gallery's image engine, style, orientation and
            // selection-mode settings.
            selectCamera.forResult(CameraResultListener(callBack))

        } else {
            val selectGallery = pictureSelector.openGallery(getMimeType(type))

            if (type == 0 && cutRatio != null) {
                selectGallery.setCropEngine(ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second))
            }

            // apply returns the same builder, so the chained listener and forResult calls below
            // still act on selectGallery.
            selectGallery.apply {
                setImageEngine(GlideEngine.createGlideEngine())
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setSelectorUIStyle(selectorStyle)
                setSelectMaxFileSize(1024 * 1024 * 1024 * 2L)
                // Single selection matches the listener, which reads only the first item.
                setSelectionMode(SelectModeConfig.SINGLE)
            }
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(
                getSandboxPath(applicationContext),
                buildOptions(applicationContext)
            ))
            .forResult(AlbumResultListener(callBack))
        }
    }

    fun showSourceDialog(
        title: String,
        type: Int,
        cutRatio: Pair<Float, Float>? = null,
        callBack: (file: File) -> Unit
    ) {
        val commonDialog = CommonBtmListDialog(
            this,
            title,
            mutableListOf("相机", "相册")
        )

        // The two lambdas differ only in isCamera, true then false, in the same order as the "相机"
        // and "相册" list entries.
        commonDialog.registerListener(
            { requestPermissionsAndPick(true, type, cutRatio, callBack) },
            { requestPermissionsAndPick(false, type, cutRatio, callBack) }
        )

        // With dismissOnTouchOutside(false), tapping outside the dialog does not close it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(commonDialog)
            .show()
    }

    /**
     * Any type other than 0 or 1, for example 2, falls back to all media types.
     */
    fun getMimeType(type: Int): Int = when(type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }

    /**
     * Must run before a gallery request is built, because openPicker applies selectorStyle at that
     * point.
     */
    fun configureWindowAnimation() {
        val animationStyle = PictureWindowAnimationStyle()
        animationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        animationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = animationStyle
    }

    /**
     * 相机回调监听器
     */
    private class CameraResultListener(
        private val callBack: (file: File) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * A null or empty result calls nothing. Otherwise the cropped path wins over the real
         * path, and if both are null the callback still receives a File built from an empty path.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.takeIf { it.isNotEmpty() }?.let {
                val path = it[0]?.cutPath ?: it[0]?.realPath ?: ""
                callBack(File(path))
            }
        }

        /**
         * Cancelling does nothing, so the callback is never invoked.
         */
        override fun onCancel() { }
    }

    /**
     * 相册回调监听器
     */
    private class AlbumResultListener(
        private val callBack: (file: File) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Picks the path the same way as CameraResultListener, with the cropped path preferred
         * over the real path.
         */
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.takeIf { it.isNotEmpty() }?.let {
                val path = it[0]?.cutPath ?: it[0]?.realPath ?: ""
                callBack(File(path))
            }
        }

        override fun onCancel() { }
    }

}
