/*
 * Helpers for CreatePassDialog that pick a single image, video or any media file from the camera
 * or the gallery and hand back the chosen file. requestMediaPermission asks the top activity for
 * camera and storage permissions and, on a result code of 0, runs onPermissionGranted, which
 * builds a PictureSelector request with optional cropping for images. When the selector returns,
 * the callback receives a File built from the first result's crop path, or its real path if there
 * is no crop. formatPercent turns a fraction into a two-decimal percentage string, and
 * showUploadResult reports an upload outcome through toasts and the binding's status views.
 */
package com.elrevex.creator.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.databinding.CreatorDialogCreatePassLayoutBinding
import java.io.File
import java.math.BigDecimal
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.commonlibrary.utils.ToastUtils

fun CreatePassDialog.requestMediaPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    (BaseApplication.instance.topActivity() as? BaseActivity<*>)?.requestPermissions(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        // Code 0 continues to the selector, 1 and 2 only show different toasts, and any other
        // value is ignored.
        when (it) {
            0 -> onPermissionGranted(
                isCamera, type, cutRatio, callBack
            )
            1 -> {
                ToastUtils.showToast(context, "未允许该功能所需权限！")
            }
            2 -> {
                ToastUtils.showToast(context, "请前往设置同意相关应用权限！")
            }
        }
    }
}

// type: 0 = image, 1 = video, anything else = all media
fun toSelectMimeType(type: Int) = when (type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

@SuppressLint("SourceLockedOrientationActivity")
private fun CreatePassDialog.onPermissionGranted(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    if (isCamera) {//拍照
        // The size limit is computed in Long: 1024 * 1024 * 1024 * 2 = 2,147,483,648, which is
        // above Int.MAX_VALUE and would overflow without the L.
        val cameraModel = PictureSelector.create(context)
            .openCamera(toSelectMimeType(type))
            .setSelectMaxFileSize(1024L * 1024 * 1024 * 2)
        // A crop engine is added only for type 0 with a non-null ratio; videos and mixed media are
        // returned uncropped.
        if (type == 0) {
            if (cutRatio != null) cameraModel.setCropEngine(
                ImageFileCropEngine(
                    context,
                    cutRatio.first,
                    cutRatio.second
                )
            )
        }
        // The camera chain sets portrait orientation on the shared selector config instead of on
        // the builder, before forResult starts the capture.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // A null or empty result skips the callback, as does onCancel below.
                if (result == null || result.size == 0) return
                // The crop path wins over the real path; if both are null, the callback gets
                // File(""), the file with an empty path.
                callBack(File(result[0]?.cutPath ?: (result[0]?.realPath ?: "")))
            }

            override fun onCancel() {}

        })
    } else {//相册
        val selectModel = PictureSelector.create(context)
            .openGallery(toSelectMimeType(type))//全部照片，图片,视频
        if (type == 0) {
            if (cutRatio != null) selectModel.setCropEngine(
                ImageFileCropEngine(
                    context,
                    cutRatio.first,
                    cutRatio.second
                )
            ) //配置裁剪
        }
        // Gallery picking is single-select with the same size limit, portrait orientation, the
        // dialog's selectorStyle, and an edit interceptor that writes into the app sandbox path.
        selectModel
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle) //配置主题
            .setSelectMaxFileSize(1024L * 1024 * 1024 * 2) //设置最大选择大小
            .setSelectionMode(SelectModeConfig.SINGLE) //单选
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(context),
                    buildOptions(context)
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result == null || result.size == 0) return
                    callBack(File(result[0]?.cutPath ?: (result[0]?.realPath ?: "")))
                }

                override fun onCancel() {}

            })
    }

}


/**
 * The float is first turned into its decimal string and then rounded half up to two places, so 0.5
 * gives "50.0" and then "50.00"; NaN or infinite input makes the BigDecimal constructor throw
 * NumberFormatException.
 */
fun CreatePassDialog.formatPercent(percent: Float): String {
    return BigDecimal(
        "${percent * 100}"
    ).setScale(
        2,
        BigDecimal.ROUND_HALF_UP
    ).toPlainString()
}

fun CreatorDialogCreatePassLayoutBinding.showUploadResult(info: Pair<Int, String>) {
    // Only a first value of 0 updates the status text and sets the progress view to 1F before
    // returning; any other value shows just a toast.
    if (info.first == 0) {
        ToastUtils.showToast(BaseApplication.instance, "频道封面上传失败！")
        tvUploadStatus.text = "上传失败"
        progressUpload.progress = 1F
        return
    }
    ToastUtils.showToast(BaseApplication.instance, "上传失败！")
}
