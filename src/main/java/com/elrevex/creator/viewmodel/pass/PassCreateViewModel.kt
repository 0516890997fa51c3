/*
 * Exposes a ViewModel whose methods each send one request through LogicRouter.asynExecute and
 * report the outcome by posting to a MutableLiveData field. Successful results go to a field
 * specific to that call, while failures mostly go to the shared errorMessage; recommended channels
 * use channelListError instead. Most responses are JSON read with Gson from the string form of the
 * response data, and postValue lets the callbacks publish from any thread. The share thumbnail
 * path is separate: getZipBitmap writes the bitmap to a PNG on its own thread, passes it to
 * compressImage, and posts the updated ShareImgInfo to thumbnailShareInfo.
 */
package com.elrevex.creator.viewmodel.pass

import com.valmelio.resourcelib.utils.album.getSandboxPath
import com.valmelio.resourcelib.utils.album.buildOptions
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmelio.logicroutermodule.LogicRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.creator.entity.ChannelPropertiesEntity
import com.elrevex.creator.entity.CheckNewUserInfoEntity
import com.elrevex.creator.entity.MineCreateChannelList
import com.elrevex.creator.entity.PersonInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.elrevex.resourcelib.entity.UserCerInfo
import com.elrevex.resourcelib.utils.SensitiveWordCache
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.getAppCacheDir
import com.valmelio.resourcelib.base.BaseApplication
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

class PassCreateViewModel() : ViewModel() {

    /**
     * Shared failure sink for nearly every request, carrying either the raw response data or a
     * fixed message, so the value alone does not tell an observer which call failed.
     */
    val errorMessage = MutableLiveData<String>()
    val personInfo = MutableLiveData<PersonInfo>()
    val userCerInfo = MutableLiveData<UserCerInfo>()
    val certifySuccess = MutableLiveData<Boolean>()
    val bindPersonInfo = MutableLiveData<PersonInfo>()
    /**
     * Written only by loadRecommendChannels, which reports its failures through channelListError
     * on the next line rather than errorMessage.
     */
    val channelList = MutableLiveData<ArrayList<MineCreateChannelList>>()
    val channelListError = MutableLiveData<String>()


    val channelProperties = MutableLiveData<ChannelPropertiesEntity>()
    val shareInfo = MutableLiveData<ShareImgInfo>()

    /** 设置pass值成功 此值就是设置pass值*/
    val passValue = MutableLiveData<Int>()
    /**
     * Posted by getZipBitmap even when writing or compressing the thumbnail fails; in that case
     * both thumbnail fields are null.
     */
    val thumbnailShareInfo = MutableLiveData<ShareImgInfo>()
    /**
     * Receives the exact submitted text, and only after moderation answered with the literal
     * "true".
     */
    val checkedContent = MutableLiveData<String>()
    val hiddenResult = MutableLiveData<Boolean>()
    val checkNewUserInfo = MutableLiveData<CheckNewUserInfoEntity>()

    /**
     * 查询订阅数、作品数、pass卡和金币
     */
    fun loadSubscriptionStats(userID: String, token: String) {
        // On success a null data value becomes "", and Gson returns null for empty input, so
        // channelProperties can be posted null.
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币", mapOf("access_token" to token, "access_userid" to userID, "isPrice" to "true")) { responseRet ->
            if (responseRet.isSuccess()) {
                channelProperties.postValue(Gson().fromJson((responseRet.data?.toString() ?: ""), ChannelPropertiesEntity::class.java))
            } else {
                errorMessage.postValue(responseRet.data.toString())
            }
        }

    }

    /**
     * 获取推荐频道信息
     */
    fun loadRecommendChannels(userID: String, token: String) {
        LogicRouter.asynExecute("创作者-通讯录-获取推荐频道列表信息", mapOf("userId" to userID, "access_userid" to userID, "access_token" to token)) { responseRet ->
            if (responseRet.isSuccess()) {
                // The TypeToken subclass keeps the element type at runtime; without it Gson would
                // fill the list with generic maps instead of MineCreateChannelList objects.
                channelList.postValue(Gson().fromJson((responseRet.data?.toString() ?: ""), ChannelListTypeToken().type) as ArrayList<MineCreateChannelList>)
            } else {
                channelListError.postValue(responseRet.data.toString())
            }
        }

    }

    /***
     * 获取小程序分享内容
     */
    fun loadShareInfo(specialId: String, specialName: String, specialImg: String, userID: String, userNickName: String, userHeadImg: String) {
        LogicRouter.asynExecute("分享-微信小程序-获取分享内容", mapOf("specialId" to specialId, "specialName" to specialName, "specialImg" to specialImg,
                "userID" to userID, "userNickName" to userNickName, "userHeadImg" to userHeadImg)) { ret ->
            if (ret.isSuccess()) {
                // Here the data is expected to already be a ShareImgInfo object rather than JSON;
                // any other type posts a fixed message instead of throwing.
                val data = ret.data as? ShareImgInfo
                if (data == null) {
                    errorMessage.postValue("获取分享内容失败！")
                    return@asynExecute
                }
                shareInfo.postValue(data)
            } else {
                errorMessage.postValue(ret.data.toString())
            }
        }
    }

    /**
     * 获取实名信息
     */
    fun loadCertInfo(access_userid: String, access_token: String) {
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf("access_userid" to access_userid, "access_token" to access_token)) { responseRet ->
            if (responseRet.isSuccess()) {
                // Only this parse is wrapped in try, so malformed JSON posts the raw data to
                // errorMessage instead of failing inside the callback.
                try {
                    val userInfo: UserCerInfo = Gson().fromJson(responseRet.data.toString(), UserCerInfo::class.java)
                    userCerInfo.postValue(userInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMessage.postValue(responseRet.data.toString())
                }
            } else {
                errorMessage.postValue(responseRet.data.toString())
            }
        }
    }

    /**
     * 查询他人个人信息
     */
    fun loadOtherPersonInfo(userID: String, token: String) {
        LogicRouter.asynExecute("我的-获取他人基本信息", mapOf("access_userid" to userID, "access_token" to token, "to_userid" to userID)) { ret ->
            if (ret.isSuccess()) {
                personInfo.postValue(Gson().fromJson(ret.data?.toString() ?: "", PersonInfo::class.java))
            } else {
                errorMessage.postValue(ret.data.toString())
            }
        }
    }

    /**
     * 在后台线程中把分享缩略图存成临时文件并压缩
     */
    fun getZipBitmap(info: ShareImgInfo) {
        // A new plain thread starts on every call and is not tied to the ViewModel's lifetime;
        // when minProgramThumbnailImg is null the block is skipped and nothing is posted at all.
        val t = Thread(Runnable {
            info.minProgramThumbnailImg?.let { img ->
                try {
                    val tempDir = getAppCacheDir(BaseApplication.instance)
                    // The name is the current time in milliseconds plus ".png", so two calls
                    // within the same millisecond write the same file.
                    val f = File(tempDir, "${Date().time}.png")
                    BufferedOutputStream(FileOutputStream(f)).use { bos ->
                        img.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        bos.flush()
                    }
                    // compressImage reports asynchronously; a null result clears both the bitmap
                    // and the byte array before the info is posted.
                    compressImage(context = BaseApplication.instance, path = f.absolutePath) {
                        info.minProgramThumbnailImg = it?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
                        info.minProgramThumbnailImgArray = it
                        thumbnailShareInfo.postValue(info)
                    }
                } catch (e: Exception) {
                    // Clearing both fields and still posting means observers get an answer
                    // whenever a thumbnail was present, even on failure.
                    info.minProgramThumbnailImg = null
                    info.minProgramThumbnailImgArray = null
                    thumbnailShareInfo.postValue(info)
                }
            }
        })
        t.start()
    }

    /**
     * 认证
     */
    fun submitCertification(idCard: String, name: String) {
        // The token and id come from the stored login info and go into the map as null when no
        // user is logged in.
        LogicRouter.asynExecute("我的-认证", "", mapOf("access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "idCard" to idCard, "nameCard" to name)) {
            if (it.isSuccess()) {
                certifySuccess.postValue(true)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }

    /**
     *
     * 文本审核
     */
    fun checkTextSensitive(specialId: String, content: String) {
        // The body is the JSON object {"text": content}; any successful response other than the
        // string "true" is treated as containing sensitive words.
        LogicRouter.asynExecute("机器审核-文字审核", JSONObject().apply { put("text", content) }.toString()) { ret ->
            if (ret.isSuccess()) {
                if ("true" == ret.data.toString()) {
                    checkedContent.postValue(content)
                    // The cache key is the user id followed directly by specialId, e.g. "12" and
                    // "34" give "1234"; caching is skipped when either part is empty.
                    UserUtils.getLoginInfo()?.id?.takeIf { !TextUtils.isEmpty(specialId) && !TextUtils.isEmpty(it) }?.let { userId ->
                        SensitiveWordCache.put(userId + specialId, content)
                    }

                } else {
                    errorMessage.postValue("当前包含敏感词！")
                }
            } else {
                errorMessage.postValue(ret.data.toString())
            }
        }
    }

    /**
     * 设置pass 值
     */
    fun setPass(userID: String, token: String, specialId: String, value: Int) {
        // The value is not part of the request; it is only echoed to passValue once the call
        // succeeds.
        LogicRouter.asynExecute("我的-设置PASS", mapOf("access_userid" to userID, "access_token" to token, "specialId" to specialId)) {
            if (it.isSuccess()) {
                passValue.postValue(value)
            } else {
                errorMessage.postValue(it.data.toString())
            }
        }
    }


    fun setChannelHidden(userID: String, token: String, specialId: String, hidden: Boolean) {
        // hidden is sent as the string "true" or "false", but hiddenResult always posts true on
        // success, so observers must track which state they requested.
        LogicRouter.asynExecute("创作者-频道-设置频道专辑是否隐藏", mapOf("access_userid" to userID, "access_token" to token, "specialId" to specialId, "hidden" to hidden.toString())) { ret ->
            if (ret.isSuccess()) {
                hiddenResult.postValue(true)
            } else {
                errorMessage.postValue(ret.data.toString())
            }
        }
    }

    /**
     * 图片压缩
     */
    fun compressImage(context: Context, path: String, callback: (ret: ByteArray?) -> Unit) {
        // Luban skips files under 128 KB and writes compressed output to zipImgPathDir; the result
        // reaches the caller only through the callback.
        Luban.with(context)
                .load(path)
                .ignoreBy(128)
                .setTargetDir(zipImgPathDir(context))
                .filter {
                    // The filter checks the source path: an empty path or one ending in .gif in
                    // any letter case, e.g. "A.GIF", is not compressed.
                    return@filter !TextUtils.isEmpty(path) && !(path.lowercase(Locale.getDefault()).endsWith(".gif"))
                }.setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, file: File?) {
                        Log.e("xiang", "压缩前路径：" + path)
                        Log.e("xiang", "压缩后路径：" + file?.absolutePath)
                        Log.e("xiang", "压缩后文件大小：" + file?.length())
                        // The whole output file is read into memory; a missing file yields null,
                        // the same shape as an error.
                        if (file == null || !file.exists()) {
                            callback(null)
                        } else {
                            callback(file.readBytes())
                        }
                    }

                    // Errors also map to null, so callers handle a single failure case.
                    override fun onError(index: Int, e: Throwable?) {
                        callback(null)
                    }

                }).launch()
    }


    /**
     * 微信绑定接口
     */
    fun bindWeChat(userID: String, token: String, phoneNumber: String, unionId: String, openId: String) {
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信", mapOf("access_userid" to userID, "access_token" to token, "phonenumber" to phoneNumber
                , "unionid" to unionId, "openid" to openId)) { responseRet ->
            if (responseRet.isSuccess()) {
                // Kept separate from personInfo so a binding result does not reach observers of
                // the profile lookup.
                bindPersonInfo.postValue(Gson().fromJson((responseRet.data?.toString() ?: ""), PersonInfo::class.java))
            } else {
                errorMessage.postValue(responseRet.data.toString())
            }
        }
    }


    /**
     * Anonymous subclass capturing ArrayList<MineCreateChannelList> for Gson, used by
     * loadRecommendChannels.
     */
    class ChannelListTypeToken : TypeToken<ArrayList<MineCreateChannelList>>()
}
