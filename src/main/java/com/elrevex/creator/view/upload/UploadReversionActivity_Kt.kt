/*
 * Helpers for UploadReversionActivity that let the user take or pick one image or video and update
 * the two change buttons on its binding. The call chain is showCameraOrAlbumDialog, then
 * checkPermission, then launchPicker, and finally the caller's callBack with the chosen file. The
 * type and cutRatio arguments pass unchanged down this chain. They pick the media kind and decide
 * whether a crop step is added. The two button updaters share iconSizePx for the bounds of their
 * left icon.
 */
package com.elrevex.creator.view.upload

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.databinding.UploadReversionBinding
import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.XPopup
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import java.io.File

// Bounds of the compound drawables: 15dp in pixels
private var iconSizePx = DisplayUtils.convertDp2Pixel(15f, BaseApplication.instance).toInt()


/**
 * Requests camera and both storage permissions together, even when only the album is opened. Only
 * result 0 reaches launchPicker. On results 1 and 2 a toast is shown and callBack is never called.
 */
internal fun checkPermission(
    activity: UploadReversionActivity,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val permissions = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // 0: granted, 1: denied, 2: denied and must be granted in the settings
    activity.requestPermissions(permissions) {
        // Result codes other than 0, 1 and 2 are ignored with no feedback.
        when (it) {
            0 -> launchPicker(activity, isCamera, type, cutRatio, callBack)
            1 -> ToastUtils.showToast(
                activity.applicationContext, "未允许该功能所需权限！"
            )
            2 -> ToastUtils.showToast(
                activity.applicationContext, "请前往设置同意相关应用权限！"
            )
        }
    }
}

/**
 * Maps 0 to images and 1 to video, and any other value (for example 2) to all media. Only type 0
 * also allows cropping in launchPicker.
 */
internal fun selectMimeType(type: Int): Int = when (type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

/**
 * Sets the enter and exit animations on selectorStyle. The gallery branch of launchPicker passes
 * that style through setSelectorUIStyle, so this must run before the gallery opens to take effect.
 * The camera branch never reads selectorStyle.
 */
internal fun UploadReversionActivity.applyAnimationStyle() {
    val animationStyle = PictureWindowAnimationStyle().apply {
        setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
    }
    selectorStyle.setWindowAnimationStyle(animationStyle)
}

@SuppressLint("SourceLockedOrientationActivity")
internal fun launchPicker(
    activity: UploadReversionActivity,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val selector = PictureSelector.create(activity)
    if (isCamera) {
        val camera = selector.openCamera(selectMimeType(type))
            .setSelectMaxFileSize(2048L * 1024 * 1024)
        // Cropping is added only for images with a ratio. For example, type 0 with Pair(16f, 9f)
        // passes 16 and 9 to ImageFileCropEngine. Video, or a null ratio, skips the crop.
        if (type == 0 && cutRatio != null) {
            camera.setCropEngine(
                ImageFileCropEngine(
                    activity.applicationContext, cutRatio.first, cutRatio.second
                )
            )
        }
        // The camera builder is not given an orientation here. Portrait is written to the config
        // held by SelectorProviders instead.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        camera.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                // A null or empty result returns without calling callBack, the same as a cancel.
                if (result == null || result.size == 0) {
                    return
                }
                // Only the first item is used. Its cropped output path is preferred, and realPath
                // is used when no crop took place.
                callBack(
                    File(
                        result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    )
                )
            }

            // Cancelling does nothing, so callBack is not called.
            override fun onCancel() {}
        })
    } else {
        val gallery = selector.openGallery(selectMimeType(type))
        if (type == 0 && cutRatio != null) {
            gallery.setCropEngine(
                ImageFileCropEngine(
                    activity.applicationContext, cutRatio.first, cutRatio.second
                )
            )
        }
        // SINGLE selection mode limits the pick to one item, which onResult reads as result[0].
        gallery.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(activity.selectorStyle)
            .setSelectMaxFileSize(2048L * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(
                GridItemSelectAnimListener()
            )
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(
                        activity.applicationContext
                    ),
                    buildOptions(activity.applicationContext)
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result == null || result.size == 0) {
                        return
                    }
                    callBack(
                        File(
                            result[0]?.cutPath ?: result[0]?.realPath ?: ""
                        )
                    )
                }

                override fun onCancel() {}
            })
    }
}

/**
 * The first registered listener opens the camera and the second opens the album. This matches the
 * order of the two labels in the list. Touching outside the popup does not dismiss it.
 */
internal fun UploadReversionActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val listDialog = CommonBtmListDialog(
        this, title, arrayListOf(
            "相机", "相册"
        )
    )
    listDialog.registerListener({
        checkPermission(this, true, type, cutRatio, callBack)
    }, {
        checkPermission(this, false, type, cutRatio, callBack)
    })
    XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(listDialog).show()
}

/**
 * While uploading, the cover button is disabled and its icon removed, but its text is left
 * unchanged. Once the upload ends, the icon is restored and the text shows either the success or
 * the failure label.
 */
internal fun UploadReversionBinding.updateCoverButton(isUploading: Boolean, isSuccess: Boolean) {
    tvChangeCover.isEnabled = !isUploading
    if (isUploading) {
        tvChangeCover.setCompoundDrawables(null, null, null, null)
    } else {
        tvChangeCover.setCompoundDrawables(
            ContextCompat.getDrawable(
                BaseApplication.instance, R.mipmap.ico_change_content
            )?.apply { setBounds(0, 0, iconSizePx, iconSizePx) },
            null,
            null,
            null
        )
        // isSuccess is read only in this non-uploading branch.
        tvChangeCover.text = if (isSuccess) "修改封面" else "上传失败"
    }
}

/**
 * Works the same as updateCoverButton, but on tvChangeContent and with its own success label.
 */
internal fun UploadReversionBinding.updateUploadButton(isUploading: Boolean, isSuccess: Boolean) {
    tvChangeContent.isEnabled = !isUploading
    if (isUploading) {
        tvChangeContent.setCompoundDrawables(null, null, null, null)
    } else {
        tvChangeContent.setCompoundDrawables(
            ContextCompat.getDrawable(
                BaseApplication.instance, R.mipmap.ico_change_content
            )?.apply { setBounds(0, 0, iconSizePx, iconSizePx) },
            null,
            null,
            null
        )
        tvChangeContent.text = if (isSuccess) "修改" else "上传失败"
    }
}
