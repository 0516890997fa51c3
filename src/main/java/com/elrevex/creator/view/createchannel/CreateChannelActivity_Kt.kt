/*
 * Helpers for the channel-creation screen. They ask for camera and storage permissions, then open
 * a picture selector on either the camera or the gallery, and hand the first chosen file back
 * through a callback. selectMedia runs only after the permission result is 0. It maps an integer
 * type to a mime type and adds a crop engine for images when a ratio is given. Two more helpers
 * format an upload fraction as a two-decimal percentage and update the upload status views after a
 * result.
 */
package com.elrevex.creator.view.createchannel

import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityCreateChannelBinding
import java.io.File
import java.math.BigDecimal

/**
 * Only a permission result of 0 goes on to media selection. Results 1 and 2 each show a different
 * toast, and any other value does nothing, so callBack is never called unless the result is 0.
 */
internal fun CreateChannelActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit,
) {
    this.requestPermissions(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        when (it) {
            0 -> selectMedia(this@checkPermission, isCamera, type, cutRatio, callBack)
            1 -> ToastUtils.showToast(
                applicationContext,
                "未允许该功能所需权限！"
            )
            2 -> ToastUtils.showToast(
                applicationContext,
                "请前往设置同意相关应用权限！"
            )
        }
    }
}

/**
 * Type 0 maps to images and 1 to video. Every other value, including negatives, maps to all media.
 */
private fun selectMimeType(type: Int): Int =
    when (type) {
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

@SuppressLint("SourceLockedOrientationActivity")
private fun selectMedia(
    activity: CreateChannelActivity,
    isCamera: Boolean,
    type: Int,
    size: Pair<Float, Float>?,
    callBack: (File) -> Unit,
) {
    val pictureSelector = PictureSelector.create(activity)
    if (isCamera) {
        val cameraModel: PictureSelectionCameraModel = pictureSelector
            .openCamera(selectMimeType(type))
            .setSelectMaxFileSize(2147483648L)
            .apply {
                // A crop engine is added only for images with a ratio pair. For video, mixed media
                // or a null pair, the file comes back uncropped.
                if (type == 0 && size != null) {
                    setCropEngine(ImageFileCropEngine(activity.applicationContext, size.first, size.second))
                }
            }
        // The camera model has no orientation setter, so the shared config is set before starting
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // An empty or null result returns without calling callBack, and onCancel does
                // nothing either, so the caller hears back only when a file is picked.
                if (result.isNullOrEmpty()) return
                // The cropped path is preferred over the real path, so a cropped image reaches the
                // callback instead of its source file.
                callBack.invoke(File(result[0]?.cutPath ?: result[0]?.realPath ?: ""))
            }

            override fun onCancel() {
            }
        })
    } else {
        // Unlike the camera path, this builder also sets the image engine, the activity's style,
        // single selection and an edit interceptor built from the sandbox path.
        pictureSelector
            .openGallery(selectMimeType(type))
            .apply {
                if (type == 0 && size != null) {
                    setCropEngine(ImageFileCropEngine(activity.applicationContext, size.first, size.second))
                }
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(activity.pictureStyle)
            .setSelectMaxFileSize(2147483648L)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(activity.applicationContext),
                    buildOptions(activity.applicationContext)
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    callBack.invoke(File(result[0]?.cutPath ?: result[0]?.realPath ?: ""))
                }

                override fun onCancel() {
                }
            })
    }
}

fun CreateChannelActivity.formatPercent(progress: Float): String {
    // Building from the float's string keeps its short decimal form rather than the binary
    // expansion that BigDecimal(Double) carries. For example, 0.5f becomes 50.0, which is then
    // scaled to 50.00.
    val bigDecimal = BigDecimal((progress * 100).toString())
    val setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
    return setScale.toPlainString()
}

internal fun CreatorActivityCreateChannelBinding.showUploadResult(info: Pair<Int, String>) {
    // When the first value is 0, a toast is shown, the status label is set and the progress bar is
    // filled to 1f. Any other value only shows a different toast and leaves the views unchanged.
    if (info.first == 0) {
        ToastUtils.showToast(BaseApplication.getInstance(), "频道封面上传失败！")
        tvUploadStatus.text = "上传失败"
        uploadProgress.progress = 1f
    } else {
        ToastUtils.showToast(BaseApplication.getInstance(), "上传失败！")
    }
}
