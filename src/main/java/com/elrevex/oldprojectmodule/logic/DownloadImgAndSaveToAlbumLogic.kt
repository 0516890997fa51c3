/*
 * Saves a web image into the shared DCIM/amber folder and announces it to the gallery. On the IO
 * dispatcher, run first gets a file name from a network request. downloadImg then confines that
 * name to the app's external Pictures directory and hands the download to another routed logic. On
 * success the callback decodes the file, rewrites it as PNG under DCIM/amber and triggers a media
 * scan; failures end in the same failure toast.
 */
package com.elrevex.oldprojectmodule.logic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.hjq.toast.Toaster
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

@Logic("H5-保存图片到相册")
class DownloadImgAndSaveToAlbumLogic : BaseAsynLogic() {

    private var imgUrl: String = ""

    override fun setParams(params: Map<Any, Any>) {
        imgUrl = (params["imgUrl"]?:"").toString()
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO){
            var fileName:String? = null
            // Network or URL errors while resolving the name are swallowed, which leaves fileName
            // null, so the empty check below stops with the failure toast.
            try {
                fileName = getFileNameFromUrl(imgUrl)
            }catch (e:Exception){
                e.printStackTrace()
            }
            if(TextUtils.isEmpty(fileName)){
                Toaster.show("保存失败！")
                return@launch
            }
            downloadImg(imgUrl, fileName?:"file_${Date().time}.png")
        }
    }

    private fun downloadImg(url: String, fileName: String = "file_${Date().time}.png") {
        val baseDir = BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val targetFile = File(baseDir, fileName)
        // Rejects names that escape the Pictures directory, for example a Content-Disposition name
        // such as ../x.png.
        if (!isInsideDir(baseDir, targetFile)) {
            Toaster.show("保存失败！")
            return
        }
        val localPath = targetFile.absolutePath

        // The download runs in the logic registered under this label, and the callback reads the
        // result back from localPath.
        LogicRouter.asynExecute("下载-文件下载", mapOf("url" to url, "localPath" to localPath,"fileName" to fileName)) { router ->
            if (router.isSuccess) {
                try {
                    val file = File(localPath)
                    if (file.exists()) {
                        saveToLocalAlbum(file)
                    } else {
                        Toaster.show("保存失败！")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toaster.show("保存失败！")
                }
            } else if (router.code == 5) {
                Toaster.show("保存失败！")
            }
        }
    }

    private fun isInsideDir(baseDir: File?, file: File): Boolean {
        return try {
            val base = (baseDir ?: File("")).canonicalFile
            // Appending the separator stops a sibling such as Pictures2/a.png from matching a base
            // of Pictures. For example, base /d/Pictures with name ../x.png resolves to /d/x.png
            // and fails the check.
            file.canonicalFile.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    private fun saveToLocalAlbum(file: File) {
        val baos = ByteArrayOutputStream()
        // If the file cannot be decoded, this is null and compress throws, which the caller's
        // catch turns into the failure toast.
        val image = BitmapFactory.decodeFile(file.absolutePath)
        image.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val picPath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
        val filePath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val pictureFilePath: File = File(filePath)
        if(!pictureFilePath.exists()){
            pictureFilePath.mkdirs()
        }
        FileOutputStream(picPath).use { bitmapFile ->
            bitmapFile.write(baos.toByteArray())
            bitmapFile.flush()
        }
        baos.close()

        notifyPhotoAlbum(File(picPath))

        Handler(Looper.getMainLooper()).post {
            Toaster.show("已保存到相册！")
        }
    }

    private fun notifyPhotoAlbum(file: File) {
        try {
            // The media scanner broadcast asks the system to index the new file so that gallery
            // apps list it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            BaseApplication.instance.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Prefers the name from Content-Disposition, otherwise the last path segment of the URL
    private fun getFileNameFromUrl(url: String): String? {
        val request: Request = Request.Builder().url(url).build()
        val response = OkHttpClient().newCall(request).execute()
        var filename:String? = null
        // use closes the response once the header is read, so the body is never downloaded here.
        // For example, attachment; filename="a%20b.png" yields a b.png.
        response.use { r -> r.header("Content-Disposition") }?.let {
            filename = URLDecoder.decode(it.substringAfter("filename=").trim('"'), Charset.defaultCharset().name())
        }
        if (TextUtils.isEmpty(filename)) {
            filename = getFileNameFromUrlPath(imgUrl)
        }
        return filename
    }

    private fun getFileNameFromUrlPath(url:String): String? {
        return try {
            val path =  URL(url).toURI().path
            path.substring(path.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            null
        }
    }
}
