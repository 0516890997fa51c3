/*
 * Runs a forgot-password flow for a wallet's safety password through LogicRouter.asynExecute
 * calls, each chained from the previous call's callback. sendVerifyCode first looks up the account
 * uuid and wallet id, then requests a code and publishes the returned serial number. resetPwd
 * MD5-hashes both passwords salted with the login id, makes sure a wallet id is cached in
 * accountId (fetching it if empty), then has the router encrypt the two hashes before submitting
 * the reset. Failures post the response data to errorMessage, and a successful reset posts text to
 * successMessage.
 */
package com.elrevex.minemodule.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.elrevex.resourcelib.utils.EncryptUtils
import org.json.JSONObject

/**
 *
 * @Package :   com.elrevex.minemodule.viewmodel
 */
class ForgotPasswordViewModel : ViewModel() {

    /**
     *  serialNumber    验证码返回
     *  errorMessage    错误信息
     *  successMessage  成功信息
     */
    private val serialNumber = MutableLiveData<String>()
    /**
     * Every failed router call posts its response data here; the pending callback is then not
     * invoked.
     */
    private val errorMessage = MutableLiveData<String>()
    private val successMessage = MutableLiveData<String>()
    // 缓存的钱包 id
    private var accountId = ""

    /**
     * 加密
     */
    fun encryptAndRequest(
        str1: String,
        str2: String? = null,
        callBack: (str1: String, str2: String?) -> Unit,
    ) {
        // When getLoginInfo() returns null, user_uuid is sent as an empty string.
        var userType = UserUtils.getLoginInfo()?.id
        val params: MutableMap<String, Any?> = mutableMapOf(
            "user_uuid" to (userType ?: ""),
            "str1" to str1,
            "str2" to str2,
        )
        LogicRouter.asynExecute("加密-调用接口加密字符串", params) {
            if (it.isSuccess()) {
                // A body that is not valid JSON becomes an empty object, so the callback still
                // runs with "" for both results.
                val jsonInfo = try {
                    JSONObject(it.data.toString())
                } catch (e: Exception) {
                    JSONObject()
                }
                val newSafePwd = jsonInfo.optString("str1", "")
                val oldSafePwd = jsonInfo.optString("str2", "")
                callBack(newSafePwd, oldSafePwd)
            } else {
                errorMessage.value = (it.data.toString())
            }
        }
    }

    /**
     * 获取账户信息，返回账户 uuid 和钱包 id
     */
    fun fetchWalletInfo(callBack: (accountUid: String, walletId: String) -> Unit) {
        var userType = UserUtils.getLoginInfo()?.id
        val params: Map<String, Any?> = mapOf(
            "user_uuid" to userType
        )
        //调用接口
        LogicRouter.asynExecute("获取账户余额", params) {
            if (it.isSuccess()) {
                // Parsed without a fallback, unlike the encrypt and send-code responses.
                val jsonInfo = JSONObject(it.data.toString())
                var uid = ""
                var wallet_id = ""
                val account = jsonInfo.optJSONObject("account")
                // When the account object is missing, both ids stay "" and accountId caches "", so
                // the next resetPwd fetches again.
                account?.let {
                    uid = account.optString("person_account_uuid", null) ?: ""
                    wallet_id = account.optString("wallet_id", null) ?: ""
                }
                // Cached here for later use by resetPwdImpl, which reads the wallet id from this
                // field.
                accountId = wallet_id
                callBack(uid, wallet_id)
            } else {
                errorMessage.value = (it.data.toString())
            }
        }
    }

    /**
     * 新密码，确认密码
     */
    fun resetPwd(new_pw: String, confirm_pw: String, serial_number: String, verifyCode: String) {
        // For example, login id "u1" and new_pw "abc" give the MD5 of "u1abc"; the confirmation
        // gets the same salt.
        val newPwdMd5 =
            EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + new_pw)
        val confirmPwdMd5 =
            EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + confirm_pw)
        //钱包 id 未缓存时先调用 fetchWalletInfo 接口
        if (TextUtils.isEmpty(accountId)) {
            //请求账户信息，然后再调用
            fetchWalletInfo { _, _ ->
                resetPwdImpl(newPwdMd5, confirmPwdMd5, serial_number, verifyCode)
            }
        } else {
            //直接调仍接口
            resetPwdImpl(newPwdMd5, confirmPwdMd5, serial_number, verifyCode)
        }
    }

    /**
     * 申请验证码
     */
    fun sendVerifyCode() {
        //先调用 fetchWalletInfo 接口
        fetchWalletInfo { accountUuid, walletId ->
            val jsonParams = JsonObject().apply {
                // Both ids are "" when the account lookup found no account object.
                addProperty("account_uuid", accountUuid)
                addProperty("wallet_id", walletId)
            }.toString()
            //调用接口
            LogicRouter.asynExecute("安全密码-忘记密码-发送短信验证码", jsonParams) {
                if (it.isSuccess()) {
                    val jsonInfo = try {
                        // Null data becomes "", which JSONObject rejects, so the empty fallback
                        // object makes serialNumber receive "".
                        JSONObject(it.data?.toString() ?: "")
                    } catch (e: Exception) {
                        JSONObject()
                    }
                    val serialCode = jsonInfo.optString("serial_number", "")
                    serialNumber.value = (serialCode)
                } else {
                    errorMessage.value = (it.data.toString())
                }
            }
        }
    }

    /**
     * 重置密码
     */
    private fun resetPwdImpl(
        newPwdMd5: String,
        confirmPwdMd5: String,
        serialCode: String,
        verifyCode: String,
    ) {
        // Both hashes go out in one encryption request, and the reset body is built only once the
        // encrypted values arrive.
        encryptAndRequest(newPwdMd5, confirmPwdMd5) { newSafePwd, oldSafePwd ->
            val params = JsonObject().apply {
                // accountId is read when the encryption callback runs, after resetPwd has ensured
                // it was fetched.
                addProperty("wallet_id", accountId)
                addProperty("new_pw", newSafePwd)
                addProperty("confirm_pw", oldSafePwd)
                addProperty("serial_number", serialCode)
                addProperty("verifyCode", verifyCode)
            }.toString()
            //调用接口
            LogicRouter.asynExecute("安全密码-忘记密码-重置密码", params) {
                if (it.isSuccess()) {
                    // This default is replaced by op_err_msg when the body parses and has that
                    // key; a parse failure keeps it.
                    var successMsg = "重置密码成功！"
                    try {
                        successMsg = JSONObject(it.data?.toString() ?: "").optString("op_err_msg", successMsg)
                    } catch (e: Exception) {
                    }
                    successMessage.value = (successMsg)
                    Log.e("mika", "发送验证码信息:${it.data}")
                } else {
                    errorMessage.value = (it.data.toString())
                }
            }
        }
    }


    /**
     * The same MutableLiveData instance is returned on every call, so observers see every value
     * posted by the request methods.
     */
    fun getSerialNumber(): MutableLiveData<String> {
        return serialNumber
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getSuccessMessage(): MutableLiveData<String> {
        return successMessage
    }

}
