/*
 * Backs the account screens that cover promotion deposits, payout bank details, identity
 * verification, withdrawal, WeChat binding, account totals and creator resale income. Each request
 * method passes a route name and parameters to LogicRouter.asynExecute, then handles the result in
 * a callback. A successful result is parsed and posted to that request's own LiveData. A failure,
 * or a parse error caught here, posts a message to the shared errorMsg LiveData. The view observes
 * these through the getter functions at the end; the methods keep no state between calls, so they
 * can be called in any order.
 */
package com.elrevex.oldprojectmodule.view.income.spread

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.ArtistDealIncomeEntity
import com.elrevex.oldprojectmodule.entity.CopyrightGatherWayInfo
import com.elrevex.oldprojectmodule.entity.DataBean
import com.elrevex.oldprojectmodule.entity.ItemSubscribeTradePage
import com.elrevex.oldprojectmodule.entity.SaveCopyrightGatherWayInfo
import com.elrevex.oldprojectmodule.entity.UserAccountEntity
import com.elrevex.oldprojectmodule.entity.UserCertificationInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import java.util.Date
import org.json.JSONObject

class SpreadAccountViewModel : ViewModel() {

    //推广账户的交易明细
    private var depositTradeInfoObs = MutableLiveData<ItemSubscribeTradePage>()

    //创作者转售收益列表
    private var artistDealIncomeObs = MutableLiveData<DataBean<ArtistDealIncomeEntity>>()

    /**
     * Carries the usable balance as a string and the cashout flag, both read from the
     * account-balance response.
     */
    private var depositInfoObs = MutableLiveData<Pair<String, Boolean>>()
    private var editGatherWayObs = MutableLiveData<SaveCopyrightGatherWayInfo>()
    private var gatherWayInfoObs = MutableLiveData<CopyrightGatherWayInfo>()
    private var userCertificationInfo = MutableLiveData<UserCertificationInfo>()
    private var errorMsg = MutableLiveData<String>()
    /**
     * Holds the time of the last successful withdrawal rather than a flag, so that each success
     * posts a value different from the last.
     */
    private var withDrawObs = MutableLiveData<Long>()
    /**
     * Holds the result of the WeChat binding check, while bindWeChatObs only ever receives true
     * after a successful bind.
     */
    private var isBindWeChat = MutableLiveData<Boolean>()
    private var bindWeChatObs = MutableLiveData<Boolean>()
    private var accountTotalAmountInfoObs = MutableLiveData<UserAccountEntity>()

    fun getDepositDetail(
        userId: String,
        pageIndex: Int,
        pageSize: Int
    ) {
        // The page index and size are sent as strings because the parameter map is typed as
        // strings.
        LogicRouter.asynExecute("账户-推广账户-获取账户交易明细", mapOf("user_uuid" to userId, "currPage" to pageIndex.toString(), "pageSize" to pageSize.toString())) {
            if (it.isSuccess()) {
                // There is no try here, so a Gson parse exception thrown in this callback is not
                // turned into an errorMsg.
                val data = Gson().fromJson(it.data?.toString() ?: "",
                    ItemSubscribeTradePage::class.java)
                depositTradeInfoObs.postValue(data)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getCopyrightAccountInfo(userID: String) {
        LogicRouter.asynExecute("账户-推广账户-获取账户余额", mapOf("user_uuid" to userID)) {
            if (it.isSuccess()) {
                try {
                    // A null result becomes an empty string, which the JSONObject constructor
                    // rejects; the catch then reports the fixed failure message.
                    val jsonObject = JSONObject(it.data?.toString() ?: "")
                    // optString gives an empty string and optBoolean gives false when a key is
                    // missing, so a partial response still posts a Pair.
                    val depositAmount = jsonObject.optString("operate_usable")
                    val isFlow = jsonObject.optBoolean("cashout", false)
                    depositInfoObs.postValue(Pair(depositAmount, isFlow))
                } catch (e: Exception) {
                    errorMsg.postValue("获取推广账户信息失败！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun editGatherWay(
        userID: String,
        isAdd: Boolean,
        realName: String,
        cardNum: String,
        bankCreatorName: String,
        bankSite: String,
        gatherWayID: String? = null
    ) {
        // These parameters go out as a JSON string, unlike most other requests here, which pass a
        // Map.
        val requestParams = JSONObject().apply {
            this.put("user_uuid", userID)
            this.put("real_name", realName)
            this.put("bank_number", cardNum)
            this.put("opening_bank", bankCreatorName)
            this.put("bank_branch", bankSite)
            // Sends 0 to add payout details and 1 to modify them; only a modification also sends
            // bank_id, taken from gatherWayID.
            this.put("is_modify", if (isAdd) 0 else 1)
            if (!isAdd) {
                this.put("bank_id", gatherWayID)
            }
        }
        LogicRouter.asynExecute("我的-版权账户-新增&修改收款信息", requestParams.toString()) {
            if (it.isSuccess()) {
                editGatherWayObs.postValue(Gson().fromJson(it.data?.toString() ?: "",
                    SaveCopyrightGatherWayInfo::class.java))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getCurrentAccountGatherInfo(userID: String) {
        LogicRouter.asynExecute("我的-版权账户-获取当前账户收款信息", mapOf("user_uuid" to userID)) {
            if (it.isSuccess()) {
                try {
                    val data = Gson().fromJson(it.data?.toString() ?: "",
                        CopyrightGatherWayInfo::class.java)
                    gatherWayInfoObs.postValue(data)
                } catch (e: Exception) {
                    errorMsg.postValue("获取收款信息失败！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun requestAuthenticationInfo(userID: String) {
        // The parsed UserCertificationInfo is posted unchanged; the view decides from it whether
        // the user is verified.
        LogicRouter.asynExecute("用户-获取用户当前账户是否实名认证过", mapOf("user_uuid" to userID)) {
            if (it.isSuccess()) {
                val data = Gson().fromJson(it.data?.toString() ?: "",
                    UserCertificationInfo::class.java)
                userCertificationInfo.postValue(data)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    fun withDraw(userID: String, totalAmount: String) {
        val requestParams = JSONObject().apply {
            this.put("user_uuid", userID)
            this.put("total_amount", totalAmount)
        }
        LogicRouter.asynExecute("账户-推广账户-提现操作", requestParams.toString()) {
            if (it.isSuccess()) {
                // For example, two withdrawals a second apart post two timestamps about 1000 ms
                // apart.
                withDrawObs.postValue(Date().time)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun queryUserIsBindWeChat(userID: String, token: String) {
        // The same userID is sent as both the requesting user and the target user, so the profile
        // looked up is the caller's own.
        LogicRouter.asynExecute("我的-获取他人基本信息",
            hashMapOf("access_userid" to userID,
                "access_token" to token,
                "to_userid" to userID)) {
            if (it.isSuccess()) {
                val rsp = it.data?.toString() ?: ""
                try {
                    // The account counts as bound only when wechat_unionid is present and
                    // non-empty; a missing key falls back to an empty string and gives false.
                    val wechatUnionId = JSONObject(rsp).optString("wechat_unionid", "")
                    this.isBindWeChat.postValue(!TextUtils.isEmpty(wechatUnionId))
                } catch (e: Exception) {
                    this.errorMsg.postValue("数据异常")
                }
            } else {
                this.errorMsg.postValue(it.data.toString())
            }
        }

    }

    /**
     * The phone number, unionId and openId are forwarded as given; on success only true is posted,
     * never the response body.
     */
    fun bindWechat(userID: String,
                   token: String,
                   phoneNumber: String,
                   unionId: String,
                   openId: String) {
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信",
            hashMapOf("access_userid" to userID,
                "access_token" to token,
                "phonenumber" to phoneNumber,
                "unionid" to unionId,
                "openid" to openId)) {
            if (it.isSuccess()) {
                this.bindWeChatObs.postValue(true)
            } else {
                this.errorMsg.postValue(it.data.toString())
            }

        }
    }

    fun getAccountTotalAmountInfo(
        userID: String
    ) {
        // The token and user id come from getUserLoginInfo() at call time through safe calls, so
        // either value can be null when no login info is available.
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币",
            mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id)) {
            if (it.isSuccess()) {
                try {
                    // Unlike the other parsers here, this line calls toString() on it.data without
                    // a null fallback.
                    val data = Gson().fromJson(it.data.toString(), UserAccountEntity::class.java)
                    accountTotalAmountInfoObs.postValue(data)
                } catch (ex: java.lang.Exception) {
                    errorMsg.postValue("数据异常")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getArtistDealIncomeList(pageIndex:Int){
        // The page size is fixed at 20; only the page number varies between calls.
        LogicRouter.asynExecute("账户-创作者转售收益列表",
                mapOf("pageNum" to pageIndex.toString(),
                        "pageSize" to "20")){
            if(it.isSuccess()){
                // A TypeToken subclass keeps the generic argument ArtistDealIncomeEntity, which a
                // plain class literal would lose to erasure, so Gson can build the inner items as
                // that type.
                val type = object : TypeToken<DataBean<ArtistDealIncomeEntity>>(){}.type
                val temp =   Gson().fromJson<DataBean<ArtistDealIncomeEntity>>(it.data?.toString()
                        ?: "", type)
                artistDealIncomeObs.postValue(temp)
            } else{
                errorMsg.postValue(it.data.toString())
            }

        }
    }

    /**
     * The getters return the MutableLiveData objects themselves, so observers can also post to
     * them; errorMsg is shared by every request above.
     */
    fun depositTradeInfoObs(): MutableLiveData<ItemSubscribeTradePage> = depositTradeInfoObs

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun depositInfoObs(): MutableLiveData<Pair<String, Boolean>> = depositInfoObs

    fun editGatherWayObs(): MutableLiveData<SaveCopyrightGatherWayInfo> = editGatherWayObs

    fun gatherWayInfoObs(): MutableLiveData<CopyrightGatherWayInfo> = gatherWayInfoObs

    fun userCertificationInfo(): MutableLiveData<UserCertificationInfo> = userCertificationInfo

    fun withDrawObs(): MutableLiveData<Long> = withDrawObs

    fun isBindWeChat(): MutableLiveData<Boolean> = isBindWeChat

    fun bindWeChatObs(): MutableLiveData<Boolean> = bindWeChatObs

    fun accountTotalAmountInfoObs(): MutableLiveData<UserAccountEntity> = accountTotalAmountInfoObs

    fun artistDealIncomeObs(): MutableLiveData<DataBean<ArtistDealIncomeEntity>> = artistDealIncomeObs
}
