/*
 * Builds a Weibo share message and opens the Weibo client to send it. The first openWeiboSendPage
 * attaches text and one bitmap decoded from bytes. The second openWeiboSendPage and
 * openWeiboSharePage attach several images as FileProvider content Uris. Each function then
 * creates an AuthInfo, registers the app with a newly created WBAPI instance, and calls
 * shareMessage on that same instance. The private isWeiBoInstalled scans package uids for the
 * Weibo client package.
 */
package com.valmelio.businessmudule.utils

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory
import java.io.File

fun Activity.openWeiboSendPage(title: String, des: String, link: String, byteArray: ByteArray) {
    // 1. 初始化微博的分享消息
    val weiboMessage = WeiboMultiMessage()

    val textObject = TextObject()
    // The share text is the title and the link separated by a single space.
    textObject.text = "$title $link"

    weiboMessage.textObject = textObject

    val imageObject = ImageObject()
    imageObject.setImageData(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
    weiboMessage.imageObject = imageObject


    // 3.初始化微博应用

    val mAuthInfo = AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
        + "follow_app_official_microblog," + "invitation_write")
    // 3.注册app到微博客户端
    val mWeiboShareAPI = WBAPIFactory.createWBAPI(this)
    // Registration runs on the instance created just above, before shareMessage is called on it.
    mWeiboShareAPI.registerApp(this, mAuthInfo)

    // 5. 发送请求消息到微博，唤起微博分享界面
    mWeiboShareAPI.shareMessage(this, weiboMessage, false)


}

/**
 * 打开微博的界面来分享
 */
fun Activity.openWeiboSendPage(title: String, des: String, link: String, imgs: ArrayList<File>) {

    // 1. 初始化微博的分享消息
    val weiboMessage = WeiboMultiMessage()

    val textObject = TextObject()

    textObject.text = "$title $link"

    weiboMessage.textObject = textObject

    val imageObject = MultiImageObject()

    val imagePathList = ArrayList<Uri>()
    // The authority is the package name plus ".fileprovider", so it must match a FileProvider
    // declared with that authority. getUriForFile throws IllegalArgumentException for a file
    // outside the provider's configured paths.
    val authority = packageName + ".fileprovider"
    Log.d("----------openWeiboSendPage", imgs.toString())
    for (f in imgs) {
        // Each file becomes a content Uri, so the client reads the images through the provider
        // instead of by raw path. The Uris keep the order of imgs.
        val provider = FileProvider.getUriForFile(this, authority, File(f.absolutePath));

        imagePathList.add(provider)
    }
    imageObject.imageList = imagePathList
    weiboMessage.multiImageObject = imageObject


    // 3.初始化微博应用

    val mAuthInfo = AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
        + "follow_app_official_microblog," + "invitation_write")
    // 3.注册app到微博客户端
    val mWeiboShareAPI = WBAPIFactory.createWBAPI(this)
    mWeiboShareAPI.registerApp(this, mAuthInfo)

    // 5. 发送请求消息到微博，唤起微博分享界面
    mWeiboShareAPI.shareMessage(this, weiboMessage, false)

}

fun Activity.openWeiboSharePage(text: String, imgs: ArrayList<File>) {

    // 1. 初始化微博的分享消息
    val weiboMessage = WeiboMultiMessage()

    val textObject = TextObject()

    // The text is shared as given, with no link appended.
    textObject.text = "${text}"

    weiboMessage.textObject = textObject

    val imageObject = MultiImageObject()

    val imagePathList = ArrayList<Uri>()
    val authority = packageName + ".fileprovider"
    Log.d("----------openWeiboSendPage", imgs.toString())
    for (f in imgs) {
        // Logs each image path before it is turned into a content Uri.
        Log.e("share_debug", "===微博分享图片地址--" + f.absolutePath)
        val provider = FileProvider.getUriForFile(this, authority, f);

        imagePathList.add(provider)
    }
    imageObject.imageList = imagePathList
    weiboMessage.multiImageObject = imageObject

    val mAuthInfo = AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
        + "follow_app_official_microblog," + "invitation_write")
    // 3.注册app到微博客户端
    val mWeiboShareAPI = WBAPIFactory.createWBAPI(this)
    mWeiboShareAPI.registerApp(this, mAuthInfo)

    // 5. 发送请求消息到微博，唤起微博分享界面
    mWeiboShareAPI.shareMessage(this, weiboMessage, false)

}

/**
 * 判断是否安装微博客户端
 *
 * @return 有微博客户端返回true，否则返回false
 */
private fun isWeiBoInstalled(context: Context): Boolean {
    val manager = context.packageManager
    // Tries every uid from 10000 to 11000 inclusive. For each uid, it looks up the packages that
    // share it and returns true as soon as one is the Weibo package name.
    for (num in 10000..11000) {
        try {
            // Uids with no packages are skipped. An exception for one uid is printed and the scan
            // moves on to the next uid.
            val pkgNames = manager.getPackagesForUid(num) ?: continue
            for (name in pkgNames) {
                val info = manager.getPackageInfo(name, 0) ?: continue
                if ("com.sina.weibo" == info!!.packageName) {
                    //如果应用信息中包含了微博的包名则返回true
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    return false
}
