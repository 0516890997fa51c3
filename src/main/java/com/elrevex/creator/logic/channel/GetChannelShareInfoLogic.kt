/*
 * Builds the share data for a channel: setParams stores the channel and creator fields, and run
 * starts a background thread that asks the router for a mini-program scheme and then for a QR code
 * bitmap of the resulting link. The two router calls are chained through callbacks, so the QR
 * request is only made once a scheme entity has arrived. If no scheme comes back, code 5 is
 * reported with a message. Otherwise code 4 is reported with the assembled ShareImgInfo, even when
 * the QR bitmap is null.
 */
package com.elrevex.creator.logic.channel

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.creator.entity.MineSchemeEntity
import com.elrevex.creator.entity.ShareMineScheme
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.EncryptUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.BaseAsynLogic

/**
 * @描述       获取频道分享小程序 Scheme
 */
class GetChannelShareInfoLogic : BaseAsynLogic() {
    /**
     * These fields are filled only by setParams, and any of them may stay null; string templates
     * then render a null field as the text "null".
     */
    private var specialId: String? = null
    private var specialName: String? = null
    private var specialImg: String? = null

    //创建者ID
    private var userId: String? = null

    //创建者昵称
    private var userNickName: String? = null

    //创建者头像
    private var userHeadImg: String? = null

    override fun run() {
        Thread {
            // 请求频道小程序分享地址
            val sceneStr = "specialId=$specialId&userId=$userId&share_user_uuid=$userId"
            requestMiniProgramScheme(sceneStr, "/page/channel/channel") {
                if (it == null) {
                    markResult(5, "获取分享内容失败！")
                    return@requestMiniProgramScheme
                }
                // The encryption input is the login id followed by specialId, with an empty id
                // when there is no login info; a null result becomes "".
                val mEncryptFirstStr = EncryptUtils.encrypt((UserUtils.getLoginInfo()?.id ?: "") + specialId) ?: ""

                // 组合的扫描结果提示
                var mScanResultDescription = mEncryptFirstStr
                // The readable fallback text is used only when the encrypted value is empty, and
                // whichever text is chosen fills both description arguments.
                if (TextUtils.isEmpty(mEncryptFirstStr)) {
                    mScanResultDescription = "我是" + userNickName + ",看一个不同的我，来「" + specialName + "」"
                }
                // The path is getBaseUrl() followed by the scheme's openlink, so it is a full link
                // rather than a relative one.
                val info = ShareImgInfo("specialId=$specialId&userId=$userId&share_user_uuid=$userId&share_url_user_uuid=$userId",
                        mScanResultDescription, mScanResultDescription,
                        specialImg ?: "", userHeadImg ?: "",
                        specialName ?: "", userNickName ?: "", path = getBaseUrl() + it.openlink,
                        toUserId = specialId
                )
                // A failed QR request passes null here, and the info is still reported as a
                // success with that null bitmap.
                createQrCode(info) {
                    info.qrCodeBitmap = it
                    markResult(4, info)
                }
            }
        }.start()
    }

    /**
     * Missing keys leave the matching field null. The creator id is read from the key "userID",
     * not "userId".
     */
    override fun setParams(params: MutableMap<Any?, Any?>) {
        specialId = params["specialId"]?.toString()
        specialName = params["specialName"]?.toString()
        specialImg = params["specialImg"]?.toString()
        userId = params["userID"]?.toString()
        userNickName = params["userNickName"]?.toString()
        userHeadImg = params["userHeadImg"]?.toString()
    }

    // 小程序分享 path
    private fun requestMiniProgramScheme(sceneStr: String, page: String, callBack: (MineSchemeEntity?) -> Unit) {
        // The callback receives the parsed entity, or null when the router call fails or parsing
        // throws.
        LogicRouter.asynExecute("获取小程序分享scheme", Gson().toJson(ShareMineScheme(sceneStr, page, "release"))) {
            if (it.isSuccess()) {
                try {
                    // Missing data is turned into an empty string, which Gson parses to null, so
                    // the caller's null check also covers this case.
                    callBack(Gson().fromJson(it.data?.toString() ?: "", object : TypeToken<MineSchemeEntity>() {}.type))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(null)
                }
            } else {
                callBack(null)
            }
        }
    }

    private fun createQrCode(info: ShareImgInfo, callBack: (Bitmap?) -> Unit) {
        LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to buildQrContent(info))) {
            if (it.isSuccess()) {
                try {
                    // If the data is not a Bitmap, the cast throws, and the catch passes null
                    // instead.
                    callBack(it.data as Bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(null)
                }
            } else {
                callBack(null)
            }
        }
    }

    private fun buildQrContent(info: ShareImgInfo?): String {
        // The QR content is the share base URL, then "o?", then info.path. Because path already
        // starts with getBaseUrl(), the QR text holds two URLs joined together.
        return Constants.getShareBaseUrl() + "o?" + (info?.path ?: "")
    }

    private fun getBaseUrl() = "https://share.example/"
}
