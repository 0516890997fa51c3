/*
 * Backs the account tab. Each public fetch method runs a named request through
 * LogicRouter.asynExecute, and its callback posts either the parsed result or an error text to a
 * private MutableLiveData, which is handed out by a getter of the same name. postValue may be
 * called from any thread. The requests are independent and asynchronous, so their results can
 * arrive in any order. getCardCheckInfo chains a second request, so cardCodeObs receives a value
 * only when both requests succeed and both parse.
 */
package com.elrevex.accountinfomodule.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.accountinfomodule.entity.YiBaoAccountStatusEntity
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.entity.CardCheckInfo
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.PassTransferInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils
import org.json.JSONObject

/**
 * The "me" tab: own profile, unread counts, customer service, NFC card check, real name and the YiBao account state.
 */
class HomeTabAccountViewModel : ViewModel() {
    /**
     * Shared by most requests. It holds either the response data as error text or the localized
     * data-format message, so an observer cannot tell which request failed.
     */
    private val errObs = MutableLiveData<String>()                                  // 错误信息
    private val userInfoObs = MutableLiveData<LoginInfo>()                          // 用户信息
    private val notificationUnReadCountObs = MutableLiveData<Int>()                 // 通知未读数
    private val musicWorkspaceUnReadCount = MutableLiveData<Int>()                  // 音乐人工作台未读数
    private val wechatServiceUrlObs = MutableLiveData<String>()                     // 微信客服地址
    private val loginImObs = MutableLiveData<Boolean>()                             // IM登录
    private val cardCodeObs = MutableLiveData<Pair<CardCheckInfo, List<PassTransferInfo>>>()   // 卡片code信息
    private val identityValue = MutableLiveData<Boolean>()                          // 身份认证成功
    private val yiBaoAccountStatusObs = MutableLiveData<YiBaoAccountStatusEntity>() // 易宝账户状态

    var analysisStatusObs = MutableLiveData<Pair<Int, NFCCardInfo>>()               // 解析状态及卡片信息

    /**
     * 查询当前用户的基本信息
     */
    fun getUserInfo() {
        // Asks for a user's base info with to_userid set to the logged-in user's own id, so the
        // profile returned is the caller's. With no login, the id and token sent are null.
        LogicRouter.asynExecute(
            "我的-获取他人基本信息", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "to_userid" to getUserLoginInfo()?.id
            )
        ) {
            if (it.isSuccess()) {
                // A null data value becomes an empty string. When parsing yields null, the
                // localized data-format message is posted instead of a LoginInfo.
                val info = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", LoginInfo::class.java)
                if (info == null) {
                    errObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                } else {
                    userInfoObs.postValue(info)
                }
            } else {
                // On failure the response data itself is the error text, and a null data posts an
                // empty string.
                errObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    /**
     * 查询所有未读通知的数量
     */
    fun getNotificationUnReadCount() {
        LogicRouter.asynExecute(
            "我的-通知列表-查询所有未读通知的数量", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                // Goes through toCount, so unparsable data shows as 0 rather than as an error.
                notificationUnReadCountObs.postValue(toCount(it.data?.toString()))
            } else {
                // A failed request also posts 0, so the failure never reaches errObs.
                notificationUnReadCountObs.postValue(0)
            }
        }
    }

    /**
     * 音乐人工作台未读数
     */
    fun getMusicWorkspaceUnReadCount() {
        LogicRouter.asynExecute(
            "我的-音乐人未读数", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess()) {
                musicWorkspaceUnReadCount.postValue(toCount(it.data?.toString()))
            } else {
                musicWorkspaceUnReadCount.postValue(0)
            }
        }
    }

    /**
     * Turns response text into a count. Null becomes "0", so it gives 0. If ValueOf.toInt throws,
     * the trace is printed and count keeps its starting 0.
     */
    private fun toCount(data: String?): Int {
        var count = 0
        try {
            count = ValueOf.toInt(data ?: "0")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    fun getServiceInfo() {
        LogicRouter.asynExecute(
            "我的-获取客服地址"
        ) {
            if (it.isSuccess()) {
                try {
                    // JSONObject throws on empty or non-object text, and the catch then posts the
                    // data-format message. A missing "wechaturl" key posts an empty string
                    // instead.
                    val jsonObject = JSONObject(it.data?.toString() ?: "")
                    wechatServiceUrlObs.postValue(jsonObject.optString("wechaturl", ""))
                } catch (e: Exception) {
                    errObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                }
            } else {
                // Here a null data posts the text "null", because Kotlin's toString on null gives
                // that.
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun loginIM() {
        // Posts only whether the login succeeded. Nothing goes to errObs on failure.
        LogicRouter.asynExecute("腾讯IM SDK登录") {
            loginImObs.postValue(it.isSuccess())
        }
    }

    fun getCardCheckInfo(scheme: String) {
        // The scheme is passed in the first map, and the token and user id in a second map. On
        // success, the parsed card info is not posted but starts the transfer-info request.
        LogicRouter.asynExecute(
            "PASS-查询卡片正版验证信息", mapOf("scheme" to scheme), mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
            )
        ) {
            if (it.isSuccess()) {
                val cardCheckInfo = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", CardCheckInfo::class.java)
                if (cardCheckInfo == null) {
                    errObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                } else {
                    getPassTransferInfo(cardCheckInfo)
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    private fun getPassTransferInfo(cardCheckInfo: CardCheckInfo) {    // 获取码信息后再查询流转信息
        LogicRouter.asynExecute(
            "PASS钱包-获取流转信息", mapOf(
                "specialId" to cardCheckInfo.specialId,
                "couponId" to cardCheckInfo.code,
            )
        ) {
            if (it.isSuccess()) {
                // The request sends the card's specialId and its code as couponId. The response is
                // parsed as a list and paired with the card info carried in from the first
                // request.
                val passTransferInfos = GsonUtils.mInstance.toArrayList(it.data?.toString() ?: "", PassTransferInfo::class.java)
                if (passTransferInfos == null) {
                    errObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                } else {
                    cardCodeObs.postValue(Pair(cardCheckInfo, passTransferInfos))
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun goToUserCer(idCard: String, name: String) {
        // Sends the ID-card number and real name with an empty second argument. Success only posts
        // true, and nothing from the response is kept.
        LogicRouter.asynExecute(
            "我的-认证", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "idCard" to idCard,        // 身份证
                "nameCard" to name         // 真实姓名
            )
        ) {
            if (it.isSuccess()) {
                identityValue.postValue(true)
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 查询易宝账户各种状态
     */
    fun getYiBaoAccountStatus() {
        LogicRouter.asynExecute(
            "易宝账户-查询账户各种状态"
        ) {
            if (it.isSuccess()) {
                // A body that parses to null posts nothing at all, neither a status nor an error.
                GsonUtils.mInstance.toObject(it.data.toString(), YiBaoAccountStatusEntity::class.java)?.let { entity ->
                    yiBaoAccountStatusObs.postValue(entity)
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * These getters hand out the MutableLiveData objects themselves, so callers observe them
     * directly and can also set values.
     */
    fun errObs(): MutableLiveData<String> = errObs

    fun userInfoObs(): MutableLiveData<LoginInfo> = userInfoObs

    fun notificationUnReadCountObs(): MutableLiveData<Int> = notificationUnReadCountObs

    fun musicWorkspaceUnReadCount(): MutableLiveData<Int> = musicWorkspaceUnReadCount

    fun wechatServiceUrlObs(): MutableLiveData<String> = wechatServiceUrlObs

    fun loginImObs(): MutableLiveData<Boolean> = loginImObs

    fun cardCodeObs(): MutableLiveData<Pair<CardCheckInfo, List<PassTransferInfo>>> = cardCodeObs

    fun identityValue(): MutableLiveData<Boolean> = identityValue

    fun yiBaoAccountStatusObs(): MutableLiveData<YiBaoAccountStatusEntity> = yiBaoAccountStatusObs
}
