/*
 * Reads and updates the current user's hide-received flag through two LogicRouter actions and
 * reports back through LiveData. getPassIsHide requests the user's own info by passing their id as
 * both the access and the target id. It parses the returned data into LoginInfo and posts whether
 * hideReceived equals "true". setPassHideOrShow sends the new flag as a string and echoes it back
 * only when the action's data reads "true". Both methods post failures to errMsg.
 */
package com.elrevex.accountinfomodule.viewmodel.displaypass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.GsonUtils

class PassDisplayManagerViewModel: ViewModel() {

    val errMsg = MutableLiveData<String>()
    val passHideOrShowObs = MutableLiveData<Boolean>()
    val setPassHideOrShowObs = MutableLiveData<Boolean>()

    fun getPassIsHide() {
        val map = mapOf<String, Any?>(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "to_userid" to getUserLoginInfo()?.id
        )
        LogicRouter.asynExecute("我的-获取他人基本信息", map) {
            when(it.isSuccess()) {
                true -> {
                    val loginInfo = GsonUtils.mInstance.toObject((it.data?.toString() ?: ""), LoginInfo::class.java)
                    // Missing data or a missing field defaults to hidden: null becomes "true",
                    // which gives true. A value of "false" gives false.
                    passHideOrShowObs.postValue("true" == (loginInfo?.hideReceived ?: "true"))
                }
                else -> {
                    // On failure the UI is still told to treat the flag as hidden, and the raw
                    // response text becomes the error message.
                    passHideOrShowObs.postValue(true)
                    errMsg.postValue((it.data?.toString() ?: ""))
                }
            }
        }
    }

    fun setPassHideOrShow(hide: Boolean) {
        val map = mapOf<String, Any?>(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "hideReceived" to "$hide"
        )
        LogicRouter.asynExecute("我的-PASS显示管理-设置PASS显示&隐藏", map) {
            when(it.isSuccess()) {
                true -> {
                    // A successful call is not enough on its own. The data must stringify to
                    // exactly "true", otherwise a fixed failure message is posted.
                    when(it.data?.toString() == "true") {
                        true -> {
                            // Posts the requested value rather than re-reading the flag from the
                            // server.
                            setPassHideOrShowObs.postValue(hide)
                        }
                        else -> {
                            errMsg.postValue("设置失败！")
                        }
                    }
                }
                else -> {
                    errMsg.postValue((it.data?.toString() ?: ""))
                }
            }
        }
    }
}
