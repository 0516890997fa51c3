/*
 * Extension functions on AutoReplyMoreSettingActivity that request runtime permissions and pick
 * one image or video file from the camera or the album. showCameraOrAlbumDialog shows a bottom
 * list whose two listeners call checkPermission, one with isCamera true and one with false.
 * checkPermission requests CAMERA only on the camera path, then openCameraOrAlbum builds a
 * PictureSelector request and passes the first result to callBack as a File, using its cropped
 * path if there is one and its real path otherwise. checkRecordPermission stands apart and reports
 * the RECORD_AUDIO outcome as a Boolean.
 */
package com.elrevex.chatmodule.view.setting

import android.Manifest
import android.app.Activity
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

/**
 * callBack gets true only for code 0. Codes 1 and 2 also show a toast, and any other code returns
 * false without a toast.
 */
fun AutoReplyMoreSettingActivity.checkRecordPermission(callBack:(Boolean) -> Unit) {
    // 0 已授权，1 被拒绝，2 永久拒绝
    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
        when (it) {
            0 -> {
                callBack(true)
            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
                callBack(false)
            }
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
                callBack(false)
            }
            else -> {
                callBack(false)
            }
        }
    }
}

/**
 * Only changes the activity's shared selectorStyle. Of the two branches in openCameraOrAlbum, only
 * the album branch passes that style on through setSelectorUIStyle.
 */
fun AutoReplyMoreSettingActivity.initCamera() {
    // 相机界面 动画风格
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
    animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
    selectorStyle.setWindowAnimationStyle(animationStyle)
}

/**
 * type picks the media kind as in getAlbumSelectMimeType. cutRatio is used only with type 0, where
 * it is passed on to ImageFileCropEngine.
 */
fun AutoReplyMoreSettingActivity.showCameraOrAlbumDialog(title: String,type:Int,cutRatio:Pair<Float,Float>? = null,  callBack: (File) -> Unit) {

    //弹窗
    val dialog = CommonBtmListDialog(
        this,
        title,
        arrayListOf(
            getResourceString(this.applicationContext, R.string.phone_choose_from_camera),
            getResourceString(this.applicationContext, R.string.phone_choose_from_album),
        ),
    )
    // The first listener passes isCamera true and the second passes false. type, cutRatio and
    // callBack are forwarded unchanged.
    dialog.registerListener(
        {
            checkPermission(true,type, cutRatio,callBack)
        },
        {
            checkPermission(false,type,cutRatio,callBack)
        },
    )
    // The file does not reach callBack when the dialog is shown. It arrives later, from the
    // selector's result callback.
    XPopup.Builder(this)
        .hasNavigationBar(false)
        .asCustom(dialog)
        .show()

}

/**
 * CAMERA is requested only for the camera; the album opens directly. On denial callBack is never invoked.
 */
fun AutoReplyMoreSettingActivity.checkPermission(isCamera:Boolean,type:Int,
                            cutRatio: Pair<Float, Float>? = null,
                            callBack: (File) -> Unit) {
    if (!isCamera) {
        openCameraOrAlbum(false, type, cutRatio, callBack)
        return
    }
    // 0 已授权，1 被拒绝，2 永久拒绝
    requestPermissions(arrayOf(
        Manifest.permission.CAMERA
    )) {
        // Codes other than 0, 1 and 2 do nothing, with no toast and no result.
        when (it) {
            0 -> {
                openCameraOrAlbum(isCamera, type, cutRatio, callBack)

            }

            2 -> {
                ToastUtils.showToast(this, "请前往设置同意相关应用权限！")
            }
            1 -> {
                ToastUtils.showToast(this, "未允许该功能所需权限！")
            }
        }
    }
}

fun AutoReplyMoreSettingActivity.openCameraOrAlbum(
    camera:Boolean, type: Int, cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit,
) {
    val selector = PictureSelector.create(this as Activity)

    if (camera) {
        // The size limit is 2 * 1024 * 1024 * 1024L. The first product, 2097152, stays an Int, and
        // the final Long factor gives 2147483648 without overflow.
        val model = selector.openCamera(getAlbumSelectMimeType(type))
                .setSelectMaxFileSize(2 * 1024 * 1024 * 1024L.toLong())
        // Cropping is attached only for images (type 0) when a ratio is given. Video and all-media
        // picks come back uncropped.
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(ImageFileCropEngine(this, cutRatio.first, cutRatio.second))
        }

        // The camera builder here sets no orientation, so portrait is set on the config held by
        // the SelectorProviders instance.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        model.forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                // A null or empty result returns early, so callBack runs at most once and only
                // with the first item.
                if(result==null || result.size == 0){ return }
                callBack(File(result[0]?.cutPath ?: (result[0]?.realPath ?: "")))
            }

            // Cancel leaves callBack uncalled, so the caller gets no signal that nothing was
            // picked.
            override fun onCancel() {
            }
        })
    } else {
        // The album uses the same mime type, crop rule and size limit as the camera. It adds Glide
        // thumbnails, selectorStyle, single selection and an edit interceptor built from
        // getSandboxPath() and buildOptions().
        val model = selector.openGallery(getAlbumSelectMimeType(type))
        if (type == 0 && cutRatio != null) {
            model.setCropEngine(ImageFileCropEngine(this, cutRatio.first, cutRatio.second))
        }

        model.setImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectorUIStyle(selectorStyle)
                .setSelectMaxFileSize(2 * 1024 * 1024 * 1024L.toLong())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setGridItemSelectAnimListener(GridItemSelectAnimListener())
                .setEditMediaInterceptListener(
                        MeOnMediaEditInterceptListener(this.getSandboxPath(), this.buildOptions())
                )
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        if(result==null || result.size == 0){ return }
                        callBack(File(result[0]?.cutPath ?: (result[0]?.realPath ?: "")))
                    }

                    override fun onCancel() {
                    }
                })
    }
}

// 0 图片，1 视频，其他 全部
private fun getAlbumSelectMimeType(type: Int) =
        if (type == 0)
            SelectMimeType.ofImage()
        else if (type == 1)
            SelectMimeType.ofVideo()
        else SelectMimeType.ofAll()
