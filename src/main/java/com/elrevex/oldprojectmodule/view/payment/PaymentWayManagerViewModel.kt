/*
 * Sends account and payment requests through LogicRouter.asynExecute, each under a string key with
 * a parameter map, and parses each callback's data into a value posted to that request's LiveData.
 * Each failure path on a non-success result or a caught parse error ends in the shared errorMsg,
 * so one error observer serves every request. Screens call a request method, then observe the
 * matching accessor at the bottom of the class. Values go out with postValue, which LiveData
 * accepts from any thread, so the callbacks need not run on the main thread.
 */
package com.elrevex.oldprojectmodule.view.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.UserCerInfo
import com.valmelio.businessmudule.entity.BankCardInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class PaymentWayManagerViewModel : ViewModel() {

    /**
     * Gets the raw data text of a non-success result, or a fixed message when some parses fail, so
     * an observer cannot tell which request produced it.
     */
    private val errorMsg = MutableLiveData<String>()

    /**
     * First is the phone number, second the WeChat URL; each is an empty string when its key is
     * missing.
     */
    private val serviceInfoObs = MutableLiveData<Pair<String, String>>()

    private val bankCardList = MutableLiveData<ArrayList<BankCardInfo>>()

    /**
     * Gets true only when a successful add returns the exact string "true"; any other success
     * payload gives false.
     */
    private val addBackCardObs = MutableLiveData<Boolean>()

    private val updateBackCardObs = MutableLiveData<Boolean>()

    private val paymentInfoByIDObs = MutableLiveData<BankCardInfo>()

    private val userCerInfoObs = MutableLiveData<UserCerInfo>()

    fun getServiceInfo() {
        LogicRouter.asynExecute("我的-获取客服地址") {
            if (it.isSuccess()) {
                // On success with null data the callback ends without posting anything, so no
                // observer hears about it.
                val data = it.data ?: return@asynExecute
                // The data is turned into its string form before JSON parsing, so it must print as
                // a JSON object.
                val jsb = JSONObject(data.toString())
                val phone = jsb.optString("phonenumber", "")
                val wechatUrl = jsb.optString("wechaturl", "")
                serviceInfoObs.postValue(Pair(phone, wechatUrl))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getUserCerInfo(access_userid: String, access_token: String) {
        val param = mapOf(
            "access_userid" to access_userid,
            "access_token" to access_token
        )
        LogicRouter.asynExecute("我的-账户-实名信息-新", param) {
            if (it.isSuccess()) {
                // A Gson parse failure prints its stack trace and posts the raw data text to
                // errorMsg.
                try {
                    val userCerInfo =
                        Gson().fromJson(it.data.toString(), UserCerInfo::class.java)
                    userCerInfoObs.postValue(userCerInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue(it.data.toString())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }

    }

    //查询银行卡列表
    fun queryBankCardList(userID: String, token: String) {
        // accountType "1" is sent by the list and add requests, not by update.
        val param = mapOf(
            "access_userid" to userID,
            "access_token" to token,
            "accountType" to "1"
        )
        LogicRouter.asynExecute("我的-账户--支付方式-银行卡列表", param) {
            if (it.isSuccess()) {
                try {
                    // The TypeToken keeps the generic element type, so Gson builds BankCardInfo
                    // items rather than untyped maps.
                    val type = object : TypeToken<ArrayList<BankCardInfo>>() {}.type
                    val infoList = Gson().fromJson<ArrayList<BankCardInfo>>(
                        it.data.toString(),
                        type
                    )
                    bankCardList.postValue(infoList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure posts a fixed message rather than the server text.
                    errorMsg.postValue("获取收款信息列表失败！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    //添加银行卡
    fun addPayment(
        userID: String,
        token: String,
        userName: String,
        account: String,
        bankName: String,
        bankArea: String
    ) {
        // The user name goes out under the key nameCard.
        val param = mapOf(
            "access_userid" to userID,
            "access_token" to token,
            "accountType" to "1",
            "account" to account,
            "bankName" to bankName,
            "bankArea" to bankArea,
            "nameCard" to userName
        )
        LogicRouter.asynExecute("我的-账户--支付方式-新增银行卡", param) {
            if (it.isSuccess()) {
                // A false here means the call succeeded but the payload was not "true", which
                // differs from a non-success result that goes to errorMsg.
                if ("true" == it.data) {
                    addBackCardObs.postValue(true)
                } else {
                    addBackCardObs.postValue(false)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    //更新银行卡
    fun updatePayment(
        id: String,
        userID: String,
        token: String,
        userName: String,
        account: String,
        bankName: String,
        bankArea: String
    ) {
        // The card is identified by id; unlike the add request, no accountType is sent.
        val param = mapOf(
            "id" to id,
            "access_userid" to userID,
            "access_token" to token,
            "account" to account,
            "bankName" to bankName,
            "bankArea" to bankArea,
            "nameCard" to userName
        )
        LogicRouter.asynExecute("我的-账户--支付方式-更新银行卡", param) {
            if (it.isSuccess()) {
                if ("true" == it.data) {
                    updateBackCardObs.postValue(true)
                } else {
                    updateBackCardObs.postValue(false)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    //根据ID查询银行卡信息
    fun getPaymentInfoByID(userID: String, token: String, paymentID: String) {
        val param = mapOf(
            "id" to paymentID,
            "access_userid" to userID,
            "access_token" to token
        )
        LogicRouter.asynExecute("我的-账户--支付方式-根据ID查询银行卡信息", param) {
            if (it.isSuccess()) {
                try {
                    val bankCardInfo = Gson().fromJson(
                        it.data.toString(),
                        BankCardInfo::class.java
                    )
                    paymentInfoByIDObs.postValue(bankCardInfo)
                } catch (e: Exception) {
                    // Unlike the other parse failures, this one posts a fixed message and prints
                    // no stack trace.
                    errorMsg.postValue("数据异常！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors hand out the MutableLiveData itself, so an observer could also set values.
     */
    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun serviceInfoObs(): MutableLiveData<Pair<String, String>> = serviceInfoObs

    fun bankCardList(): MutableLiveData<ArrayList<BankCardInfo>> = bankCardList

    fun addBackCardObs(): MutableLiveData<Boolean> = addBackCardObs

    fun updateBackCardObs(): MutableLiveData<Boolean> = updateBackCardObs

    fun paymentInfoByIDObs(): MutableLiveData<BankCardInfo> = paymentInfoByIDObs

    fun userCerInfoObs(): MutableLiveData<UserCerInfo> = userCerInfoObs
}
