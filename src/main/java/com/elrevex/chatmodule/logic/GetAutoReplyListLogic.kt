/*
 * Fetches the saved auto-reply configuration and turns it into three display lists.
 * BaseNetworkLogic drives the request through host, path, requestType and networkParams, then
 * hands the raw body to onSuccess. onSuccess works on a new thread. A body starting with ERROR
 * goes straight to markResult code 5. Otherwise Gson builds an AutoReplyEntity, and each item in
 * its subscribes, updates and views arrays is mapped into an ItemAutoReplyInfo. The three lists go
 * out once as markResult code 4 inside a Triple, and any exception while parsing or mapping
 * becomes code 5 with a fixed message.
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

@Logic("IM-自动回复-获取已设置的回复列表")
class GetAutoReplyListLogic : BaseNetworkLogic() {
    /**
     * Holds whatever the caller passed to setParams and stays null until then. networkParams
     * substitutes an empty map in that case, so the request still goes out, just with no
     * parameters.
     */
    private var params: Map<Any, Any>? = null

    override fun host(): String {
        return Constants.SERVER_DEBUG_URL
    }

    override fun path(): String {
        return "/msgConfig/getList"
    }

    override fun requestType(): Int {
        return 0
    }

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun networkParams(): Map<Any, Any> {
        return params ?: HashMap()
    }

    /**
     * A body such as ERRORtimeout is reported as code 5 with the text timeout, because
     * replaceFirst removes only the first ERROR. Anything else, including null, is treated as
     * JSON.
     */
    override fun onSuccess(obj: String?) {
        // Parsing and mapping run on a freshly started thread, so markResult is called from that
        // thread rather than from the one that invoked onSuccess, and onSuccess returns without
        // waiting for it.
        Thread {
            if(obj != null && obj.startsWith("ERROR")) {
                markResult(5, obj.replaceFirst("ERROR", ""))
            } else{
                try {
                    val gson = Gson()
                    // A null body is replaced by an empty string, for which Gson returns null. The
                    // field access just below then throws, and the catch at the end reports code
                    // 5.
                    val bean = gson.fromJson(obj ?: "", AutoReplyEntity::class.java)
                    // One list per source array; they are filled independently and only leave this
                    // method together inside the final Triple.
                    val subscribeItemAutoReplyList = mutableListOf<ItemAutoReplyInfo>()
                    val approvalItemAutoReplyList = mutableListOf<ItemAutoReplyInfo>()
                    val viewItemAutoReplyList = mutableListOf<ItemAutoReplyInfo>()
                    if (bean.subscribes.isNotEmpty()) {
                        for (item in bean.subscribes) {
                            // Each subscribes entry is converted according to its msgType. 1 sets
                            // type 1 and textElem, 2 sets type 5 and imgElem, and 3 sets type 3
                            // and soundElem. Any other msgType is silently dropped, so the output
                            // can be shorter than the input.
                            when (item.msgType) {
                                1 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 1
                                    val ele = ItemAutoReplyInfoForText(item.content ?: "")
                                    itemAutoReplyInfo.textElem = ele
                                    subscribeItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                2 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    // msgType 2 is stored as type 5, not 2. Missing content
                                    // becomes an empty string, and a missing size, width or height
                                    // becomes 0. For example, an entry with width 640 and no
                                    // height yields an image element with width 640 and height 0.
                                    itemAutoReplyInfo.type = 5
                                    val ele = ItemAutoReplyInfoForImage(
                                        item.content ?: "",
                                        item.size ?: 0,
                                        item.width ?: 0,
                                        item.height ?: 0
                                    )
                                    itemAutoReplyInfo.imgElem = ele
                                    subscribeItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                3 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 3
                                    // The second constructor argument is always an empty string
                                    // here. The third comes from item.second and the fourth from
                                    // item.size, each 0 when absent.
                                    val ele = ItemAutoReplyInfoForAudio(
                                        item.content ?: "",
                                        "",
                                        item.second ?: 0,
                                        item.size ?: 0
                                    )
                                    itemAutoReplyInfo.soundElem = ele
                                    subscribeItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                else -> {}
                            }
                        }
                    }
                    // updates entries use the same msgType mapping as subscribes but land in
                    // approvalItemAutoReplyList.
                    if (bean.updates.isNotEmpty()) {
                        for (item in bean.updates) {
                            when (item.msgType) {
                                1 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 1
                                    val ele = ItemAutoReplyInfoForText(item.content ?: "")
                                    itemAutoReplyInfo.textElem = ele
                                    approvalItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                2 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 5
                                    val ele = ItemAutoReplyInfoForImage(
                                        item.content ?: "",
                                        item.size ?: 0,
                                        item.width ?: 0,
                                        item.height ?: 0
                                    )
                                    itemAutoReplyInfo.imgElem = ele
                                    approvalItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                3 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 3
                                    val ele = ItemAutoReplyInfoForAudio(
                                        item.content ?: "",
                                        "",
                                        item.second ?: 0,
                                        item.size ?: 0
                                    )
                                    itemAutoReplyInfo.soundElem = ele
                                    approvalItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                else -> {}
                            }
                        }
                    }
                    // views entries go through the same mapping again and fill
                    // viewItemAutoReplyList.
                    if (bean.views.isNotEmpty()) {
                        for (item in bean.views) {
                            when (item.msgType) {
                                1 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 1
                                    val ele = ItemAutoReplyInfoForText(item.content ?: "")
                                    itemAutoReplyInfo.textElem = ele
                                    viewItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                2 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 5
                                    val ele = ItemAutoReplyInfoForImage(
                                        item.content ?: "",
                                        item.size ?: 0,
                                        item.width ?: 0,
                                        item.height ?: 0
                                    )
                                    itemAutoReplyInfo.imgElem = ele
                                    viewItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                3 -> {
                                    val itemAutoReplyInfo = ItemAutoReplyInfo()
                                    itemAutoReplyInfo.msgID = item.id
                                    itemAutoReplyInfo.type = 3
                                    val ele = ItemAutoReplyInfoForAudio(
                                        item.content ?: "",
                                        "",
                                        item.second ?: 0,
                                        item.size ?: 0
                                    )
                                    itemAutoReplyInfo.soundElem = ele
                                    viewItemAutoReplyList.add(itemAutoReplyInfo)
                                }
                                else -> {}
                            }
                        }
                    }
                    // The Triple order is views, subscribes, updates, which differs from the order
                    // the arrays were processed, so receivers read first, second and third in that
                    // order. An empty array yields an empty list, not null.
                    markResult(4,Triple(viewItemAutoReplyList,subscribeItemAutoReplyList,approvalItemAutoReplyList))

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure during parsing or mapping, including a body that is not JSON,
                    // reaches the caller only as code 5 with this fixed message. Lists partly
                    // built before the failure are discarded.
                    markResult(5,"数据异常~")
                }
            }
        }.start()
    }

}
