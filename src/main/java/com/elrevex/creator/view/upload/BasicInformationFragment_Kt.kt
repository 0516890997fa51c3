/*
 * Helpers for BasicInformationFragment that let the user take or pick an image or video and
 * receive the chosen file, plus toggles for two edit buttons in a creator list binding. The flow
 * runs showCameraOrAlbumDialog, then checkPermissionAndOpen, then openPictureSelector: the dialog
 * chooses camera or gallery, the permission request gates the selector, and the selector's result
 * callback turns the first selected item into a File passed to callBack. A crop engine is attached
 * only for images with a given ratio. Both button toggles share iconSize, which is computed once
 * when this file's top-level state is first initialized.
 */
@file:JvmName("BasicInformationFragment_Kt")

package com.elrevex.creator.view.upload

import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.GlideEngine
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorListBinding
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup

/**
 * 图标大小
 */
private val iconSize: Int = DisplayUtils.convertDp2Pixel(15f, BaseApplication.getInstance()).toInt()

/**
 * 检查权限后打开图片选择器
 */
fun checkPermissionAndOpen(
    fragment: BasicInformationFragment,
    isCamera: Boolean, type: Int, cutRatio: Pair<Float, Float>?, callBack: (File) -> Unit
) {
    // Camera and both storage permissions are requested together whichever source was chosen.
    // Result 0 opens the selector; 1 and 2 only show a toast and callBack is never called; any
    // other value does nothing.
    fragment.requestPermissions(
        arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) {
        when (it) {
            0 -> {
                openPictureSelector(fragment, isCamera, type, cutRatio, callBack)
            }
            1 -> {
                ToastUtils.showToast(fragment.requireContext(), "未允许该功能所需权限！")
            }
            2 -> {
                ToastUtils.showToast(fragment.requireContext(), "请前往设置同意相关应用权限！")
            }
        }
    }
}

/**
 * 获取图片选择器的类型
 */
private fun getSelectMimeType(type: Int): Int {
    // Maps the caller's type: 0 gives images, 1 gives video, and any other value gives all media.
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> {
            SelectMimeType.ofAll()
        }
    }
}

/**
 * 打开图片选择器
 */
@SuppressLint("SourceLockedOrientationActivity")
fun openPictureSelector(
    fragment: BasicInformationFragment,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val selector = PictureSelector.create(fragment)
    if (isCamera) {
        val chooseModel = selector.openCamera(
            getSelectMimeType(type)
        )
        // 2L*1024*1024*1024 = 2,147,483,648 bytes; the L makes the product a Long, since as Int it
        // would overflow to a negative value.
        chooseModel.setSelectMaxFileSize(2L*1024*1024*1024)
        // A crop engine is set only for images (type 0) that have a ratio; cutRatio.first and
        // cutRatio.second are passed through in that order.
        if (type == 0 && cutRatio != null) {
            chooseModel.setCropEngine(
                ImageFileCropEngine(
                    fragment.requireContext(),
                    cutRatio.first,
                    cutRatio.second
                )
            )
        }
        // The camera builder gets its orientation through the selector provider singleton's config
        // rather than through a builder call as the gallery path does.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        chooseModel.forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                //返回的结果数据
                if (result != null && result.size != 0) {
                    // Only the first item is used. Its crop path is preferred, then its real path;
                    // if both are null, a File with an empty path is passed.
                    val media = result[0]
                    var str = media?.cutPath
                    if (media == null || str == null) {
                        str = result[0]?.realPath
                        if (str == null)
                            str = ""
                    }
                    // An empty or null result never reaches callBack, and cancelling does nothing.
                    callBack(File(str))
                }
            }

            override fun onCancel() {
                //用户取消选择
            }
        })
    } else {
        val chooseModel = selector.openGallery(getSelectMimeType(type))
        if (type == 0 && cutRatio != null) {
            chooseModel.setCropEngine(
                ImageFileCropEngine(
                    fragment.requireContext(),
                    cutRatio.first,
                    cutRatio.second
                )
            )
        }
        // The gallery path sets the image engine, orientation, UI style, selection mode, select
        // animation and edit interceptor on the builder itself, none of which the camera path
        // sets.
        chooseModel.setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(fragment.pictureStyle)
            .setSelectMaxFileSize(2L*1024*1024*1024)
            .setSelectionMode(1)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(
                        fragment.requireContext()
                    ),
                    buildOptions(
                        fragment.requireContext()
                    )
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // Same first-item rule as the camera branch: crop path, then real path, then an
                // empty path.
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    //返回的结果数据
                    if (result != null && result.size != 0) {
                        val media = result[0]
                        var str = media?.cutPath
                        if (media == null || str == null) {
                            str = result[0]?.realPath
                            if (str == null)
                                str = ""
                        }
                        callBack(File(str))
                    }
                }

                override fun onCancel() {
                    //用户取消选择
                }
            })
    }


}

/**
 * 弹出是否使用相机或者是相册
 * @param type 0_图片 1_视频
 * @param cutRatio 裁剪比
 * @param callBack 选完文件后的回调
 *
 */
fun BasicInformationFragment.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    // The two items map to the two listeners in order: the first opens with isCamera true, the
    // second with false.
    val customItem = CommonBtmListDialog(requireActivity(), title, arrayListOf("相机", "相册"))
    customItem.registerListener({
        checkPermissionAndOpen(this, true, type, cutRatio, callBack)
    }, {
        checkPermissionAndOpen(this, false, type, cutRatio, callBack)
    })
    // Shown as an XPopup custom view with drag-to-dismiss turned off.
    XPopup.Builder(requireActivity()).enableDrag(false).asCustom(customItem).show()
}


/**
 * 设置修改按钮的状态，status 为 true 时按钮不可点击
 */
fun CreatorListBinding.setEditButtonEnabled(status: Boolean) {
    // When status is true the button is disabled and its icon removed, but its text is left
    // unchanged; when false it is re-enabled, gets its icon back and its label is reset.
    btnChangeCover.isEnabled = !status
    if (status) {
        btnChangeCover.setCompoundDrawables(null, null, null, null)
    } else {
        val drawable =
            ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.ico_change_content)
        // setCompoundDrawables uses the drawable's own bounds, so the icon is sized here to
        // iconSize square; if the drawable can't be loaded, null is set and no icon shows.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        btnChangeCover.setCompoundDrawables(drawable, null, null, null)
        btnChangeCover.text = "修改"
    }
}


/**
 * 设置第二个修改按钮的状态，status 为 true 时按钮不可点击
 */
fun CreatorListBinding.setSecondEditButtonEnabled(status: Boolean) {
    // Same rules as setEditButtonEnabled, applied to btnChangeMinVideo.
    btnChangeMinVideo.isEnabled = !status
    if (status) {
        btnChangeMinVideo.setCompoundDrawables(null, null, null, null)
    } else {
        val drawable =
            ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.ico_change_content)
        drawable?.setBounds(0, 0, iconSize, iconSize)
        btnChangeMinVideo.setCompoundDrawables(drawable, null, null, null)
        btnChangeMinVideo.text = "修改"
    }
}
