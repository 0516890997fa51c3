/*
 * Fetches three kinds of data for one special ID through LogicRouter's asynchronous calls and
 * publishes each result on its own LiveData for the screen to observe. Each fetch method sends the
 * logged-in user's ID and access token plus its own parameters, then parses the response data with
 * Gson in the callback and posts the result. postValue hands each value to observers on the main
 * thread, whichever thread the callback runs on. The fetches share no state besides these holders
 * and can be called in any order.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.PassIncomeInfoAEntity
import com.elrevex.oldprojectmodule.entity.PassShareTopNEntity
import com.elrevex.oldprojectmodule.entity.TotalIncomeBuyHistoryEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class PassTotalIncomeViewModel : ViewModel() {
    /**
     * Only getShareTopNList posts here, carrying the response data text when its request fails.
     */
    private var errorMsg = MutableLiveData<String>()
    /**
     * Holds exactly two rows, self purchases first and recommender purchases second, each as
     * amount, count and percent strings.
     */
    private var passIncomeInfoObs = MutableLiveData<ArrayList<Triple<String, String, String>>>()
    private var shareTopListObs = MutableLiveData<ArrayList<PassShareTopNEntity>>()
    /**
     * Receives the parsed purchase page; parse failures and request failures go to
     * buyHistoryErrorObs instead.
     */
    private var buyHistoryListObs = MutableLiveData<TotalIncomeBuyHistoryEntity>()
    /**
     * Gets the fixed text "数据异常" when parsing throws, or the response data text when the request
     * fails.
     */
    private var buyHistoryErrorObs = MutableLiveData<String>()

    /**
     * Every branch of the callback posts a two-row list and none touches errorMsg, so observers
     * see zeros rather than an error for this call.
     */
    fun getIncomeAndRecommendInfo(specialId : String) {
        LogicRouter.asynExecute(label = "PASS详情-PASS总收益-收益及推荐",
            params = mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId,
                "type" to "1"
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // Only the buyStatics object is read; if it is absent, optJSONObject gives
                    // null and an empty string is parsed instead.
                    val jsonObject = (JSONObject(it.data.toString())).optJSONObject("buyStatics")
                    // A null result here makes the field reads below throw, which the catch turns
                    // into the zero rows.
                    val passIncomeInfoEntity =
                        Gson().fromJson<PassIncomeInfoAEntity>(jsonObject?.toString() ?: "",
                            object : TypeToken<PassIncomeInfoAEntity>() {}.type)
                    val infoList = ArrayList<Triple<String, String, String>>().apply {
                        // Each missing field falls back on its own, so a response with only
                        // selfBuyAmount "12" yields the row ("12", "0", "0%").
                        add(Triple(passIncomeInfoEntity.selfBuyAmount ?: "0",passIncomeInfoEntity.selfBuyCount ?: "0",passIncomeInfoEntity.selfBuyPercent ?: "0%"))
                        add(Triple(passIncomeInfoEntity.recommenderBuyAmount ?: "0",passIncomeInfoEntity.recommenderBuyCount ?: "0",passIncomeInfoEntity.recommenderBuyPercent ?: "0%"))
                    }
                    passIncomeInfoObs.postValue(infoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // These are the same zero rows as the failure branch, so a bad payload and a
                    // failed request look alike on screen.
                    val infoList = ArrayList<Triple<String, String, String>>().apply {
                        add(Triple("0","0","0%"))
                        add(Triple("0","0","0%"))
                    }
                    passIncomeInfoObs.postValue(infoList)
                }
            } else {
                val infoList = ArrayList<Triple<String, String, String>>().apply {
                    add(Triple("0","0","0%"))
                    add(Triple("0","0","0%"))
                }
                passIncomeInfoObs.postValue(infoList)
            }
        }
    }

    /**
     * Loads the share ranking; unlike the other fetches, a failed request posts to errorMsg and
     * leaves shareTopListObs untouched.
     */
    fun getShareTopNList(specialId: String){
        LogicRouter.asynExecute(label = "PASS详情-PASS总收益-分享渠道",
            params = mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // The response data must be a JSON array of entries; a null parse result is
                    // replaced by an empty list before posting.
                    val shareTopNList =
                        Gson().fromJson<ArrayList<PassShareTopNEntity>>(it.data.toString(),
                            object : TypeToken<ArrayList<PassShareTopNEntity>>() {}.type)

                    shareTopListObs.postValue(shareTopNList ?: ArrayList<PassShareTopNEntity>())

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse error posts an empty list, so the ranking shows no rows and no error
                    // message.
                    shareTopListObs.postValue(ArrayList<PassShareTopNEntity>())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Loads one page of purchase records; the paging values are sent as strings and type is passed
     * through unchanged.
     */
    fun getBuyHistoryList(pageNum: Int, pageSize: Int, specialId: String, type : String){
        LogicRouter.asynExecute(label = "项目详情-PASS总收益-购买记录",
            params = mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "pageNum" to "$pageNum",
                "pageSize" to "$pageSize",
                "specialId" to "$specialId",
                "type" to type
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val buyHistoryListEntity =
                        Gson().fromJson<TotalIncomeBuyHistoryEntity>(it.data.toString(),
                            object : TypeToken<TotalIncomeBuyHistoryEntity>() {}.type)
                    // The parsed entity is posted as is; this class keeps no page state, so the
                    // caller tracks pageNum.
                    buyHistoryListObs.postValue(buyHistoryListEntity)

                } catch (e: Exception) {
                    e.printStackTrace()
                    buyHistoryErrorObs.postValue("数据异常")
                }
            } else {
                buyHistoryErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors return the mutable holders themselves, so the screen observes the same
     * instances these callbacks post to.
     */
    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }

    fun passIncomeInfoObs(): MutableLiveData<ArrayList<Triple<String, String, String>>> {
        return passIncomeInfoObs
    }

    fun shareTopListObs(): MutableLiveData<ArrayList<PassShareTopNEntity>> {
        return shareTopListObs
    }

    fun buyHistoryListObs(): MutableLiveData<TotalIncomeBuyHistoryEntity> {
        return buyHistoryListObs
    }

    fun buyHistoryErrorObs(): MutableLiveData<String> {
        return buyHistoryErrorObs
    }
}
