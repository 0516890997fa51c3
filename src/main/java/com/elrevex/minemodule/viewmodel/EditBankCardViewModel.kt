/*
 * Runs the bank-card binding flow: it sends the verification-code request and the bind request
 * through LogicRouter and posts their outcomes to LiveData. Both requests need a wallet id. When
 * none is cached, fetchWalletId looks it up from the logged-in user's account and stores it in
 * walletId, and later calls reuse it. Results arrive in callbacks and are published with
 * postValue, and an unsuccessful response posts its data text to errorLiveData.
 */
package com.elrevex.minemodule.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.elrevex.minemodule.entity.BindCardParams
import com.elrevex.minemodule.entity.VerifyCodeForBindCardParams
import com.elrevex.resourcelib.utils.UserUtils
import org.json.JSONObject
import com.valmelio.logicroutermodule.LogicRouter

class EditBankCardViewModel : ViewModel() {

    val errorLiveData = MutableLiveData<String>()
    val balance = MutableLiveData<Long>()
    val serialNumber = MutableLiveData<String>()
    val bindResult = MutableLiveData<String>()

    /**
     * Cached wallet id: while it is empty, every request first triggers a lookup.
     */
    private var walletId: String = ""

    /**
     * Takes the wallet id from the cache or from fetchWalletId; if the lookup fails, no bind
     * request is sent and only errorLiveData changes.
     */
    fun bindBankCard(info: BindCardParams) {
        if (TextUtils.isEmpty(walletId)) {
            fetchWalletId {
                info.wallet_id = it
                requestBindBankCard(info)
            }
        } else {
            info.wallet_id = walletId
            requestBindBankCard(info)
        }
    }

    /**
     * Reads account.wallet_id from the response JSON for the logged-in user's id; a missing
     * account object or field yields an empty id, which is still cached and passed to callBack.
     */
    fun fetchWalletId(callBack:(String)->Unit){
        val loginInfo = UserUtils.getLoginInfo()
        val userId = loginInfo?.id
        LogicRouter.asynExecute(
            "获取账户余额",
            mapOf(
                "user_uuid" to userId,
            ),
        ) {
            if (it.isSuccess()) {
                val response = it.data.toString()
                val jsonObject = JSONObject(response)
                val accountObject = jsonObject.optJSONObject("account")
                walletId = accountObject?.optString("wallet_id")?:"";
                callBack(walletId)
            } else {
                errorLiveData.postValue(it.data.toString())
            }
        }
    }

    /**
     * Same flow as bindBankCard, but it fills the walletid field and sends the verification-code
     * request.
     */
    fun sendVerifyCode(info: VerifyCodeForBindCardParams) {
        if (TextUtils.isEmpty(walletId)) {
            fetchWalletId {
                info.walletid = it
                requestVerifyCode(info)
            }
        } else {
            info.walletid = walletId
            requestVerifyCode(info)
        }
    }

    fun requestVerifyCode(params: VerifyCodeForBindCardParams) {
        LogicRouter.asynExecute(
            "银行卡-绑定银行卡-发送验证码",
            JSON.toJSONString(params),
            null,
        ) {
            if (it.isSuccess()) {
                try {
                    // A null data value becomes an empty string, which JSONObject rejects, so
                    // control reaches the catch and an empty serial number is posted.
                    val response = it.data?.toString() ?: ""
                    val jsonObject = JSONObject(response)
                    // A response without serial_number also posts an empty string, so observers
                    // see the same value for a missing field and an unparsable body.
                    val serial = jsonObject.optString("serial_number", "")
                    serialNumber.postValue(serial)
                } catch (e: Exception) {
                    serialNumber.postValue("")
                }
            } else {
                errorLiveData.postValue(it.data.toString())
            }
        }
    }

    fun requestBindBankCard(params: BindCardParams) {
        LogicRouter.asynExecute(
            "银行卡-绑定银行卡",
            JSON.toJSONString(params),
            null,
        ) {
            if (it.isSuccess()) {
                try {
                    val response = it.data?.toString() ?: ""
                    val jsonObject = JSONObject(response)
                    // op_err_msg is posted when present, and the default text is posted otherwise;
                    // the catch posts that same default when the body does not parse.
                    val msg = jsonObject.optString("op_err_msg", "签约并绑卡成功")
                    bindResult.postValue(msg)
                } catch (e: Exception) {
                    bindResult.postValue("签约并绑卡成功")
                }
            } else {
                errorLiveData.postValue(it.data.toString())
            }
        }
    }

    fun clearState(){
    }


}
