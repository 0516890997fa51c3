package com.elrevex.chatmodule.view.setting

import android.Manifest
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.File

/** 权限检查及UI相关 */

// 申请检查录音相关权限
fun FocusOnReplySettingActivity<*, *>.checkRecordPermission(callBack: (Boolean) -> Unit) {
    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
        when (it) {
            // Every branch reports to callBack, so the caller always gets an answer. Code 2's
            // toast sends the user to system settings.
            0 -> callBack(true)
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
                callBack(false)
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
                callBack(false)
            }

            else -> callBack(false)
        }
    }

}

fun FocusOnReplySettingActivity<*, *>.initCamera() {
    // The style is stored in selectorStyle, which the gallery branch passes to setSelectorUIStyle.
    PictureWindowAnimationStyle().apply {
        activityEnterAnimation = R.anim.ps_anim_up_in
        activityExitAnimation = R.anim.ps_anim_down_out
        selectorStyle.windowAnimationStyle = this
    }
}

/* 选择拍照或相册弹框 */
fun FocusOnReplySettingActivity<*, *>.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val dialog = CommonBtmListDialog(
        context = this,
        title = title,
        entities = arrayListOf(
            applicationContext.getResourceString(R.string.phone_choose_from_camera),
            applicationContext.getResourceString(R.string.phone_choose_from_album)
        )
    )
    // The first entry (camera) is wired to confirm and the second (album) to cancel.
    dialog.registerListener(
        onConfirmClick = { checkPermission(true, type, cutRatio, callBack) },
        onCancelClick = { checkPermission(false, type, cutRatio, callBack) }
    )
    XPopup.Builder(this)
        .hasNavigationBar(false)
        .asCustom(dialog)
        .show()

}

/* 检查相机权限 */
fun FocusOnReplySettingActivity<*, *>.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    requestPermissions(
        arrayOf(Manifest.permission.CAMERA)
    ) {
        when (it) {
            // Only code 0 opens the picker. Codes 1 and 2 just show a toast, any other code is
            // ignored, and callBack is not called in those cases.
            0 -> openCameraOrAlbum(isCamera, type, cutRatio, callBack)
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
            }
        }
    }

}


/**
 * Any type other than 0 or 1 allows both images and video.
 */
private fun getAlbumSelectMimeType(type: Int) = when (type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

fun FocusOnReplySettingActivity<*, *>.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    if (camera) {
        PictureSelector.create(this@openCameraOrAlbum)
            .openCamera(getAlbumSelectMimeType(type))
            .setSelectMaxFileSize(2147483648L)
            .apply {
                // Cropping is attached only when picking images (type 0) and a ratio is given. The
                // pair's first and second values go to the crop engine in that order.
                if (type == 0 && cutRatio != null) {
                    setCropEngine(ImageFileCropEngine(this@openCameraOrAlbum, cutRatio.first, cutRatio.second))
                }
            }
            .apply {
                // This branch writes the orientation into the shared PictureSelectionConfig
                // instance instead of using a builder setter. It runs while the chain is built, so
                // it is in place before forResult opens the camera.
                SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result?.apply {
                        if (result.isNotEmpty()) {
                            // The cropped path is preferred over the original one. Only the first
                            // item is delivered, and an empty or null result calls nothing.
                            callBack(
                                File(
                                    result[0]?.cutPath ?: result[0]?.realPath ?: ""
                                )
                            )
                        }
                    }
                }

                // Cancelling never invokes callBack, so the caller gets no signal.
                override fun onCancel() {

                }

            })
    } else {
        PictureSelector.create(this@openCameraOrAlbum)
            .openGallery(getAlbumSelectMimeType(type))
            .apply {
                if (type == 0 && cutRatio != null) {
                    setCropEngine(ImageFileCropEngine(this@openCameraOrAlbum, cutRatio.first, cutRatio.second))
                }
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle)
            .setSelectMaxFileSize(2147483648L)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(getSandboxPath(this@openCameraOrAlbum), buildOptions(this@openCameraOrAlbum)))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    result?.apply {
                        if (result.isNotEmpty()) {
                            callBack(
                                File(
                                    result[0]?.cutPath ?: result[0]?.realPath ?: ""
                                )
                            )
                        }
                    }
                }

                override fun onCancel() {
                }

            })

    }
}
