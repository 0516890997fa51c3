/*
 * Extension functions on AutoReplySettingFragment that let the user pick one image or video from
 * the camera or gallery, and that check the audio recording permission. showCameraOrAlbumDialog
 * offers two choices; each goes through checkPermission, which asks for CAMERA only on the camera
 * path. openCameraOrAlbum then launches PictureSelector and passes the first result to callBack as
 * a File. The type argument picks the media kind and, for images with a ratio, turns on cropping.
 * Denials, cancels and empty results never call the File callback.
 */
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

// Permission result codes: 0 = granted, 1 = denied, 2 = permanently denied
fun AutoReplySettingFragment.checkRecordPermission(callBack: (Boolean) -> Unit) {
    // Only code 0 reports true; codes 1 and 2 show a toast before reporting false, and any other
    // code reports false without a toast.
    requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO)) {
        when (it) {
            0 -> callBack(true)
            1 -> {
                ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                callBack(false)
            }
            2 -> {
                ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                callBack(false)
            }
            else -> callBack(false)
        }
    }
}

fun AutoReplySettingFragment.initCamera() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
    animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
    // Changes the fragment's shared selectorStyle, so it must run before the gallery branch of
    // openCameraOrAlbum for these animations to take effect.
    selectorStyle.
        // 相册启动动画
        windowAnimationStyle = animationStyle;
}

fun AutoReplySettingFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val list = arrayListOf(
        getResourceString(requireContext(), R.string.phone_choose_from_camera),
        getResourceString(requireContext(), R.string.phone_choose_from_album)
    )
    val dialog = CommonBtmListDialog(requireActivity(), title, list)
    // The first handler belongs to the camera entry and the second to the album entry, matching
    // the list order above.
    dialog.registerListener({ checkPermission(true, type, cutRatio, callBack) },
        { checkPermission(false, type, cutRatio, callBack) })
    XPopup.Builder(requireActivity()).hasNavigationBar(false).asCustom(dialog).show()
}

fun AutoReplySettingFragment.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // Gallery picks skip the runtime permission request and go straight to the selector.
    if (!isCamera) return openCameraOrAlbum(false, type, cutRatio, callBack)
    // Codes 1 and 2 only show a toast, so callBack never fires when camera access is refused.
    requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA)) {
        when (it) {
            0 -> openCameraOrAlbum(isCamera, type, cutRatio, callBack)
            1 -> ToastUtils.showToast(
                requireContext(),
                "未允许该功能所需权限！"
            )
            2 -> ToastUtils.showToast(
                requireContext(),
                "请前往设置同意相关应用权限！"
            )
        }
    }
}

fun AutoReplySettingFragment.openCameraOrAlbum(
    camera: Boolean, type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    if (camera) {
        val pictureSelectionCameraModel = PictureSelector.create(this)
            .openCamera(getAlbumSelectMimeType(type))
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
        // Cropping applies only to images (type 0) and only when a ratio is given; the pair's
        // first and second values become the crop engine's ratio.
        if (type == 0 && cutRatio != null) {
            pictureSelectionCameraModel
                .setCropEngine(ImageFileCropEngine(requireContext(), cutRatio.first, cutRatio.second))
        }
        // The camera model is not chained with setRequestedOrientation here, so portrait is set on
        // the global selector config before launching.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        pictureSelectionCameraModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (result.isNullOrEmpty()) return
                // Takes only the first item, preferring the cropped file when cropping produced
                // one and otherwise the original path.
                callBack(File(result[0]?.cutPath ?: result[0]?.realPath ?: ""))
            }

            override fun onCancel() {
            }

        })
    } else {
        val pictureSelect = PictureSelector.create(this).openGallery(getAlbumSelectMimeType(type))
        if (type == 0 && cutRatio != null) {
            pictureSelect
                .setCropEngine(ImageFileCropEngine(requireContext(), cutRatio.first, cutRatio.second))
        }
        // Gallery mode uses Glide image loading, portrait orientation, the fragment's
        // selectorStyle, the same 2 GiB cap, single selection, and an edit interceptor given the
        // sandbox path and built options.
        pictureSelect.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(requireContext()),
                    buildOptions(
                        requireContext()
                    )
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    callBack(File(result[0]?.cutPath ?: result[0]?.realPath ?: ""))
                }

                override fun onCancel() {
                }
            })
    }
}



// 0 = image, 1 = video, anything else = all media
private fun getAlbumSelectMimeType(type:Int) = when(type) {
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}
