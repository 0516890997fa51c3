/*
 * Runs a two-step scan login through LogicRouter. getScanLoginToken requests a new access token
 * using the stored user's current token, then posts it with the scanned Room on getScanToken. The
 * activity answers by calling hdCmd, which sends the user's profile, the room and the ids under
 * the new token. Callbacks use postValue, so results reach observers on the main thread. A failure
 * in either step, or a success whose data has no tokens.access_token, posts a message on errorMsg.
 */
package com.elrevex.oldprojectmodule.view.scan

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.Content
import com.elrevex.oldprojectmodule.entity.Room
import com.elrevex.oldprojectmodule.entity.ScanEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

import org.json.JSONObject

class ScanViewModel : ViewModel() {

    private val scanResult = MutableLiveData<Boolean>()
    private val errorMsg = MutableLiveData<String>()
    private var getScanToken = MutableLiveData<Pair<String, Room>>()

    fun hdCmd(
        room: String,
        specialId: String,
        action: String? = "",
        albumId: String? = "",
        newToken: String,
    ) {
        // With no logged-in user nothing is sent and no LiveData fires, so the caller gets no
        // result at all.
        val userInfo = getUserLoginInfo() ?: return

        // Profile fields go into Content in this positional order. Only the first bg_wall_img_url
        // entry is sent, or an empty string when that list is null or empty.
        val service = Gson().toJson(
            ScanEntity(
                "scanLogin",
                Content(
                    newToken,
                    userInfo.avatarurl,
                    userInfo.bg_wall_img_url?.firstOrNull() ?: "",
                    userInfo.idnumber,
                    userInfo.mini_open_id,
                    userInfo.nickname,
                    userInfo.phonenumber,
                    userInfo.profile_str,
                    userInfo.unionid,
                    userInfo.id
                ),
                room,
                specialId,
                action,
                albumId
            )
        )

        // The request is authorised with the new token, not with the stored one.
        LogicRouter.asynExecute(
            "PASS-扫描登录",
            service,
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to newToken
            )
        ) {
            if (it.isSuccess) {
                scanResult.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getScanLoginToken(room: Room) {
        val service = "工作台-网页扫码登录"
        LogicRouter.asynExecute(
            service,
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token
            )
        ) {
            if (it.isSuccess) {
                var newToken = ""
                try {
                    // Expects the token at tokens.access_token in the response JSON; a missing
                    // object or key leaves the token empty.
                    newToken = JSONObject(it.data.toString()).optJSONObject("tokens")
                        ?.optString("access_token") ?: ""
                } catch (throwable: Exception) {
                    // malformed data leaves the token empty and is reported below
                }
                if(TextUtils.isEmpty(newToken)){
                    errorMsg.postValue(BaseApplication.instance.getResourceString(R.string.data_format_err_msg))
                }else{
                    getScanToken.postValue(Pair(newToken, room))
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun scanResult(): MutableLiveData<Boolean> = scanResult

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun getScanToken(): MutableLiveData<Pair<String, Room>> = getScanToken
}
