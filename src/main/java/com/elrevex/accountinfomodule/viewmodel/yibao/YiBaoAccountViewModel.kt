/*
 * Fetches Yibao account data in the background and hands each result to the screen through
 * LiveData: the account balance, the resale fund list and the settlement records. Each fetch
 * method sends a route key and a parameter map through LogicRouter.asynExecute and parses the
 * reply's data as JSON with GsonUtils. Each fetch posts either its parsed result or an error text
 * to its own pair of LiveData. The methods share no state and need no call order. They use
 * postValue, so results can be set from the callback thread.
 */
package com.elrevex.accountinfomodule.viewmodel.yibao

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elrevex.accountinfomodule.entity.ItemYiBaoSettlementInfo
import com.elrevex.accountinfomodule.entity.YiBaoAccountBalanceEntity
import com.elrevex.accountinfomodule.entity.YiBaoResaleListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

//易宝账户相关
class YiBaoAccountViewModel : ViewModel() {
    //提示文本
    @get:JvmName("errorMsg")
    val errorMsg = MutableLiveData<String?>()

    //用户账户信息
    @get:JvmName("userAccountEntity")
    val userAccountEntity = MutableLiveData<YiBaoAccountBalanceEntity>()

    //转卖资金列表信息
    @get:JvmName("resaleListObs")
    val resaleListObs = MutableLiveData<YiBaoResaleListEntity>()
    /**
     * Error text for the resale list, kept apart from errorMsg so each screen section can show its
     * own failure.
     */
    @get:JvmName("resaleListErrObs")
    val resaleListErrObs = MutableLiveData<String?>()

    //易宝清算信息列表
    @get:JvmName("settlementListObs")
    val settlementListObs = MutableLiveData<ArrayList<ItemYiBaoSettlementInfo>>()
    /**
     * Error text for the settlement list, posted only when the request itself fails.
     */
    @get:JvmName("settlementListErrObs")
    val settlementListErrObs = MutableLiveData<String?>()

    /**
     * Sends the logged-in user's token and id; with no login info, both values are sent as null.
     */
    fun getAccountInfo() {
        var param = mapOf<String, String?>(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id
        )

        // On failure the reply's data is shown as the message; a null data becomes the text "null"
        // through the string template.
        LogicRouter.asynExecute("\u6613\u5b9d\u8d26\u6237-\u5728\u9014\u8d44\u91d1\u4f59\u989d", param) {
            if (it.isSuccess) {
                // A null reply payload is passed as an empty string, and a parse that yields null
                // is handled below.
                val data = GsonUtils.mInstance
                    .toObject(
                        (it.data?.toString() ?: ""),
                        YiBaoAccountBalanceEntity::class.java
                    )

                if (data != null) {
                    userAccountEntity.postValue(data)
                } else {
                    // Parsed data came back null, so a generic localized data-format message is
                    // shown instead.
                    errorMsg.postValue(
                        BaseApplication.getInstance().applicationContext
                            .getResourceString(R.string.data_format_err_msg)
                    )
                }
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * Page values go out as strings, for example pageNum 2 and pageSize 20 become "2" and "20".
     */
    fun getResaleList(pageNum:Int,pageSize:Int){
        var param = mapOf<String, String?>(
            "pageNum" to "$pageNum",
            "pageSize" to "$pageSize"
        )

        LogicRouter.asynExecute("\u6613\u5b9d\u8d26\u6237-\u8f6c\u552e\u8d44\u91d1\u5217\u8868", param) {
            if (it.isSuccess) {
                val data = GsonUtils.mInstance
                    .toObject(
                        (it.data?.toString() ?: ""),
                        YiBaoResaleListEntity::class.java
                    )

                if (data != null) {
                    resaleListObs.postValue(data)
                } else {
                    resaleListErrObs.postValue(
                        BaseApplication.getInstance().applicationContext
                            .getResourceString(R.string.data_format_err_msg)
                    )
                }
            } else {
                resaleListErrObs.postValue("${it.data}")
            }
        }
    }

    fun getSettlementList(pageNum:Int,pageSize:Int){
        var param = mapOf<String, String?>(
            "pageNum" to "$pageNum",
            "pageSize" to "$pageSize"
        )

        LogicRouter.asynExecute("\u6613\u5b9d\u8d26\u6237-\u7ed3\u7b97\u8bb0\u5f55", param) {
            if (it.isSuccess) {
                val data = GsonUtils.mInstance
                    .toArrayList(
                        (it.data?.toString() ?: ""),
                        ItemYiBaoSettlementInfo::class.java
                    )

                // Unlike the other two fetches, a null parse here posts an empty list rather than
                // an error, so observers see an empty page.
                if (data != null) {
                    settlementListObs.postValue(data)
                } else {
                    settlementListObs.postValue(arrayListOf())
                }
            } else {
                settlementListErrObs.postValue("${it.data}")
            }
        }
    }
}
