/*
 * Requests card-batch, album, sale, order-payment and identity data through
 * LogicRouter.asynExecute, and publishes each outcome to MutableLiveData fields that a screen
 * observes. Most methods follow the same path: they build a parameter map or JSON string, pass it
 * with a route name, and in the callback either parse it.data and post it to the matching field or
 * post an error string to errMsgObs. Values are delivered with postValue, so the callback may run
 * on any thread. List positions passed in by the caller are echoed back unchanged, so the observer
 * knows which row to update.
 */
package com.syrovio.amber.art_amber_app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syrovio.amber.art_amber_app.entity.AlbumPassAwardInfo
import com.syrovio.amber.art_amber_app.entity.BatchCardSaleInfoEntity
import com.syrovio.amber.art_amber_app.entity.BusinessBatchCardSaleInfo
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.PassCardSaleInfoEntity
import com.google.gson.Gson
import com.elrevex.accountinfomodule.entity.UserCerInfo
import com.elrevex.accountinfomodule.entity.YiBaoAccountStatusEntity
import com.elrevex.player.entity.AlbumInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

import org.json.JSONObject

class CardDetailViewModel : ViewModel() {

    /**
     * Receives the parsed batch list. If parsing returns null, observers get an empty list, so an
     * empty result and an unparseable one look the same to them.
     */
    val batchCardListObs = MutableLiveData<ArrayList<ItemBatchCardInfoEntity>>()
    /**
     * Shared failure channel for every method except getOrderPayStatus, so an observer cannot tell
     * which request produced a given message.
     */
    val errMsgObs = MutableLiveData<String>()
    /**
     * Holds true only when the response status equals "1". It holds false for any other status, a
     * parse exception or a failed request.
     */
    val orderPayStatus = MutableLiveData<Boolean>()
    /**
     * The first value is childPos, which is also carried inside the BusinessBatchCardSaleInfo
     * together with parentPos.
     */
    val batchCardSaleInfoObs = MutableLiveData<Pair<Int, BusinessBatchCardSaleInfo>>()
    /**
     * Holds (parentPos, childPos, price) exactly as they were passed to sellBatchCard, posted only
     * on success.
     */
    val sellBatchCardObs = MutableLiveData<Triple<Int, Int, String>>()
    val changeSellBatchCardObs = MutableLiveData<Pair<Int, String>>()
    val cancelSellBatchCardObs = MutableLiveData<Pair<Int, Int>>()
    val userCerInfoObs = MutableLiveData<UserCerInfo>()
    /**
     * Only ever receives true. A failed verification goes to errMsgObs instead.
     */
    val identityValue = MutableLiveData<Boolean>()
    /**
     * 专辑详情
     */
    val albumInfoObs = MutableLiveData<AlbumInfoEntity>()

    /**
     * 卡片封面维度交易数据
     */
    val passSaleInfoObs = MutableLiveData<PassCardSaleInfoEntity>()

    /**
     * 专辑拥有的奖品奖励信息
     */
    val albumPassAwardInfoObs = MutableLiveData<AlbumPassAwardInfo>()

    /**
     * 易宝账户状态
     */
    val yiBaoAccountStatusObs = MutableLiveData<YiBaoAccountStatusEntity>()

    fun getBatchCardList(specialId: String,isHideReceived: Boolean = false){
        // isHideReceived is sent in its string form, so false becomes "false".
        LogicRouter.asynExecute<ArrayList<ItemBatchCardInfoEntity>>("首页TAB-PASS列表-根据PASS ID查询拥有的PASS批次卡列表", mapOf(
            "specialId" to specialId,"isHideReceived" to isHideReceived.toString())
        ){
            if (it.isSuccess()) {
                val list = GsonUtils.getMInstance().toArrayList(it.data?.toString()?: "", ItemBatchCardInfoEntity::class.java)?: arrayListOf()
                batchCardListObs.postValue(list)
            } else {
                errMsgObs.postValue(it.data?.toString())
            }
        }
    }

    fun getAlbumPassDetail(albumId: String){
        // The user id and token are read from getUserLoginInfo() at call time. When no login info
        // exists, both map values are null.
        LogicRouter.asynExecute<AlbumInfoEntity>("MUSIC-数字专辑详情", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "albumId" to albumId,
        )){
            if (it.isSuccess()) {
                // A thrown parse exception and a null parse result both end in the same
                // data_format_err_msg string.
                try {
                    val entity = GsonUtils.getMInstance().toObject(it.data?.toString()?: "", AlbumInfoEntity::class.java)
                    if (entity != null){
                        albumInfoObs.postValue(entity)
                    }
                    if (entity == null){
                        errMsgObs.postValue(getResourceString(context = BaseApplication.getInstance().applicationContext, R.string.data_format_err_msg))
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                    errMsgObs.postValue(getResourceString(context = BaseApplication.getInstance().applicationContext, R.string.data_format_err_msg))
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 检验订单是否支付成功
     */
    fun getOrderPayStatus(buyOrder: String){
        // orderType is fixed to "expressFee", so this only checks that kind of order.
        LogicRouter.asynExecute<Boolean>("PASS卡包-战队PASS卡-领取实体卡-查询订单是否支付完成", mapOf("buyOrder" to buyOrder, "orderType" to "expressFee")){
            if (it.isSuccess()) {
                try {
                    val jsonObj = JSONObject(it.data.toString())
                    // For example, {"status":"1"} gives true, while {"status":"2"} gives false. A
                    // missing status defaults to "0" and also gives false.
                    val status = jsonObj.optString("status", "0")
                    orderPayStatus.postValue("1" == status)
                } catch (e : Exception){
                    e.printStackTrace()
                    orderPayStatus.postValue(false)
                }
            } else {
                orderPayStatus.postValue(false)
            }
        }
    }

    /**
     * 当前卡批次的出售状态
     */
    fun queryBatchCardSaleInfo(specialId: String, cardNo: String,sell : Boolean, parentPos: Int, childPos: Int){
        // The sell flag and both positions are not sent to the server. They are kept in the
        // closure and bundled into the result, so the observer knows which action started the
        // query and for which row.
        LogicRouter.asynExecute<BatchCardSaleInfoEntity>("PASS列表-查询当前批次卡出售信息", mapOf(
            "specialId" to specialId,
            "cardNo" to cardNo,
        )){
            if (it.isSuccess()) {
                val entity = GsonUtils.getMInstance().toObject(it.data?.toString()?: "", BatchCardSaleInfoEntity::class.java)
                if (entity == null){
                    errMsgObs.postValue(getResourceString(context = BaseApplication.getInstance(), R.string.data_format_err_msg))
                } else {
                    // For example, parentPos 2 and childPos 5 post Pair(5, info) where info also
                    // holds 2 and 5.
                    batchCardSaleInfoObs.postValue(Pair(childPos, BusinessBatchCardSaleInfo(sell, entity,specialId, cardNo, parentPos, childPos)))
                }
            } else {
                errMsgObs.postValue(it.data?.toString()?: "")
            }
        }
    }

    /**
     * 发布批次卡寄售
     */
    fun sellBatchCard(specialId: String, price: String, cardNo: String, parentPos: Int, childPos: Int){
        // Unlike the map-based calls above, these parameters go to LogicRouter as one JSON string.
        val params = JSONObject()
        params.put("specialId", specialId)
        params.put("price", price)
        params.put("cardNo", cardNo)
        LogicRouter.asynExecute("PASS列表-拥有的专辑批次卡列表-发布寄售", params.toString()){
            if (it.isSuccess()) {
                // The posted price is the caller's input, not a value read from the response.
                sellBatchCardObs.postValue(Triple(parentPos, childPos, price))
            } else {
                errMsgObs.postValue(it.data?.toString()?: "")
            }
        }
    }

    /**
     * 修改价格
     */
    fun changeBatchCardSellPrice(saleDealId: String, price: String, pos: Int){
        // saleDealId identifies an existing listing. Only one position comes back, unlike the
        // parent/child pair used when selling or cancelling.
        val params = JSONObject()
        params.put("saleDealId", saleDealId)
        params.put("price", price)
        LogicRouter.asynExecute("PASS列表-拥有的专辑批次卡列表-修改价格", params.toString()){
            if (it.isSuccess()) {
                changeSellBatchCardObs.postValue(Pair(pos, price))
            } else {
                errMsgObs.postValue(it.data?.toString()?: "")
            }
        }
    }

    /**
     * 取消寄售
     */
    fun cancelSellBatchCard(saleDealId: String, parentPos: Int, childPos: Int){
        val params = JSONObject()
        params.put("saleDealId", saleDealId)
        LogicRouter.asynExecute("PASS列表-拥有的专辑批次卡列表-取消寄售", params.toString()){
            if (it.isSuccess()) {
                // On success the observer gets the positions of the cancelled card, with nothing
                // taken from the response.
                cancelSellBatchCardObs.postValue(Pair(parentPos, childPos))
            } else {
                errMsgObs.postValue(it.data?.toString()?: "")
            }
        }
    }
    /**
     * Parses with a fresh Gson instance instead of GsonUtils. On a parse exception, the raw
     * response text is posted as the error message.
     */
    fun getUserCerInfo(){
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ){
            if (it.isSuccess()){
                try {
                    val userCerInfo = Gson().fromJson(it.data.toString(), UserCerInfo::class.java)
                    userCerInfoObs.postValue(userCerInfo)
                } catch (e : Exception){
                    e.printStackTrace()
                    errMsgObs.postValue(it.data.toString())
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 去实名认证
     */
    fun goToUserCer(idCard: String, name: String) {
        // Sends the supplied idCard and name, under the key nameCard, together with the login
        // credentials passed in the map argument.
        LogicRouter.asynExecute("我的-认证", "", mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "idCard" to idCard,
            "nameCard" to name
        ))
        {
            if (it.isSuccess()){
                // The response body is not read. Success alone sets identityValue.
                identityValue.postValue(true)
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 查询卡片售卖信息
     */
    fun getPassCardSellInfo(specialId: String, profileImg: String){
        // Queries trade data for one cover image, identified by specialId and profileImg.
        LogicRouter.asynExecute("卡片详情-封面维度-交易数据-最高价最低价", mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "specialId" to specialId,
            "profileImg" to profileImg
        ))
        {
            if (it.isSuccess()){
                // A null parse result ends the callback through return@asynExecute, without
                // posting to passSaleInfoObs or errMsgObs.
                val passSaleInfo = GsonUtils.getMInstance().toObject(it.data?.toString()?: "", PassCardSaleInfoEntity::class.java)?: return@asynExecute
                passSaleInfoObs.postValue(passSaleInfo)
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取专辑奖品信息
     */
    fun getAlbumPassAwardInfo(specialId: String){
        // Sends only specialId, with no login credentials, unlike getPassCardSellInfo.
        LogicRouter.asynExecute("专辑-获取专辑奖品配置信息", mapOf("specialId" to specialId))  {
            if (it.isSuccess()){
                val awardInfo = GsonUtils.getMInstance().toObject(it.data?.toString()?: "", AlbumPassAwardInfo::class.java)?: return@asynExecute
                albumPassAwardInfoObs.postValue(awardInfo)
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取易宝账户状态
     */
    fun getYiBaoAccountStatus(){
        // Calls the route with no parameters. A null parse result posts to neither field, so
        // observers keep their previous value.
        LogicRouter.asynExecute("易宝账户-查询账户各种状态") {
            if (it.isSuccess()){
                val entity = GsonUtils.getMInstance().toObject(it.data.toString(), YiBaoAccountStatusEntity::class.java)
                if (entity != null){
                    yiBaoAccountStatusObs.postValue(entity)
                }
            } else {
                errMsgObs.postValue(it.data.toString())
            }
        }
    }

}
