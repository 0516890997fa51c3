/*
 * Provides helpers for the artist info entry screen: picking or shooting media, showing
 * certification state and upload failures, and formatting percentages. checkPermission asks for
 * camera and storage permissions and, only when they are granted, calls openPictureSelector. That
 * function configures the selector library for camera or gallery and hands the first chosen file
 * to the caller's callback. updateAuthStatus and updateUploadStatus set texts, colors, progress
 * and the submit-button state on the screen's binding, and status 4 can open the dialog built by
 * showErrorDialog.
 */
package com.valmelio.creator.view.entry

import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.ActivityArtistInfoEntryBinding
import java.io.File
import java.math.BigDecimal
import androidx.core.content.ContextCompat

/*********************************** 扩展函数 **************************************/

/**
 * 检查权限
 *
 * @param isCamera 是否打开相机
 * @param type 类型
 * @param cutRatio 裁剪比例
 */
fun ArtistInfoEntryActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    // All three permissions are requested together. The selector opens only on the granted result;
    // denials just toast, so callBack is never called for them.
    requestPermissions(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        when (it) {
            0 -> {//允许
                openPictureSelector(
                    this@checkPermission,
                    isCamera,
                    type,
                    cutRatio,
                    callBack
                );
            }
            1 -> {//拒绝，还可以继续请求
                ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
            }
            2 -> {//拒绝且不再询问，需要前往设置页手动开启权限
                ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
            }
            else -> {
            }
        }
    }
}

/**
 * Maps the caller's type to a selector mime filter: 0 gives images, 1 gives videos, and any other
 * value gives both.
 */
fun getSelectMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

/**
 * 打开图片选择器
 *
 * @param isCamera 是否打开相机
 * @param type 类型
 * @param cutRatio 裁剪比例
 */
@SuppressLint("SourceLockedOrientationActivity")
fun openPictureSelector(
    activity: ArtistInfoEntryActivity,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    // Both branches build a selection model from this selector. Each adds a crop engine only for
    // images (type 0) when a ratio is given, and both deliver the result the same way.
    val pictureSelector = PictureSelector.create(activity)
    if (isCamera) {
        val selectionModel = pictureSelector
            .openCamera(getSelectMimeType(type))
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
        if (type == 0 && cutRatio !== null) {
            selectionModel.setCropEngine(
                ImageFileCropEngine(
                    activity.applicationContext,
                    cutRatio.first, cutRatio.second
                )
            )
        }
        // The camera path sets portrait orientation on the shared selector configuration, whereas
        // the gallery path sets it through the builder call.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        selectionModel.forResult(object :
            OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                // A null or empty result does nothing, and onCancel is empty, so callBack runs
                // only when at least one item comes back.
                if (result != null && result.size != 0) {
                    val localMedia = result[0]
                    // The cropped path is preferred; if the item or its cutPath is null, realPath
                    // is used instead. Only the first item of the list is passed on.
                    var imagePath = localMedia?.cutPath
                    if (localMedia == null || imagePath == null) {
                        imagePath = result[0]?.realPath
                        if (imagePath == null) {
                            imagePath = ""
                        }
                    }
                    callBack(File(imagePath))
                }
            }

            override fun onCancel() {}
        })
    } else {
        val selectionModel = pictureSelector
            .openGallery(getSelectMimeType(type))
        //裁减引擎
        if (type == 0 && cutRatio !== null) {
            selectionModel.setCropEngine(
                ImageFileCropEngine(
                    activity.applicationContext,
                    cutRatio.first, cutRatio.second
                )
            )
        }
        selectionModel
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(activity.pictureStyle)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024) // 选择的最大文件大小
            .setSelectionMode(1)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener()) // 条目选中动画
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(activity.applicationContext),
                    buildOptions(activity.applicationContext)
                )
            ) // 自定义编辑界面
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result != null && result.size != 0) {
                        val localMedia = result[0]
                        // Same path choice as the camera result: cutPath first, then realPath,
                        // first item only.
                        var imagePath = localMedia?.cutPath
                        if (localMedia == null || imagePath == null) {
                            imagePath = result[0]?.realPath
                            if (imagePath == null) {
                                imagePath = ""
                            }
                        }
                        callBack(File(imagePath))
                    }
                }

                override fun onCancel() {}
            })
    }
}

/**
 * 更新艺人认证状态
 */
fun ActivityArtistInfoEntryBinding.updateAuthStatus(
    activity: ArtistInfoEntryActivity,
    authStatus: Int,
    failedText: String? = null
) {
    // Both status views are made visible up front, and only the fallback branch hides them again.
    authStatusLabel.visibility = View.VISIBLE
    this.authStatus.visibility = View.VISIBLE
    when (authStatus) {
        1 -> {//已认证
            this.authStatus.text = "已认证"
            this.authStatus.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.instance.applicationContext,
                    R.color.color_39D000
                )
            )
            // Clearing the underline flag removes the underline that status 4 may have set on this same
            // view.
            this.authStatus.paint.flags = this.authStatus.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            btnSubmit.isEnabled = true
        }
        3 -> {//认证中
            this.authStatus.text = "认证中"
            this.authStatus.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.instance.applicationContext,
                    R.color.color_FA3534
                )
            )
            this.authStatus.paint.flags = this.authStatus.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
            // While a review is pending, the submit button is disabled; every other status enables
            // it.
            btnSubmit.isEnabled = false
        }
        4 -> {//未通过
            this.authStatus.text = "未通过？"
            this.authStatus.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.instance.applicationContext,
                    R.color.color_333333
                )
            )
            // Statuses 1 and 3 clear only the underline bit, but this assignment replaces the
            // whole flag set with the underline flag alone.
            this.authStatus.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            this.authStatus.paint.isAntiAlias = true //抗锯齿
            btnSubmit.isEnabled = true

            // The dialog opens only when a reason is supplied, so the failed status can be shown
            // without it.
            if (failedText != null) {
                activity.showErrorDialog(failedText)
            }
        }
        else -> {
            // Any status other than 1, 3 or 4, such as 0 or 2, hides the status row and enables
            // submit.
            authStatusLabel.visibility = View.GONE
            this.authStatus.visibility = View.GONE
            btnSubmit.isEnabled = true
        }
    }
}

/**
 * 未审核通过弹窗
 */
fun ArtistInfoEntryActivity.showErrorDialog(errorMsg: String) {
    val commonPromptDialog = CommonPromptDialog(this)
    // The dialog is shown first, and its texts are set on the same instance afterwards.
    // isDestroyOnDismiss makes the popup be destroyed once it closes.
    XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(commonPromptDialog).show()
    commonPromptDialog
        .setTitle("修改意见")
        .setContentText(errorMsg)
        .setContentTextSize(12f)
        .setPrimaryText("去修改")
}

/**
 * 上传信息显示
 */
fun ActivityArtistInfoEntryBinding.updateUploadStatus(info: Pair<Int, String>) {
    // The first value selects which upload failed; the second value is not read here.
    val uploadCode = info.first
    when (uploadCode) {
        // Code 0 only toasts and updates no progress or message view.
        0 -> {
            ToastUtils.showToast(BaseApplication.instance, "头像上传失败！")
        }
        1 -> {
            ToastUtils.showToast(BaseApplication.instance, "形象照上传失败！")
            posterUploadMsg.text = "上传失败"
            // On failure the progress is set to 1F, the same value used for all three media kinds.
            posterProgress.progress = 1F
        }
        2 -> {
            ToastUtils.showToast(BaseApplication.instance, "视频上传失败！")
            videoUploadMsg.text = "上传失败"
            videoProgress.progress = 1F
        }
        3 -> {
            ToastUtils.showToast(BaseApplication.instance, "签名照失败！")
            signUploadMsg.text = "上传失败"
            signProgress.progress = 1F
        }
        else -> {
            ToastUtils.showToast(BaseApplication.instance, "上传失败！")
        }
    }
}

/**
 * 换算百分比
 */
fun ArtistInfoEntryActivity.formatPercent(per: Float): String {
    // The Float is turned into its decimal text before the BigDecimal is built, then rounded half
    // up to two places: 0.375f becomes 37.5 and returns "37.50".
    val bg: BigDecimal = BigDecimal("${per * 100}")
    return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
