/*
 * Backs the screen that publishes a personal post, public or private, by sending each step as a
 * named request through LogicRouter.asynExecute and reporting every outcome through the
 * MutableLiveData fields below. A typical flow uploads images with fileUpload and the main video
 * with uploadMainVideo. The cover comes either from the video upload result or from a Bitmap that
 * createAndUploadPic saves as a PNG and hands to videoThumbUpload. The returned URLs are then
 * passed to publishDynamic. The class keeps no state besides these LiveData holders, so the caller
 * must collect the URLs itself before publishing.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.DynamicWbEntity
import com.elrevex.oldprojectmodule.entity.HomePageSbInfoEntity
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * 个人动态发布viewModel
 */
class PublishPrivateDynamicViewModel :ViewModel(){

    /**
     * 错误信息监听
     */
    val errObs = MutableLiveData<String>()

    /**
     * 上传多文件成功监听
     */
    val uploadMultiImgObs = MutableLiveData<ArrayList<String>>()

    /**
     * 上传多文件进度监听
     */
    val progressForImgObs = MutableLiveData<Float>()

    /**
     * 上传多文件失败监听
     */
    val uploadMultiImgErrorObs = MutableLiveData<String>()

    /**
     * 主视频上传失败信息
     */
    val uploadMainVideoErrorMsg = MutableLiveData<String>()

    /**
     * 主视频上传回调：进度、(视频地址, 封面地址)、是否上传成功（拿到地址）
     */
    val progressMainVideoCallBackObs = MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>>()

    /**
     * 封面图上传过程中的错误监听
     */
    val uploadVideoThumbErrorObs = MutableLiveData<String>()


    /**
     * 封面图上传进度
     */
    val uploadVideoThumbProgressObs = MutableLiveData<Float>()

    /**
     * 封面图上传成功后的地址
     */
    val uploadVideoThumbInfoObs = MutableLiveData<String>()

    /**
     * 首页详情回调
     */
    val homePageCerInfoObs = MutableLiveData<HomePageSbInfoEntity>()

    /**
     * 链接添加监听
     */
    val linkAddObs = MutableLiveData<Boolean>()

    /**
     * 微博详情保存
     */
    val saveWbObs = MutableLiveData<Boolean>()

    /**
     * Receives the created post, parsed from a successful publishDynamic response.
     */
    val publishDynamicObs = MutableLiveData<DynamicWbEntity>()

    /**
     * Receives the raw response text when publishDynamic fails or when its response cannot be
     * parsed.
     */
    val publishDynamicErrObs = MutableLiveData<String>()


    /**
     * 封面图上传
     */
    fun videoThumbUpload(
        fileList: String
    ) {
        // Reuses the multi-file upload route with a one-element list; the result is a JSON array
        // of URLs, and only its first entry is taken as the cover address.
        LogicRouter.asynExecute("上传-多文件上传",
            mapOf("fileList" to arrayListOf(fileList))
        ) {
            if (it.isSuccess()) {
                Log.e("okhttp","上传结果："+it.data)
                try {
                    val typeToken = object : TypeToken<ArrayList<String>>(){}
                    val type = typeToken.type
                    val gson = Gson()
                    // A null payload becomes an empty string, which Gson parses to null; the size
                    // check then throws, and the catch reports the failure.
                    val json = it.data?.toString() ?: ""
                    val imgPaths = gson.fromJson<ArrayList<String>>(json, type)
                    if (imgPaths.size > 0) {
                        uploadVideoThumbInfoObs.postValue(imgPaths[0])
                    }else{
                        uploadVideoThumbErrorObs.postValue("图片上传失败！")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadVideoThumbErrorObs.postValue("图片上传失败！")
                }
            } else if (it.isUpdate()) {
                // During the upload the payload is read as a Triple whose first two values serve
                // as done and total amounts; a payload of any other type ends the callback with an
                // error.
                val remain = try {
                    it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    uploadVideoThumbErrorObs.postValue("图片上传失败！")
                    return@asynExecute
                }
                // Progress is a fraction: for example, 512 of 2048 gives 0.25, and a total of 0
                // gives a non-finite float.
                val value = (remain.first * 1F / remain.second)
                // Progress is set on the main thread through a Handler instead of postValue,
                // because postValue keeps only the latest pending value and could drop
                // intermediate steps.
                Handler(Looper.getMainLooper()).post {
                    uploadVideoThumbProgressObs.value = value
                }

            } else {
                // Any other status forwards the payload text as the error message, so a null
                // payload shows as the string null.
                uploadVideoThumbErrorObs.postValue("${it.data}")
            }
        }
    }

    /**
     * 一次性上传多个文件
     */
    fun fileUpload(
        fileList: ArrayList<String>
    ) {
        // Same flow as videoThumbUpload, except the whole parsed URL list is posted in the order
        // the route returns it; progress and errors go to the multi-image observers.
        LogicRouter.asynExecute("上传-多文件上传",
            mapOf("fileList" to fileList)
        ) {
            if (it.isSuccess()) {
                Log.e("okhttp","上传结果："+it.data)
                try {
                    val typeToken = object : TypeToken<ArrayList<String>>(){}
                    val type = typeToken.type
                    val gson = Gson()
                    val json = it.data?.toString() ?: ""
                    val imgPaths = gson.fromJson<ArrayList<String>>(json, type)
                    uploadMultiImgObs.postValue(imgPaths)
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                }
            } else if (it.isUpdate()) {
                val remain = try {
                    it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                    return@asynExecute
                }
                val value = (remain.first * 1F / remain.second)
                Handler(Looper.getMainLooper()).post {
                    progressForImgObs.value = value
                }

            } else {
                uploadMultiImgErrorObs.postValue("${it.data}")
            }
        }
    }

    /**
     * 主视频文件上传
     */
    fun uploadMainVideo(
        filePath: String
    ) {
        // Results are dispatched on it.code instead of isSuccess/isUpdate, unlike the image
        // uploads.
        LogicRouter.asynExecute("文件上传-分片上传",
            mapOf("fileName" to filePath,"needCallBackAllData" to "true")
        ) {
            when(it.code){
                4->{//视频上传成功
                    // The success payload must parse as a JSON object; otherwise its raw text is
                    // reported as the error.
                    val jsonObject = try {
                        JSONObject("${it.data}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        uploadMainVideoErrorMsg.postValue(it.data?.toString() ?: "")
                        return@asynExecute
                    }
                    // Missing keys fall back to empty strings, so observers may receive empty
                    // addresses while the success flag is true.
                    val videoPath = jsonObject.optString("outUrl","")
                    val videoCover = jsonObject.optString("videoPic","")

                    // Progress is forced to 1 and the flag set to true, so a single observer can
                    // tell the final result apart from progress updates, which carry null
                    // addresses and false.
                    progressMainVideoCallBackObs.postValue(Triple(1F,Pair(videoPath,videoCover),true))
                }
                5->{//视频上传失败
                    uploadMainVideoErrorMsg.postValue(it.data?.toString() ?: "")
                }
                6->{//更新process
                    val process = it.data as Float
                    progressMainVideoCallBackObs.postValue(Triple(process, null, false))
                }
                else->{

                }
            }
        }
    }

    /**
     * 创建视频封面图片并上传
     */
    fun createAndUploadPic(bitmap: Bitmap) {
        // Compressing and writing the file block, so they run on a new plain thread;
        // videoThumbUpload then continues asynchronously.
        Thread(Runnable {
            //将bitmap保存到本地
            var outToByte = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outToByte)
            // The millisecond timestamp puts each capture in its own file inside the app-specific
            // external Pictures folder.
            val filePath =
                "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/Pictures/amber_${Date().time}.png"
            val pictureDir = "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/Pictures/"
            if (!File(pictureDir).exists()) {
                File(pictureDir).mkdirs()
            }
            try {
                // use closes the file stream even when write throws; on failure the method reports
                // an error and returns without uploading.
                FileOutputStream(filePath).use { fileOutPutStream ->
                    fileOutPutStream.write(outToByte.toByteArray())
                    fileOutPutStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                outToByte.close()
                uploadVideoThumbErrorObs.postValue("视频截帧失败,请重试~")
                return@Runnable
            }
            outToByte.close()

            // The upload starts only once the file is confirmed on disk, and the resulting URL or
            // error arrives through the thumb observers.
            if(File(filePath).exists()){
                videoThumbUpload(filePath)//上传封面图
            }else{
                uploadVideoThumbErrorObs.postValue("视频截帧失败,请重试~")
            }
        }).start()

    }

    /**
     * 发布个人动态
     */
    fun publishDynamic(
        isPublic : Boolean,
        text:String,//内容
        picList:ArrayList<String>,//图片地址集合
        videoUrl:String,//视频地址
        videoCoverUrl:String,//视频封面
        weiboAccessToken:String,//微博token
        expiresIn:String,//微博token过期时间
        uid:String,//微博ID
        syncWeibo:Boolean,//是否同步到微博
        picContentStatusList:ArrayList<Int>,//图片状态集合
        openPreview:Boolean//是否开放通览
    ){
        // Builds the request body as a JSON string; optional parts are left out rather than sent
        // empty.
        val jsonObject = JSONObject()//访问参数
        jsonObject.put("text", text)
        // Example: isPublic false, picList [a, b] and an empty videoUrl give text, picList [a, b],
        // contentStatus 1, the Weibo fields, syncWeibo and openPreview. No video keys are sent,
        // and picContentStatusList is sent only if that list is non-empty.
        if (picList.size > 0) {
            val imgJsonArray = JSONArray()
            for (j in picList) {
                imgJsonArray.put(j)
            }
            jsonObject.put("picList", imgJsonArray)
        }

        // videoCoverUrl is sent only together with a non-empty videoUrl.
        if (!TextUtils.isEmpty(videoUrl)) {
            jsonObject.put("videoUrl", videoUrl)
            jsonObject.put("videoCoverUrl", videoCoverUrl)
        }

        jsonObject.put("contentStatus", if (isPublic) 0 else 1)
        // The Weibo token fields are sent on every call, even when syncWeibo is false.
        jsonObject.put("weiboAccessToken", weiboAccessToken)
        jsonObject.put("expiresIn", expiresIn)
        jsonObject.put("uid", uid)
        jsonObject.put("syncWeibo", syncWeibo)
        // The status list is sent as given, and nothing here checks that its length matches
        // picList.
        if (picContentStatusList.size > 0) {
            val picContentStatusListJrray = JSONArray()
            for ( j in picContentStatusList)
                {
                    picContentStatusListJrray.put(j)
                }
            jsonObject.put("picContentStatusList", picContentStatusListJrray)
        }
        jsonObject.put("openPreview", openPreview)

        LogicRouter.asynExecute("动态-添加个人动态-公开&私密", jsonObject.toString()){
            if(it.isSuccess()){
                try {
                    val typeToken = object : TypeToken<DynamicWbEntity>(){}
                    val type = typeToken.type
                    // A parse failure reports the raw text on publishDynamicErrObs, just like an
                    // unsuccessful response.
                    val dynamicWbEntity = Gson().fromJson<DynamicWbEntity>("${it.data}", type)
                    publishDynamicObs.postValue(dynamicWbEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    publishDynamicErrObs.postValue("${it.data}")
                }
            }else{
                publishDynamicErrObs.postValue("${it.data}")
            }
        }
    }

    /**
     * 获取主页详情
     */
    fun getHomePageDetail(){
        // Both values are nullable: without a logged-in user each becomes null in the request map.
        val pas: Array<Pair<String, String?>> = arrayOf(
            Pair("access_userid", getUserLoginInfo()?.id),
            Pair("access_token", getUserLoginInfo()?.tokens?.access_token)
        )
        // The spread operator turns the pair array into the map argument.
        LogicRouter.asynExecute("我的-首页订阅信息", mapOf(*pas)){
            if(it.isSuccess()){
                try {
                    val gson = Gson()
                    val sbInfo = gson.fromJson("${it.data}", HomePageSbInfoEntity::class.java)
                    homePageCerInfoObs.postValue(sbInfo)
                }catch (e:Exception){
                    e.printStackTrace()
                    errObs.postValue("${it.data}")
                }
            }else{
                errObs.postValue("${it.data}")
            }
        }
    }

    /**
     * 用户链接添加
     */
    fun userLinkCreate(linkName:String,link:String){
        // The link fields go in the first map and the login pair in the second; success posts only
        // true and uses no returned data.
        val jsonObject = mapOf("linkName" to linkName, "link" to link)
        val pas: Array<Pair<String, String?>> = arrayOf(
            Pair("access_token", getUserLoginInfo()?.tokens?.access_token),
            Pair("access_userid", getUserLoginInfo()?.id)
        )
        LogicRouter.asynExecute("我的-用户链接添加", jsonObject, mapOf(*pas)){
            if(it.isSuccess()){
                linkAddObs.postValue(true)
            }else{
                errObs.postValue("${it.data}")
            }
        }
    }

    /**
     * 绑定微博
     */
    fun saveWB(uid:String,accessToken:String){
        val jsonObject = JSONObject()
        jsonObject.put("uid",uid)
        jsonObject.put("accessToken",accessToken)
        val jsonString = jsonObject.toString()
        val pas: Array<Pair<String, String?>> = arrayOf(
            Pair("access_token", getUserLoginInfo()?.tokens?.access_token),
            Pair("access_userid", getUserLoginInfo()?.id)
        )
        LogicRouter.asynExecute("我的-绑定微博等级", jsonString, mapOf(*pas)){
            if(it.isSuccess()){
                // toBoolean gives true only for the text true, ignoring case, so any other
                // payload, including null, posts false instead of an error.
                saveWbObs.postValue("${it.data}".toBoolean())
            }else{
                errObs.postValue("${it.data}")
            }
        }
    }
}
