/*
 * Runs the withdrawal screen's network requests through LogicRouter and hands each result to the
 * UI through LiveData. Each request method builds a parameter map, usually with the logged-in
 * user's id and access token from getUserLoginInfo. It then fires an asynchronous call named by a
 * fixed route string and posts the outcome with postValue. Failures from every request go to the
 * single shared errorMsg stream, while each success lands in its own stream. Callers observe the
 * streams through the accessor methods at the end and then trigger requests; nothing orders the
 * requests against each other.
 */
package com.elrevex.oldprojectmodule.view.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.PersonInfo
import com.elrevex.oldprojectmodule.entity.UserCerInfo
import com.elrevex.oldprojectmodule.entity.UserCertificationInfo
import com.elrevex.oldprojectmodule.entity.WithdrawEntity
import com.elrevex.oldprojectmodule.entity.WithdrawInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class WithDrawViewModel: ViewModel() {

    /**
     * Shared by all requests, so an observer sees the failure text but not which call produced it;
     * when a failed result carries no data, Kotlin's toString on null posts the text "null".
     */
    private val errorMsg = MutableLiveData<String>()
    //获取客服信息
    private var serviceInfoObs = MutableLiveData<Pair<String, String>>()
    //绑定微信
    private var bindWeChatObs = MutableLiveData<PersonInfo>()
    //提现/账户
    private var withdrawInfoEntity = MutableLiveData<WithdrawInfoEntity>()
    //新增银行卡
    private var addBackCardObs = MutableLiveData<Boolean>()
    //获取用户认证信息
    private var userCerInfoObs = MutableLiveData<UserCerInfo>()
    //更新用户银行卡信息
    private var updateBackCardObs = MutableLiveData<Boolean>()
    //提现
    private var withdrawEntity = MutableLiveData<Boolean>()

    /**
     * Filled by requestAuthenticationInfo with the parsed certification status.
     */
    private var userCertificationInfo = MutableLiveData<UserCertificationInfo>()

    /**
     * Set to true by goToUserCer on success; it is never posted false, since failures go to
     * errorMsg.
     */
    private var identityValue = MutableLiveData<Boolean>()


    fun getServiceInfo(){
        LogicRouter.asynExecute("我的-获取客服地址") {
            if (it.isSuccess()){
                // A successful result without data returns here and posts nothing, so observers
                // get neither a value nor an error.
                val data = it.data ?: return@asynExecute
                val jsonObject = JSONObject(data.toString())
                // optString falls back to an empty string, so a missing phonenumber or wechaturl
                // key yields "" in that slot of the pair instead of an exception.
                serviceInfoObs.postValue(Pair(
                    jsonObject.optString("phonenumber",""),
                    jsonObject.optString("wechaturl","")))
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun bindWechat(userID: String, token: String, phoneNumber: String, unionId: String,openId: String){
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信",
            hashMapOf("access_userid" to userID,
                  "access_token" to token,
                  "phonenumber" to phoneNumber,
                  "unionid" to unionId,
                  "openid" to openId)) {
            if (it.isSuccess()){
                // Gson returns null for the empty string used when data is null, so a successful
                // bind with no data posts a null PersonInfo.
                bindWeChatObs.postValue(Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java))
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取账户以及提现状态
     */
    fun getAccountEnable(){
        // The token below comes from a second getUserLoginInfo call rather than from loginInfo;
        // either lookup may be null, and that null then goes into the map as the parameter value.
        var loginInfo = getUserLoginInfo()
        LogicRouter.asynExecute("提现- 提现三级页",hashMapOf(
            "access_userid" to loginInfo?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            // A failed request posts its data text to errorMsg.
            if (it.isSuccess()){
                withdrawInfoEntity.postValue(Gson().fromJson(it.data?.toString() ?: "", WithdrawInfoEntity::class.java))
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }

    }

    //新增银行卡 isRealName true 已经实名，不用重新添加 false没实名需要重新添加
    fun addPayment(account:String,bankName:String="",bankArea:String="",idCard:String="",nameCard:String="",isRealName:Boolean = false){
        // When isRealName is true the map leaves out idCard and nameCard, so only the account and
        // bank fields go to the server; any bank field the caller omits is sent as its defaulted
        // empty string.
        var map = if (isRealName){
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to (getUserLoginInfo()?.tokens?.access_token),
                "accountType" to "3", //支付方式【3 银行卡】
                "account" to account,
                "bankName" to bankName,
                "bankArea" to bankArea
                )
        }else{
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to (getUserLoginInfo()?.tokens?.access_token),
                "accountType" to "3",
                "account" to account,
                "bankName" to bankName,
                "bankArea" to bankArea,
                "idCard" to idCard,
                "nameCard" to nameCard)
        }
        LogicRouter.asynExecute("我的-账户--支付方式-新增银行卡",map) {
            if (it.isSuccess()){
               // Only a data value equal to the string "true" counts as added; "false", null or
               // any other value posts false, even though the request itself succeeded.
               if("true" == it.data){  // true or false
                   addBackCardObs.postValue(true)
               }else{
                   addBackCardObs.postValue(false)
               }

            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 更新银行卡资料
     */
    fun updatePayment(id:String,account:String,bankName:String="",bankArea:String="",idCard:String="",nameCard:String="",isRealName:Boolean = false){
        // Splits on isRealName the same way addPayment does, but the map carries the existing
        // record id and has no accountType.
        var map = if (isRealName){
            mapOf(
                "id" to id,
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to (getUserLoginInfo()?.tokens?.access_token),
                "account" to account,
                "bankName" to bankName,
                "bankArea" to bankArea
                )
        }else{
            mapOf(
                "id" to id,
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to (getUserLoginInfo()?.tokens?.access_token),
                "account" to account,
                "bankName" to bankName,
                "bankArea" to bankArea,
                "idCard" to idCard,
                "nameCard" to nameCard)
        }
        LogicRouter.asynExecute("我的-账户--支付方式-更新银行卡",map) {
            if (it.isSuccess()){
                // As in addPayment, any data other than the string "true" posts false.
                if("true" == it.data){  // true or false
                    updateBackCardObs.postValue(true)
                }else{
                    updateBackCardObs.postValue(false)
                }

            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getUserCerInfo(){
        var loginInfo = getUserLoginInfo()
        LogicRouter.asynExecute("我的-账户-实名信息-新",mapOf(
            "access_userid" to loginInfo?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()){
                // Parsing is guarded only in this method: if the data is not valid UserCerInfo
                // JSON, the exception is printed and the raw text is posted to errorMsg as if the
                // request had failed.
                try {
                    val userCerInfo = Gson().fromJson(it.data.toString(),UserCerInfo::class.java)
                    userCerInfoObs.postValue(userCerInfo)
                } catch (t: Exception) {
                    t.printStackTrace()
                    errorMsg.postValue(it.data.toString())
                }
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getWithdraw(totalAmount:String, collectType:String, userAccountId:String, acctType:String){
        // The withdrawal fields travel as a JSON body built from WithdrawEntity, while the user id
        // and token travel in the separate map.
        val content = Gson().toJson(WithdrawEntity(totalAmount,collectType,userAccountId,acctType))
        var loginInfo = getUserLoginInfo()
        LogicRouter.asynExecute("提现 - 提现",content,mapOf(
            "access_userid" to loginInfo?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            // Success posts true without reading data, so observers learn only that the call
            // succeeded.
            if (it.isSuccess()){
               withdrawEntity.postValue(true)
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun requestAuthenticationInfo(userID: String) {
        // Identifies the user only by the passed userID under user_uuid, with no access token.
        LogicRouter.asynExecute("用户-获取用户当前账户是否实名认证过", mapOf("user_uuid" to userID)) {
            if (it.isSuccess()) {
                userCertificationInfo.postValue(
                    Gson().fromJson(it.data?.toString() ?: "", UserCertificationInfo::class.java)
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun goToUserCer(idCard:String,name:String) {
        // The body argument is empty; the identity card number and name travel in the map together
        // with the id and token.
        LogicRouter.asynExecute("我的-认证", "", mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "idCard" to idCard,
            "nameCard" to name)

        ) {
            if (it.isSuccess()) {
                identityValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * The accessors hand out the mutable streams themselves, so an observer could also post into
     * them; each stream keeps its last value, which a newly active observer receives.
     */
    fun error():MutableLiveData<String>{
        return errorMsg
    }

    fun serviceInfoObs():MutableLiveData<Pair<String,String>>{
        return serviceInfoObs
    }

    fun bindWeChatObs():MutableLiveData<PersonInfo>{
        return bindWeChatObs
    }

    fun withdrawInfoResult():MutableLiveData<WithdrawInfoEntity>{
        return withdrawInfoEntity
    }

    fun userCerInfoObsResult():MutableLiveData<UserCerInfo>{
        return userCerInfoObs
    }

    fun addBackCardObsResult():MutableLiveData<Boolean>{
        return addBackCardObs
    }
    fun updateBackCardObsResult():MutableLiveData<Boolean>{
        return updateBackCardObs
    }
    fun withdrawEntityResult():MutableLiveData<Boolean>{
        return withdrawEntity
    }


    fun userCertificationInfo(): MutableLiveData<UserCertificationInfo> {
        return userCertificationInfo
    }

    fun identityValue(): MutableLiveData<Boolean> {
        return identityValue
    }
}
