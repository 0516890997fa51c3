/*
 * Shares WeChat mini-program cards and opens mini-program pages through the WeChat open SDK.
 * shareMinProgram first hands the ShareImgInfo to getZipBitmap, which on a new thread writes the
 * thumbnail as a JPEG file, compresses it with Luban, and writes the resulting bytes and decoded
 * bitmap back into that same info object before calling back. The share request is then built from
 * those mutated fields. shareToMinProgram skips compression and sends whatever thumbnail bytes the
 * info already carries. Every path is URL-decoded, passed through addDefaultMinProgramParams and
 * sent with Constants.minProgramOpenType.
 */
package com.valmelio.businessmudule.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.wechat.addDefaultMinProgramParams
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale

/**
 * Format templates whose first %s is the id and second the sharing user's uuid, e.g. albumId "12"
 * and uuid "u1" give
 * "/page/creationAlbum/creationAlbum/albumList?albumId=12&share_url_user_uuid=u1".
 */
const val MINI_PROGRAM_PAGE_MUSIC_LIST_PAGE="/page/creationAlbum/creationAlbum/albumList?albumId=%s&share_url_user_uuid=%s"
const val MINI_PROGRAM_PAGE_FOR_PASS_DETAIL="/page/channel/channel?specialId=%s&share_url_user_uuid=%s"
//分享小程序
fun Activity.shareMinProgram(info: ShareImgInfo?) {
    if (info == null) {
        ToastUtils.showToast(this.applicationContext, "分享失败！")
        return
    }
    val context = this
    // The rest of the share runs inside the callback, after the thumbnail has been compressed on a
    // worker thread.
    getZipBitmap(info) {
        // getZipBitmap clears the bitmap when compression errors or throws, so null here means
        // there is no usable thumbnail and nothing is sent.
        if (info.minProgramThumbnailImg == null) {
            ToastUtils.showToast(context.applicationContext, "分享失败！")
            return@getZipBitmap
        }

        // Decodes percent-escapes, e.g. "%2Fpage%3Fa%3D1" becomes "/page?a=1", before the default
        // parameters are appended.
        val path = URLDecoder.decode(info.path, "UTF-8")
        // 初始化一个 WXMiniProgramObject，填充相应的数据
        val miniProgram = WXMiniProgramObject()

        // Only "self_primitive_id" takes the target mini program from info; "pass", "musician" and
        // any other value, including null, map to fixed ids.
        when (info.miniProgramType) {
            "self_primitive_id" -> {
                miniProgram.userName = info.primitiveId
            }
            //通票
            "pass" -> {
                miniProgram.userName = "YOUR_PASS_MINI_PROGRAM_ID"
            }
            //音乐人
            "musician" -> {
                miniProgram.userName = "YOUR_MUSICIAN_MINI_PROGRAM_ID"
            }
            else -> {
                miniProgram.userName = "YOUR_DEFAULT_MINI_PROGRAM_ID"
            }
        }
        //小程序 path
        miniProgram.path = path.addDefaultMinProgramParams()
        //小程序类型
        miniProgram.miniprogramType = Constants.minProgramOpenType
        //兼容低版本的网页链接
        miniProgram.webpageUrl = "--"

        // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(miniProgram).apply {
            title = info.title
            description = info.description
            // thumbData carries the compressed bytes produced by getZipBitmap, not the original
            // bitmap.
            thumbData = info.minProgramThumbnailImgArray
        }

        val req = SendMessageToWX.Req().apply {
            message = msg
            //分享到微信好友
            //微信好友: SendMessageToWX.Req.WXSceneSession
            //微信朋友圈: SendMessageToWX.Req.WXSceneTimeline
            scene = SendMessageToWX.Req.WXSceneSession
        }
        // 调用api接口，发送数据到微信
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }
}


/**
 * Replaces info's thumbnail bitmap and byte array with compressed versions, or with null on
 * failure, then passes the same info object to callBack.
 */
fun Context.getZipBitmap(info: ShareImgInfo, callBack: (info: ShareImgInfo) -> Unit) {
    val context = this
    // File writing and compression run on a new thread, so callBack is not invoked on the caller's
    // thread.
    Thread {
        info.minProgramThumbnailImg ?: return@Thread
        try {
            // The temporary file is named by the current epoch milliseconds plus ".jpg" inside the
            // share temp directory.
            val file = File(context.getShareTempFilePath(), "${Date().time}.jpg")
            val out = FileOutputStream(file)
            // The bitmap is first written as JPEG at quality 70; Luban then works on that file.
            info.minProgramThumbnailImg!!.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.flush()
            out.close()

            zipImgAndUpload(context, file.absolutePath) { result ->
                info.minProgramThumbnailImg = result?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                info.minProgramThumbnailImgArray = result
                callBack.invoke(info)
            }
        } catch (e: Exception) {
            // Clearing both fields makes the caller's null check report failure instead of sharing
            // a stale thumbnail.
            info.minProgramThumbnailImg = null
            info.minProgramThumbnailImgArray = null
            callBack.invoke(info)
        }
    }.start()
}

/**
 * 压缩图片
 * @param context
 * @param path
 * @param callback
 */
private fun zipImgAndUpload(context: Context, path: String, callback: (ByteArray?) -> Unit) {
    // ignoreBy(128) leaves files under 128 KB uncompressed; since the path always ends in ".jpg",
    // the gif/empty filter always lets it through.
    Luban.with(context)
        .load(path)
        .ignoreBy(128) //不进行压缩的阈值
        .setTargetDir(zipImgPathDir(context)) //设置压缩后文件存储位置
        .filter { !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {

            }

            override fun onSuccess(index: Int, file: File?) {
                //  压缩成功后调用，返回压缩后的图片文件
                Log.e("xiang", "压缩前路径：${path}")
                Log.e("xiang", "压缩后路径：${file?.absolutePath}")
                Log.e("xiang", "压缩后文件大小：${file?.length()}")

                // With no output file, the uncompressed JPEG written earlier is read back and used
                // as is.
                if (null == file || !file.exists()) {
                    callback.invoke(File(path).readBytes())
                } else {
                    callback.invoke(file.readBytes())
                }
            }

            // Passing null makes getZipBitmap store null for both the bitmap and the bytes.
            override fun onError(index: Int, e: Throwable?) {
                // 当压缩过程出现问题时调用
                callback.invoke(null)
            }
        }).launch()
}

//分享小程序（使用 info 中的原始id）
fun Activity.shareToMinProgram(info: ShareImgInfo?) {
    if (info == null) {
        ToastUtils.showToast(this.applicationContext, "分享失败！")
        return
    }
    val path = URLDecoder.decode(info.path, "UTF-8")
    // 初始化一个 WXMiniProgramObject，填充相应的数据
    val miniProgram = WXMiniProgramObject()

    // The target always comes from primitiveId, whatever miniProgramType holds.
    miniProgram.userName = info.primitiveId

    //小程序 path
    miniProgram.path = path.addDefaultMinProgramParams()
    //小程序类型
    miniProgram.miniprogramType = Constants.minProgramOpenType
    //兼容低版本的网页链接
    miniProgram.webpageUrl = "--"

    // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
    val msg = WXMediaMessage(miniProgram).apply {
        title = info.title
        description = info.description
        // The bytes are sent as given; this function does not compress or check them.
        thumbData = info.minProgramThumbnailImgArray
    }

    val req = SendMessageToWX.Req().apply {
        message = msg
        //分享到微信好友
        //微信好友: SendMessageToWX.Req.WXSceneSession
        scene = SendMessageToWX.Req.WXSceneSession
    }
    // 调用api接口，发送数据到微信
    val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    api.sendReq(req)
}

//打开微信小程序页面
fun openWeChatMiniProgramPage(context: Context, path: String, originalId: String) {
    // Without a usable WeChat install a toast is shown and no launch request is made.
    if (!isWxAppInstalledAndSupported(context)) {
        Toaster.show(context.applicationContext.getResourceString(R.string.pick_up_the_card_dialog_no_wechat))
        return
    }
    // 通过WXAPIFactory工厂，获得IWXAPI的实例
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    // A launch request opens the mini-program page directly instead of sharing a card, with
    // originalId naming the target program.
    val req = WXLaunchMiniProgram.Req().apply {
        userName = originalId
        this.path = path.addDefaultMinProgramParams()
        miniprogramType = Constants.minProgramOpenType
    }
    api.sendReq(req)
}
