/*
 * Wraps the profile operations in LogicRouter calls and posts every outcome with postValue.
 * postValue may be called from any thread and delivers on the main thread later; if two values are
 * posted before delivery, observers see only the last. An image takes two steps: uploadAvatarFile
 * compresses it with Luban, then upload sends the file with credentials from the current login and
 * posts the returned URL to selectedImagesLiveData. The profile, save and WeChat binding calls
 * each parse a PersonInfo from the response and post it to their own LiveData.
 */
package com.elrevex.minemodule.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.PersonInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * The profile page's data: the profile, its save, the picked image's upload (compressed first),
 * the background and the WeChat binding. Every failure goes to messageLiveData.
 */
class MineCenterViewModel : ViewModel() {
    val personInfoLiveData = MutableLiveData<PersonInfo>()
    val saveSuccessLiveData = MutableLiveData<PersonInfo>()
    val messageLiveData = MutableLiveData<String>()
    val selectedImagesLiveData = MutableLiveData<ArrayList<String>>()
    val bindWeChatLiveData = MutableLiveData<PersonInfo>()
    val bgLiveData = MutableLiveData<String>()

    fun fetchPersonInfo(userId: String, token: String) {
        // The user's own id is also sent as to_userid, so this operation returns the user's own
        // profile.
        LogicRouter.asynExecute("我的-获取他人基本信息", mapOf("access_userid" to userId, "access_token" to token, "to_userid" to userId)) {
            if (it.isSuccess()) {
                // A null parse result posts nothing, so the page keeps its previous profile.
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { personInfoLiveData.postValue(it) }
            } else {
                messageLiveData.postValue("${it.data}")
            }
        }
    }

    fun updatePersonInfo(userId: String, token: String, avatar: String, nickname: String, gender: String,
                         birthday: String, profile: String) {
        LogicRouter.asynExecute("我的-修改个人信息", mapOf("access_userid" to userId, "access_token" to token,
            "profile_str" to profile, "nickname" to nickname, "avatarurl" to avatar, "gender" to gender, "birthday" to birthday)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { saveSuccessLiveData.postValue(it) }
            } else {
                messageLiveData.postValue("${it.data}")
            }
        }
    }

    /** Sets the uploaded image at url as the page's background. */
    fun uploadAvatarUrl(userId: String, token: String, url: String) {
        LogicRouter.asynExecute("我的-修改个人信息背景", mapOf("access_userid" to userId, "access_token" to token, "url" to url)) {
            if (it.isSuccess()) {
                // Posts the url that was passed in, not anything taken from the response.
                bgLiveData.postValue(url)
            } else {
                messageLiveData.postValue("${it.data}")
            }
        }
    }

    /** Compresses the picked image (a failed compression uploads the original) and uploads it. */
    fun uploadAvatarFile(context: Context, path: String) {
        // Luban leaves files of 500 KB or less uncompressed and writes compressed copies into the
        // directory from zipImgPathDir.
        Luban.with(context).load(path).ignoreBy(500).setTargetDir(zipImgPathDir(context))
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(index: Int, compressFile: File?) {
                    // Falls back to the original path when Luban gives no file or the file no
                    // longer exists.
                    upload(if (compressFile?.exists() == true) compressFile.absolutePath else path)
                }

                override fun onError(index: Int, e: Throwable?) {
                    upload(path)
                }
            }).launch()
    }

    private fun upload(filePath: String) {
        // Without a login the upload is dropped and no message is posted.
        val login = UserUtils.getLoginInfo() ?: return
        val params = mapOf("file" to filePath,
            "requestParms" to mapOf("access_userid" to login.id, "access_token" to login.tokens.access_token))
        LogicRouter.asynExecute("文件上传-大文件上传", params) {
            if (it.isSuccess()) {
                // The one-element list holds the response's outUrl, or an empty string when that
                // key is missing.
                selectedImagesLiveData.postValue(arrayListOf(JSONObject(it.data?.toString() ?: "").optString("outUrl", "")))
            } else if (it.code != 6) {
                // A failure with code 6 posts no message; every other failure does.
                messageLiveData.postValue("${it.data}")
            }
        }
    }

    fun requestBindWeChat(userId: String, token: String, phoneNumber: String, unionId: String, openId: String) {
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信", mapOf("access_userid" to userId, "access_token" to token,
            "phonenumber" to phoneNumber, "unionid" to unionId, "openid" to openId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", PersonInfo::class.java)?.let { bindWeChatLiveData.postValue(it) }
            } else {
                messageLiveData.postValue("${it.data}")
            }
        }
    }
}
