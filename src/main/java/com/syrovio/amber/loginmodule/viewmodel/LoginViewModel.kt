/*
 * Runs the login screen's flows: requesting SMS or email codes, logging in by phone, email or
 * one-key login, and binding the push alias afterwards. Each public method sends a named request
 * through LogicRouter.asynExecute and handles the result in a callback, posting it to a LiveData
 * the UI observes. Every failure goes to the shared errorMsg. After a successful login the parsed
 * LoginInfo is saved before its observer is notified, and bindJPushAlias reads that saved info
 * back through getUserLoginInfo.
 */
package com.syrovio.amber.loginmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.jpush.android.api.JPushInterface
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils
import org.json.JSONObject

class LoginViewModel : ViewModel() {
    /**
     * Shared error channel for all flows below. It carries the server's data text, a localized
     * format-error string when a success payload can't be parsed, or, in the one-key flow, an
     * exception message.
     */
    val errorMsg = MutableLiveData<String?>()

    /**
     * 获取手机验证码
     */
    val sendSmsCodeObs = MutableLiveData<Boolean>()
    fun getPhoneVerifyCode(phoneNum: String) {
        LogicRouter.asynExecute("登录-获取验证码", mapOf("phone" to phoneNum)) {
            if (it.isSuccess()) {
                // A plain true or false is posted so the UI can, for example, start or cancel a
                // countdown. On failure the reason is posted separately through errorMsg.
                sendSmsCodeObs.postValue(true)
            } else {
                sendSmsCodeObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 手机验证码登陆；微信登录后绑定手机号时带上微信的授权信息
     */
    val loginForSmsObs = MutableLiveData<LoginInfo>()
    /**
     * The WeChat fields default to empty strings, so a plain SMS login still sends every key, with
     * empty values.
     */
    fun loginForPhone(phone: String, smscode: String, wxAccessToken: String = "", unionid: String = "", openid: String = "",
                      avatarurl: String = "", nickname: String = "") {
        // device_rid is read from JPush when this call is made, so it is empty if JPush has not
        // registered yet.
        LogicRouter.asynExecute(
            "手机号、验证码登陆", mapOf(
                "phone" to phone,
                "smscode" to smscode,
                "wx_access_token" to wxAccessToken,
                "unionid" to unionid,
                "openid" to openid,
                "device_rid" to JPushInterface.getRegistrationID(BaseApplication.instance),
                "avatarurl" to avatarurl,
                "nickname" to nickname
            )
        ) {
            if (it.isSuccess()) {
                // A null data becomes "", and a payload that can't be parsed gives null, which is
                // handled just below.
                val info = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", LoginInfo::class.java)
                if (info == null) {
                    errorMsg.postValue(
                        getResourceString(
                            BaseApplication.instance,
                            R.string.data_format_err_msg
                        )
                    )
                } else {
                    // The login is persisted first and only then posted, so observers run after
                    // the saved state is updated.
                    saveLoginInfo(info, true)
                    loginForSmsObs.postValue(info)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取邮箱验证码
     */
    val sendEmailCodeObs = MutableLiveData<Boolean>()
    fun getEmailVerifyCode(email: String) {
        LogicRouter.asynExecute("邮箱登录-获取邮箱验证码", mapOf("email" to email)) {
            if (it.isSuccess()) {
                sendEmailCodeObs.postValue(true)
            } else {
                sendEmailCodeObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 邮箱验证码登陆
     */
    val loginForEmailObs = MutableLiveData<LoginInfo>()
    /**
     * Same success and failure handling as loginForPhone, but results go to loginForEmailObs.
     */
    fun loginForEmail(email: String, code: String) {
        LogicRouter.asynExecute("邮箱登录操作", mapOf("email" to email, "code" to code)) {
            if (it.isSuccess()) {
                val info = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", LoginInfo::class.java)
                if (info == null) {
                    errorMsg.postValue(
                        getResourceString(
                            BaseApplication.instance,
                            R.string.data_format_err_msg
                        )
                    )
                } else {
                    saveLoginInfo(info, true)
                    loginForEmailObs.postValue(info)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 极光别名绑定
     */
    val bindJPushObs = MutableLiveData<Boolean>()
    fun bindJPushAlias() {
        LogicRouter.asynExecute("极光-别名删除（server）") {
            try {
                // Arguments are the context, the numeric idnumber as the sequence, and the login
                // id as the alias. With no saved login they are 0 and "".
                JPushInterface.setAlias(
                    BaseApplication.instance.applicationContext,
                    getUserIDNumber(),
                    getUserLoginInfo()?.id ?: ""
                )
                // Observers receive true whether setAlias returns normally or throws, since the
                // catch branch posts true as well.
                bindJPushObs.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                bindJPushObs.postValue(true)
            }
        }
        // This request starts right after the one above, without waiting for it and without a
        // callback. toAccount is null when no login is saved.
        LogicRouter.asynExecute("IM-已读当前账号所有的消息", mapOf("toAccount" to getUserLoginInfo()?.id))
    }

    /**
     * Examples: idnumber "42" gives 42, "abc" throws NumberFormatException and gives 0, and no
     * saved login gives 0.
     */
    private fun getUserIDNumber(): Int {
        return try {
            getUserLoginInfo()?.idnumber?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /************************************* 一键登录相关 start **************************************/
    fun getJPushPhoneNumber(loginToken: String) {
        // Unlike the other requests, this one sends its parameter as a JSON string rather than a
        // map.
        val json = JSONObject()
        json.put("loginToken", loginToken)
        LogicRouter.asynExecute("登录操作-获取手机号", json.toString()) {
            if (it.isSuccess()) {
                try {
                    // The response data is parsed as JSON and its phone field is read. A missing
                    // field passes "" on to onClickLogin, and malformed JSON sends the exception
                    // message to errorMsg.
                    onClickLogin(JSONObject(it.data.toString()).optString("phone", ""))
                } catch (e: Exception) {
                    errorMsg.postValue(e.message.toString())
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 一键登录
     */
    private fun onClickLogin(phoneDecrypt: String) {
        // A successful one-key login posts to loginForSmsObs, so it shares an observer with SMS
        // login.
        LogicRouter.asynExecute("登录操作-一键登录", mapOf("phoneDecrypt" to phoneDecrypt)) {
            if (it.isSuccess()) {
                val info = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", LoginInfo::class.java)
                if (info == null) {
                    errorMsg.postValue(
                        getResourceString(
                            BaseApplication.instance,
                            R.string.data_format_err_msg
                        )
                    )
                } else {
                    saveLoginInfo(info, true)
                    loginForSmsObs.postValue(info)
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }
    /************************************* 一键登录相关 end **************************************/
}
