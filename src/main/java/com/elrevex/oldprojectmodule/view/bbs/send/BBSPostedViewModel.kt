/*
 * Runs uploads and post sending through LogicRouter.asynExecute and turns each asynchronous
 * callback into values on MutableLiveData fields that observers watch. Image lists and a single
 * thumbnail share one multi-file route and differ only in which observers receive results,
 * progress and errors. A bitmap is first saved as a PNG on a background thread, then passed to
 * videoThumbUpload. The main video uses a chunked route whose numeric callback codes select
 * result, progress or error, and sendMsg forwards a prepared JSON string to the posting route.
 */
package com.elrevex.oldprojectmodule.view.bbs.send

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import org.json.JSONObject

class BBSPostedViewModel : ViewModel() {

    val errObs = MutableLiveData<String>()

    /**
     * Receives the string list parsed from the multi-file route's success data.
     */
    val uploadMultiImgObs = MutableLiveData<ArrayList<String>>()

    /**
     * Holds the done/total fraction from image-upload progress callbacks, set on the main thread.
     */
    val progressForImgObs = MutableLiveData<Float>()

    val uploadMultiImgErrorObs = MutableLiveData<String>()


    val uploadMainVideoErrorMsg = MutableLiveData<String>()

    /**
     *  first - 上传进度或处理进度;
     *  second - 视频和封面地址
     *  third - 是对应全部上传完成的回调
     */
    val progressMainVideoCallBackObs = MutableLiveData<Triple<Float, Pair<String, String>?, Boolean>>()

    val uploadVideoThumbErrorObs = MutableLiveData<String>()

    val uploadVideoThumbProgressObs = MutableLiveData<Float>()

    val uploadVideoThumbInfoObs = MutableLiveData<String>()

    val sendMsgObs = MutableLiveData<Pair<Boolean, String>>()


    /**
     * Wraps the single path in a one-element list. On success only the first returned string is
     * published, and an empty list counts as a failure.
     */
    fun videoThumbUpload(fileList: String) {
        LogicRouter.asynExecute(
            "上传-多文件上传",
            mapOf("fileList" to arrayListOf(fileList))
        ) {
            if (it.isSuccess()) {
                Log.e("okhttp", "上传结果：" + it.data)

                try {
                    val listType = object : TypeToken<ArrayList<String>>() {
                    }.type
                    val infoList =
                        Gson().fromJson<ArrayList<String>>(it.data?.toString() ?: "", listType)
                    if (infoList.size > 0) {
                        uploadVideoThumbInfoObs.postValue(infoList[0])
                    } else {
                        uploadVideoThumbErrorObs.postValue("图片上传失败！")
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    uploadVideoThumbErrorObs.postValue("图片上传失败！")
                }
            }//回调进度
            else if (it.isUpdate()) {
                val updateInfo: Triple<Long, Long, Boolean>
                try {
                    // Anything that is not a Triple ends this callback with an error post.
                    updateInfo = it.data as Triple<Long, Long, Boolean>
                } catch (exception: Exception) {
                    uploadVideoThumbErrorObs.postValue("图片上传失败！")
                    return@asynExecute
                }
                // The first and second Longs are read as done and total, so 512 of 2048 gives
                // 0.25.
                val progress = updateInfo.first.toFloat() * 1f / updateInfo.second.toFloat()
                //=>post主线程处理ui
                Handler(Looper.getMainLooper()).post {
                    uploadVideoThumbProgressObs.value = progress
                }
            } else {
                // Any status other than success or update reports the callback data's text as the
                // error message.
                uploadVideoThumbErrorObs.postValue("${it.data}")
            }

        }

    }

    /**
     * Follows the same flow as videoThumbUpload but publishes the whole returned list, even an
     * empty one, and sends progress and errors to the image observers.
     */
    fun fileUpload(fileList: ArrayList<String>) {
        LogicRouter.asynExecute("上传-多文件上传", mapOf("fileList" to fileList)) {
            if (it.isSuccess()) {
                Log.e("okhttp", "上传结果：" + it.data)

                try {
                    val listType = object : TypeToken<ArrayList<String>>() {
                    }.type
                    val infoList =
                        Gson().fromJson<ArrayList<String>>(it.data?.toString() ?: "", listType)
                    uploadMultiImgObs.postValue(infoList)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                }
            }//回调进度
            else if (it.isUpdate()) {
                val updateInfo: Triple<Long, Long, Boolean>
                try {
                    updateInfo = it.data as Triple<Long, Long, Boolean>
                } catch (exception: Exception) {
                    uploadMultiImgErrorObs.postValue("图片上传失败！")
                    return@asynExecute
                }
                val progress = updateInfo.first.toFloat() * 1f / updateInfo.second.toFloat()
                //=>post主线程处理ui
                Handler(Looper.getMainLooper()).post {
                    progressForImgObs.value = progress
                }
            } else {
                uploadMultiImgErrorObs.postValue("${it.data}")
            }

        }
    }

    /**
     * Requests full callback data from the chunked route. Code 4 means completion, 6 means
     * progress and 5 means error. Other codes are ignored.
     */
    fun uploadMainVideo(filePath: String) {
        LogicRouter.asynExecute(
            "文件上传-分片上传",
            mapOf(
                "fileName" to filePath,
                "needCallBackAllData" to "true"
            )
        ) {
            when (it.code) {
                //结果
                4 -> {
                    // A missing outUrl or videoPic falls back to an empty string. The Triple
                    // carries progress 1 and completion true.
                    val json = JSONObject("${it.data}")
                    val videoUrl = json.optString("outUrl", "")
                    val videoShot = json.optString("videoPic", "")

                    progressMainVideoCallBackObs.postValue(
                        Triple(
                            1f,
                            videoUrl to videoShot, true
                        )
                    )

                }
                //回调进度
                6 -> {
                    // Progress arrives as a Float and is posted with no URLs and with completion
                    // false.
                    progressMainVideoCallBackObs.postValue(Triple(it.data as Float, null, false))
                }
                5 -> {
                    uploadMainVideoErrorMsg.postValue(it.data?.toString() ?: "")
                }
            }
        }
    }

    /**
     * Runs on a new Thread because compressing and writing the file block. The PNG gets a
     * millisecond-timestamp name and is uploaded only if the file exists after writing.
     */
    fun createAndUploadPic(bitmap: Bitmap) {
        Thread {
            val byteArrayOutputStream =
                ByteArrayOutputStream()
            //压缩成png,参数最大100,指定得到的输出流
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100, //无损压缩
                byteArrayOutputStream
            )

            val cuurentFilePath =
                "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/Pictures/amber_" + Date().time + ".png"
            val amberPicFolderPath =
                "${BaseApplication.instance.getExternalFilesDir(null)?.absolutePath}/Pictures/"
            // The folder is created first because FileOutputStream does not create missing parent
            // directories.
            if (!File(amberPicFolderPath).exists()) {
                File(amberPicFolderPath).mkdirs()
            }
            try {
                //创建一个文件输出流
                val fileOutputStream: FileOutputStream =
                    FileOutputStream(cuurentFilePath)
                //写入文件
                fileOutputStream.use { stream ->
                    stream.write(byteArrayOutputStream.toByteArray())
                    stream.flush()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // A write failure reports to the thumbnail error observer and returns before any
                // upload.
                uploadVideoThumbErrorObs.postValue("视频截帧失败,请重试~")
                return@Thread
            }
            byteArrayOutputStream.close()
            if (File(cuurentFilePath).exists()) {
                // The upload goes through the thumbnail path, so its URL lands in
                // uploadVideoThumbInfoObs.
                videoThumbUpload(cuurentFilePath)
            } else {
                uploadVideoThumbErrorObs.postValue("视频截帧失败,请重试~")
            }

        }.start()
    }

    /**
     * Passes the JSON string unchanged as the route argument. Success posts true with a fixed
     * text. Otherwise it posts false with the callback data, or a fallback message when the data
     * is null.
     */
    fun sendMsg(json: String) {
        LogicRouter.asynExecute("BBS-群组内聊天-发帖()",json){
            if(it.isSuccess()){
                sendMsgObs.postValue(Pair(true,"已发送"))
            }else{
                sendMsgObs.postValue(Pair(false,it.data?.toString() ?: "发送失败！"))
            }
        }
    }

}
