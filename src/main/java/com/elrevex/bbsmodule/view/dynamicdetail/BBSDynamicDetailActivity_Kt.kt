/*
 * Helper extensions for BBSDynamicDetailActivity covering picture download, profile navigation,
 * the comment input, the refresh layout, the comment title and identity icons. A picture download
 * runs in this order: showDownloadDialog, then fetchImage (a Glide bitmap load), then
 * saveToLocalAlbum on a new thread, then the scanFile broadcast, and finally a toast posted to the
 * main looper. The refresh helpers read the activity's mBinding, page and totalPage.
 * initRefreshLayout registers the activity itself as the refresh and load-more listener.
 */
@file:JvmName("BBSDynamicDetailActivity_Kt")

package com.elrevex.bbsmodule.view.dynamicdetail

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
import com.elrevex.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.base.BaseApplication
import databinding.HeadViewBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import com.valmelio.commonlibrary.utils.ToastUtils

private fun BBSDynamicDetailActivity.fetchImage(imgUrl: String) {
    // The bitmap reaches saveToLocalAlbum only when the load succeeds; a failed load does nothing,
    // since onLoadFailed is not overridden.
    Glide.with(BaseApplication.holder.instance).asBitmap().load(imgUrl)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                saveToLocalAlbum(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}

private fun scanFile(context: BBSDynamicDetailActivity, file: File?) {
    // Asks the media scanner to index the saved file so the gallery shows it; any exception here
    // is only logged.
    try {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        context.sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BBSDynamicDetailActivity.linkToUserInfoPage(userID: String) {
    val b = Bundle()
    b.putString("queryUserID", userID)
    navigateTo("/ArtistModule/ArtistInfoPageActivity", b)
}

private fun BBSDynamicDetailActivity.saveToLocalAlbum(bitmap: Bitmap) {

    // Compressing and writing run on a plain background thread, off the main thread; the toast is
    // posted back to the main looper because UI calls must run there.
    Thread {
        //保存图片
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // A millisecond timestamp keeps names apart, but two saves in the same millisecond would
        // share a name.
        val photoName =
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + Date().time + ".png"
        val dirPath =
            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val dirFile = File(dirPath)
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // below throws and the save ends.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val file = File(photoName)
        try {
            FileOutputStream(file).use { fos ->
                fos.write(baos.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A write failure ends the thread here, so no media scan and no success toast follow.
            return@Thread
        }
        baos.close()
        //保存文件到图库
        scanFile(this, file)
        Handler(Looper.getMainLooper()).post {
            ToastUtils.showToast(applicationContext, "已保存到相册！")
        }
    }.start()
}

fun BBSDynamicDetailActivity.showDownloadDialog(url: String) {
    val popup = CommonBtmListDialog(this, "图片下载", arrayListOf("下载"))
    popup.setCallbacks({
        fetchImage(url)
    }, {
    })
    XPopup.Builder(this).j(
        false
    ).asCustom(popup).show()
    popup.setCancelable(false)
}

fun BBSDynamicDetailActivity.resetInputView(hide: Boolean) {
    // True shows the send button and input and hides the cannot-comment label; false swaps them,
    // so only one state is ever visible.
    mBinding.btnSend.visibility = if (hide) View.VISIBLE else View.GONE
    mBinding.inputComment.visibility = if (hide) View.VISIBLE else View.GONE
    mBinding.tvCantComment.visibility = if (hide) View.GONE else View.VISIBLE
}

fun BBSDynamicDetailActivity.initRefreshLayout() {
    mBinding.refreshLayout.setEnableRefresh(true)
    mBinding.refreshLayout.setEnableLoadMore(false)
    mBinding.refreshLayout.setOnRefreshListener(this)
    mBinding.refreshLayout.setOnLoadMoreListener(this)
}

fun BBSDynamicDetailActivity.resetRefreshLayout() {
    mBinding.refreshLayout.finishRefresh()
    mBinding.refreshLayout.finishLoadMore()
    // With page 3 of totalPage 3, load more is disabled and marked finished; with page 2 of 3 it
    // is enabled and the no-more-data flag is cleared.
    if (page >= totalPage) {
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setNoMoreData(false)
    }
}

fun BBSDynamicDetailActivity.formatTitle(it: String?): String {
    // Null, empty, "0" and the literal text "null" all give an empty title; otherwise the count is
    // prefixed, so "12" becomes "评论区12".
    return if (it == null) "" else if ("0" == it) "" else if ("null" == it) "" else if (TextUtils.isEmpty(it)) "" else "评论区" + it
}

// identity codes: 1 creator, 2 subscribe, 3 pass
fun HeadViewBinding.showIdentityIcons(identityList: ArrayList<Int>?) {
    // A null list counts as empty, which hides every icon; only presence matters, so duplicates
    // change nothing.
    val hasCreator = (identityList?.indexOf(1) ?: -1) >= 0
    val hasSubscribe = (identityList?.indexOf(2) ?: -1) >= 0
    val hasPass = (identityList?.indexOf(3) ?: -1) >= 0
    icTypeCreator.visibility = if (hasCreator) View.VISIBLE else View.GONE
    icTypeSubscribe.visibility = if (hasSubscribe) View.VISIBLE else View.GONE
    icTypePass.visibility = if (hasPass) View.VISIBLE else View.GONE
}
