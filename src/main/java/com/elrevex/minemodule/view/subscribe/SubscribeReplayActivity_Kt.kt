/*
 * Extension helpers for SubscribeReplayActivity that request runtime permissions, then open a
 * PictureSelector camera or single-pick gallery and hand back the chosen file. checkPermission
 * asks for camera and storage access and calls openSelector only on a grant. openSelector maps the
 * type code through selectMimeType, can attach a crop engine, and reports the first result as a
 * File, using the cropped path before the real path. applyWindowAnimation edits the activity's
 * shared pictureSelectorStyle, which the gallery path passes to the selector.
 */
package com.elrevex.minemodule.view.subscribe

import android.Manifest
import android.app.Activity
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.elrevex.resourcelib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath

fun SubscribeReplayActivity.checkPermission(isCamera: Boolean, type: Int, cutRatio: Pair<Float, Float>? = null, callBack: (File) -> Unit) {
    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        // 0: granted, 1: denied, 2: denied permanently (must be enabled in settings)
        when (it) {
            // Only code 0 opens the selector. Codes 1 and 2 just show a toast, so callBack runs
            // only after a grant.
            0 -> {
                openSelector(isCamera, type, cutRatio, callBack)
            }

            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
            }
        }
    }
}

fun SubscribeReplayActivity.checkRecordPermission(callBack: (Boolean) -> Unit) {
    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        // Unlike checkPermission, every outcome reaches callBack: true only for code 0, and false
        // for denial, permanent denial or any other code.
        when (it) {
            0 -> {
                callBack(true)
            }
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
                callBack(false)
            }
            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
                callBack(false)
            }
            else -> {
                callBack(false)
            }
        }
    }
}
/**
 * Maps the type code to a mime filter: 0 gives images, 1 gives videos, and any other value, for
 * example 2, allows both.
 */
fun selectMimeType(type: Int): Int {
    when (type) {
        0 -> {
            return SelectMimeType.ofImage()
        }

        1 -> {
            return SelectMimeType.ofVideo()
        }

        else -> {
            return SelectMimeType.ofAll()
        }
    }
}

/**
 * The gallery branch of openSelector passes this style through setSelectorUIStyle, so this must
 * run before that call to take effect there.
 */
fun SubscribeReplayActivity.applyWindowAnimation() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
    animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
    pictureSelectorStyle.windowAnimationStyle = animationStyle
}

@SuppressLint("SourceLockedOrientationActivity")
fun SubscribeReplayActivity.openSelector(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val selector = PictureSelector.create(this as Activity)
    if (isCamera) { //相机并裁剪
        // The product is computed as a Long: 1024 * 1024 * 1024 * 2 = 2,147,483,648, which is
        // beyond the Int range.
        val camera = selector.openCamera(selectMimeType(type))
            .setSelectMaxFileSize(1024L * 1024L * 1024L * 2)
        // Cropping is attached only for images (type 0) with a ratio given. The pair's first and
        // second values go to the crop engine in that order.
        if (type == 0 && cutRatio != null) {
            camera.setCropEngine(ImageFileCropEngine(this,cutRatio.first,cutRatio.second))
        }
        camera.apply {
            // Portrait orientation is written into the shared selector configuration singleton
            // here, not set through a builder method.
            SelectorProviders.getInstance().selectorConfig.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // A null or empty result ends here without calling callBack, and onCancel does
                    // the same. If the crop engine ran, cutPath wins over realPath.
                    if (result == null || result.size == 0) return
                    val imagePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    callBack(File(imagePath))
                }

                override fun onCancel() {

                }
            })
        }
    } else {//相册并裁剪
        // Uses the same crop rule as the camera, plus Glide loading, portrait orientation, the
        // shared UI style, single selection and an edit interceptor built from the sandbox path
        // and buildOptions.
        val gallery = selector.openGallery(selectMimeType(type))
        if (type == 0 && cutRatio != null) {
            gallery.setCropEngine(ImageFileCropEngine(this,cutRatio.first,cutRatio.second))
        }
        gallery.apply {
            setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(pictureSelectorStyle)
                .setSelectMaxFileSize(1024L * 1024L * 1024L * 2)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                    MeOnMediaEditInterceptListener(
                        this@openSelector.getSandboxPath(),
                        this@openSelector.buildOptions()
                    )
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        // Result handling matches the camera branch: only the first item is used,
                        // and the cropped path comes before the real path.
                        if (result == null || result.size == 0) return
                        val imagePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                        callBack(File(imagePath))
                    }

                    override fun onCancel() {
                    }

                })
        }
    }
}
