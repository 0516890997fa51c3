@file:JvmName("SmartMsgSettingFragment_Kt")

package com.elrevex.chatmodule.view.coterie.setting

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.SoftKeyboardStateHelper
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath

import java.io.File

fun SmartMsgSettingFragment.checkRecordPermission(callBack: (Boolean) -> Unit) {
    requestPermissions(
        requireActivity(),
        arrayOf(Manifest.permission.RECORD_AUDIO)) { code ->
        when (code) {
            0 -> {
                //允许
                callBack(true)
            }
            1 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
                callBack(false)
            }
            2 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
                callBack(false)
            }
            else -> callBack(false)
        }
    }
}

/**
 * selectorStyle is passed to the album picker, so run this before opening the album for these
 * enter and exit animations to apply.
 */
fun SmartMsgSettingFragment.initCamera() {
    val windowAnimationStyle = PictureWindowAnimationStyle()
    windowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
    windowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
    selectorStyle.windowAnimationStyle = windowAnimationStyle
}


fun SmartMsgSettingFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val btmList =
        arrayListOf(
            getResourceString(requireContext(),
                com.valmelio.resourcelib.R.string.phone_choose_from_camera),
            getResourceString(requireContext(),
                com.valmelio.resourcelib.R.string.phone_choose_from_album)
        )
    val bottomList = CommonBtmListDialog(requireActivity(), title, btmList)
    bottomList.registerListener(
        {
            // 照相机
            checkPermission(true, type, cutRatio, callBack)
        },
        {
            // 相册
            checkPermission(false, type, cutRatio, callBack)
        }
    )
    XPopup.Builder(requireActivity()).hasNavigationBar(false).asCustom(bottomList).show()
}

fun SmartMsgSettingFragment.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // CAMERA is requested for the album branch too, so album access also needs camera permission.
    requestPermissions(
        requireActivity(),
        arrayOf(Manifest.permission.CAMERA)) { code ->
        when (code) {
            0 -> {
                // 允许
                openCameraOrAlbum(isCamera, type, cutRatio, callBack)
            }
            // On denial callBack is never invoked, so callers must not wait for a result.
            1 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "未允许该功能所需权限！")
            }
            2 -> {
                //拒绝
                ToastUtils.showToast(requireContext(), "请前往设置同意相关应用权限！")
            }
        }
    }
}

fun SmartMsgSettingFragment.openCameraOrAlbum(
    camera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    if (camera) {
        // 相机
        val cameraBuilder =
            PictureSelector.create(this)
                .openCamera(getAlbumSelectMimeType(type))
                .setSelectMaxFileSize(2048L * 1024 * 1024)
        // Cropping applies only to images (type 0) and only when a ratio is given; videos and
        // "all" skip it.
        if (type == 0 &&
            cutRatio != null
        ) {
            cameraBuilder.setCropEngine(ImageFileCropEngine(requireContext(),
                cutRatio.first,
                cutRatio.second))
        }
        // The camera builder gets no orientation call, so portrait is set on the shared selector
        // config before forResult launches.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraBuilder.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // An empty or null result, like onCancel, never calls callBack. Only the first
                // item is used.
                if (!result.isNullOrEmpty()) {
                    // The cropped file is preferred, and the original path is used only when there
                    // is no crop output.
                    val mediaFile = File(result[0]?.cutPath ?: result[0]?.realPath ?: "")
                    callBack(mediaFile)
                }
            }

            override fun onCancel() {
            }

        })
    } else {
        // 相册
        val albumBuilder =
            PictureSelector.create(this)
                .openGallery(getAlbumSelectMimeType(type))
        if (type == 0 &&
            cutRatio != null
        ) {
            albumBuilder.setCropEngine(ImageFileCropEngine(requireContext(),
                cutRatio.first,
                cutRatio.second))
        }

        albumBuilder.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(selectorStyle)
            .setSelectMaxFileSize(2048L * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(MeOnMediaEditInterceptListener(
                getSandboxPath(requireContext()),
                requireContext().buildOptions()))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        val mediaPath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                        val mediaFile = File(mediaPath)
                        callBack(mediaFile)
                    }
                }

                override fun onCancel() {
                }

            })
    }
}

// 0：图片，1：视频，其他：全部
private fun getAlbumSelectMimeType(type: Int) = when (type) {
    0 ->
        SelectMimeType.ofImage()
    1 ->
        SelectMimeType.ofVideo()
    else ->
        SelectMimeType.ofAll()
}

// 注册软键盘事件
fun Activity.registerSoftInputListener(callbackListener: (Int) -> Unit) {
    // Only clear the flag if it is set. With no layout limits the window can extend past the
    // screen, so the invisible height may not reflect the keyboard.
    if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
    val contentView = window.findViewById<FrameLayout>(Window.ID_ANDROID_CONTENT)
    // The baseline is taken before listening, so a layout pass that changes nothing does not fire
    // the callback.
    var decorViewInvisibleHeightPre = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
    contentView.viewTreeObserver.addOnGlobalLayoutListener {
        // 获取不可见区域的高度
        val decorViewInvisibleHeight = SoftKeyboardStateHelper.getDecorViewInvisibleHeight(window)
        // 仅在高度变化时回调
        if (decorViewInvisibleHeightPre != decorViewInvisibleHeight) {
            // 不可见高度回调
            callbackListener(decorViewInvisibleHeight)
            decorViewInvisibleHeightPre = decorViewInvisibleHeight
        }
    }
}
