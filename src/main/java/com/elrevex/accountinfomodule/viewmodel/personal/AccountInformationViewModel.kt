/*
 * Handles account screens: it loads real-name certification info, submits an ID-card verification
 * and loads the current user's own profile. Each operation is one LogicRouter call whose result is
 * posted to a LiveData. Every failure, including parse failures, goes to the shared errObs.
 * getUserCerInfo takes its credentials as parameters, while the other two read them from
 * getUserLoginInfo(). The profile query also writes one field back into the saved login info.
 */
package com.elrevex.accountinfomodule.viewmodel.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.accountinfomodule.entity.UserCerInfo
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class AccountInformationViewModel : ViewModel() {
    private val errObs = MutableLiveData<String>()
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()
    private val identityValue = MutableLiveData<Boolean>()
    private val queryUserInfoEntity = MutableLiveData<LoginInfo>()

    fun getUserCerInfo(access_userid: String, access_token: String) {
        // 获取用户认证信息
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf(
                "access_userid" to access_userid,
                "access_token" to access_token
        )) {
            if (it.isSuccess()) {
                try {
                    // If Gson throws on a malformed body, the catch posts the raw data string to
                    // errObs instead of a result.
                    val fromJson = Gson().fromJson(it.data.toString(), UserCerInfo::class.java)
                    userCerInfoObs.postValue(fromJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errObs.postValue(it.data.toString())
                }
            } else {
                // A null data value reaches observers as the string "null" here. The profile query
                // below posts an empty string in the same case.
                errObs.postValue(it.data.toString())
            }
        }
    }

    fun goToUserCer(idCard: String, name: String) {
        LogicRouter.asynExecute("我的-认证", "", mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "idCard" to idCard,
                "nameCard" to name
        )) {
            if (it.isSuccess()) {
                // Success posts only true. identityValue is never set to false in this class, so
                // callers learn of a rejection only through errObs.
                identityValue.postValue(true)
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 查询当前用户的基本信息
     */
    fun queryUserInfoByID() {
        // Sets to_userid to the caller's own id, so this request for another user's info returns
        // the current user's profile.
        LogicRouter.asynExecute("我的-获取他人基本信息",
                mapOf(
                        "access_userid" to getUserLoginInfo()?.id,
                        "access_token" to getUserLoginInfo()?.tokens?.access_token,
                        "to_userid" to getUserLoginInfo()?.id)
        ) {
            if (it.isSuccess()) {
                // Null data becomes an empty string. If toObject gives null, errObs gets the
                // localized data_format_err_msg instead.
                GsonUtils.mInstance.toObject(it.data?.toString() ?: "", LoginInfo::class.java)?.let {
                    queryUserInfoEntity.postValue(it)

                    // Reloads the stored login info and changes one field, rather than saving the
                    // fetched object, so the locally held tokens and other fields stay as they
                    // are.
                    val userLoginInfo = getUserLoginInfo()
                    // 只同步小程序绑定状态到本地登录信息
                    userLoginInfo?.mini_open_id_pass = it.mini_open_id_pass
                    saveLoginInfo(userLoginInfo)
                } ?: errObs.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
            } else
                errObs.postValue(it.data?.toString() ?: "")
        }
    }

    fun errObs(): MutableLiveData<String> = errObs

    fun userCerInfoObs(): MutableLiveData<UserCerInfo> = userCerInfoObs

    fun identityValue(): MutableLiveData<Boolean> = identityValue

    fun queryUserInfoEntityObs(): MutableLiveData<LoginInfo> = queryUserInfoEntity
}
