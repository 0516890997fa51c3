/*
 * Drives the home tab's pass list screen: it sends named requests through LogicRouter.asynExecute
 * and publishes each parsed result on a MutableLiveData that the screen observes. Each public
 * method fires one request, or two chained ones. Its callback posts either a typed result to its
 * own observable or an error text to errMsgObs or passListErrObs. Responses arrive as text in
 * it.data and are parsed with GsonUtils, Gson or JSONObject. Several results echo back the
 * parentPos and childPos the caller passed in, so the observer can find the list row the answer
 * belongs to. Nothing is cached between calls; the only shared state is the LiveData fields.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrovio.amber.art_amber_app.entity.BatchCardSaleInfoEntity
import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.entity.SortPassInfoEntity
import com.syrovio.amber.art_amber_app.entity.TabPassListEntity
import com.google.gson.Gson
import com.elrevex.accountinfomodule.entity.UserCerInfo
import com.elrevex.accountinfomodule.entity.YiBaoAccountStatusEntity
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.entity.CardCheckInfo
import com.valmelio.businessmudule.entity.PassTransferInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeTabPassViewModel : ViewModel() {

    val passListErrObs = MutableLiveData<String>()                  // 获取tab pass 列表 失败
    /**
     * The Int is the index of the pass whose batch cards were loaded into its childList, and it is
     * 0 when the list is empty.
     */
    val passListObs = MutableLiveData<Pair<Int, ArrayList<ItemTabPassEntity>>>()    // 获取tab pass 列表 成功
    val errMsgObs = MutableLiveData<String>()                       // 错误信息
    val cardCodeObs =
        MutableLiveData<Pair<CardCheckInfo, List<PassTransferInfo>>>()  // 获取到卡片code信息
    val wechatServiceUrlObs = MutableLiveData<String>()             // 请求到微信客服地址的回调
    val requestPassCountObs = MutableLiveData<Int>()                // 获取pass待处理数量
    val resetPlayerObs = MutableLiveData<Boolean>()                 // 重置播放器
    val batchCardListObs =                                          // 批次卡列表
        MutableLiveData<Pair<Int, ArrayList<ItemBatchCardInfoEntity>>>() // Int -> 当前子项所属 集合位置
    val dragReSortObs = MutableLiveData<Boolean>()                  // 拖动排序请求成功
    val orderPayStatus = MutableLiveData<Boolean>()                 // 申领实体卡订单支付状态
    val batchCardSaleInfoObs = MutableLiveData<BusinessBatchCardSaleInfo>()     // 查询当前卡片在流通市场的出售信息
    /**
     * This and the next two observables carry the parentPos and childPos given to the matching
     * call unchanged, and are posted only on success, so the screen can refresh exactly that row.
     */
    val sellBatchCardObs = MutableLiveData<Pair<Int, Int>>()        // 发起批次卡出售
    val changeSellBatchCardObs = MutableLiveData<Pair<Int, Int>>()  // 修改批次卡售价
    val cancelSellBatchCardObs = MutableLiveData<Pair<Int, Int>>()  // 取消批次卡寄售
    val identityValue = MutableLiveData<Boolean>()                  // 身份认证成功

    var analysisStatusObs =
        MutableLiveData<Pair<Int, NFCCardInfo>>() // 解析状态及卡片信息

    /**
     * The inner pair is the parentPos and childPos passed to getYiBaoAccountStatus, returned with
     * the parsed status.
     */
    val yiBaoAccountStatusObs =
        MutableLiveData<Pair<YiBaoAccountStatusEntity, Pair<Int, Int>>>()  // 易宝账户状态

    /**
     * Loads the pass list, then loads the batch cards of one chosen pass before publishing, so a
     * single passListObs post carries both the list and that pass's children.
     */
    fun getPassList(clipboardContentForSpecialId: String) {
        // pageSize is Int.MAX_VALUE, so page 1 is asked to hold every entry instead of the list
        // being paged.
        LogicRouter.asynExecute(
            "获取首页TAB PASS列表", mapOf(
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
                "pageNum" to "1",                                       // 当前页
                "pageSize" to "2147483647",                             // 每页条目数
                "sortType" to "1",                                      // 排序方式
            )
        ) {
            // On failure the raw response text (or "" when data is null) becomes the error shown.
            if (!it.isSuccess()) {
                passListErrObs.postValue(it.data?.toString() ?: "")
                return@asynExecute
            }
            val jsonStr = it.data?.toString() ?: ""
            val tabPassInfo = GsonUtils.mInstance.toObject(jsonStr, TabPassListEntity::class.java)     // 格式化tab pass列表信息
            val infoList = tabPassInfo?.data
            // Null here means the JSON did not parse or had no data field, which is reported with
            // the generic format-error string.
            if (infoList == null) {
                passListErrObs.postValue(BaseApplication.instance.applicationContext.getResourceString(R.string.data_format_err_msg))
                return@asynExecute
            }
            // An empty list is published at once with focus 0; the batch card request below must
            // be skipped because infoList[focusPos] would throw on an empty list.
            if (infoList.size < 1) {
                passListObs.postValue(Pair(0, arrayListOf()))
                return@asynExecute
            }
            // 查询与剪贴板 specialId 匹配项（默认第一项）的批次卡列表
            viewModelScope.launch {
                // The focus defaults to the first pass; with no clipboard text, or no matching
                // specialId, index 0 is used.
                var focusPos = 0
                if (!TextUtils.isEmpty(clipboardContentForSpecialId)) {
                    // The loop does not stop at the first hit, so the last match wins: with
                    // specialIds A, B, A and clipboard text A, focusPos ends at 2.
                    infoList.forEachIndexed { index, itemTabPassEntity ->
                        if (itemTabPassEntity.specialId == clipboardContentForSpecialId) {
                            focusPos = index
                        }
                    }
                }
                // The second request is made only after the list has parsed, because it needs the
                // focused pass's specialId.
                LogicRouter.asynExecute(
                    "首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表", mapOf("specialId" to infoList[focusPos].specialId)
                ) {
                    if (it.isSuccess()) {
                        val innerList = it.data?.toString() ?: ""
                        val batchCardList = GsonUtils.mInstance
                            .toArrayList(innerList, ItemBatchCardInfoEntity::class.java)
                        // The entity inside infoList is changed in place, so the posted list
                        // already holds the children; a failed parse gives an empty child list.
                        infoList[focusPos].childList = batchCardList ?: ArrayList()
                        passListObs.postValue(Pair(focusPos, infoList))
                    } else {
                        // A failed batch card request still publishes the list, with that pass's
                        // childList left unset, and raises no error.
                        passListObs.postValue(Pair(focusPos, infoList))
                    }
                }
            }
        }
    }


    /**
     * First half of a two-step lookup: a successful check chains into getPassTransferInfo, and
     * cardCodeObs is posted only after both requests succeed.
     */
    fun getCardCheckInfo(scheme: String) {

        // The scheme goes in the first map while the token and user id go in the second; this slot
        // order is also used by queryIsZeroCard for the same route.
        LogicRouter.asynExecute(
            "PASS-查询卡片正版验证信息", mapOf("scheme" to scheme), mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
            )
        ) {
            if (it.isSuccess()) {
                val jsonStr = it.data?.toString() ?: ""
                val cardCheckInfo = GsonUtils.mInstance
                    .toObject(jsonStr, CardCheckInfo::class.java)      // 格式化卡片验证信息
                if (cardCheckInfo == null) {
                    errMsgObs.postValue(BaseApplication.instance.applicationContext.getResourceString(R.string.data_format_err_msg))
                } else {
                    getPassTransferInfo(cardCheckInfo)
                }
            } else {
                // it.data is converted without a null check, so a null body posts the text "null".
                errMsgObs.postValue(it.data.toString())
            }
        }

    }

    /**
     * Uses the specialId and code from the parsed check as the specialId and couponId keys, then
     * posts the check info together with its transfer list as one pair.
     */
    private fun getPassTransferInfo(cardCheckInfo: CardCheckInfo) {    // 获取码信息后再查询流转信息
        LogicRouter.asynExecute(
            "PASS钱包-获取流转信息", mapOf(
                "specialId" to cardCheckInfo.specialId,
                "couponId" to cardCheckInfo.code,
            )
        ) {
            if (it.isSuccess()) {
                val jsonStr = it.data?.toString() ?: ""
                val passTransferInfos = GsonUtils.mInstance
                    .toArrayList(jsonStr, PassTransferInfo::class.java)      // 格式化PASS流转信息
                if (passTransferInfos == null) {
                    errMsgObs.postValue(BaseApplication.instance.applicationContext.getResourceString(R.string.data_format_err_msg))
                } else {
                    // An empty transfer list is still a success; only a null parse result is
                    // treated as a format error.
                    cardCodeObs.postValue(Pair(cardCheckInfo, passTransferInfos))
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }

    }

    /**
     * Both a failed request and an unparseable body end up on errMsgObs, never on
     * wechatServiceUrlObs.
     */
    fun getServiceInfo() {
        LogicRouter.asynExecute(
            "我的-获取客服地址"
        ) {
            if (it.isSuccess()) {
                try {
                    val data = it.data?.toString() ?: ""
                    // JSONObject throws on an empty or malformed body, which the catch turns into
                    // the format-error message.
                    val jsonObject = JSONObject(data)
                    // A missing wechaturl key yields "", so an empty URL can still be posted as a
                    // success.
                    val url = jsonObject.optString("wechaturl", "")
                    wechatServiceUrlObs.postValue(url)
                } catch (e: Exception) {
                    errMsgObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Always posts a count, defaulting to 0, so the observer cannot tell a failed request from a
     * real zero.
     */
    fun getToDoInvokeCount() {
        LogicRouter.asynExecute(
            "首页TAB-PASS列表-获取待处理的求赠数量", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
            )
        ) {
            if (it.isSuccess()) {
                // count stays 0 if the conversion throws.
                var count = 0                                                             // 对请求响应进行格式化处理
                try {
                    val dataStr = it.data?.toString() ?: "0"
                    count = ValueOf.toInt(dataStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requestPassCountObs.postValue(count)
            } else {
                // A failed request resets the badge count to 0 instead of reporting an error.
                requestPassCountObs.postValue(0)
            }
        }
    }

    /**
     * The whole SortPassInfoEntity is serialized to a JSON string and sent as the request body.
     */
    fun dragSort(data: SortPassInfoEntity) {  // 拖拽排序
        LogicRouter.asynExecute(
            "首页TAB PASS列表-拖动排序", GsonUtils.mInstance.toJsonString(data)
        ) {
            if (it.isSuccess()) {
                // Only a success flag is posted; the list order itself is not reloaded here.
                dragReSortObs.postValue(true)
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    fun resetPlayerForHistory() {   // 重置播放器为上次最后播放状态
        LogicRouter.asynExecute(
            "播放器-播放历史-设置播放器为上次最后的播放状态"
        ) {
            // A failed reset is ignored silently, and resetPlayerObs is posted only with true.
            if (!it.isSuccess()) return@asynExecute
            resetPlayerObs.postValue(true)  // 播放器已设置到最后的状态
        }
    }

    /**
     * pos is passed back unchanged with the result so the observer can attach the children to the
     * right parent row.
     */
    fun getBatchCardList(pos: Int, specialId: String) { // 根据Pass ID查询拥有的pass批次卡列表
        LogicRouter.asynExecute(
            "首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表", mapOf("specialId" to specialId)
        ) {
            if (it.isSuccess()) {
                val jsonStr = it.data?.toString() ?: ""
                val batchCardList = GsonUtils.mInstance
                    .toArrayList(jsonStr, ItemBatchCardInfoEntity::class.java)      // 格式化批次卡列表信息
                // A body that does not parse becomes an empty list rather than an error.
                batchCardListObs.postValue(Pair(pos, batchCardList ?: ArrayList()))
            } else {
                // Unlike other failure paths, this posts data?.toString(), which can be null when
                // there is no body.
                errMsgObs.postValue(it.data?.toString())
            }
        }
    }

    /**
     * The orderType is fixed to expressFee, so this only checks the fee order for a physical card.
     */
    fun getOrderPayStatus(buyOrder: String) {   // 查询订单支付状态
        LogicRouter.asynExecute(
            "PASS卡包-战队PASS卡-领取实体卡-查询订单是否支付完成", mapOf(
                "buyOrder" to buyOrder,
                "orderType" to "expressFee",
            )
        ) {
            if (it.isSuccess()) {
                var payStatus = false
                try {
                    val jsonStr = it.data.toString()
                    val responseJsonObj = JSONObject(jsonStr)
                    val statusStr = responseJsonObj.optString("status", "0")
                    // Only the exact string "1" counts as paid; a missing status defaults to "0"
                    // and reads as unpaid.
                    payStatus = statusStr == "1"
                } catch (e: Exception) {e.printStackTrace()}
                orderPayStatus.postValue(payStatus)
            } else {
                // Any failure reads as unpaid; orderPayStatus is true only when the response
                // parses and its status is "1".
                orderPayStatus.postValue(false)
            }
        }
    }

    /**
     * 查询当前卡片是否在流通市场出售中
     */
    fun queryBatchCardSaleInfo(
        specialId: String,
        cardNo: String,
        sell: Boolean,
        parentPos: Int,
        childPos: Int
    ) {
        // sell, specialId, cardNo and both positions are not sent with the request; they are
        // packed with the reply into BusinessBatchCardSaleInfo so the observer knows which card
        // and action it concerns.
        LogicRouter.asynExecute(
            "PASS列表-查询当前批次卡出售信息", mapOf("specialId" to specialId, "cardNo" to cardNo)
        ) {
            // The text is read before the success check because it serves both as parse input and
            // as the error message.
            val jsonStr = it.data?.toString() ?: ""
            if (it.isSuccess()) {
                val infoBean = GsonUtils.mInstance
                    .toObject(jsonStr, BatchCardSaleInfoEntity::class.java)
                if (infoBean == null) {
                    errMsgObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                } else {
                    batchCardSaleInfoObs.postValue(BusinessBatchCardSaleInfo(sell, infoBean, specialId, cardNo, parentPos, childPos))
                }
            } else {
                errMsgObs.postValue(jsonStr)
            }
        }
    }

    /**
     * 发起批次卡出售
     */
    fun sellBatchCard(specialId: String, price: String, cardNo: String, parentPos: Int, childPos: Int) {
        // The request body is a JSON object built here; price stays a string, exactly as the
        // caller gave it.
        val requestJsonObj = JSONObject()
        requestJsonObj.put("specialId", specialId)
        requestJsonObj.put("price", price)
        requestJsonObj.put("cardNo", cardNo)
        // On success only the row positions are posted; no data from the response is read.
        LogicRouter.asynExecute(
            "PASS列表-拥有的专辑批次卡列表-发布寄售", requestJsonObj.toString()
        ) {
            if (it.isSuccess()) {
                sellBatchCardObs.postValue(Pair(parentPos, childPos))
            } else {
                errMsgObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * 修改批次卡售价
     */
    fun changeBatchCardSellPrice(saleDealId: String, price: String, parentPos: Int, childPos: Int) {
        // The listing is addressed by saleDealId and not by specialId or cardNo, so the caller
        // needs the sale id from an earlier sale query.
        val requestJsonObj = JSONObject()
        requestJsonObj.put("saleDealId", saleDealId)
        requestJsonObj.put("price", price)
        LogicRouter.asynExecute(
            "PASS列表-拥有的专辑批次卡列表-修改价格", requestJsonObj.toString()
        ) {
            if (it.isSuccess()) {
                changeSellBatchCardObs.postValue(Pair(parentPos, childPos))
            } else {
                errMsgObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * 取消寄售
     */
    fun cancelSellBatchCard(saleDealId: String, parentPos: Int, childPos: Int) {
        // Cancels the listing identified by saleDealId alone; the positions are only echoed back
        // on success.
        val requestJsonObj = JSONObject()
        requestJsonObj.put("saleDealId", saleDealId)
        LogicRouter.asynExecute(
            "PASS列表-拥有的专辑批次卡列表-取消寄售", requestJsonObj.toString()
        ) {
            if (it.isSuccess()) {
                cancelSellBatchCardObs.postValue(Pair(parentPos, childPos))
            } else {
                errMsgObs.postValue(it.data?.toString() ?: "")
            }
        }
    }


    /**
     * Filled by getUserCerInfo; parse errors go to errMsgObs instead.
     */
    val userCerInfoObs = MutableLiveData<UserCerInfo>()

    fun getUserCerInfo() {     //调用新的接口
        LogicRouter.asynExecute(
            "我的-账户-实名信息-新", mapOf(
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // This parses with a new Gson instance, unlike the GsonUtils helper used
                    // elsewhere; a parse exception is caught below.
                    val userCerInfo =
                        Gson().fromJson(it.data.toString(), UserCerInfo::class.java)
                    userCerInfoObs.postValue(userCerInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // When parsing throws, the raw response text is shown as the error message.
                    errMsgObs.postValue(it.data.toString())
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    fun goToUserCer(idCard: String, name: String) {
        // The second argument is an empty string, and the token, user id, ID card number and real
        // name all go in the third map, the slot where the card check calls put their token and
        // user id.
        LogicRouter.asynExecute(
            "我的-认证", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
                "idCard" to idCard,        // 身份证
                "nameCard" to name        // 真实姓名
            )
        ) {
            if (it.isSuccess()) {
                // Success only sets a flag; the new verification data is not fetched here.
                identityValue.postValue(true)
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }




    /**
     * True only when the scanned card's number parses to 0; set by queryIsZeroCard.
     */
    val queryIsZeroCardObs = MutableLiveData<Boolean>()

    /**
     * Sends the same card check request as getCardCheckInfo but only tests whether the card number
     * is zero, without fetching transfer info.
     */
    fun queryIsZeroCard(scheme: String) {

        LogicRouter.asynExecute(
            "PASS-查询卡片正版验证信息", mapOf("scheme" to scheme), mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,       // token
                "access_userid" to getUserLoginInfo()?.id,                        // 用户id
            )
        ) {
            if (it.isSuccess()) {
                val jsonStr = it.data?.toString() ?: ""
                val cardCheckInfo = GsonUtils.mInstance
                    .toObject(jsonStr, CardCheckInfo::class.java)      // 格式化卡片验证信息
                // -1 is the fallback for a null check result, a missing cardNo, or a conversion
                // that throws.
                var cardNo = -1
                try {
                    cardNo = ValueOf.toInt(cardCheckInfo?.cardNo ?: "-1")
                } catch (e: Exception) {
                }

                // Example: cardNo "0" posts true, while "12", a null result, or a failed request
                // posts false.
                queryIsZeroCardObs.postValue(cardNo==0)
            } else {
                queryIsZeroCardObs.postValue(false)
            }
        }

    }

    /**
     *查询易宝账户各种状态
     */
    fun getYiBaoAccountStatus(parentPos: Int, childPos: Int) {
        // The positions are not sent; they come back in the posted pair so the observer can act on
        // the row that asked.
        LogicRouter.asynExecute(
            "易宝账户-查询账户各种状态"
        ) {
            if (it.isSuccess()) {
                val entity = GsonUtils.mInstance.toObject(
                    it.data.toString(),
                    YiBaoAccountStatusEntity::class.java
                )
                // A body that does not parse posts nothing at all, so the observer gets neither a
                // status nor an error.
                if (entity != null) {
                    yiBaoAccountStatusObs.postValue(
                        Pair(
                            entity,
                            Pair(parentPos, childPos)
                        )
                    )
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }
}
