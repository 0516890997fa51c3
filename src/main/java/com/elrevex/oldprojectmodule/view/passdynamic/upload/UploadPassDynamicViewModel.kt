/*
 * Uploads media and saves or edits a dynamic post by sending named tasks through
 * LogicRouter.asynExecute and turning each callback result into a LiveData value that the screen
 * observes. A main video goes through a chunked upload, and its progress, output URL and cover all
 * arrive on one Triple stream. A cover frame is written to a PNG on a worker thread and then
 * handed to the single-file upload, while image sets use the multi-file task. Publish, update and
 * detail queries share errorMsg for failures, but each has its own result LiveData. Most results
 * are sent with postValue, so the callbacks may run on any thread.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreatorAmberDetailEntity
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UploadPassDynamicViewModel : ViewModel() {
    val errorMsg = MutableLiveData<String>()

    val uploadMainVideoErrorMsg = MutableLiveData<String>()
    /**
     * Progress posts carry a null pair and false, so observers should read the URL pair only when
     * the third element is true. Completion always posts 1.0f.
     */
    val progressMainVideoCallBackObs: MutableLiveData<Triple<Float, Pair<String, String?>?, Boolean>> =
        MutableLiveData()       //三个返回值依次是：上传进度、主视频outUrl和封面图videoPic、是否上传完成

    /**
     * The callback code picks the branch, and any code other than 4, 5 or 6 is ignored.
     * needCallBackAllData is passed as the string "true", not as a Boolean.
     */
    fun uploadMainVideo(filePath: String) {
        LogicRouter.asynExecute("文件上传-分片上传", mapOf("fileName" to filePath, "needCallBackAllData" to "true")) {
            when (it.code) {
                4 -> {    //上传完成
                    val res = JSONObject(it.data.toString())
                    // Missing outUrl or videoPic keys become empty strings rather than null.
                    val outUrl = res.optString("outUrl", "")
                    val videoPic = res.optString("videoPic", "")
                    progressMainVideoCallBackObs.postValue(Triple(1.0f, Pair(outUrl, videoPic), true))
                }
                5 -> {    //上传出错
                    uploadMainVideoErrorMsg.postValue(it.data?.toString() ?: "")
                }
                6 -> {    //上传进度
                    // Progress for this task is expected as a Float, unlike the Long/Long Triple
                    // that the image uploads receive.
                    val progress = it.data as Float
                    progressMainVideoCallBackObs.postValue(Triple(progress, null, false))
                }
            }
        }
    }

    /**
     * 取消分片上传
     */
    fun cancelUpload(url: String? = null) {
        // Cancellation does not call the uploader directly. It posts a JSInterfaceEvent named
        // cancel_part_upload on the default EventBus, so it takes effect only where a subscriber
        // handles that event, and a null url is passed on unchanged.
        EventBus.getDefault().post(JSInterfaceEvent("cancel_part_upload", url))
    }

    val uploadForImgErrorMsg = MutableLiveData<String>()
    /**
     * Unlike the video stream, the URL slot holds an empty string rather than null while progress
     * is reported.
     */
    val progressForImgCallBackObs: MutableLiveData<Triple<Float, String, Boolean>> =
        MutableLiveData()       //三个返回值依次是：上传进度、返回的outUrl、是否上传完成
    /**
     * 视频截图并上传
     */
    fun createAndUploadPic(userID: String, token: String, bitmap: Bitmap?) {
        // Compression and file writing run on a new plain thread, so this method returns at once
        // and every result arrives through postValue.
        Thread {
            if (bitmap == null) {   //截图失败
                uploadForImgErrorMsg.postValue("视频截帧失败,请重试~")
                return@Thread
            }
            //生成照片文件
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The millisecond value from Date().time keeps names like amber_<millis>.png distinct
            // across calls. Two calls in the same millisecond would target the same path.
            val filePath = "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/Pictures/amber_${Date().time}.png"
            val photoPath = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/Pictures/"
            val file = File(photoPath)
            // The Pictures directory must exist before FileOutputStream opens the file. Otherwise
            // opening throws, and the catch posts the failure message.
            if (!file.exists()) {
                file.mkdirs()
            }
            try {
                val outStream = FileOutputStream(filePath)
                with(outStream) {
                    write(baos.toByteArray())
                    flush()
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                uploadForImgErrorMsg.postValue("视频截帧失败,请重试~")
                return@Thread
            }
            baos.close()
            // The upload starts only when the written file is present. The call runs on this same
            // worker thread, but the upload itself reports back asynchronously.
            if (File(filePath).exists()) {
                uploadImgFile(userID, token, filePath)
            } else {
                uploadForImgErrorMsg.postValue("视频截帧失败,请重试~")
            }
        }.start()
    }

    /**
     * 上传图片文件
     */
    fun uploadImgFile(userID: String, token: String, filePath: String) {
        // Written only in the progress branch, where it holds the latest cast payload.
        var progressTriple: Triple<Long, Long, Boolean> = Triple(0, 0, false)
        val filePathList: ArrayList<String> = arrayListOf()
        filePathList.add(filePath)
        val uploadParams = mapOf("access_userid" to userID, "access_token" to token)
        // The list holds this one path, and the user id and token travel as request parameters
        // under access_userid and access_token.
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to filePathList, "requestParms" to uploadParams)) {
            if (it.isSuccess()) {
                try {
                    //截图上传成功
                    val urlJson = it.data?.toString() ?: ""
                    val res = JSONObject(urlJson)
                    val outUrl = res.optString("outUrl", "")
                    progressForImgCallBackObs.postValue(Triple(1f, outUrl, true))
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadForImgErrorMsg.postValue("上传失败！")
                }
            } else if (it.code == 6) {
                //上传进度
                progressTriple = it.data as Triple<Long, Long, Boolean>
                // Progress is the sent amount over the total, so 512 of 2048 gives 0.25. The
                // trailing * 1f changes nothing, and under float division a total of 0 gives NaN
                // or Infinity.
                val progress: Float = (progressTriple.first.toFloat() / progressTriple.second.toFloat()) * 1f
                progressForImgCallBackObs.postValue(Triple(progress, "", false))
            } else {
                uploadForImgErrorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Receives the URL list parsed from a successful multi-file upload. progressForImgObs gets a
     * 0–1 fraction and uploadMultiImgErrorObs gets a message.
     */
    val uploadMultiImgObs = MutableLiveData<ArrayList<String>>()
    val progressForImgObs = MutableLiveData<Float>()
    val uploadMultiImgErrorObs = MutableLiveData<String>()

    /**
     * 上传图片
     */
    fun fileUpload(fileList: ArrayList<String>) {
        // Branches on isSuccess and isUpdate rather than raw codes. Any other result is reported
        // through uploadMultiImgErrorObs as the string form of its data.
        LogicRouter.asynExecute("上传-多文件上传", mapOf("fileList" to fileList)) {
            if (it.isSuccess()) {
                Log.e("okhttp", "上传结果：${it.data}")
                try {
                    val listType = object : TypeToken<ArrayList<String>>() {}.type
                    val gson = Gson()
                    // The success data is read as a JSON array of strings. Gson returns null for
                    // an empty string, so null can be posted as the result.
                    val res = gson.fromJson<ArrayList<String>>(it.data?.toString() ?: "", listType)
                    uploadMultiImgObs.postValue(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                }
            } else if (it.isUpdate()) {
                val progressPair: Triple<Long, Long, Boolean>
                try {
                    // A progress payload of any other type ends the callback after posting the
                    // failure message, so one bad update reports the whole upload as failed.
                    progressPair = it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                    return@asynExecute
                }
                // Uses the same sent-over-total fraction as the single-image upload, so 3 of 4
                // gives 0.75.
                val progress = progressPair.first.toFloat() * 1f / progressPair.second.toFloat()
                //回到主线程
                val runOnMainLooper = Runnable {
                    progressForImgObs.value = progress
                }
                // Setting value directly needs the main thread, so the update goes to a
                // main-looper Handler. It is applied later, in order with other messages queued on
                // that thread.
                val handler = Handler(Looper.getMainLooper())
                handler.post(runOnMainLooper)
            } else {
                uploadMultiImgErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * The first value is the position to preselect, and the second is the full list of published
     * entries.
     */
    val passListObs = MutableLiveData<Pair<Int, ArrayList<PushedPassListEntity>>>()

    fun getLastPublishPassInfo(specialId:String?) {
        LogicRouter.asynExecute("PASS动态上传-获取上次发布的PASS及全部PASS列表") {
            if (it.isSuccess()) {
                try {
                    // The safe cast yields null for a different type. The generic parameters are
                    // not checked at runtime, so a wrong element type would fail only when an
                    // element is used.
                    val resPair = it.data as? Pair<Int, ArrayList<PushedPassListEntity>>
                    val list = resPair?.second
                    val length: Int = list?.size ?: 0
                    // A null pair and an empty list are both treated as bad data.
                    if (resPair == null || length == 0) {
                        errorMsg.postValue("数据异常")
                    } else {
                        if(!TextUtils.isEmpty(specialId)){
                            //查找本次发布在PASS列表中的位置
                            var specialPosition = 0
                            // The loop does not stop at a match, so the last matching index wins,
                            // and with no match the position stays 0. For ids [a, b, a] and
                            // specialId a, the position is 2.
                            resPair.second.forEachIndexed { index, pushedPassListEntity ->
                                if (pushedPassListEntity.specialId == specialId) {
                                    specialPosition = index
                                }
                            }
                            //重新赋值
                            passListObs.postValue(Pair(specialPosition, resPair.second))
                        }else{
                            // Without a specialId, the router's index is kept only when it is
                            // smaller than the list size. With 3 items and index 5 the screen gets
                            // 0, and with index 1 it gets the pair unchanged.
                            if (length <= resPair.first) {
                                passListObs.postValue(Pair(0, resPair.second))
                            } else {
                                //否则请求成功，直接传递
                                passListObs.postValue(resPair)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("数据异常")
                }
            } else {
                // Unlike the other failure branches, null data posts null here rather than the
                // string "null".
                errorMsg.postValue(it.data?.toString())
            }
        }
    }

    val publishVideDynamicObs = MutableLiveData<Boolean>()

    /**
     * 视频动态信息保存
     */
    fun publishVideDynamic(json: String) {
        // The JSON string goes to the router task as it is. True or false is posted for each
        // outcome, and on failure the message also goes to the shared errorMsg.
        LogicRouter.asynExecute("封藏-上传视频-保存视频", json) {
            if (it.isSuccess()) {
                publishVideDynamicObs.postValue(true)
            } else {
                publishVideDynamicObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    val publishImageDynamicObs = MutableLiveData<Boolean>()

    /**
     * 多图动态信息保存
     */
    fun publishImageDynamic(json: String) {
        // Follows the same pattern as the video save, but with the multi-image save task.
        LogicRouter.asynExecute("创作者-上传多图-信息保存", json) {
            if (it.isSuccess()) {
                publishImageDynamicObs.postValue(true)
            } else {
                publishImageDynamicObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }
    //==========查询琥珀详情===========

    val queryDynamicInfoObs = MutableLiveData<CreatorAmberDetailEntity>()

    /**
     * 创作者-创作者-查询某一条数据
     */
    fun queryDynamicInfoByID(dynamicID: String) {
        // The id is sent under amberId, and a successful response is parsed with Gson into
        // CreatorAmberDetailEntity. A parse error posts a generic message to errorMsg.
        LogicRouter.asynExecute("创作者-琥珀详情回显查询", mapOf("amberId" to dynamicID)) {
            if (it.isSuccess()) {
                try {
                    val gson = Gson()
                    val creatorAmberDetailEntity =
                        gson.fromJson(it.data?.toString() ?: "", CreatorAmberDetailEntity::class.java)
                    queryDynamicInfoObs.postValue(creatorAmberDetailEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("数据异常！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    //==========修改琥珀==========
    val updateImageDynamicObs = MutableLiveData<Boolean>()

    /**
     * 创作者-修改琥珀图集
     */
    fun updateImageDynamic(json: String) {
        // Sends the edited image-set JSON unchanged and reports the outcome the same way the
        // publish methods do.
        LogicRouter.asynExecute("创作者-修改琥珀图集", json) {
            if (it.isSuccess()) {
                updateImageDynamicObs.postValue(true)
            } else {
                updateImageDynamicObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    val updateVideoDynamicObs = MutableLiveData<Boolean>()

    /**
     * 创作者-视频-修改视频琥珀
     */
    fun updateVideoDynamic(json: String) {
        // Same flow as updateImageDynamic, but it sends the video edit task and posts to
        // updateVideoDynamicObs.
        LogicRouter.asynExecute("创作者-视频-修改视频琥珀", json) {
            if (it.isSuccess()) {
                updateVideoDynamicObs.postValue(true)
            } else {
                updateVideoDynamicObs.postValue(false)
                errorMsg.postValue(it.data.toString())
            }
        }
    }
}
