/*
 * Adds media picking, video checks, frame capture, upload progress views and dialogs to the upload
 * activity and its header and footer bindings. Picking runs through chooseUploadImage or
 * chooseUploadVideo, then showCameraOrAlbumDialog, checkPermission and openCameraOrAlbum, and ends
 * in the activity's onChooseImagesCallback, onChooseSelfVideoThumb or onChooseVideoCallback. The
 * functions share the activity's headView, footerView, selectorStyle, imgUploadingDialog and
 * viewModel. Frame capture runs on a worker thread, and results and toasts are posted back to the
 * main looper.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.databinding.CreatorFooterViewUploadPassDynamicBinding
import com.elrevex.oldprojectmodule.databinding.CreatorHeadViewUploadPassDynamicBinding
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.BackEditInfoDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.CommonUploadDialog
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PerfectGlideImageLoader
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import com.valmelio.businessmudule.widget.video.PerfectVideo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.GlideEngine
import com.valmelio.resourcelib.utils.album.GridItemSelectAnimListener
import com.valmelio.resourcelib.utils.album.MeOnMediaEditInterceptListener
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.getSandboxPath
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shows or hides the header video area together with the footer's content-status and preview rows,
 * so one flag switches the whole screen between video mode and image mode.
 */
fun UploadPassDynamicActivity.initMode(uploadVideo: Boolean) {
    headView?.uploadVideoLayout?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.tvContentStatus?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.contentStatusLayout?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.contentStatusLine?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.tvPreviewVideo?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.previewSetLayout?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
    footerView?.previewLine?.visibility = if (uploadVideo) View.VISIBLE else View.GONE
}

/**
 * Does nothing when the header is not inflated. The player always gets the local path. The cover
 * prefers the queried server cover URL and falls back to a frame Glide loads from the local video,
 * while the uploading cover always uses the local path.
 */
fun UploadPassDynamicActivity.setVideoInfo(path: String) {
    val headView = headView ?: return
    headView.mainVideoView.initController(this@setVideoInfo, path)
    val netCoverUrl = viewModel?.queryDynamicInfoObs?.value?.coverUrl
    Glide.with(applicationContext).load(netCoverUrl ?: path).into(headView.imgVideoCover)
    Glide.with(applicationContext).load(path).into(headView.uploadingCoverImg)
}

/**
 * Sets the enter and exit animations on the shared selectorStyle, which the gallery picker applies
 * through setSelectorUIStyle, so this needs to run before the album is opened.
 */
fun UploadPassDynamicActivity.initCamera() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.activityEnterAnimation = R.anim.ps_anim_up_in
    animationStyle.activityExitAnimation = R.anim.ps_anim_down_out
    selectorStyle.windowAnimationStyle = animationStyle
}

/**
 * Always opens the album, because type 0 skips the camera/album choice.
 */
fun UploadPassDynamicActivity.chooseUploadImage(maxCount: Int, videoThumb: Boolean = false) {
    showCameraOrAlbumDialog(
        applicationContext.getResourceString(R.string.phone_choose_title_upload_photo),
        0,
        maxCount
    ) { result ->
        if (result.size < 1) {
            return@showCameraOrAlbumDialog
        }
        val imgList = ArrayList<String>()
        for (localMedia in result) {
            // Media with an empty real path is dropped, so imgList can be shorter than result, or
            // empty.
            if (!TextUtils.isEmpty(localMedia?.realPath)) {
                imgList.add(localMedia?.realPath ?: "")
            }
        }
        // In thumb mode only the first usable path is passed on and any extra selections are
        // ignored.
        if (videoThumb) {
            // 单图
            if (imgList.size <= 0) {
                return@showCameraOrAlbumDialog
            }
            onChooseSelfVideoThumb(imgList[0])
        } else {
            onChooseImagesCallback(imgList)
        }
    }
}

fun UploadPassDynamicActivity.chooseUploadVideo() {
    showCameraOrAlbumDialog(
        applicationContext.getResourceString(R.string.phone_choose_title_upload_video),
        1
    ) { result ->
        if (result.size < 1) {
            return@showCameraOrAlbumDialog
        }
        // A missing real path leaves the file null, so the size check is skipped and the duration
        // lookup gets a null path.
        val selectedVideoFile: File? = result[0]?.realPath?.let { File(it) }
        val sizeByte = if (selectedVideoFile == null) {
            null
        } else {
            selectedVideoFile.length()
        }
        val duration = this.getLocalVideoDuration(selectedVideoFile?.absolutePath)
        // Durations are in milliseconds and the size is in bytes: at least 15,000 ms (15 s), at
        // most 7,200,000 ms (2 h), and at most 2,147,483,648 bytes (2 GiB). A failed duration
        // lookup returns 0, which falls under the minimum and is rejected.
        if (duration < 15000 || duration > 2 * 60 * 60 * 1000 || sizeByte != null && sizeByte > 2L * 1024L * 1024L * 1024L) {
            ToastUtils.showToast(this@chooseUploadVideo, "上传视频的大小时长限制15秒~2小时,最大限制为2g")
            return@showCameraOrAlbumDialog
        }
        this.onChooseVideoCallback(selectedVideoFile?.absolutePath ?: "")
    }
}

/**
 * 获取本地视频时长
 */
private fun UploadPassDynamicActivity.getLocalVideoDuration(filePath: String?): Long {
    // Stays 0 if the data source cannot be set or the duration key is missing, because the
    // exception is caught and only printed.
    var duration = 0L
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(filePath)
        duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Releasing in finally frees the retriever on both the success path and the failure path.
        mmr.release()
    }
    return duration
}

/**
 * callBack 选择结果回调
 * type 0 图片, 1 视频（视频可选拍摄或相册）
 * maxSelectCount 单选或多选
 */
private fun UploadPassDynamicActivity.showCameraOrAlbumDialog(
    title: String, type: Int, maxSelectCount: Int = 1,
    callBack: (result: ArrayList<LocalMedia>) -> Unit
) {
    // Only video offers a camera/album choice. The first registered action passes fromCamera true
    // and the second passes false, and both forward the same type, count and callback.
    if (type == 1) {
        val videoList = arrayListOf(
            applicationContext.getResourceString(R.string.phone_choose_from_camera),
            applicationContext.getResourceString(R.string.phone_choose_from_album)
        )
        val videoTypeDialog = CommonBtmListDialog(this@showCameraOrAlbumDialog, title, videoList)
        videoTypeDialog.registerListener(
            { checkPermission(true, type, maxSelectCount, callBack) },
            { checkPermission(false, type, maxSelectCount, callBack) }
        )
        XPopup.Builder(BaseApplication.getInstance().applicationContext)
            .hasNavigationBar(false)
            .asCustom(videoTypeDialog)
            .show()
    } else {
        // For images (type 0) and any other type, no dialog is shown and the album path starts
        // directly.
        checkPermission(false, type, maxSelectCount, callBack)
    }
}

private fun UploadPassDynamicActivity.checkPermission(
    fromCamera: Boolean, type: Int, maxSelectCount: Int = 1,
    callBack: (ArrayList<LocalMedia>) -> Unit
) {
    val manifest = Manifest.permission.CAMERA
    // Only result 0 opens the picker. Result 2 asks the user to grant the permission in settings.
    // Camera permission is requested on the camera path only; the album opens directly.
    if (!fromCamera) return openCameraOrAlbum(false, type, maxSelectCount, callBack)
    requestPermissions(arrayOf(manifest)) {
        when (it) {
            0 -> {
                openCameraOrAlbum(fromCamera, type, maxSelectCount, callBack)
            }
            // Result 1 is a plain refusal and only shows a toast, so the callback is never
            // invoked.
            1 -> {
                ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "未允许该功能所需权限！")
            }
            2 -> {
                ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请前往设置同意相关应用权限！")
            }
        }
    }
}

private fun UploadPassDynamicActivity.openCameraOrAlbum(
    fromCamera: Boolean, type: Int, maxChooseCount: Int = 1, callBack: (ArrayList<LocalMedia>) -> Unit
) {
    val pictureSelector = PictureSelector.create(this)
    if (fromCamera) {
        val cameraModel = pictureSelector.openCamera(getAlbumSelectMimeType(type))
        // Locks the shared selector config to portrait for the camera capture launched just below.
        SelectorProviders.getInstance().selectorConfig.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        cameraModel.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // The return inside the argument leaves onResult before invoke runs, so a null or
                // empty result never reaches callBack.
                callBack.invoke(
                    if (result == null || result.size == 0) {
                        return
                    } else {
                        result
                    }
                )
            }

            override fun onCancel() {
            }
        })
    } else {
        // The gallery allows multiple selection up to maxChooseCount, which defaults to 1 for
        // video. Image editing goes through MeOnMediaEditInterceptListener with a sandbox path,
        // and the audio-record intercept is an empty handler.
        pictureSelector.openGallery(getAlbumSelectMimeType(type))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .setSelectorUIStyle(selectorStyle)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setMaxSelectNum(maxChooseCount)
            .setEditMediaInterceptListener(
                MeOnMediaEditInterceptListener(
                    getSandboxPath(BaseApplication.getInstance().applicationContext),
                    buildOptions(BaseApplication.getInstance().applicationContext)
                )
            )
            .setRecordAudioInterceptListener { fragment, callback ->
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    callBack.invoke(
                        if (result == null || result.size == 0) {
                            return
                        } else {
                            result
                        }
                    )
                }

                override fun onCancel() {
                }
            })
    }
}

/**
 * Maps 0 to images and 1 to video. Any other value allows all media types.
 */
private fun getAlbumSelectMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

/**
 * Calls callBack synchronously on the calling thread after the retriever is released. If
 * setDataSource or frame extraction throws, the exception reaches the caller and callBack is not
 * run.
 */
fun UploadPassDynamicActivity.displayCurrentVideoPlayThumb(videoPath: String, callBack: (Bitmap?) -> Unit) {
    val media = MediaMetadataRetriever()
    val bitmap: Bitmap?
    try {
    // 设置视频路径
    media.setDataSource(videoPath)
    val playing = headView?.mainVideoView?.videoIsPlayed() == true
    // Position is in milliseconds. While the player is playing it uses the player's current
    // position, and otherwise it uses 200 ms, near the start of the video.
    val position = if (playing) PerfectVideo.getInstance(BaseApplication.getInstance()).getCurrentPosition() else 200
    // time就是你需要获取的某第多少秒的图片时间，单位是微秒，1毫秒（millisecond）= 1000微秒(microseconds)
    bitmap = media.getFrameAtTime(position * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
    } finally {
        media.release()
    }
    return callBack.invoke(bitmap)
}

fun UploadPassDynamicActivity.getCurrentVideoThumbFile(localVideoPath: String, callBack: (String) -> Unit) {
    // Extraction, PNG encoding and the file write run off the main thread, and every UI effect is
    // posted back through a main-looper Handler.
    val thread = Thread(Runnable {
        try {
        this.displayCurrentVideoPlayThumb(localVideoPath) {
            // A null frame only shows a toast, and the callback is skipped.
            if (it == null) {
                Handler(Looper.getMainLooper()).post {
                    ToastUtils.showToast(applicationContext, "视频截帧失败！")
                }
                return@displayCurrentVideoPlayThumb
            }
            //把bitmap转换成byte数组
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 does not change the output.
            it.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The file name uses the current epoch milliseconds, which keeps each capture in the
            // app's external Pictures folder under its own name.
            val filePath = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/Pictures/amber_${Date().time}.png"
            val filePathDir = "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/Pictures/"
            val dateDir = File(filePathDir)
            // The directory must exist before FileOutputStream opens the path, or the open would
            // fail.
            if (!dateDir.exists()) {
                dateDir.mkdirs()
            }
            FileOutputStream(filePath).use { fos ->
                fos.write(baos.toByteArray())
                fos.flush()
            }
            baos.close()
            Handler(Looper.getMainLooper()).post {
                // The path is handed on only if the file is really on disk after the write.
                if (File(filePath).exists()) {
                    callBack.invoke(filePath)
                } else {
                    ToastUtils.showToast(applicationContext, "图片异常！")
                }
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                ToastUtils.showToast(applicationContext, "视频截帧失败！")
            }
        }
    })
    thread.start()
}

fun UploadPassDynamicActivity.imgPreview(url: String) {
    // Wraps the single URL in a one-item list at index 0, which is the list-plus-index form this
    // gallery route receives.
    val _bundle = Bundle()
    val imgList = arrayListOf<String>()
    imgList.add(url)
    _bundle.putStringArrayList("imgList", imgList)
    _bundle.putInt("imgIndex", 0)
    val navigationCall = ARouter.getInstance().build("/OldProjectModule/H5GalleryActivity").with(_bundle)
    navigationCall.navigation()
}

fun CreatorHeadViewUploadPassDynamicBinding.updateVideoUploadProgress(uploadVideo: Boolean, progress: Float) {
    if (uploadVideo) {
        // progress is a fraction where 1 means done. It is scaled to a truncated percent, e.g.
        // 0.456 shows "45%". In video mode the ring and label update, and otherwise only the
        // custom cover button text changes.
        tvUploadVideoProgress.text = "${(progress * 100F).toInt()}%"
        this.uploadVideoProgress.updateProgress(progress)
    } else {
        btnSelfCoverUpload.text = "上传中... ${(progress * 100).toInt()}%"
    }
}

fun CreatorHeadViewUploadPassDynamicBinding.updateVideoUploadingView(uploading: Boolean, uploadFailed: Boolean) {
    // There are three states. Uploading shows the overlay with progress. Failed but not uploading
    // shows the overlay with the status text and the re-upload button. Neither state hides the
    // overlay. If both flags are true, uploading wins.
    if (uploading || uploadFailed) {
        this.uploadVideoLoadingView.visibility = View.VISIBLE
        this.tvUploadVideoProgress.visibility = if (uploading) View.VISIBLE else View.GONE
        this.uploadVideoProgress.visibility = if (uploading) View.VISIBLE else View.GONE
        this.labelUploadVideoProgress.visibility = if (uploading) View.VISIBLE else View.GONE
        this.tvUploadVideoStatus.visibility = if (uploading) View.GONE else View.VISIBLE
        this.btnReUpload.visibility = if (uploading) View.GONE else View.VISIBLE
    } else {
        this.uploadVideoLoadingView.visibility = View.GONE
    }
}

fun CreatorHeadViewUploadPassDynamicBinding.resetVideoCoverUploadingView() {
    // Restores the button label that updateVideoUploadProgress replaces with progress text in
    // cover mode.
    btnSelfCoverUpload.text = "自定义上传"
}

fun UploadPassDynamicActivity.showMultiImgLoading(show: Boolean) {
    if (show) {
        // Dismisses any earlier dialog before creating a new one, so imgUploadingDialog refers
        // only to the one now shown.
        imgUploadingDialog?.dismiss()
        imgUploadingDialog = CommonUploadDialog(this@showMultiImgLoading)
        // Touching outside and pressing back cannot close it, so only showMultiImgLoading(false)
        // removes it.
        XPopup.Builder(this@showMultiImgLoading)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(imgUploadingDialog)
            .show()
        imgUploadingDialog?.setProgressLineAndText(26f, 4f)
    } else {
        imgUploadingDialog?.dismiss()
    }
}

/**
 * 上传图片, loading 弹窗显示当前上传的进度
 */
fun UploadPassDynamicActivity.updateMultiImgUploadProgress(progress: Float) {
    imgUploadingDialog?.updateProgress(progress)
}

/**
 * Assumes the index matches dataList. If the first entry is empty, it is removed from the viewer
 * list and the index moves down, e.g. ["", a, b] with pos 2 opens [a, b] at index 1.
 */
fun UploadPassDynamicActivity.showBigPicture(pos: Int, imageView: ImageView, dataList: ArrayList<String>) {
    if (dataList.size < 1) {
        return
    }
    val imgList = ArrayList<String>(dataList)
    var newIndex = pos
    if (TextUtils.isEmpty(dataList[0])) {
        imgList.removeAt(0)
        newIndex -= 1
    }
    XPopup.Builder(this)
        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
        .isViewMode(true) //开启查看模式,内存优化
        .asImageViewer(imageView, newIndex, imgList as List<Any>,
            { popupView, position ->
                try {
                    var tempPos = position
                    // Maps the viewer position back to a dataList index, e.g. viewer 1 becomes 2
                    // when the empty entry was removed, and then adds the adapter's header count
                    // to get the layout position.
                    if (dataList.size != imgList.size) {
                        tempPos += 1
                    }
                    val viewPosition = tempPos + ((mBinding.imgRecyclerView.adapter as? UploadPassImgAdapter)?.headerLayoutCount ?: 0)
                    // An item that is not laid out gives a null holder and the cast throws. The
                    // empty catch then leaves the viewer's source view as it was.
                    val viewHolder = mBinding.imgRecyclerView.findViewHolderForLayoutPosition(viewPosition) as BaseViewHolder
                    val currentImgView: ImageView = viewHolder.getView(com.elrevex.oldprojectmodule.R.id.item_img)
                    popupView.updateSrcView(currentImgView)
                } catch (e: Exception) {
                }
            },
            PerfectGlideImageLoader())
        .isShowSaveButton(false)
        .show()
}

fun UploadPassDynamicActivity.showDatePicker(callBack: (time: String) -> Unit) {
    // The confirmed date is returned as text in the yyyy-MM-dd HH:mm:ss pattern.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
    val selectData = Calendar.getInstance()//当前时间

    val startData = Calendar.getInstance()
    // Calendar months start at 0, so month 1 is February. The range runs from February 1, 1970 to
    // February 1, 2100, and the time fields come from the current moment.
    startData.set(1970, 1, 1) //开始时间

    val endData = Calendar.getInstance()
    endData.set(2100, 1, 1) //结束时间
    XPopup.Builder(this)
        .navigationBarColor(Color.WHITE)
        .isLightNavigationBar(true)
        .borderRadius(30F)
        .asCustom(
            TimePickerPopup(this@showDatePicker)
                .setMode(TimePickerPopup.Mode.YMDHMS)
                .setDefaultDate(selectData)
                .setDateRange(startData, endData)
                .setTimePickerListener(object : TimePickerListener {
                    // Only confirming sends a value. Changing the wheels or cancelling does
                    // nothing.
                    override fun onTimeConfirm(date: Date, view: View) {
                        val pickerTime = formatter.format(date)
                        callBack(pickerTime)
                    }

                    override fun onTimeChanged(date: Date) {
                    }

                    override fun onCancel() {
                    }

                })
        )
        .show()
}

fun CreatorFooterViewUploadPassDynamicBinding.visibleVideoPreviewOption(show: Boolean) {
    // Toggles the same three preview views that initMode sets in video mode, so a later call can
    // override what initMode chose.
    previewLine.visibility = if (show) View.VISIBLE else View.GONE
    tvPreviewVideo.visibility = if (show) View.VISIBLE else View.GONE
    previewSetLayout.visibility = if (show) View.VISIBLE else View.GONE
}

fun CreatorFooterViewUploadPassDynamicBinding.visibleParentPassOption(show: Boolean) {
    passLine.visibility = if (show) View.VISIBLE else View.GONE
    btnChoosePass.visibility = if (show) View.VISIBLE else View.GONE
}

fun UploadPassDynamicActivity.showBackConfirmDialog(callBack: () -> Unit) {
    val backConfirmDialog = BackEditInfoDialog.createInstance()
    // The callback runs only when the user confirms. Dismissing the dialog calls nothing.
    backConfirmDialog.registerOnSureClickListener {
        callBack.invoke()
    }
    val supportFragmentManager = this@showBackConfirmDialog.supportFragmentManager
    // If show throws, the exception is logged instead of crashing, and the dialog simply does not
    // appear.
    try {
        backConfirmDialog.show(supportFragmentManager, backConfirmDialog.javaClass.simpleName)
    } catch (e: Exception) {
        Log.e("", e.toString())
    }
}
