/*
 * Manages a wallet's safety password: loading account info, setting a first password and changing
 * an existing one. Both write paths MD5-hash the plain password with the login id as a prefix.
 * They send the hash through the router's encryption route and, only in its callback, post a JSON
 * body carrying the wallet id to the set or change route. Results reach the UI through three
 * LiveData fields, and any failure posts the response data to errorMessage.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.minemodule.entity.AccountInfoEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.elrevex.resourcelib.utils.EncryptUtils
import org.json.JSONObject

/**
 * 交易密码管理
 * @Package     :  com.elrevex.minemodule.viewmodel
 */
class TradePwdManagerViewModel : ViewModel() {
    private val accountInfo = MutableLiveData<AccountInfoEntity>()

    private val errorMessage = MutableLiveData<String>()
    private val successMessage = MutableLiveData<String>()


    /**
     * 加密
     */
    fun encryptAndRequest(
        str1: String,
        str2: String? = null,
        callBack: (str1: String, str2: String?) -> Unit,
    ) {
        // When no user is logged in, user_uuid is sent as "".
        var userType = UserUtils.getLoginInfo()?.id
        val params: MutableMap<String, Any?> = mutableMapOf(
            "user_uuid" to (userType ?: ""),
            "str1" to str1,
            "str2" to str2,
        )
        LogicRouter.asynExecute("加密-调用接口加密字符串", params) {
            if (it.isSuccess()) {
                // Invalid JSON yields an empty object, so the callback receives "" for both
                // results.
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
     * 获取用户账户信息
     */
    fun fetchAccountInfo(access_userid: String) {
        val jsonParam: Map<String, Any?> = mapOf(
            "userid" to access_userid,
        )
        //调用接口
        LogicRouter.asynExecute("获取用户账户信息", jsonParam) {
            if (it.isSuccess()) {
                // A successful response with null data returns early, leaving accountInfo
                // unchanged.
                val json = it.data ?: return@asynExecute
                // Gson maps the response text onto AccountInfoEntity, with a new Gson instance on
                // each call.
                accountInfo.value = (Gson().fromJson(json.toString(), AccountInfoEntity::class.java))
            } else {
                errorMessage.value = (it.data.toString())
            }
        }
    }

    /**
     * 设置新的安全秘密接口
     */
    fun setNewSafePwd(wallet_id: String, new_pw: String) {
        // For example, login id "u1" and new_pw "pw" hash the string "u1pw".
        val pwdMd5 = EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + new_pw)
        // Only one hash is encrypted here, so the second result is ignored.
        encryptAndRequest(pwdMd5) { str1, _ ->
            requestSetSafePwd(wallet_id, str1)
        }
    }

    private fun requestSetSafePwd(wallet_id: String, newSafePwd: String) {
        val body = JSONObject().apply {
            put("wallet_id", wallet_id)
            put("new_pw", newSafePwd)
        }.toString()
        //调用接口
        LogicRouter.asynExecute("账号信息-安全密码-设置新的安全密码", body, null) {
            if (it.isSuccess()) {
                // The default text survives only if parsing throws; a parsed body without
                // op_err_msg sets the message to null.
                var successMsg: String? = "安全密码设置成功"
                try {
                    successMsg = JSONObject(it.data?.toString() ?: "").optString("op_err_msg", null)
                } catch (e: Exception) {
                }
                successMessage.value = (successMsg)
            } else {
                errorMessage.value = (it.data.toString())
            }
        }
    }


    /**
     * 修改安全密码接口
     */
    fun changeSafePwd(wallet_id: String, new_pw: String, old_pw: String, confirm_pw: String) {
        val newPwdMd5 = EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + new_pw)
        val oldPwdMd5 = EncryptUtils.GetMD5Code((UserUtils.getLoginInfo()?.id ?: "") + old_pw)
        // Both hashes are encrypted in one request before the change request is sent.
        encryptAndRequest(newPwdMd5, oldPwdMd5) { str1, str2 ->
            requestChangePwd(wallet_id, str1, str2, str2)
        }
    }

    private fun requestChangePwd(wallet_id: String, newSafePwd: String, oldSafePwd: String?, confirmPw: String?) {
        val body = JSONObject().apply {
            put("wallet_id", wallet_id)
            put("new_pw", newSafePwd)
            put("old_pw", oldSafePwd)
            put("confirm_pw", confirmPw)
        }.toString()
        //调用接口
        LogicRouter.asynExecute("账号信息-安全密码-修改安全密码", body, null) {
            if (it.isSuccess()) {
                var successMsg: String? = "安全密码修改成功"
                try {
                    successMsg = JSONObject(it.data?.toString() ?: "").optString("op_err_msg", null)
                } catch (e: Exception) {
                }
                successMessage.value = (successMsg)
            } else {
                errorMessage.value = (it.data.toString())
            }
        }
    }



    /**
     * The same instance is returned each time, so the caller observes the value set by
     * fetchAccountInfo.
     */
    fun getAccountInfo(): MutableLiveData<AccountInfoEntity> {
        return accountInfo
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getSuccessMessage(): MutableLiveData<String> {
        return successMessage
    }

}
