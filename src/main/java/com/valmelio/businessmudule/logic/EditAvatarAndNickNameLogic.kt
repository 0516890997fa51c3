/*
 * Replaces the signed-in user's avatar and nickname through two chained asynchronous router calls.
 * setParams stores the image path and nickname. run then compresses and uploads the image through
 * zipImgAndUpload and uploadImg. The returned download URL goes, with the new nickname and the
 * rest of the stored profile, to editUserInfo. Each step passes its output to the next only
 * through callbacks, so the result is marked later, from inside the last callback, not when run
 * returns.
 */
package com.valmelio.businessmudule.logic

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.zipImg
import org.json.JSONObject

/**
 * 修改当前用户的头像和昵称
 */
@Logic("绑定微信弹框-手动修改头像昵称")
class EditAvatarAndNickNameLogic : BaseAsynLogic() {

    private var chooseFilePath = ""
    private var inputNickName = ""

    override fun setParams(params: MutableMap<Any, Any>) {
        // A missing key becomes an empty string, and any other value is taken through toString, so
        // callers may pass non-string values.
        chooseFilePath = params["imgPath"]?.toString() ?: ""
        inputNickName = params["inputNickName"]?.toString() ?: ""
    }

    /**
     * Uploads the avatar first, then sends the profile edit with the returned URL. Result 4 is
     * marked only after both steps have run; result 5 is also marked when the upload fails.
     */
    override fun run() {
        zipImgAndUpload(
            BaseApplication.getInstance().applicationContext,
            chooseFilePath
        ) { headImg: String ->
            if (TextUtils.isEmpty(headImg)) {
                markResult(5, "")
                return@zipImgAndUpload
            }
            // If the login info is gone by this point, the callback returns and no result is
            // marked at all.
            val loginInfo = getUserLoginInfo() ?: return@zipImgAndUpload
            // Gender and birthday fall back to fixed defaults when the stored values are null,
            // while the personal sign is passed on even if null.
            editUserInfo(
                loginInfo.id,
                loginInfo.tokens.access_token,
                headImg = headImg,
                nickName = inputNickName,
                sex = loginInfo.gender ?: "m",
                bornDate = loginInfo.birthday ?: "1990-01-01",
                personalSign = loginInfo.profile_str
            ) { isSuccess ->
                if (isSuccess) {
                    markResult(4, "")
                } else {
                    markResult(5, "")
                }
            }
        }
    }

    /**
     * 压缩上传的图片
     */
    fun zipImgAndUpload(context: Context, path: String, callBack: (String) -> Unit) {
        // Without login info this returns before compressing and never calls callBack, so run
        // marks no result.
        val loginInfo = getUserLoginInfo() ?: return
        zipImg(false, context, path, 500) { file ->
            if (!file.exists()) {
                uploadImg(loginInfo.id, loginInfo.tokens.access_token, path, callBack)
            } else {
                uploadImg(loginInfo.id, loginInfo.tokens.access_token, file.absolutePath, callBack)
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadImg(userID: String, token: String, filePath: String, callBack: (String) -> Unit) {
        val requestParms = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )
        val uploadParams = mapOf(
            "file" to filePath,
            "requestParms" to requestParms
        )
        LogicRouter.asynExecute(
            "文件上传-大文件上传",
            uploadParams
        ) { result ->
            if (result.isSuccess) {
                // downUrl stays empty when the data is not JSON or has no outUrl; for example,
                // data "{}" yields "", which run turns into result 5.
                var downUrl = ""
                try {
                    val dataStr = result.data?.toString() ?: ""
                    val json = JSONObject(dataStr)
                    downUrl = json.optString("outUrl", "")
                } catch (_: Exception) {}
                callBack(downUrl)
            } else if (result.code != 6) {
                Toaster.show(result.data.toString())
                callBack("")
            }
        }
    }

    private fun editUserInfo(
        userID: String,
        token: String,
        headImg: String,
        nickName: String,
        sex: String,
        bornDate: String,
        personalSign: String?,
        callBack: (isSuccess: Boolean) -> Unit
    ) {
        // Values are nullable because personalSign may be null and is sent as it is.
        val editParams = hashMapOf<Any, Any?>(
            "access_userid" to userID,
            "access_token" to token,
            "profile_str" to personalSign,
            "nickname" to nickName,
            "avatarurl" to headImg,
            "gender" to sex,
            "birthday" to bornDate
        )
        LogicRouter.asynExecute(
            "我的-修改个人信息",
            editParams
        ) { result ->
            if (result.isSuccess) {
                val loginInfo = Gson().fromJson(result.data?.toString() ?: "", LoginInfo::class.java)
                // Success is decided by result.isSuccess alone; the parsed response does not
                // affect the callback.
                callBack(true)
            } else {
                callBack(false)
            }
        }
    }

}
