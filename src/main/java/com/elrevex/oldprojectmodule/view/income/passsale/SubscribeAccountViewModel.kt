/*
 * Sends the subscription-account, payout and income requests through LogicRouter.asynExecute and
 * publishes each result as LiveData. Every request method passes a route name and parameters,
 * either as a map or as a JSON string. On success it parses the response data with Gson into the
 * matching entity and posts it to that method's own LiveData. All failures post to the single
 * shared errorMsg, so a screen must observe errorMsg to see errors from any request. Because
 * errorMsg is shared, the message alone does not tell which request failed. The getters at the end
 * expose these LiveData fields for observers.
 */
package com.elrevex.oldprojectmodule.view.income.passsale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CopyrightGatherWayInfo
import com.elrevex.oldprojectmodule.entity.CreatorAccountIncomeEntity
import com.elrevex.oldprojectmodule.entity.ItemSubscribeTradePage
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.SaveCopyrightGatherWayInfo
import com.elrevex.oldprojectmodule.entity.SubscribeEntity
import com.elrevex.oldprojectmodule.entity.UserAccountEntity
import com.elrevex.oldprojectmodule.entity.UserCertificationInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class SubscribeAccountViewModel : ViewModel() {
    /**
     * 押金交易信息
     */
    private var depositTradeInfoObs = MutableLiveData<ItemSubscribeTradePage>()

    /**
     * 创作者订阅账户信息
     */
    private var depositInfoObs = MutableLiveData<SubscribeEntity>()

    /**
     * 新增|编辑用户提现收款方式
     */
    private var editGatherWayObs = MutableLiveData<SaveCopyrightGatherWayInfo>()

    /**
     *  用户提现收款方式(可能返回空)
     */
    private var gatherWayInfoObs = MutableLiveData<CopyrightGatherWayInfo>()

    /**
     *  用户实名认证信息(可能返回空)
     */
    private var userCertificationInfo = MutableLiveData<UserCertificationInfo>()

    /**
     * 错误信息
     */
    private var errorMsg = MutableLiveData<String>()

    /**
     * 提现成功的时间戳
     */
    private var withDrawObs = MutableLiveData<Long>()

    /**
     * 账户总览数据
     */
    private var accountTotalAmountInfoObs = MutableLiveData<UserAccountEntity>()
    /**
     * Filled only by getCreatorChannelList with the parsed income list.
     */
    private var creatorIncomeListObs = MutableLiveData<ArrayList<CreatorAccountIncomeEntity>>()
    /**
     * Filled only by getMySpecialList with the parsed pass list.
     */
    private var mySpecialListObs = MutableLiveData<ArrayList<OnSalePass>>()

    /**
     * 获取订阅账户流水信息
     */
    fun getDepositDetail(userId: String, pageIndex:Int,pageSize:Int) {
        // Page index and size are sent as strings. For example, page 2 with size 20 is sent as "2"
        // and "20".
        LogicRouter.asynExecute("订阅账户-查询订阅账户流水信息",
            mapOf("user_uuid" to userId
                , "currPage" to pageIndex.toString()
                ,"pageSize" to pageSize.toString())
        ) { it ->
            if (it.isSuccess()) {
                // When data is null, the empty-string fallback is parsed instead of the text
                // "null". This call has no try/catch, unlike the balance request.
                val json = Gson().fromJson<ItemSubscribeTradePage>(
                    it.data?.toString() ?: "",
                    object : TypeToken<ItemSubscribeTradePage>() {}.type
                )
                depositTradeInfoObs.postValue(json)

            } else {
                // On failure, the response data itself, turned into text, becomes the error
                // message.
                errorMsg.postValue(it.data.toString())
            }

        }
    }

    /**
     * 获取订阅账户余额信息
     */
    fun getCopyrightAccountInfo(userID: String) {
        LogicRouter.asynExecute("订阅账户-查询订阅账户余额",
            mapOf("user_uuid" to userID)
        ) { it ->
            if (it.isSuccess()) {
                // A parse exception is caught and replaced with a fixed message on errorMsg. The
                // observer then receives it in the same way as a server-side failure.
                try {
                    val json = Gson().fromJson<SubscribeEntity>(
                        it.data?.toString() ?: "",
                        object : TypeToken<SubscribeEntity>() {}.type
                    )
                    depositInfoObs.postValue(json)
                } catch (e: Exception) {
                    errorMsg.postValue("获取订阅账户信息失败！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 新增或编辑创作者收款方式
     * gatherWayID:收款方式id
     * isAdd : true 新增 false 编辑
     */
    @Throws(JSONException::class)
    fun editGatherWay(
        userID: String,
        isAdd: Boolean,
        realName: String,
        cardNum: String,
        bankCreatorName: String,
        bankSite: String,
        gatherWayID: String? = null
    ) {
        // This route takes a JSON string rather than a map, so the parameters are built as a
        // JSONObject.
        val params = JSONObject()
        params.put("user_uuid", userID)
        params.put("real_name", realName)
        params.put("bank_number", cardNum)
        params.put("opening_bank", bankCreatorName)
        params.put("bank_branch", bankSite)
        // Adding sends is_modify 0 with no bank_id. Editing sends 1 and the id, for example isAdd
        // = false with gatherWayID "7" gives is_modify 1 and bank_id "7".
        params.put("is_modify", if (!isAdd) 1 else 0)
        if (!isAdd) {
            // JSONObject.put with a null value removes the key, so an edit with a null gatherWayID
            // sends no bank_id.
            params.put("bank_id", gatherWayID)
        }
        LogicRouter.asynExecute(
            "我的-版权账户-新增&修改收款信息",
            params.toString()
        ) {
            if (it.isSuccess()) {
                // A plain Class is enough here because the target type is not generic. It parses
                // the same way as the TypeToken form used in the other methods.
                val result =
                    Gson().fromJson<SaveCopyrightGatherWayInfo>(it.data?.toString() ?: "", SaveCopyrightGatherWayInfo::class.java)
                editGatherWayObs.postValue(result)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取当前账户的收款方式
     * @param userID
     */
    fun getCurrentAccountGatherInfo(userID: String) {
        LogicRouter.asynExecute(
            "我的-版权账户-获取当前账户收款信息",
            mapOf(
                "user_uuid" to userID
            )
        ) {
            // The documented result may be empty, so a parsed null can reach gatherWayInfoObs.
            if (it.isSuccess()) {
                try {
                    val result = Gson().fromJson<CopyrightGatherWayInfo>(
                        it.data?.toString() ?: "",
                        object : TypeToken<CopyrightGatherWayInfo>() {}.type
                    )
                    gatherWayInfoObs.postValue(result)
                } catch (e: Exception) {
                    errorMsg.postValue("获取收款信息失败！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取用户当前账户是否实名认证过
     * @param userID
     */
    fun requestAuthenticationInfo(userID: String) {
        LogicRouter.asynExecute(
            "用户-获取用户当前账户是否实名认证过",
            mapOf(
                "user_uuid" to userID
            )
        ) {
            if (it.isSuccess()) {
                val json = Gson().fromJson<UserCertificationInfo>(
                    it.data?.toString() ?: "",
                    object : TypeToken<UserCertificationInfo>() {}.type
                )
                userCertificationInfo.postValue(json)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 订阅账户提现 成功时发送当前时间戳
     */
    @Throws(JSONException::class)
    fun withDraw(
        userID: String,
        total_amount: String,
        bank_id: String
    ) {
        val params = JSONObject()
        params.put("user_uuid", userID)
        params.put("total_amount", total_amount)
        params.put("bank_id", bank_id)
        // Like editGatherWay, this sends its parameters as a JSON string. That is why
        // JSONException is declared.
        LogicRouter.asynExecute(
            "订阅账户-账户提现",
            params.toString()
        ) {
            if (it.isSuccess()) {
                // The response data is not read. The posted value is the device's current time in
                // milliseconds, so observers learn only that the withdrawal succeeded and when.
                withDrawObs.postValue(Date().time)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * ****************** 下面是收益板块的接口****************
     * *******************************************
     * *******************************************
     */

    /**
     * 获取账户总览数据 使用当前登录用户的凭证
     */
    fun getAccountTotalAmountInfo(userID: String) {
        // The credentials come from getUserLoginInfo(), not from the userID argument. Each lookup
        // uses safe calls, so with no login info both map values are null.
        LogicRouter.asynExecute(
                "我的 - 订阅+作品数+pass卡+金币",
                mapOf(
                        "access_token" to getUserLoginInfo()?.tokens?.access_token,
                        "access_userid" to getUserLoginInfo()?.id
                )) {
            if (it.isSuccess()) {
                try {
                    val json = Gson().fromJson<UserAccountEntity>(
                            it.data.toString(),
                            UserAccountEntity::class.java
                    )
                    accountTotalAmountInfoObs.postValue(json)
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常")
                }
            } else {
                errorMsg.postValue(it.data.toString())

            }
        }
    }

    /**
     * 获取创作者收益列表
     */
    fun getCreatorChannelList(userID: String, token: String) {
        // Unlike getAccountTotalAmountInfo, the token and user id come from the caller.
        LogicRouter.asynExecute(
                "账户-创作者-创作者收益列表",
                mapOf(
                        "access_token" to token,
                        "access_userid" to userID
                )) {
            if (it.isSuccess()) {
                try {
                    // A TypeToken is needed because ArrayList's element type is erased at runtime.
                    // With a raw Class, Gson would fill the list with maps instead of
                    // CreatorAccountIncomeEntity objects.
                    val typeToken = object : TypeToken<ArrayList<CreatorAccountIncomeEntity>>() {}.type
                    val incomeEntities = Gson().fromJson<ArrayList<CreatorAccountIncomeEntity>>(
                            it.data?.toString() ?: "", typeToken)
                    creatorIncomeListObs.postValue(incomeEntities)
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常")
                }
            } else {
                errorMsg.postValue(it.data.toString())

            }
        }
    }

    /**
     * 获取我发布的pass列表
     */
    fun getMySpecialList() {
        // This route is called with no parameters.
        LogicRouter.asynExecute(
                "app-我发布的pass列表") {
            if (it.isSuccess()) {
                try {
                    // The same erasure reason applies here: without the TypeToken, elements would
                    // not be OnSalePass.
                    val typeToken = object : TypeToken<ArrayList<OnSalePass>>() {}.type
                    val entity = Gson().fromJson<ArrayList<OnSalePass>>(
                            it.data?.toString() ?: "", typeToken)
                    mySpecialListObs.postValue(entity)
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常")
                }
            } else {
                errorMsg.postValue(it.data.toString())

            }
        }
    }

    /**
     * Each getter returns the field's MutableLiveData instance itself. An observer attached before
     * a request is made therefore receives that request's posted result.
     */
    fun depositTradeInfoObs(): MutableLiveData<ItemSubscribeTradePage> = depositTradeInfoObs

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun depositInfoObs(): MutableLiveData<SubscribeEntity> = depositInfoObs

    fun editGatherWayObs(): MutableLiveData<SaveCopyrightGatherWayInfo> = editGatherWayObs

    fun gatherWayInfoObs(): MutableLiveData<CopyrightGatherWayInfo> = gatherWayInfoObs

    fun userCertificationInfo(): MutableLiveData<UserCertificationInfo> = userCertificationInfo

    fun withDrawObs(): MutableLiveData<Long> = withDrawObs

    fun accountTotalAmountInfoObs(): MutableLiveData<UserAccountEntity> = accountTotalAmountInfoObs

    fun creatorIncomeListObs(): MutableLiveData<ArrayList<CreatorAccountIncomeEntity>> = creatorIncomeListObs

    fun mySpecialListObs(): MutableLiveData<ArrayList<OnSalePass>> = mySpecialListObs

}
