/*
 * Sends a PASS application for the logged-in user and reports the outcome through two LiveData
 * streams that the dialog observes.
 */
package com.valmelio.businessmudule.dialog.requestpass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class AskForPassDialogViewModel : ViewModel() {

    private val errorMsg = MutableLiveData<String>()
    private val applyPassObs = MutableLiveData<Boolean>()

    fun applyPass(inputPassKey: String) {
        // The user id and token are read fresh on each call and are null when no login info
        // exists. The typed key is sent as cardCode.
        val params = mapOf(
            Pair("access_userid", getUserLoginInfo()?.id),
            Pair("access_token", getUserLoginInfo()?.tokens?.access_token),
            Pair("cardCode", inputPassKey),
        )
        LogicRouter.asynExecute("我的-PASS钱包-申请PASS", params) { rr ->
            if (rr.isSuccess) {
                // Only data that prints exactly as "true" posts true; anything else posts false.
                // postValue may be called from a background thread.
                applyPassObs.postValue("true" == rr.data.toString())
            } else {
                errorMsg.postValue(rr.data.toString())
            }
        }
    }

    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }

    fun applyPassObs(): MutableLiveData<Boolean> {
        return applyPassObs
    }
}
