/*
 * Extension functions on UploadImageActivity that ask for camera and storage permissions, open a
 * PictureSelector camera or gallery, and show picked images in a full-screen XPopup viewer.
 * checkPermission is the entry point, and only its result code 0 calls openPictureSelector. That
 * function turns the picker's LocalMedia results into path strings and hands them to the caller's
 * callback. initPictureWindowAnimation writes into the activity's pictureStyle, which only the
 * gallery branch reads, so it must run before the gallery opens for its animations to apply.
 * showBigPicture and updatePopupSrcView share one rule: an empty first entry in the data list is
 * the add-button slot, not an image.
 */
package com.elrevex.creator.view.upload.img

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.resourcelib.R.anim
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.valmelio.creator.R.id
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.ImageFileCropEngine
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * 权限申请
 */
fun UploadImageActivity.checkPermission(
    maxSelectNum: Int,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (ArrayList<String>) -> Unit
) {
    // Requests camera and both storage permissions together; the lambda gets a result code that
    // picks one of the branches below, and any other code does nothing.
    this@checkPermission.requestPermissions(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    ) { type1 ->
        when (type1) {
            0 -> {
                // This is the only path that reaches the picker, and the original arguments pass
                // through unchanged.
                openPictureSelector(maxSelectNum, isCamera, type, cutRatio, callBack)
            }
            1 -> {
                // Only a toast is shown, so callBack is never invoked and the caller gets no
                // result.
                ToastUtils.showToast(applicationContext, "未允许该功能所需权限！")
            }
            2 -> {
                // Shows a toast sending the user to the system settings instead of opening the
                // picker.
                ToastUtils.showToast(applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }
}

/**
 * 0：图片，1：视频，其它：全部
 */
fun getMimeType(type: Int): Int = when (type) {
    // Any type other than 0 or 1, such as 2 or -1, falls to the else branch and allows both images
    // and videos.
    0 -> SelectMimeType.ofImage()
    1 -> SelectMimeType.ofVideo()
    else -> SelectMimeType.ofAll()
}

/**
 * 设置图片选择器的页面进出动画
 */
fun UploadImageActivity.initPictureWindowAnimation() {
    val style = PictureWindowAnimationStyle()
    style.setActivityEnterAnimation(anim.ps_anim_up_in)
    style.setActivityExitAnimation(anim.ps_anim_down_out)
    // Changes the shared pictureStyle, which the gallery branch of openPictureSelector passes to
    // setSelectorUIStyle.
    pictureStyle.setWindowAnimationStyle(style)
}

/**
 * 打开图片选择器
 */
@SuppressLint("SourceLockedOrientationActivity")
fun UploadImageActivity.openPictureSelector(
    maxSelectNum: Int,
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (ArrayList<String>) -> Unit
) {
    val selector = PictureSelector.create(this)
    if (isCamera) {
        // The camera branch takes one capture, so maxSelectNum is unused here. Its size limit is
        // 2L * 1024 * 1024 * 1024 = 2,147,483,648 bytes, and the L suffix keeps the product in
        // Long because it exceeds Int.MAX_VALUE.
        selector
            .openCamera(getMimeType(type))
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
            .apply {
                // Cropping is attached only for images (type 0) with a ratio given; cutRatio (1f,
                // 1f) passes 1 and 1 to ImageFileCropEngine, while videos or a null ratio skip it.
                if (type == 0 && cutRatio != null) {
                    setCropEngine(
                        ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second)
                    )
                }
            }
            .apply { SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result returns without calling callBack.
                    if (result.isNullOrEmpty()) return
                    // Only the first item is reported. The cropped path is preferred, then
                    // realPath, and an item with neither becomes an empty string.
                    callBack(
                        arrayListOf(
                            result[0]?.cutPath ?: result[0]?.realPath.orEmpty()
                        )
                    )
                }

                // Cancelling does nothing, so callBack is not called.
                override fun onCancel() {
                    //取消
                }
            })
    } else {
        // The gallery branch allows multi-select up to maxSelectNum, hides the in-grid camera tile
        // and uses the same per-file size limit.
        selector
            .openGallery(getMimeType(type))
            .apply {
                if (type == 0 && cutRatio != null) {
                    setCropEngine(
                        ImageFileCropEngine(applicationContext, cutRatio.first, cutRatio.second)
                    )
                }
            }
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(pictureStyle)
            .setSelectMaxFileSize(2L * 1024 * 1024 * 1024)
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxSelectNum)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    // Collects one path per selected item in selection order, using the same
                    // cutPath-then-realPath rule as the camera branch.
                    val list = arrayListOf<String>()
                    result.forEach {
                        list.add(it?.cutPath ?: it?.realPath.orEmpty())
                    }
                    callBack.invoke(list)
                }

                override fun onCancel() {
                    //取消
                }
            })
    }
}

/**
 * 显示大图
 */
fun UploadImageActivity.showBigPicture(
    position: Int,
    imageView: ImageView,
    dataList: ArrayList<String>
) {
    // The copy is made before the size check so dataList stays intact; only the copy loses the
    // placeholder.
    val imageList = ArrayList(dataList)
    if (dataList.size < 1) {
        return
    }
    // 是否添加了+号按钮
    val isAddImg = TextUtils.isEmpty(dataList[0])
    // position indexes dataList. For example, dataList ["", a, b] with position 2 becomes
    // imageList [a, b] with currentPosition 1.
    var currentPosition = position
    //添加了+号按钮则去掉
    if (isAddImg) {
        imageList.removeAt(0)
        currentPosition--
    }
    // The viewer is destroyed on dismiss and hides its save button. On each page change it calls
    // updatePopupSrcView, so the close animation targets the matching grid cell.
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asImageViewer(imageView, currentPosition, ArrayList<Any>(imageList), { popup, pos ->  //当ViewPager切换了图片，需要更新源View
            updatePopupSrcView(dataList, imageList, this@showBigPicture, popup, pos)
        }, SmartGlideImageLoader())
        .isShowSaveButton(false)
        .show()
}

/**
 * 更新大图点击的ImageView
 */
private fun updatePopupSrcView(
    dataList: ArrayList<String>,
    imageList: ArrayList<String>,
    activity: UploadImageActivity,
    popupView: ImageViewerPopupView,
    pos: Int
) {
    try {
        // Differing sizes mean the placeholder was removed, so one is added to turn a viewer page
        // into a RecyclerView layout position; page 1 maps to layout position 2.
        val position = if (dataList.size != imageList.size) {
            pos + 1
        } else pos
        // If that position has no bound holder, the cast throws and the catch leaves the popup's
        // source view unchanged.
        val holder = activity.mBinding.rvImg.findViewHolderForLayoutPosition(position) as BaseViewHolder
        val img = holder.getView<ImageView>(id.item_img)
        popupView.updateSrcView(img)
    } catch (e: Exception) {

    }
}
