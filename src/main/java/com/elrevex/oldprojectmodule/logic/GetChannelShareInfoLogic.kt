/*
 * Produces share data for a channel. It asks one routed logic for a mini-program scheme, then
 * builds a ShareImgInfo around the returned openlink and a share sentence, then asks a second
 * routed logic for a QR code before it reports the result. setParams must run before run, because
 * every step reads the six fields that setParams fills. run starts its own thread, and the work
 * goes on through nested callbacks, so the result is marked from inside the last callback reached.
 */
package com.elrevex.oldprojectmodule.logic

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.MineSchemeEntity
import com.elrevex.oldprojectmodule.entity.ShareMineScheme
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.getShareInfoContentByKey
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("分享-微信小程序-获取分享内容")
class GetChannelShareInfoLogic : BaseAsynLogic() {

    /**
     * These fields are filled only by setParams, and each stays null when its key is absent. A
     * null field is written as the text null into the query strings below.
     */
    var specialId: String? = null
    var specialName: String? = null
    var specialImg: String? = null
    var userID: String? = null
    var userNickName: String? = null
    var userHeadImg: String? = null

    override fun setParams(params: MutableMap<Any, Any?>) {
        specialId = params["specialId"]?.toString()
        specialName = params["specialName"]?.toString()
        specialImg = params["specialImg"]?.toString()
        userID = params["userID"]?.toString()
        userNickName = params["userNickName"]?.toString()
        userHeadImg = params["userHeadImg"]?.toString()
    }

    override fun run() {
        // The whole chain runs on a new thread, so run returns at once and the result arrives
        // later through markResult.
        Thread(Runnable {
            getMiniScheme(
                "specialId=$specialId&userId=${userID}&share_user_uuid=${userID}",
                "/page/channel/channel"
            ) {
                // A null entity means that the router call failed or that its data did not parse
                // as a MineSchemeEntity.
                if (it == null) {
                    this@GetChannelShareInfoLogic.markResult(5, "获取分享内容失败！")
                } else {
                    // The stored share text is looked up by the logged-in user's id joined
                    // directly to specialId. For example, id 42 and specialId 7 give the key 427,
                    // and with no login the key is just 7.
                    var shareWord = getShareInfoContentByKey("${getUserLoginInfo()?.id ?: ""}${specialId}") ?: ""

                    // Empty or missing stored text falls back to a sentence built from the
                    // nickname and the channel name.
                    if (TextUtils.isEmpty(shareWord)) {
                        shareWord = "我是${userNickName},看一个不同的我，来「$specialName」"
                    }

                    // The first string repeats the scheme query with share_url_user_uuid added,
                    // and url joins the fixed share base to the scheme's openlink.
                    val info = ShareImgInfo(
                        "specialId=$specialId&userId=${userID}&share_user_uuid=${userID}&share_url_user_uuid=${userID}",
                        shareWord,
                        shareWord,
                        specialImg ?: "",
                        userHeadImg ?: "",
                        specialName ?: "",
                        userNickName ?: "",
                        url = "${getShareBaseUrl()}${it.openlink}",
                        specialId = specialId,
                    )

                    // Success is marked only after the QR step answers, and a failed QR step still
                    // marks result 4 with qrCodeBitmap left null.
                    this.createQRCode(info) {
                        // Here it is the bitmap, not the scheme entity of the outer callback.
                        info.qrCodeBitmap = it
                        this.markResult(4, info)

                    }
                }
            }
        }).start()
    }

    /**
     * Sends the query and page as JSON for the release environment. It hands back the parsed
     * MineSchemeEntity, or null on a router failure or any parse exception, so the caller has a
     * single null case to handle.
     */
    private fun getMiniScheme(query: String, page: String, callBack: (MineSchemeEntity?) -> Unit) {
        LogicRouter.asynExecute(
            "获取小程序分享scheme", Gson().toJson(
                ShareMineScheme(
                    query = query,
                    path = page,
                    env_version = "release"
                )
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val type = object : TypeToken<MineSchemeEntity>() {}.type
                    val info = Gson().fromJson<MineSchemeEntity>(it.data?.toString() ?: "", type)

                    callBack.invoke(
                        info
                    )
                } catch (e: Exception) {
                    e.printStackTrace()

                    callBack.invoke(null)
                }
            } else {
                callBack.invoke(null)
            }
        }
    }


    /**
     * The QR content is the copy-link address. Data that is not a Bitmap fails the cast, which is
     * caught and reported as null.
     */
    fun createQRCode(info: ShareImgInfo, callBack: (Bitmap?) -> Unit) {


        LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to "${getCopyLinkAddress(info)}")) {
            if (it.isSuccess()) {
                try {
                    callBack.invoke(
                        it.data as Bitmap
                    )
                } catch (e: Exception) {
                    e.printStackTrace()

                    callBack.invoke(null)
                }
            } else {
                callBack.invoke(null)
            }
        }

    }

    /**
     * Joins the H5 server constant, the fixed segment o? and info.path. A null info or a null path
     * leaves just the prefix.
     */
    private fun getCopyLinkAddress(info: ShareImgInfo?): String {
        return "${com.valmelio.businessmudule.utils.Constants.SERVER_DEBUG_H5_URL}o?${info?.path ?: ""}"
    }

    fun getShareBaseUrl(): String {
        return "https://share.example/"
    }
}
