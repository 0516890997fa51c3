/*
 * Wraps three asynchronous LogicRouter calls, each sending the stored login's id and access token,
 * and turns their callbacks into LiveData posts that a screen observes through the getter methods
 * at the bottom. The profile fetch posts the parsed LoginInfo and copies six of its fields into
 * the stored login. The zero-card check posts true only when the returned cardNo parses to 0. The
 * scheme lookup posts the response's "query" string. Failures of the profile and scheme calls go
 * to errObs, while the zero-card check reports any failure as false.
 */
package com.valmelio.businessmudule.ui.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.entity.CardCheckInfo
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.entity.NFCCardInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

import org.json.JSONObject

class AddPassCardViewModel : ViewModel() {
    private var errObs = MutableLiveData<String>()
    private var userInfoObs = MutableLiveData<LoginInfo>()

    /**
     * 查询是不是零卡类型
     */
    private var queryIsZeroCardObs = MutableLiveData<Boolean>()

    /**
     * 根据scheme请求卡包的参数
     */
    private var nfcWxArgumentObs = MutableLiveData<String>()

    /**
     * 卡片的解析状态及卡片信息
     */
    var analysisStatusObs = MutableLiveData<kotlin.Pair<Int, NFCCardInfo>>()

    /**
     * 获取个人信息
     */
    fun getUserInfo() {
        // The same id is sent as both access_userid and to_userid, so the request asks for the
        // signed-in user's own profile; with no stored login, all three values are null.
        val access_userId = getUserLoginInfo()?.id
        val access_token = getUserLoginInfo()?.tokens?.access_token
        val to_userid = getUserLoginInfo()?.id
        val param = mapOf(
            "access_userid" to access_userId,
            "access_token" to access_token,
            "to_userid" to to_userid
        )
        LogicRouter.asynExecute("我的-获取他人基本信息", param, callback = {
            if (it.isSuccess()) {
                // Null data becomes an empty string, and a null parse result takes the else branch
                // that posts the format error message.
                val result = GsonUtils.mInstance.toObject(
                    it.data?.toString() ?: "",
                    LoginInfo::class.java
                )
                if (result != null) {
                    userInfoObs.postValue(result)
                    //本地保存一份
                    val loginInfo: LoginInfo? = getUserLoginInfo()
                    loginInfo?.avatarurl = result.avatarurl
                    loginInfo?.nickname = result.nickname
                    loginInfo?.unionid = result.unionid
                    loginInfo?.mini_open_id = result.mini_open_id
                    loginInfo?.wechat_nickname = result.wechat_nickname
                    loginInfo?.wechat_openid = result.wechat_openid
                    saveLoginInfo(loginInfo)
                } else {
                    errObs.postValue(
                        BaseApplication.instance.getResourceString(R.string.data_format_err_msg)
                    )
                }
            } else {
                // A server failure passes the raw response data as the error text, or an empty
                // string when there is none.
                errObs.postValue(it.data?.toString() ?: "")
            }
        })
    }

    /**
     * 查询是不是零卡
     */
    fun queryIsZeroCard(scheme: String) {
        val param = mapOf(
            "scheme" to scheme
        )
        val access_userId = getUserLoginInfo()?.id
        val access_token = getUserLoginInfo()?.tokens?.access_token
        // Unlike the other calls, this one puts the scheme in the first map and the credentials in
        // a separate second map argument.
        LogicRouter.asynExecute("PASS-查询卡片正版验证信息", param, mapOf(
            "access_token" to access_token,
            "access_userid" to access_userId
        ), callback = {
            if (it.isSuccess()) {
                val check_result = GsonUtils.mInstance.toObject(
                    it.data?.toString() ?: "", CardCheckInfo::class.java
                )
                // A missing result or cardNo falls back to "-1", and any parse exception also
                // yields -1; for example "0" gives true, while "12", "abc" or a missing cardNo
                // give false.
                val cardNo = try {
                    ValueOf.toInt(
                        check_result?.cardNo ?: "-1"
                    )
                } catch (e: Exception) {
                    -1
                }
                queryIsZeroCardObs.postValue(cardNo == 0)
            } else {
                // A failed request is reported as "not a zero card" rather than through errObs.
                queryIsZeroCardObs.postValue(false)
            }
        })
    }

    /**
     * 根据scheme获取PASS卡参数信息
     */
    fun getPassCardArgumentByScheme(scheme: String) {
        val access_userid = getUserLoginInfo()?.id
        val access_token = getUserLoginInfo()?.tokens?.access_token
        val param = mapOf(
            "scheme" to scheme,
            "access_userid" to access_userid,
            "access_token" to access_token,
        )
        LogicRouter.asynExecute("NFC卡识别-根据卡片内容获取PASS卡参数信息", param) {
            if (it.isSuccess()) {
                try {
                    // Null data is rendered as the text "null", which fails to parse and lands in
                    // the catch with the format error; a missing "query" key posts an empty string
                    // instead.
                    val jsonObject = JSONObject("${it.data}")
                    val wxArgument = jsonObject.optString("query", "")
                    nfcWxArgumentObs.postValue(wxArgument)
                } catch (e: Exception) {
                    errObs.postValue(
                        BaseApplication.instance.getResourceString(R.string.data_format_err_msg)
                    )
                }
            } else {
                // Null data posts the literal text "null" here.
                errObs.postValue("${it.data}")
            }
        }
    }

    /**
     * Observers receive the mutable LiveData itself, so callers can also post to it.
     */
    fun errObs(): MutableLiveData<String> {
        return errObs
    }

    fun userInfoObs(): MutableLiveData<LoginInfo> {
        return userInfoObs
    }

    fun queryIsZeroCardObs(): MutableLiveData<Boolean> {
        return queryIsZeroCardObs
    }

    fun nfcWxArgumentObs(): MutableLiveData<String> {
        return nfcWxArgumentObs
    }
}
