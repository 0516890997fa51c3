/*
 * Downloads one image into the app's external files directory, compresses it with zipImg and
 * reports a File asynchronously. setParams fills in the URL, the file name and the compression
 * flag. run then chains the router download into the zipImg callback. A missing file after the
 * download, or a download result with code 5, yields code 5 with an empty string. Otherwise the
 * result is code 4 with either the compressed file or the original.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.zipImg
import java.io.File

@Logic("分享弹框-下载用于分享的图片并压缩图片")
class DownLoadAndZipImgLogic : BaseAsynLogic() {

    private var imgUrl = ""
    private var fileName = ""
    private var miniZip = false

    override fun setParams(params: Map<Any?, Any?>) {
        // Missing keys fall back to "" and false; a miniZip value that is not a Boolean is also
        // treated as false.
        imgUrl = params["imgUrl"]?.toString() ?: ""
        fileName = params["fileName"]?.toString() ?: ""
        miniZip = params["miniZip"] as? Boolean ?: false
    }

    override fun run() {
        downLoadImg(imgUrl, fileName){ downloadFile ->
            if (downloadFile != null && downloadFile.exists()){
                zipImg(miniZip, BaseApplication.getInstance().applicationContext, downloadFile.absolutePath, 100){ zipFile ->
                    if (!zipFile.exists()){ // 压缩失败返回原图
                        markResult(4, downloadFile)
                    } else {
                        markResult(4, zipFile)
                    }
                }
            } else {
                markResult(5, "")
            }
        }
    }


    /**
     * Calls callBack with the local file only when the download succeeded and the file exists at
     * localPath; in the other handled cases it passes null.
     */
    private fun downLoadImg(url: String, fileName: String, callBack: (localFile: File?) -> Unit) {
        val localPath =
            "${
                BaseApplication.getInstance().applicationContext.getExternalFilesDir(null)?.absolutePath
            }/share/download/" + fileName
        // The download is handed to another logic by its label. The file is then looked up at
        // localPath instead of being taken from the result, so this path has to match where that
        // logic writes.
        LogicRouter.asynExecute(
            label = "下载-文件下载",
            params = mapOf(
                "url" to url,
                "localPath" to localPath,
                "fileName" to fileName
            )
        ) {
            if (it.isSuccess()){
                try {
                    val file = File(localPath)
                    if (file.exists()) {
                        callBack(file)
                    } else {
                        callBack(null)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    callBack(null)
                }
            } else if (it.code == 5){
                callBack(null)
            }
        }
    }
}
