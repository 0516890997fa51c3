/*
 * Fetches the auto-reply configuration from /msgConfig/getFollowList and builds two lists of
 * ItemAutoReplyInfo, one from the follows entries and one from the updates entries. onSuccess
 * parses on a new thread, so markResult is called from that thread. On success the result is a
 * Pair of followList and updateList with code 4; an ERROR-prefixed body or any exception while
 * parsing gives code 5. Each reply's msgType decides which element is filled and which type number
 * the item gets.
 */
package com.elrevex.chatmodule.logic

import com.google.gson.Gson
import com.elrevex.chatmodule.entity.AutoReplyEntity
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForAudio
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForImage
import com.elrevex.chatmodule.entity.ItemAutoReplyInfoForText
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.commonlibrary.network.BaseNetworkLogic
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("IM-消息自动回复设置-关注相关")
class FocusOnMsgConfigLogic : BaseNetworkLogic() {

    /**
     * Empty by default, so the request sends no parameters unless setParams is called.
     */
    private var params: Map<Any, Any> = LinkedHashMap()

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return this.params
    }

    override fun onSuccess(obj: String?) {
        // Parsing runs off the calling thread, and onSuccess returns before markResult is called.
        Thread {
            if (obj?.startsWith("ERROR") == true) {
                markResult(5, obj.replaceFirst("ERROR", ""))
            } else {
                try {
                    // Gson returns null for an empty string, so a null body ends in an exception
                    // on item.follows and is reported through the catch as code 5.
                    val item = Gson().fromJson(obj ?: "", AutoReplyEntity::class.java)
                    val followList = ArrayList<ItemAutoReplyInfo>()
                    val updateList = ArrayList<ItemAutoReplyInfo>()
                    // msgType: 1 text, 2 image, 3 audio
                    if (item.follows.isNotEmpty()) {
                        for (reply in item.follows) {
                            // A msgType other than 1, 2 or 3 matches no branch, and that reply is
                            // dropped from the list.
                            when (reply.msgType) {
                                1 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    // Text items keep type 1, but image items are stored as type 5
                                    // below and audio items as type 3, so type differs from
                                    // msgType for images.
                                    info.type = 1
                                    info.textElem = ItemAutoReplyInfoForText(reply.content ?: "")
                                    followList.add(info)
                                }
                                2 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    info.type = 5
                                    // A missing size, width or height defaults to 0, so an image
                                    // with no dimensions still yields an item.
                                    info.imgElem = ItemAutoReplyInfoForImage(reply.content ?: "", reply.size ?: 0L, reply.width ?: 0, reply.height ?: 0)
                                    followList.add(info)
                                }
                                3 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    info.type = 3
                                    // The second argument is always an empty string; content,
                                    // second and size fill the rest, with 0 for missing numbers.
                                    info.soundElem = ItemAutoReplyInfoForAudio(reply.content ?: "","",reply.second ?: 0,reply.size ?: 0L)
                                    followList.add(info)
                                }
                            }
                        }
                    }
                    if (item.updates.isNotEmpty()) {
                        for (reply in item.updates) {
                            // Uses the same msgType mapping as the follows loop but writes into
                            // updateList.
                            when (reply.msgType) {
                                1 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    info.type = 1
                                    info.textElem = ItemAutoReplyInfoForText(reply.content ?: "")
                                    updateList.add(info)
                                }
                                2 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    info.type = 5
                                    info.imgElem = ItemAutoReplyInfoForImage(reply.content ?: "", reply.size ?: 0L, reply.width ?: 0, reply.height ?: 0)
                                    updateList.add(info)
                                }
                                3 -> {
                                    val info = ItemAutoReplyInfo()
                                    info.msgID = reply.id
                                    info.type = 3
                                    info.soundElem = ItemAutoReplyInfoForAudio(reply.content ?: "","",reply.second ?: 0,reply.size ?: 0L)
                                    updateList.add(info)
                                }
                            }
                        }
                    }
                    // Both lists can be empty when the entity has no usable replies; the Pair is
                    // still sent with code 4.
                    markResult(4, Pair(followList, updateList))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse failures are reported with a fixed message instead of the exception
                    // text.
                    markResult(5, "数据异常~")
                }

            }
        }.start()
    }

    override fun path(): String {
        return "/msgConfig/getFollowList"
    }

    override fun requestType(): Int {
        return 0
    }
}
