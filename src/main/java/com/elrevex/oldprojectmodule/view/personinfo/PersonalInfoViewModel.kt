/*
 * Holds the profile screen's server calls and publishes their results to observers. Each public
 * method sends one named operation through LogicRouter.asynExecute and parses the callback's data
 * with Gson or JSONObject. The parsed result is sent with postValue, which is callable from any
 * thread, to that operation's own MutableLiveData. Every failure posts to the single errorMsg
 * LiveData, so a failure on its own does not show which request caused it. Image uploads run in
 * two steps: zipImgAndUpload compresses the image with Luban, then uploadImg sends the file and
 * posts the returned URL to uploadInfoObs.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.DynamicWbEntity
import com.elrevex.oldprojectmodule.entity.LinkDataEntity
import com.elrevex.oldprojectmodule.entity.PersonInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.File
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonalInfoViewModel : ViewModel() {

    /**
     * Receives the PersonInfo parsed from getUserInfo's response.
     */
    private var personInfoObs:MutableLiveData<PersonInfo> = MutableLiveData()
    private var editPersonInfoObs:MutableLiveData<PersonInfo> = MutableLiveData()
    /**
     * Shared failure channel for every request below; the posted text is the response data turned
     * into a string.
     */
    private var errorMsg :MutableLiveData<String> = MutableLiveData()
    /**
     * Always posted as a one-element list holding the uploaded file's outUrl.
     */
    private var uploadInfoObs :MutableLiveData<ArrayList<String>> = MutableLiveData()
    private var bindWeChatObs:MutableLiveData<PersonInfo> = MutableLiveData()
    private var changePersonBgObs:MutableLiveData<String> = MutableLiveData()
    //获取社交链接
    private var linkDataEntityObs:MutableLiveData<List<LinkDataEntity>> = MutableLiveData()
    //添加链接
    private var linkAddObs:MutableLiveData<Boolean> = MutableLiveData()
    //删除链接
    private var linkRemoveObs:MutableLiveData<Boolean> = MutableLiveData()
    //绑定微博
    private var saveWbObs:MutableLiveData<Boolean> = MutableLiveData()
    //绑定抖音
    private var bindDouYinObs:MutableLiveData<Boolean> = MutableLiveData()
    //绑定B站
    private var bindBiliYinObs:MutableLiveData<Boolean> = MutableLiveData()
    //同步微博动态
    private var syncWbObs:MutableLiveData<DynamicWbEntity> = MutableLiveData()
    //更新微信头像
    private var updateWxHeadImgObs: MutableLiveData<Pair<String, String>> = MutableLiveData()

    /**
     * 获取他人个人信息
     */
    fun getUserInfo(userID: String, token: String) {
        // The same userID is sent as both access_userid and to_userid, paired with the
        // caller-supplied token.
        LogicRouter.asynExecute("我的-获取他人基本信息", hashMapOf("access_userid" to userID,"access_token" to token,"to_userid" to userID)) {
            if (it.isSuccess()){
                val gson = Gson()
                val personInfo = gson.fromJson(it.data?.toString() ?: "", PersonInfo::class.java)
                personInfoObs.postValue(personInfo)
            }else{
                // String templating turns a null it.data into the text "null" rather than skipping
                // the post.
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 修改个人信息
     */
    fun editUserInfo(userID: String, token: String,headImg: String,nickName: String,sex: String,bornDate: String,personalSign: String) {
        // Parameters are renamed to server keys here: personalSign becomes profile_str, headImg
        // becomes avatarurl, sex becomes gender and bornDate becomes birthday.
        LogicRouter.asynExecute("我的-修改个人信息", hashMapOf("access_userid" to userID,"access_token" to token,"profile_str" to personalSign,"nickname" to nickName,"avatarurl" to headImg,"gender" to sex,"birthday" to bornDate)) {
            if (it.isSuccess()){
                val gson = Gson()
                val personInfo = gson.fromJson(it.data?.toString() ?: "", PersonInfo::class.java)
                editPersonInfoObs.postValue(personInfo)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 压缩上传
     */
    fun zipImgAndUpload(context: Context, path: String) {
        // Without a logged-in user nothing is compressed or uploaded, and no LiveData receives a
        // value.
        val userInfo = getUserLoginInfo() ?: return

        Luban.with(context)
            .load(path)
            .ignoreBy(500)
            .setTargetDir(zipImgPathDir(context))
            // gif 图片不压缩
            .filter {
                // The predicate tests the captured path, not the lambda's argument. An empty path,
                // or one ending in ".gif" in any case (for example "A.GIF" lowercases to "a.gif"),
                // is excluded from compression.
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // Whichever branch runs, exactly one upload follows a successful compression
                // callback.
                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("ImgCompress", "压缩前路径：" + path)
                    Log.e("ImgCompress", "压缩后路径：" + compressFile?.absolutePath)
                    Log.e("ImgCompress", "压缩后文件大小：" + compressFile?.length())
                    // If Luban reports no output file, or the file is missing on disk, the
                    // original path is uploaded instead.
                    if (compressFile == null || !compressFile.exists()) {
                        uploadImg(userInfo.id,userInfo.tokens.access_token,path)
                    } else {
                        uploadImg(userInfo.id,userInfo.tokens.access_token,compressFile.absolutePath)
                    }
                }

                // A compression error still leads to an upload of the original, uncompressed file.
                override fun onError(index: Int, e: Throwable?) {
                    uploadImg(userInfo.id,userInfo.tokens.access_token,path)
                }
            }).launch()
    }

    /**
     * 上传图片
     */
    fun uploadImg(userID: String, token: String, filePath: String) {
        // Credentials travel nested under "requestParms" inside the outer map, unlike the other
        // calls, which put them at the top level.
        val requestParms = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )
        // This local shadows the parameter, but its initializer still reads the parameter, because
        // a new val is not in scope within its own initializer.
        val filePath = mapOf(
            "file" to filePath,
            "requestParms" to requestParms
        )
        LogicRouter.asynExecute("文件上传-大文件上传",filePath){
            if (it.isSuccess()){
                // A response without outUrl yields an empty string, which is still posted as the
                // list's single entry.
                val imgPath = JSONObject(it.data?.toString() ?: "").optString("outUrl", "") ?: ""
                uploadInfoObs.postValue(arrayListOf(imgPath))
            }else if (it.code != 6){
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 绑定微信
     */
    fun bindWechat(userID: String, token: String, phoneNumber: String,unionId: String,openId: String) {
        // The phone number, unionid and openid go to the server as they are, and success returns
        // the updated PersonInfo.
        LogicRouter.asynExecute("我的-个人信息修改-绑定微信",hashMapOf("access_userid" to userID,"access_token" to token,"phonenumber" to phoneNumber,"unionid" to unionId,"openid" to openId)) {
            if (it.isSuccess()){
                val gson = Gson()
                val personInfo = gson.fromJson(it.data?.toString() ?: "", PersonInfo::class.java)
                bindWeChatObs.postValue(personInfo)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }


    /**
     * 修改个人主页背景
     */
    fun changePersonalBgImg(userID: String, token: String, url: String) {
        LogicRouter.asynExecute("我的-修改个人信息背景",hashMapOf("access_userid" to userID,"access_token" to token,"url" to url)) {
            if (it.isSuccess()){
                // Posts the URL the caller passed in, not any value from the response.
                changePersonBgObs.postValue(url)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    // 获取社交链接
    fun userLink() {
        // Credentials are read from getUserLoginInfo when the call is made. Unlike zipImgAndUpload
        // there is no early return, so the id and token entries may be null.
        LogicRouter.asynExecute("我的-编辑社交链接",hashMapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)) {
            if (it.isSuccess()){
                // The anonymous TypeToken subclass keeps the generic List<LinkDataEntity> type, so
                // Gson builds LinkDataEntity elements instead of generic maps.
                val listType = object : TypeToken<List<LinkDataEntity>>() {}.type
                val gson = Gson()
                val list = gson.fromJson<List<LinkDataEntity>>(it.data?.toString() ?: "", listType)
                linkDataEntityObs.postValue(list)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    //删除链接
    fun removeLink(linkName: String) {
        // This asynExecute overload takes the link fields as one map and the credentials as a
        // second map.
        LogicRouter.asynExecute("我的-删除链接",mapOf("linkName" to linkName),hashMapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)) {
           if (it.isSuccess()){
               linkRemoveObs.postValue(true)
           }else{
               errorMsg.postValue("${it.data}")
           }
        }
    }
    //添加链接
    fun userLinkCreate(linkName: String, link: String) {
        // The same two-map shape as removeLink, with the link's URL added alongside its name.
        LogicRouter.asynExecute("我的-用户链接添加",mapOf("linkName" to linkName,"link" to link),mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,"access_userid" to getUserLoginInfo()?.id)) {
            if (it.isSuccess()){
                linkAddObs.postValue(true)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 绑定微博
     */
    fun saveWB(uid: String, accessToken: String) {
        // The Weibo uid and token are sent as a serialized JSON string rather than a map.
        val json = JSONObject()
        json.put("uid", uid)
        json.put("accessToken", accessToken)
        LogicRouter.asynExecute("我的-绑定微博等级",json.toString(),mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,"access_userid" to getUserLoginInfo()?.id)) {
            if (it.isSuccess()){
                // toBoolean gives true only for the text "true" in any letter case. Any other
                // data, including a null that becomes "null", posts false.
                saveWbObs.postValue("${it.data}".toBoolean())
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }


    /**
     * 绑定抖音
     */
    fun bindDouYin(code: String) {
        // The code argument is forwarded unchanged next to the stored credentials.
        LogicRouter.asynExecute("我的-绑定抖音",mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,"access_userid" to getUserLoginInfo()?.id,"code" to code)) {
            if (it.isSuccess()){
                bindDouYinObs.postValue("${it.data}".toBoolean())
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }


    /**
     * 同步微博动态等
     */
    fun getSyncWb(accessToken: String="", uid: String="",expiresIn:String="") {
        // All three arguments default to empty strings, so callers may omit any of them.
        val json = JSONObject()
        json.put("weiboAccessToken", accessToken)
        json.put("uid", uid)
        json.put("expiresIn", expiresIn)
        LogicRouter.asynExecute("我的-同步微博动态",json.toString(),mapOf("access_userid" to getUserLoginInfo()?.id,"access_token" to getUserLoginInfo()?.tokens?.access_token)) {
            if (it.isSuccess()){
                val type = object : TypeToken<DynamicWbEntity>() {}.type
                // The data is stringified before parsing, so a null response is parsed as the text
                // "null".
                val data: DynamicWbEntity = Gson().fromJson("${it.data}", type)
                syncWbObs.postValue(data)
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }


    /**
     * 绑定B站
     */
    fun biliBind(code: String?) {
        // A null code is placed in the request map as null rather than being rejected.
        LogicRouter.asynExecute("我的-绑定哔哩哔哩",mapOf("access_token" to getUserLoginInfo()?.tokens?.access_token,"access_userid" to getUserLoginInfo()?.id,"code" to code)) {
            if (it.isSuccess()){
                // Boolean parsing works as in saveWB: only "true" in any case posts true.
                bindBiliYinObs.postValue("${it.data}".toBoolean())
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    // 更新微信头像
    fun updateWxHeadImg(userID: String, token: String, code: String) {
        LogicRouter.asynExecute("我的-更新微信头像",hashMapOf("access_userid" to userID,"access_token" to token,"code" to code)) {
            if (it.isSuccess()){
                // Only the parsing is guarded. A malformed body posts a fixed error message
                // instead of throwing out of the callback.
                try {
                    val json = JSONObject("${it.data}")
                    // optString returns an empty string for a missing key, so each Pair field is
                    // always non-null.
                    val headImg = json.optString("avatarurl") ?: ""
                    val nickName = json.optString("nickname") ?: ""
                    // In this android.util.Pair, first holds the avatar URL and second holds the
                    // nickname.
                    updateWxHeadImgObs.postValue(Pair(headImg,nickName))
                }catch (e:Exception){
                    e.printStackTrace()
                    errorMsg.postValue("数据异常！")
                }
            }else{
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * Each accessor returns the MutableLiveData itself, so callers can both observe it and post to
     * it.
     */
    fun personInfoObs(): MutableLiveData<PersonInfo> = personInfoObs

    fun editPersonInfoObs(): MutableLiveData<PersonInfo> = editPersonInfoObs

    fun uploadInfoObs(): MutableLiveData<ArrayList<String>> = uploadInfoObs

    fun bindWeChatObs(): MutableLiveData<PersonInfo> = bindWeChatObs

    fun errorMsg(): MutableLiveData<String> = errorMsg

    fun changePersonBgObs(): MutableLiveData<String> = changePersonBgObs

    fun linkDataEntityObs(): MutableLiveData<List<LinkDataEntity>> = linkDataEntityObs

    fun linkAddObs(): MutableLiveData<Boolean> = linkAddObs

    fun saveWbObs(): MutableLiveData<Boolean> = saveWbObs

    fun linkRemoveObs(): MutableLiveData<Boolean> = linkRemoveObs

    fun bindDouYinObs(): MutableLiveData<Boolean> = bindDouYinObs

    fun syncWbObs(): MutableLiveData<DynamicWbEntity> = syncWbObs

    fun bindBiliYinObs(): MutableLiveData<Boolean> = bindBiliYinObs

    fun updateWxHeadImgObs(): MutableLiveData<Pair<String, String>> = updateWxHeadImgObs
}
