/*
 * Sends the user's coin, income, referral and share requests through LogicRouter and publishes
 * each reply as LiveData for a screen to observe. Each request method reads the login token and
 * user id, adds its own arguments, and may serialize a JSON body with Gson. In its callback it
 * either posts a parsed entity or a success flag to that request's own LiveData, or posts the
 * reply data as text to one shared error stream. The accessor methods at the end hand these
 * holders to the UI, and no call depends on another having run first.
 */
package com.elrevex.oldprojectmodule.view.income.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CoinBillEntity
import com.elrevex.oldprojectmodule.entity.CoinBillRequest
import com.elrevex.oldprojectmodule.entity.CoinBillStatusEntity
import com.elrevex.oldprojectmodule.entity.DataBean
import com.elrevex.oldprojectmodule.entity.DataCoinBean
import com.elrevex.oldprojectmodule.entity.IncomeBillEntity
import com.elrevex.oldprojectmodule.entity.IncomeBillStatusEntity
import com.elrevex.oldprojectmodule.entity.MyCoinDetailEntity
import com.elrevex.oldprojectmodule.entity.MyRecommendEntity
import com.elrevex.oldprojectmodule.entity.RecommendEntity
import com.elrevex.oldprojectmodule.entity.RefereeListEntity
import com.elrevex.oldprojectmodule.entity.SharedEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class SpeedScoreViewModel : ViewModel() {

    /**
     * Shared by every request, so an observer sees failures from all calls here and cannot tell
     * which request produced a message.
     */
    private val errorMsg = MutableLiveData<String>()
    private val myRecommend = MutableLiveData<DataCoinBean<MyRecommendEntity>>()
    private val myShared = MutableLiveData<DataCoinBean<SharedEntity>>()
    private val coinBillEntity = MutableLiveData<DataBean<CoinBillEntity>>()
    private val incomeBillEntity = MutableLiveData<DataBean<IncomeBillEntity>>()
    private val coinBillStatusEntity = MutableLiveData<CoinBillStatusEntity>()
    private val incomeBillStatusEntity = MutableLiveData<IncomeBillStatusEntity>()
    private val fetchCoinEntity = MutableLiveData<Boolean>()
    private val fetchRedEnvelopEntity = MutableLiveData<Boolean>()
    private val fetchShareCoinEntity = MutableLiveData<Boolean>()
    private val fetchShareRedEnvelopEntity = MutableLiveData<Boolean>()
    private val exchangeCoinEntity = MutableLiveData<Boolean>()
    private val saveRecommendUserEntity = MutableLiveData<Boolean>()
    private val myCoinDetailEntity = MutableLiveData<MyCoinDetailEntity>()
    private val refereeListObs = MutableLiveData<List<RefereeListEntity>>()

    /**
     * Sends the chosen referrer id as a Gson-serialized RecommendEntity body; success posts true
     * and carries no data from the reply.
     */
    fun saveRecommendUser(recommendUserId: String) {
        val body = Gson().toJson(RecommendEntity(recommendUserId))
        // getUserLoginInfo() is read once per key, and when it returns null both the token and the
        // id go into the map as null.
        LogicRouter.asynExecute("积分 - 保存推荐人", body, mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                saveRecommendUserEntity.postValue(true)
            } else {
                // Kotlin's toString on a nullable value turns a null data into the text "null", so
                // the error stream always receives a string.
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * sortType is sent as its decimal text, so 2 becomes "2".
     */
    fun getMyRecommend(sortType: Int) {
        LogicRouter.asynExecute("积分 - 我的推荐", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "sortType" to sortType.toString()
        )) { resp ->
            if (resp.isSuccess()) {
                // The anonymous TypeToken subclass keeps the generic argument at runtime, which
                // Gson needs to build MyRecommendEntity items instead of plain maps.
                val type = object : TypeToken<DataCoinBean<MyRecommendEntity>>() {}.type
                // When data is null the empty-string fallback is parsed, Gson returns null for
                // empty input, and observers then receive a null value.
                val entity = Gson().fromJson<DataCoinBean<MyRecommendEntity>>(resp.data?.toString() ?: "", type)
                myRecommend.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    fun getMyShared() {
        LogicRouter.asynExecute("积分 - 我的分享", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                val type = object : TypeToken<DataCoinBean<SharedEntity>>() {}.type
                val entity = Gson().fromJson<DataCoinBean<SharedEntity>>(resp.data?.toString() ?: "", type)
                // postValue hands the value to the main thread, so it can be called from the
                // router's callback thread, but two posts before that thread runs deliver only the
                // later one.
                myShared.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * The filter is passed as the "type" entry in the parameter map, while coinBill sends its
     * filter inside the body.
     */
    fun getCoinBillStatus(type: String) {
        LogicRouter.asynExecute("积分 - 金币明细表统计", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "type" to type
        )) { resp ->
            if (resp.isSuccess()) {
                // Named type1 so that it does not shadow the String parameter type used above.
                val type1 = object : TypeToken<CoinBillStatusEntity>() {}.type
                val entity = Gson().fromJson<CoinBillStatusEntity>(resp.data?.toString() ?: "", type1)
                coinBillStatusEntity.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    fun getIncomeBillStatus() {
        LogicRouter.asynExecute("积分 - 收入明细表统计", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                val type1 = object : TypeToken<IncomeBillStatusEntity>() {}.type
                val entity = Gson().fromJson<IncomeBillStatusEntity>(resp.data?.toString() ?: "", type1)
                incomeBillStatusEntity.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * Requests one page of coin records; pageNum is passed through as given and the page size is
     * fixed at 20.
     */
    fun coinBill(pageNum: Int, type: String) {
        // For example, pageNum 3 asks for a page of 20 records filtered by type.
        val body = Gson().toJson(CoinBillRequest(pageNum, 20, type))
        LogicRouter.asynExecute("积分 - 金币明细表", body, mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                val type1 = object : TypeToken<DataBean<CoinBillEntity>>() {}.type
                val entity = Gson().fromJson<DataBean<CoinBillEntity>>(resp.data?.toString() ?: "", type1)
                // Each page replaces the previous value, so a list that appends pages has to
                // accumulate them on the observer side.
                coinBillEntity.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    fun incomeBill(pageNum: Int) {
        // Uses the same request shape as coinBill but with only page number and size, so the type
        // field keeps whatever CoinBillRequest defaults it to.
        val body = Gson().toJson(CoinBillRequest(pageNum, 20))
        LogicRouter.asynExecute("积分 - 收入明细表", body, mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                val type = object : TypeToken<DataBean<IncomeBillEntity>>() {}.type
                val entity = Gson().fromJson<DataBean<IncomeBillEntity>>(resp.data?.toString() ?: "", type)
                incomeBillEntity.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }


    /**
     * The creator default is an empty string, and that empty string is still sent as a parameter
     * rather than being left out.
     */
    fun fetchCoin(creator: String = "") {
        // The body is an empty string, so every argument for this call travels in the map.
        LogicRouter.asynExecute("积分 - 领取金币", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "creator" to creator
        )) { resp ->
            if (resp.isSuccess()) {
                fetchCoinEntity.postValue(true)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * Follows the same flow as fetchCoin under a different route name and posts its result to a
     * separate flag.
     */
    fun fetchRedEnvelop(creator: String = "") {
        LogicRouter.asynExecute("积分 - 领取红包", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "creator" to creator
        )) { resp ->
            if (resp.isSuccess()) {
                fetchRedEnvelopEntity.postValue(true)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * The share-based claim calls pass specialId in place of creator and also default it to an
     * empty string.
     */
    fun fetchSharedCoin(specialId: String = "") {
        LogicRouter.asynExecute("积分 - 领取分享金币", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "specialId" to specialId
        )) { resp ->
            if (resp.isSuccess()) {
                fetchShareCoinEntity.postValue(true)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * Mirrors fetchSharedCoin and posts to the share red-envelope flag.
     */
    fun fetchSharedRedEnvelop(specialId: String = "") {
        LogicRouter.asynExecute("积分 - 领取分享红包", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "specialId" to specialId
        )) { resp ->
            if (resp.isSuccess()) {
                fetchShareRedEnvelopEntity.postValue(true)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * One reply fills MyCoinDetailEntity, which the route name describes as carrying the coin
     * count, income and exchange rate.
     */
    fun getMyGoldCoinAccount() {
        LogicRouter.asynExecute("积分 - 获取我的金币数，以及我的收入，当前汇率", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )) { resp ->
            if (resp.isSuccess()) {
                val type = object : TypeToken<MyCoinDetailEntity>() {}.type
                val entity = Gson().fromJson<MyCoinDetailEntity>(resp.data?.toString() ?: "", type)
                myCoinDetailEntity.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }


    /**
     * Builds its map with hashMapOf instead of mapOf, but with the same two login entries.
     */
    fun getRecommendUserList() {
        LogicRouter.asynExecute("积分 - 选择推荐人列表", hashMapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
        )) { resp ->
            if (resp.isSuccess()) {
                // Parses a bare JSON array into the list, so an empty array yields an empty list,
                // not null.
                val type = object : TypeToken<List<RefereeListEntity>>() {}.type
                val entity = Gson().fromJson<List<RefereeListEntity>>(resp.data?.toString() ?: "", type)
                refereeListObs.postValue(entity)
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }


    /**
     * The amount and the operation are passed as strings exactly as given, with no parsing or
     * checks here.
     */
    fun exchangeCoin(rmbAmount: String, operate: String) {
        LogicRouter.asynExecute("积分 - 兑换金币", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "rmbAmount" to rmbAmount,
                "operate" to operate
        )) { resp ->
            if (resp.isSuccess()) {
                // String.toBoolean() returns true only for "true", ignoring case, so any other
                // success payload posts false.
                exchangeCoinEntity.postValue(resp.data.toString().toBoolean())
            } else {
                errorMsg.postValue(resp.data.toString())
            }
        }
    }

    /**
     * This and the accessors below return the MutableLiveData itself, so a caller could also set
     * values that observers will see.
     */
    fun getMyRecommendValue(): MutableLiveData<DataCoinBean<MyRecommendEntity>> {
        return myRecommend
    }

    fun coinBillStatusEntityValue(): MutableLiveData<CoinBillStatusEntity> {
        return coinBillStatusEntity
    }

    fun coinBillEntityValue(): MutableLiveData<DataBean<CoinBillEntity>> {
        return coinBillEntity
    }

    fun fetchCoinEntityValue(): MutableLiveData<Boolean> {
        return fetchCoinEntity
    }

    fun myCoinDetailEntityValue(): MutableLiveData<MyCoinDetailEntity> {
        return myCoinDetailEntity
    }

    fun refereeListValue(): MutableLiveData<List<RefereeListEntity>> {
        return refereeListObs
    }

    fun exchangeCoinEntityValue(): MutableLiveData<Boolean> {
        return exchangeCoinEntity
    }

    fun incomeBillStatusEntityValue(): MutableLiveData<IncomeBillStatusEntity> {
        return incomeBillStatusEntity
    }

    fun incomeBillEntityValue(): MutableLiveData<DataBean<IncomeBillEntity>> {
        return incomeBillEntity
    }

    fun saveRecommendUserEntityValue(): MutableLiveData<Boolean> {
        return saveRecommendUserEntity
    }

    fun mySharedValue(): MutableLiveData<DataCoinBean<SharedEntity>> {
        return myShared
    }

    fun fetchShareCoinEntityValue(): MutableLiveData<Boolean> {
        return fetchShareCoinEntity
    }

    /**
     * Collects the failures from every request method in this class.
     */
    fun error(): MutableLiveData<String> {
        return errorMsg
    }

    fun fetchRedEnvelopValue(): MutableLiveData<Boolean> {
        return fetchRedEnvelopEntity
    }

    /**
     * Returns the share red-envelope flag and has the same name as the field it returns.
     */
    fun fetchShareRedEnvelopEntity(): MutableLiveData<Boolean> {
        return fetchShareRedEnvelopEntity
    }

}
