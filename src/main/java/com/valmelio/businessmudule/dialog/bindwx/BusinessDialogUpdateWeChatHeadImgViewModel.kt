/*
 * Sends two asynchronous LogicRouter requests for the WeChat avatar dialog and reports each
 * outcome as a Boolean on its own LiveData. Results are published with postValue, so they reach
 * observers on the main thread whatever thread the router callback runs on. The dialog gets the
 * LiveData through the two accessor functions and observes it.
 */
package com.valmelio.businessmudule.dialog.bindwx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hjq.toast.Toaster
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import org.json.JSONObject

class BusinessDialogUpdateWeChatHeadImgViewModel : ViewModel() {

    private val updateWxHeadImgObs: MutableLiveData<Boolean> = MutableLiveData()
    private val editAvatarAndNickNameObs: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Sends the user id, token and code under a route key. On success the response data is parsed
     * as JSON and true is posted. If parsing fails, a data-format toast is shown and false is
     * posted. If the router reports failure, its data text is shown as a toast and false is
     * posted.
     */
    fun updateWxHeadImg(userID: String, token: String, code: String) {
        val params: HashMap<String, String?> = HashMap()
        params["access_userid"] = userID
        params["access_token"] = token
        params["code"] = code
        LogicRouter.asynExecute("我的-更新微信头像", params) {
            it.apply {
                if (isSuccess()) {
                    try {
                        // data.toString() must be a JSON object string; anything else throws and
                        // is handled by the catch below.
                        val wxInfoJson = JSONObject(data.toString())
                        val imgUrl = wxInfoJson.optString("avatarurl")
                        val nickName = wxInfoJson.optString("nickname")
                        updateWxHeadImgObs.postValue(true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Toaster.show(getResourceString( BaseApplication.getInstance(),R.string.data_format_err_msg))
                        updateWxHeadImgObs.postValue(false)
                    }


                } else {
                    Toaster.show(data.toString())
                    updateWxHeadImgObs.postValue(false)
                }
            }


        }
    }


    fun editAvatarAndNickName(filePath: String, nickName: String) {

        val params = mapOf(
            "imgPath" to filePath,
            "inputNickName" to nickName
        )


        LogicRouter.asynExecute("绑定微信弹框-手动修改头像昵称", params) {

            // Posts the router's success flag unchanged, with no toast or parsing, so a failure
            // reaches the dialog as a bare false.
            editAvatarAndNickNameObs.postValue(it.isSuccess())
        }
    }

    fun editAvatarAndNickNameObs(): MutableLiveData<Boolean> = editAvatarAndNickNameObs

    fun updateWxHeadImgObs(): MutableLiveData<Boolean> = updateWxHeadImgObs

}
