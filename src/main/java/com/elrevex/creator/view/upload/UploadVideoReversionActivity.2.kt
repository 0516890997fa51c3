package com.elrevex.creator.view.upload

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.dialog.date.TimePickerPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.valmelio.commonlibrary.base.BaseApplication
import config.VideoConfig
import picture.CacheDirUtils
import picture.CropEngine
import picture.EditMediaInterceptor
import picture.GridItemSelectAnimListener
import picture.ImageEngine
import popup.XPopup
import router.RouterHelper
import timepicker.OnTimeSelectListener
import toast.ToastUtils2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only result 0 opens the picker; 1 and 2 show different toasts, and any other value is ignored.
 */
fun UploadVideoReversionActivity.checkPermission(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        when (it) {
            0 -> launchPictureSelector(isCamera, type, cutRatio, callBack)
            1 -> ToastUtils2.show(applicationContext, "未允许该功能所需权限！")
            2 -> ToastUtils2.show(applicationContext, "请前往设置同意相关应用权限！")
        }
    }
}

fun UploadVideoReversionActivity.getVideoFrame(videoPath: String, callBack: (Bitmap?) -> Unit) {
    val media = MediaMetadataRetriever()
    media.setDataSource(videoPath)
    // MediaMetadataRetriever.getFrameAtTime takes microseconds, so this value times 1000 is the
    // position passed; the fallback 200 becomes 200,000 µs, i.e. 0.2 s.
    val frameTimeSeconds = if (mBinding.unlockSwitch.isChecked) {
        VideoConfig.getInstance(BaseApplication.getInstance()).frameTimeSeconds
    } else {
        200
    }

    // Runs synchronously on the caller's thread, and the callback may receive null when no frame
    // can be extracted.
    callBack.invoke(
        media.getFrameAtTime(
            frameTimeSeconds * 1000L,
            MediaMetadataRetriever.OPTION_CLOSEST
        )
    )
}

/**
 * 0 selects images, 1 videos, and every other value allows all media.
 */
fun getMimeType(type: Int): Int {
    return when (type) {
        0 -> SelectMimeType.ofImage()
        1 -> SelectMimeType.ofVideo()
        else -> SelectMimeType.ofAll()
    }
}

fun UploadVideoReversionActivity.getCurrentVideoThumbFile(
    localVideoPath: String,
    callBack: (String) -> Unit
) {
    // Frame extraction and file writing run off the main thread; toasts and the callback are
    // posted back to the main looper because they touch the UI.
    Thread {
        getVideoFrame(localVideoPath) {
            val frame = it ?: let {
                Handler(Looper.getMainLooper()).post {
                    ToastUtils2.show(applicationContext, "视频截帧失败！")
                }
                // On a failed frame the callback is never invoked; only the toast is shown.
                return@getVideoFrame
            }
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect.
            frame.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The millisecond timestamp keeps each thumbnail name distinct across calls.
            val filePath =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath +
                        "/Pictures/amber_" + Date().time + ".png"
            val pictureDir =
                BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/Pictures/"
            // The directory must exist before FileOutputStream opens the file, or opening throws.
            if (!File(pictureDir).exists()) {
                File(pictureDir).mkdirs()
            }
            val fo = FileOutputStream(filePath)
            fo.write(baos.toByteArray())
            fo.flush()
            fo.close()
            baos.close()
            Handler(Looper.getMainLooper()).post {
                // The callback only fires if the file is actually on disk.
                if (File(filePath).exists()) {
                    callBack.invoke(filePath)
                } else ToastUtils2.show(applicationContext, "图片异常！")
            }
        }
    }.start()
}

fun UploadVideoReversionActivity.openImageGallery(url: String) {
    val bundle = Bundle()
    // The gallery gets a one-item list and opens on that single image.
    bundle.putStringArrayList("imgList", arrayListOf(url))
    bundle.putInt("imgIndex", 0)
    RouterHelper.getInstance().build("/app/H5GalleryActivity").withBundle(bundle).navigation()
}

fun UploadVideoReversionActivity.setPictureAnimationStyle() {
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
    animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
    pictureSelectorStyle.windowAnimationStyle = animationStyle
}

@SuppressLint("ClickableViewAccessibility")
fun UploadVideoReversionActivity.initUnlockPassCountMenuGroup(passCountFirstChecked: Boolean) {
    // 初始化选中状态
    updateUnlockPassCountSelection(0)

    mBinding.passCountFirst.setOnClickListener { updateUnlockPassCountSelection(0) }
    mBinding.passCountSecond.setOnClickListener { updateUnlockPassCountSelection(1) }
    mBinding.passCountThird.setOnClickListener { updateUnlockPassCountSelection(2) }
    // Returning false leaves the touch unconsumed so other handlers still receive it; the
    // selection updates on every touch event, not just on release.
    mBinding.passCountTouch.setOnTouchListener { _, _ ->
        updateUnlockPassCountSelection(3)
        false // 返回false，不消耗事件
    }
}

@SuppressLint("SourceLockedOrientationActivity")
fun UploadVideoReversionActivity.launchPictureSelector(
    isCamera: Boolean,
    type: Int,
    cutRatio: Pair<Float, Float>?,
    callBack: (File) -> Unit
) {
    val selector = PictureSelector.create(this)

    if (isCamera) {
        val selectionModel = selector.openCamera(getMimeType(type))
                .setSelectMaxFileSize(2048L * 1024 * 1024)
        // Cropping applies only to images, and only when a ratio is given.
        if (type == 0 && cutRatio != null) {
            selectionModel.setCropEngine(CropEngine(applicationContext, cutRatio.first, cutRatio.second))
        }
        // This is set on the shared config instance rather than on the camera builder.
        PictureSelectionConfig.getInstance().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        selectionModel.forResult(object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                if (result == null || result.size == 0) return
                // The cropped path wins over the original; if both are null the callback receives
                // File("").
                val filePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                callBack.invoke(File(filePath))
            }

            // Cancelling does nothing, so the callback is never invoked.
            override fun onCancel() {}
        })
    } else {
        val selectionModel = selector.openGallery(getMimeType(type))

        if (type == 0 && cutRatio != null) {
            selectionModel.setCropEngine(CropEngine(applicationContext, cutRatio.first, cutRatio.second))
        }
        selectionModel.setImageEngine(ImageEngine.getInstance())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectorUIStyle(pictureSelectorStyle)
            .setSelectMaxFileSize(2048L * 1024 * 1024)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setGridItemSelectAnimListener(GridItemSelectAnimListener())
            .setEditMediaInterceptListener(
                EditMediaInterceptor(
                    CacheDirUtils.getCachePath(applicationContext),
                    CacheDirUtils.createUCropOptions(applicationContext)
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result == null || result.size == 0) return
                    val filePath = result[0]?.cutPath ?: result[0]?.realPath ?: ""
                    callBack.invoke(File(filePath))
                }

                override fun onCancel() {}
            })
    }
}

/**
 * Exactly one of the four views stays selected; any index other than 0, 1 or 2 selects the touch
 * option.
 */
fun UploadVideoReversionActivity.updateUnlockPassCountSelection(selectedIndex: Int) {
    when (selectedIndex) {
        0 -> {
            mBinding.passCountFirst.isSelected = true
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = false
        }

        1 -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = true
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = false
        }

        2 -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = true
            mBinding.passCountTouch.isSelected = false
        }

        // index = 3
        else -> {
            mBinding.passCountFirst.isSelected = false
            mBinding.passCountSecond.isSelected = false
            mBinding.passCountThird.isSelected = false
            mBinding.passCountTouch.isSelected = true
        }
    }
}

fun UploadVideoReversionActivity.showCameraOrAlbumDialog(
    title: String,
    type: Int,
    cutRatio: Pair<Float, Float>? = null,
    callBack: (File) -> Unit
) {
    val btmMenuDialog = CommonBtmListDialog(this, title, arrayListOf("相机", "相册"))
    // The listener order matches the item list: the first opens the camera, the second opens the
    // album.
    btmMenuDialog.setItemClickListeners({
        checkPermission(true, type, cutRatio, callBack)
    },{
        checkPermission(false, type, cutRatio, callBack)
    })

    // Tapping outside does not close the menu, so the user must choose an item.
    XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .asCustom(btmMenuDialog)
        .show()
}

fun UploadVideoReversionActivity.showTimePicker(callBack: (String) -> Unit) {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)

    /**
     * 2. 设置时间，可不设置，默认当前时间
     */
    val date: Calendar = Calendar.getInstance() //当前时间

    /**
     * 3. 设置可选日期区间，可不设置
     */
    val startDate: Calendar = Calendar.getInstance() //开始日期
    // Calendar months are zero-based, so 1 here means the second month, in both bounds.
    startDate.set(1970, 1, 1)
    val endDate: Calendar = Calendar.getInstance() //结束日期
    endDate.set(2100, 1, 1)

    XPopup.Builder(this)
        .popupWidth(-1)
        .hasShadowBg(true)
        .cornerRadius(30f)
        .asCustom(
            TimePickerPopup(this)
                .setType(0)
                .setDefaultDate(date)
                .setRangeDate(startDate, endDate)
                .setOnTimeSelectListener(
                    object : OnTimeSelectListener {
                        override fun onTimeSelect(date: Date, view: View) {
                            // The callback receives the date as "yyyy-MM-dd HH:mm:ss" text, not as
                            // a Date.
                            callBack.invoke(sdf.format(date))
                        }

                        override fun onTimeChanged(date: Date) {}
                    })
        )
        .show()
}

fun UploadVideoReversionActivity.hideUnlockSetViews(fromSelect: Boolean) {
    mBinding.tvUnlockSet.visibility = View.GONE
    mBinding.chooseUnlockSizeLayout.visibility = View.GONE
    mBinding.editDefaultUnlockSize.visibility = View.GONE
    mBinding.icEditPassCount.visibility = View.GONE
}
