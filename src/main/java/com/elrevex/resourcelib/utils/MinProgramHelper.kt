/*
 * Shares a WeChat mini program card whose thumbnail is first written to a PNG in the app cache,
 * compressed with Luban and read back as bytes. shareMinProgram hands the info to getZipBitmap,
 * which does the file work on a new thread. getZipBitmap stores the compressed bitmap and its
 * bytes back into the same ShareImgInfo before calling back, and compressImage turns the written
 * file into a byte array or null. Only inside that callback does shareMinProgram build the mini
 * program object, message and request and send them through the WeChat API.
 */
package com.elrevex.resourcelib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.luck.picture.lib.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale

// miniProgramType为musician时使用的小程序原始id
internal const val GH_ID_MUSICIAN: String = "YOUR_MUSICIAN_MINI_PROGRAM_ID"

// miniProgramType为pass时使用的小程序原始id
internal const val GH_ID_PASS: String = "YOUR_PASS_MINI_PROGRAM_ID"

// 默认分享的小程序原始id
internal const val GH_ID_DEFAULT: String = "YOUR_DEFAULT_MINI_PROGRAM_ID"

/**
 * 分享微信小程序，根据info.miniProgramType选择小程序
 */
fun Activity.shareMinProgram(info: ShareImgInfo?) {
    if (info == null) {
        ToastUtils.showToast(applicationContext, "分享失败！")
        return
    }
    getZipBitmap(info) {
        // A null thumbnail at this point means saving or compressing failed, so the share is
        // abandoned with the failure toast.
        if (info.minProgramThumbnailImg == null) {
            ToastUtils.showToast(applicationContext, "分享失败！")
            return@getZipBitmap
        }
        // The path arrives URL-encoded; for example pages%2Findex%3Fid%3D1 decodes to
        // pages/index?id=1.
        val path = URLDecoder.decode(info.path, "UTF-8")

        val miniProgram = WXMiniProgramObject().apply {
            // Any type other than musician or pass, including null, uses the default id.
            if (info.miniProgramType == "musician") {
                userName = GH_ID_MUSICIAN
            } else if (info.miniProgramType == "pass") {
                userName = GH_ID_PASS
            } else {
                userName = GH_ID_DEFAULT
            }
            this.path = path
            miniprogramType = Constants.miniProgramType
            webpageUrl = "--"
        }
        //设置WXMediaMessage
        val message = WXMediaMessage(miniProgram).apply {
            title = info.title
            description = info.description
            // These are the compressed bytes set by getZipBitmap, not the original bitmap's data.
            thumbData = info.minProgramThumbnailImgArray
        }
        //设置SendMessageToWX.Req
        val req = SendMessageToWX.Req().apply {
            this.message = message

            //0表示会话，1表示朋友圈
            scene = 0
        }
        //调用api接口，发送数据到微信
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req)
    }
}

/**
 * 在子线程中处理分享图片，
 * 思路：需要先缓存，后压缩
 */
fun Context.getZipBitmap(
    info: ShareImgInfo,
    callBack: (entity: ShareImgInfo) -> Unit,
) {
    Thread {
        // With no thumbnail the thread ends here and callBack is never invoked.
        val bitmap = info.minProgramThumbnailImg ?: return@Thread
        try {
            val path = getAppCacheDir(this)
            val file = File(path, "${Date().time}.png")
            val fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            // PNG is lossless, so the quality value 100 has no effect; the file exists to give
            // Luban a path to compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.flush()
            bos.close()
            val absolutePath = file.absolutePath
            compressImage(this, absolutePath) {
                // A null result clears both the bitmap and its bytes; otherwise the bitmap is
                // decoded from the same bytes that are stored.
                val zipBitmap = if (it == null) null else BitmapFactory.decodeByteArray(it, 0, it.size)
                info.minProgramThumbnailImg = zipBitmap
                if (it == null) {
                    info.minProgramThumbnailImgArray = null
                } else {
                    info.minProgramThumbnailImgArray = it
                }
                callBack(info)
            }
        } catch (e: Exception) {
            info.minProgramThumbnailImg = null
            info.minProgramThumbnailImgArray = null
            callBack(info)
        }
    }.start()
}

/**
 * 压缩图片
 */
private fun compressImage(context: Context, path: String, callBack: (bytes: ByteArray?) -> Unit) {
    Luban.with(context).load(path) // 要传入原始图片的绝对路径
        .ignoreBy(128) // 不压缩的阈值，单位为K
        .setTargetDir(zipImgPathDir(context)) // 缓存压缩图片路径
        .filter {
            // 只压缩非GIF图片
            !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
        }.setCompressListener(object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(index: Int, listFiles: File?) {
                Log.e("xiang", "压缩前路径：" + path)
                Log.e("xiang", "压缩后路径：" + listFiles?.absolutePath)
                Log.e("xiang", "压缩后文件大小：" + listFiles?.length())
                // A missing or nonexistent output file is reported as null, the same as onError.
                if (listFiles == null || !listFiles.exists()) {
                    callBack(null)
                } else {
                    val byteArray = listFiles.readBytes()
                    callBack(byteArray)
                }
            }

            override fun onError(index: Int, ex: Throwable?) {
                callBack(null)
            }
        }).launch()
}
