/*
 * These are extension functions that run the picking and upload-feedback parts of a private
 * publishing screen. chooseUploadImage and chooseUploadVideo go through chooseItem,
 * checkPermission and openPictureSelector, and the picked media comes back through nested
 * callbacks to the activity's onImagesSelected, onVideoSelected or onCoverSelected. Other helpers
 * update the upload dialog and the video header's progress views, read a frame or the duration of
 * a video with MediaMetadataRetriever, and open image previews. They share state through activity
 * members such as uploadDialog, headerVideoDynamicBinding and binding.
 */
package com.elrevex.minemodule.view.uploaddynamic

import adapter.PublishImageAdapter
import am.a_2
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.dialog.CommonUploadDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import com.valmelio.creator.R.id
import databinding.HeaderVideoBinding
import dialog.ConfirmDialog
import java.io.File
import loader.ImageLoader
import picker.CacheDirUtils
import picker.EditMediaInterceptor
import picker.GridItemSelectAnimListener
import picker.PictureImageEngine
import router.RouterHelper
import settings.SettingsHolder
import com.valmelio.commonlibrary.utils.ToastUtils
fun PublishPrivateDynamicActivity.chooseUploadImage(
    maxImageCount: Int,
    videoThumb: Boolean = false
){
    // Type 0 limits the gallery to images, and maxImageCount caps how many can be picked.
    chooseItem("上传照片", 0, maxImageCount) { path ->
        if (path.size < 1){
            return@chooseItem
        }
        // Entries whose realPath is null or empty are skipped, so resList can be shorter than path
        // or even empty.
        val resList = arrayListOf<String>().apply {
            for (item in path){
                if (!TextUtils.isEmpty(item?.realPath)){
                    add(item?.realPath ?: "")
                }
            }
        }
        // In thumbnail mode only the first usable path is passed on, and nothing happens if every
        // path was filtered out.
        if (videoThumb){
            if (resList.size > 0) {
                onVideoSelected(resList[0])
                return@chooseItem
            }
            return@chooseItem
        }
        // This can pass an empty list when no selected item had a usable realPath.
        onImagesSelected(resList)
    }
}

fun PublishPrivateDynamicActivity.chooseUploadVideo(){
    chooseItem("上传视频", 1, 1) { path ->
        if (path.size < 1){
            return@chooseItem
        }
        val videoInfo = path[0]
        // A null realPath leaves videoFile null, so getVideoDuration receives null, returns 0 and
        // the clip is rejected below.
        val videoFile = videoInfo?.realPath?.let { realPath -> File(realPath) }
        val videoSize = videoFile?.length()
        val videoDuration = getVideoDuration(videoFile?.absolutePath)
        // The limits are in milliseconds and bytes: 15,000 ms, 7,200,000 ms and 2,147,483,648
        // bytes. The trailing 2L makes the product a Long, because the Int product would overflow.
        // For example, a 10-second clip gives 10000 < 15000 and is refused.
        if (videoDuration < 15 * 1000
            || videoDuration > 120 * 60 * 1000
            || (null != videoSize && videoSize > (1024 * 1024 * 1024 * 2L))){
            ToastUtils.showToast(
                this@chooseUploadVideo,
                "上传视频的大小时长限制在15秒~2小时,最大限制为2g"
            )
            return@chooseItem
        }
        onCoverSelected(videoFile?.absolutePath ?: "")
    }
}

@SuppressLint("SetTextI18n")
fun PublishPrivateDynamicActivity.toggleUploadDialog(isShow: Boolean) {
    if (isShow){
        // Any dialog already held is dismissed before it is replaced, so the old instance is not
        // left on screen.
        uploadDialog?.dismiss()
        uploadDialog = CommonUploadDialog(this)
        a_2.a_3(this)
            .h(false)
            .g(false)
            .a(uploadDialog)
            .show()
        uploadDialog?.updateProgress(26f, 4f)
    }else{
        uploadDialog?.dismiss()
    }
}

fun PublishPrivateDynamicActivity.updateUploadDialogProgress(progress: Float){
    uploadDialog?.setProgress(progress)
}

/**
 * progress is read as a fraction, and toInt truncates it, so 0.378 is shown as "37%". On the
 * failure branch only the error text changes.
 */
fun PublishPrivateDynamicActivity.updateUploadProgress(uploadSuccess: Boolean, progress: Float){
    if (uploadSuccess){
        headerVideoDynamicBinding
            ?.tvUploadVideoProgress
            ?.text = "${(progress * 100).toInt()}%"
        headerVideoDynamicBinding
            ?.uploadVideoProgress
            ?.progress = progress
    }else{
        headerVideoDynamicBinding
            ?.uploadErrorTv
            ?.text = "上传中... ${(progress * 100).toInt()}%"
    }
}

/**
 * Uploading shows the progress views and hides retry. A failure shows the status text and the
 * retry button. Otherwise only the loading view is hidden, and the other views keep whatever
 * visibility they had before.
 */
fun HeaderVideoBinding.updateUploadVideoState(isUploading: Boolean, isUploadFailed: Boolean) {
    if (isUploading) {
        uploadVideoLoadingView.isVisible = true
        tvUploadVideoProgress.isVisible = true
        uploadVideoProgress.isVisible = true
        labelUploadVideoProgress.isVisible = true
        tvUploadVideoStatus.isVisible = false
        btnReUpload.isVisible = false
    } else if (isUploadFailed) {
        uploadVideoLoadingView.isVisible = true
        tvUploadVideoProgress.isVisible = false
        uploadVideoProgress.isVisible = false
        labelUploadVideoProgress.isVisible = false
        tvUploadVideoStatus.isVisible = true
        btnReUpload.isVisible = true
    } else {
        uploadVideoLoadingView.isVisible = false
    }
}

fun HeaderVideoBinding.showCustomUploadText() {
    uploadErrorTv.text = "自定义上传"
}

fun PublishPrivateDynamicActivity.showSelectDialog(callBack: () -> Unit){
    @Suppress("CanBeVal")
    var selectDialog = ConfirmDialog.newInstance()
    selectDialog.setCallBack(callBack)
    // Any exception from showing the dialog is only logged, and the dialog then does not appear.
    try {
        selectDialog.show(supportFragmentManager, selectDialog.javaClass.simpleName)
    } catch (e: Exception) {
        Log.e("", e.toString())
    }
}

private fun PublishPrivateDynamicActivity.chooseItem(
    msg: String,
    chooseType: Int,
    chooseCount: Int,
    callBack: (ArrayList<LocalMedia>) -> Unit) {
    // Video and other media currently request the same permissions
    if (chooseType == 1) {
        checkPermission(false, chooseType, chooseCount, callBack)
    } else {
        checkPermission(false, chooseType, chooseCount, callBack)
    }
}

/**
 * isCamera is passed through unchanged to openPictureSelector once permission is granted.
 */
private fun PublishPrivateDynamicActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    maxSelectCount: Int,
    callBack: (ArrayList<LocalMedia>) -> Unit
) {
    requestPermissions(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    ) {
        // Result codes: 0 granted, 1 denied, 2 permanently denied
        when (it) {
            0 -> {
                openPictureSelector(isCamera, type, maxSelectCount, callBack)
            }

            1 -> {
                ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "未允许该功能所需权限！"
                )
            }

            2 -> {
                ToastUtils.showToast(
                    BaseApplication.getInstance().applicationContext,
                    "请前往设置同意相关应用权限！"
                )
            }

        }
    }
}

private fun PublishPrivateDynamicActivity.openPictureSelector(
    isCamera: Boolean,
    chooseType: Int,
    chooseCount: Int,
    callBack: (ArrayList<LocalMedia>) -> Unit
){
    // The camera path uses a camera capture rather than the gallery, and it returns early, so none
    // of the gallery settings below apply to it.
    if (isCamera){
        PictureSelector.create(this)
            .openCamera(getMimeType(chooseType))
            .apply {
                PictureSelectionConfig.getInstance().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            .forResult(object: OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null || result.size == 0){
                        return
                    }
                    callBack(result)
                }

                override fun onCancel() {}

            })
        return
    }
    // In the gallery, selection mode 2 allows several items up to chooseCount. Edited media is
    // handled by EditMediaInterceptor, which gets the sandbox path and crop options from
    // CacheDirUtils.
    PictureSelector.create(this)
        .openGallery(getMimeType(chooseType))
        .setImageEngine(PictureImageEngine.create())
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        .setSelectorUIStyle(getSelectorStyle())
        // multiple selection
        .setSelectionMode(2)
        .setGridItemSelectAnimListener(GridItemSelectAnimListener())
        .setMaxSelectNum(chooseCount)
        .setEditMediaInterceptListener(
            EditMediaInterceptor(
                CacheDirUtils.getSandboxPath(BaseApplication.getInstance().applicationContext),
                CacheDirUtils.buildCropOptions(BaseApplication.getInstance().applicationContext)
            )
        )
        .setRecordAudioInterceptListener { fragment, requestCode ->
            // Audio recording is not handled
        }
        .forResult(object: OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Null or empty results and cancellation are dropped here, so the callback only
                // ever receives a non-empty list.
                if (result == null || result.size == 0){
                    return
                }
                callBack(result)
            }

            override fun onCancel() {}

        })
}

private fun getMimeType(chooseType: Int): Int{
    // 0 maps to images, 1 to video, and any other value to all media types.
    return when(chooseType){
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

fun PublishPrivateDynamicActivity.setPictureWindowAnimation(){
    // Enter and exit animations are attached to the style returned by getSelectorStyle, the same
    // call openPictureSelector uses for setSelectorUIStyle.
    PictureWindowAnimationStyle().run {
        this.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        this.setActivityExitAnimation(R.anim.ps_anim_down_out)
        getSelectorStyle().setWindowAnimationStyle(this)
    }
}

/**
 * Both buttons are always switched together, so neither can stay enabled while the other is
 * disabled.
 */
fun PublishPrivateDynamicActivity.setUploadButtonsEnabled(isEnable: Boolean){
    binding.tvClearSel.isEnabled = isEnable
    binding.tvPublish.isEnabled = isEnable
}

fun PublishPrivateDynamicActivity.getVideoFrame(videoPath: String, callBack: (bitmap: Bitmap?) -> Unit){
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(videoPath)
    // The time is in milliseconds. When the player's cover is hidden, the stored startPoint is
    // used; otherwise the fixed value is 200 ms.
    val frameTime = if (headerVideoDynamicBinding?.jzvp?.isCoverHidden() ?: false) {
        SettingsHolder.getInstance(BaseApplication.getInstance()).startPoint
    } else {
        200
    }
    // getFrameAtTime expects microseconds, so 200 ms becomes 200,000 µs. OPTION_CLOSEST asks for
    // the nearest frame rather than only a sync frame. The result may be null, and the callback
    // runs on the calling thread after the retriever has been released.
    val frameAtTime = retriever.getFrameAtTime(frameTime * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
    retriever.release()
    callBack(frameAtTime)
}

/**
 * The duration is returned in milliseconds. Any failure returns 0, including a null path, missing
 * metadata hitting the !! operator, or a parse error, and callers treat 0 as too short.
 */
private fun PublishPrivateDynamicActivity.getVideoDuration(path: String?): Long{
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        return retriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            .toLong()

    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }
    return 0
}

@SuppressLint("CheckResult")
fun PublishPrivateDynamicActivity.showBigPicture(
    position: Int,
    imageView: ImageView,
    dataList: ArrayList<String>
){
    // The list is copied so that removing the empty first entry does not change the caller's list.
    val imageList = ArrayList<String>(dataList)
    var newPosition = position
    if (dataList.size < 1) {
        return
    }
    // An empty first entry is dropped and the index shifted down. For example, ["", a, b] at
    // position 2 becomes [a, b] at index 1.
    if (TextUtils.isEmpty(dataList[0])) {
        imageList.removeAt(0)
        newPosition = position - 1
    }
    a_2.a_3(this)
        .m(true)
        .p(true)
        .b(
            //要显示的大图控件
            imageView,
            // 当前要显示的图片索引
            newPosition,
            // 图片源集合
            imageList,
            // srcView 更新的监听器
            { popupView, pos ->
                try {
                    // The preview index is mapped back to dataList by adding the removed slot. In
                    // the example above, preview index 1 becomes p = 2.
                    val p = if (dataList.size != imageList.size) pos + 1 else pos
                    val recyclerView = binding.mRv
                    // The adapter's header count is added because the list positions include
                    // header rows. Any lookup or cast failure is swallowed, and the source view is
                    // then not updated.
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(p + ((recyclerView.adapter as? PublishImageAdapter)?.headerLayoutCount ?: 0)) as BaseViewHolder
                    popupView.updateSrcView(viewHolder.getView<ImageView>(id.item_img))
                } catch (e: Exception) {

                }
            },
            ImageLoader()
        )
        //不显示保存按钮
        .isShowSaveButton(false)
        .show()
}

fun PublishPrivateDynamicActivity.showImageGallery(url: String){
    val listBundle = Bundle()
    // A one-item list with index 0 is passed under the keys imgList and imgIndex to the routed
    // gallery screen.
    listBundle.putStringArrayList("imgList", arrayListOf(url))
    listBundle.putInt("imgIndex", 0)
    RouterHelper.getInstance()
        .build("/app/H5GalleryActivity").with(listBundle).navigation()
}
