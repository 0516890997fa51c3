/*
 * Extension helpers for the dynamic detail screen. They set up the refresh layout and update its
 * load-more state after each page, and offer a bottom dialog that downloads an image. The download
 * loads the image with Glide, writes it as a PNG under DCIM/amber on a worker thread, and
 * broadcasts a media scan. A toast then confirms the save on the main thread. They also build the
 * comment-area title, open a user's web home page, switch the comment input on or off, and show
 * identity badges on the header binding.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.databinding.BbsHeadViewDynamicDetailBinding
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.resourcelib.ext.openNewActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * 初始化刷新
 */
fun BBSDynamicDetailActivity.initRefreshLayout() {
    // Load-more starts off and is turned on only by finishRefreshAndLoadMore when more pages
    // remain; the activity itself must implement both listeners.
    mBinding.mSmartRefreshLayout.setEnableRefresh(true);
    mBinding.mSmartRefreshLayout.setEnableLoadMore(false);
    mBinding.mSmartRefreshLayout.setOnRefreshListener(this);
    mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this);
}

/**
 * 下载dialog
 */
fun BBSDynamicDetailActivity.showDownloadDialog(url: String) {
    val dialog = CommonBtmListDialog(
        this,
        "图片下载",
        arrayListOf("下载")
    )
    // The first lambda starts the download for this url; the second lambda is empty.
    dialog.registerListener({
        downloadImg(this, url)
    }, {})
    XPopup.Builder(this)
        .hasNavigationBar(false)
        .asCustom(dialog)
        .show()
    dialog.visibleTitle(false)
}


/**
 * 下载图片
 */
private fun downloadImg(activity: BBSDynamicDetailActivity,url: String) {
    // Glide is given the application rather than the activity, so the request follows the
    // application lifecycle instead of the screen's.
    Glide.with(BaseApplication.instance).asBitmap().load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                //串行,一定在主线程中
                saveToLocalAlbum(activity,resource)
            }

            // Nothing from the bitmap is kept, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/**
 * 保存到本地
 */
private fun saveToLocalAlbum(activity: BBSDynamicDetailActivity,bitmap: Bitmap) {
    // Compression and file writing run on a new thread; any exception is only printed, so a failed
    // save shows no toast.
    Thread {
        try {
        val baos = ByteArrayOutputStream()
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            baos
        )//压缩成png格式的ByteArrayOutputStream对象
        val png = baos.toByteArray()//转换成byte数组
        // The name uses the current time in milliseconds, giving amber_<millis>.png; two saves in
        // the same millisecond would write to the same file.
        val localUrl = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
        val parentUrl = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val fileParent = File(parentUrl)
        // The folder must exist before FileOutputStream opens the path, or opening the file fails.
        if (!fileParent.exists()) {
            fileParent.mkdirs()
        }
        // use closes the stream even if write or flush throws.
        FileOutputStream(localUrl).use { fos ->
            fos.write(png)
            fos.flush()
        }//关闭文件输出流
        baos.close()//关闭数组输出流
        // The scan is requested only after the stream is closed, so the scanner sees the complete
        // file.
        notifyPhotoAlbum(activity,File(localUrl))
        //toast一定要切换到主线程
        Handler(Looper.getMainLooper()).post {
            ToastUtils.showToast(activity.applicationContext,"已保存到相册！")
        }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }.start()
}

/**
 * 同步到系统相册
 */
private fun notifyPhotoAlbum(activity: BBSDynamicDetailActivity,file: File) {
    try {
        // Asks the media scanner to index the saved file so it appears in the gallery; failures
        // are only printed.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        activity.sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Ends both indicators, then compares pages: with pageIndex 3 and totalPageCount 3, load-more
 * turns off with the no-more-data footer; with pageIndex 1 of 3 it stays on and the flag resets.
 */
fun BBSDynamicDetailActivity.finishRefreshAndLoadMore() {
    mBinding.mSmartRefreshLayout.finishRefresh()
    mBinding.mSmartRefreshLayout.finishLoadMore()
    if (pageIndex >= totalPageCount) {
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        mBinding.mSmartRefreshLayout.setNoMoreData(false)
    }
}

/**
 * 获取通用的标题根据传入的数量
 */
fun BBSDynamicDetailActivity.getCommonTitleStr(num: String?): String {
    // Null, "0", the literal text "null" and an empty string all give an empty title; for example
    // "12" gives 评论区12, while a blank " " still gets the prefix.
    return when {
        null == num -> ""
        "0" == num -> ""
        "null" == num -> ""
        TextUtils.isEmpty(num) -> ""
        else -> "评论区${num}"
    }
}

/**
 * 跳转个人主页
 */
fun BBSDynamicDetailActivity.openPersonalHomePage(userID: String) {
    // The user id is formatted into the personal page template and passed to the web activity
    // route under the key webUrl.
    val bundle = Bundle()
    // 跳转个人主页
    bundle.putString("webUrl", String.format(Constants.H5_PERSONAL_HOME_PAGE, userID))
    openNewActivity("/OldProjectModule/WebActivity", bundle)
}

/**
 * 是否允许评论
 */
fun BBSDynamicDetailActivity.enableCommentLayout(allowComment: Boolean) {
    // The send button and input share one state, and tvCantComment takes the opposite state, so
    // either the input or the notice is visible.
    mBinding.btnSend.visibility = if (allowComment) View.VISIBLE else View.GONE
    mBinding.inputComment.visibility = if (allowComment) View.VISIBLE else View.GONE
    mBinding.tvCantComment.visibility = if (allowComment) View.GONE else View.VISIBLE
}

/**
 * 添加用户的身份判断
 */
fun BbsHeadViewDynamicDetailBinding.visibleUserIdentity(identityList: ArrayList<Int>?) {
    // Code 1 shows icTypeCreator, 2 shows icTypeSubscribe and 3 shows icTypePass; a null list
    // hides all three, and repeated codes change nothing.
    val isCreator = (identityList?.indexOf(1) ?: -1) >= 0
    val isSubscribe = (identityList?.indexOf(2) ?: -1) >= 0
    val isPass = (identityList?.indexOf(3) ?: -1) >= 0
    icTypeCreator.visibility = if (isCreator) {
        View.VISIBLE
    } else {
        View.GONE
    }
    icTypeSubscribe.visibility = if (isSubscribe) {
        View.VISIBLE
    } else {
        View.GONE
    }
    icTypePass.visibility = if (isPass) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
