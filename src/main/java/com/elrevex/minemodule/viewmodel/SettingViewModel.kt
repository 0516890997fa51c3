/*
 * Two sets of LiveData serve two pages. The private ...Obs fields, read through getters, carry the
 * settings page's certification, profile, WeChat binding and real-name result. The public
 * certificationInfo, certificationError and bankInfo carry the account-security reads. Each method
 * is one LogicRouter call whose callback decodes the JSON result with Gson and sets it. The same
 * certification route serves both sets, decoded into UserCerInfo for one and UserCertificationInfo
 * for the other.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.BankCardListEntity
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.minemodule.entity.UserCertificationInfo
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The settings page's data: the real-name certification, the profile with its WeChat binding, and
 * the real-name and WeChat submissions. A failed certification read posts to errorMessageObs.
 * The account-security page reads the trade account's certification and, before a withdrawal,
 * its bank cards.
 */
class SettingViewModel : ViewModel() {
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()
    private val errorMessageObs = MutableLiveData<String>()
    private val personInfoObs = MutableLiveData<PersonInfo>()
    private val bindWeChatObs = MutableLiveData<PersonInfo>()
    private val realNameObs = MutableLiveData<Boolean>()

    fun userCerInfoObs(): MutableLiveData<UserCerInfo> = userCerInfoObs
    fun errorMessageObs(): MutableLiveData<String> = errorMessageObs
    fun personInfoObs(): MutableLiveData<PersonInfo> = personInfoObs
    fun bindWeChatObs(): MutableLiveData<PersonInfo> = bindWeChatObs
    fun realNameObs(): MutableLiveData<Boolean> = realNameObs

    /**
     * The account-security fields, written only by loadCertificationInfo and withdraw; both
     * methods send their failures to certificationError.
     */
    val certificationInfo = MutableLiveData<UserCertificationInfo>()
    val certificationError = MutableLiveData<String>()
    val bankInfo = MutableLiveData<BankCardListEntity>()

    fun loadCertificationInfo(userId: String) {
        // Sends only the user id, while fetchCertification on the same route adds the access token
        // and decodes into a different type.
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf("access_userid" to userId)) {
            if (it.isSuccess()) {
                // Empty data makes Gson return null, so nothing is posted.
                Gson().fromJson(it.data?.toString() ?: "", UserCertificationInfo::class.java)?.let { certificationInfo.value = it }
            } else {
                certificationError.value = it.data.toString()
            }
        }
    }

    /** Reads the bank cards of the trade account, where a withdrawal goes. */
    fun withdraw(userId: String) {
        // This is the same route and decoding as TradeAccountViewModel.fetchBankCards.
        LogicRouter.asynExecute("获取账户余额", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", BankCardListEntity::class.java)?.let { bankInfo.value = it }
            } else {
                // Its failure shares certificationError with loadCertificationInfo, so the page
                // cannot tell the two apart by channel.
                certificationError.value = it.data.toString()
            }
        }
    }

    fun fetchCertification(userId: String, accessToken: String) {
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf("access_userid" to userId, "access_token" to accessToken)) {
            if (it.isSuccess()) {
                // Empty data posts nothing; a failure goes to errorMessageObs, not
                // certificationError.
                Gson().fromJson(it.data?.toString() ?: "", UserCerInfo::class.java)?.let { userCerInfoObs.value = it }
            } else {
                errorMessageObs.value = it.data.toString()
            }
        }
    }

    fun fetchPersonInfo(userId: String, accessToken: String) {
        // to_userid is the same userId as access_userid, so the profile asked for is the caller's
        // own. A failure posts nothing at all.
        LogicRouter.asynExecute("我的-获取他人基本信息", mapOf("access_userid" to userId, "access_token" to accessToken, "to_userid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { personInfoObs.value = it }
            }
        }
    }

    fun bindWeChatAccount(userId: String, accessToken: String, phoneNumber: String, unionId: String, weChatId: String) {
        // weChatId is sent as openid and unionId as unionid.
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信", mapOf("access_userid" to userId, "access_token" to accessToken,
            "phonenumber" to phoneNumber, "unionid" to unionId, "openid" to weChatId)) {
            if (it.isSuccess()) {
                // The returned profile is posted to bindWeChatObs, not personInfoObs, so a binding
                // result and a profile load arrive on different LiveData.
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { bindWeChatObs.value = it }
            } else {
                errorMessageObs.value = it.data.toString()
            }
        }
    }

    fun submitRealName(identityCard: String, name: String) {
        // The login is read from UserUtils, not passed in; with nobody logged in, the token and id
        // go as null.
        val login = UserUtils.getLoginInfo()
        LogicRouter.asynExecute("我的-认证", "", mapOf("access_token" to login?.tokens?.access_token, "access_userid" to login?.id,
            "idCard" to identityCard, "nameCard" to name)) {
            // Only success or failure is posted; the response data, including any error message,
            // is dropped.
            realNameObs.value = it.isSuccess()
        }
    }
}
