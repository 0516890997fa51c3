/*
 * Sends one scan login request and reports its outcome through two LiveData fields. It reads the
 * logged-in user's token and profile, adds the room, special id, action and album id from the
 * scan, and serializes it all with Gson into the request body. The user's id and token also go
 * along as a separate map.
 */
package com.elrevex.creator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.Content
import com.elrevex.creator.entity.ScanEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * Joins the workbench web page's room that a scanned QR code names, logging that page in as the
 * current user.
 */
class ScanViewModel : ViewModel() {
    /**
     * Only ever set to true, and only when the router reports success.
     */
    val loginSuccess = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    fun joinRoom(room: String, specialId: String, action: String?, albumId: String) {
        // With no login info the method returns before any request, so neither LiveData fires.
        val userInfo = UserUtils.getLoginInfo() ?: return
        // A missing background wall list, or an empty one, is sent as an empty string rather than
        // null.
        val service = Gson().toJson(
            ScanEntity(
                "scanLogin",
                Content(
                    userInfo.tokens.access_token,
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
        LogicRouter.asynExecute(
            "PASS-扫描登录",
            service,
            mapOf("access_userid" to userInfo.id, "access_token" to userInfo.tokens.access_token)
        ) {
            if (it.isSuccess) {
                loginSuccess.postValue(true)
            } else {
                // Shows the reply's data text when there is one, otherwise the fixed failure text.
                toastMessage.postValue(it.data?.toString() ?: "扫描登录失败")
            }
        }
    }
}
