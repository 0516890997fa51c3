/*
 * Saves a bitmap as a PNG in the DCIM/amber folder of external storage, then asks the system media
 * scanner to index it so it shows in the gallery. Write permission is requested through the top
 * activity, and the file is written in an IO coroutine. The success toast and the caller's
 * callback are switched back to the main thread. The bitmap is recycled once writing ends, so
 * callers must not reuse it.
 */
package com.valmelio.businessmudule.dialog.share.revesion

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.hjq.toast.Toaster
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 保存到相册
fun saveBitmapToAlbum(bitmap: Bitmap, callBack: () -> Unit) {
    val currentActivity = BaseApplication.getInstance().topActivity()
    // Only a BaseActivity can request permissions here; any other top activity skips saving and
    // gets the callback at once.
    if (currentActivity is BaseActivity<*>) {
        currentActivity.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) { code: Int ->
            if (code == 0) {
                GlobalScope.launch(Dispatchers.IO) {
                    var outputS: FileOutputStream? = null
                    try {
                        var fileName: String? = null
                        var foldName: String? = null
                        // The folder is created if missing, so the FileOutputStream below has a
                        // parent directory.
                        foldName = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
                        val dirFile = File(foldName)
                        if (!dirFile.exists()) {
                            //如果不存在，那就建立这个文件夹
                            dirFile.mkdirs()
                        }
                        //将要保存图片的路径
                        fileName =
                            Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/" + "amber_" + Date().time + ".png"
                        // The millisecond timestamp in the name gives each save a distinct file.
                        outputS = FileOutputStream(fileName)

                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputS)
                        outputS.flush()
                        // The scan is requested after flush, so the scanner sees the written
                        // bytes.
                        notifyPhotoAlbum(File(fileName))
                        withContext(Dispatchers.Main) {
                            Toaster.show(
                                getResourceString(
                                    BaseApplication.getInstance().applicationContext,
                                    R.string.share_dialog_save_to_album_success
                                )
                            )
                        }

                    } catch (e: Exception) {
                        // Failures are only logged; no error toast is shown.
                        e.printStackTrace()
                    } finally {
                        try {
                            outputS?.close()
                            // Recycling frees the pixel memory, and the caller's bitmap is
                            // unusable afterwards.
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // The finally block runs the callback on the main thread whether or not
                        // writing succeeded.
                        withContext(Dispatchers.Main) {
                            callBack.invoke()
                        }
                    }
                }
            }
        }
    } else {
        callBack.invoke()
    }
}

/**
 * 通知图库更新
 */
private fun notifyPhotoAlbum(file: File) {
    try {
        val mediaScanIntent =
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // A file URI lets the broadcast name the exact file for the media scanner to index.
        val contentUri: Uri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        BaseApplication.getInstance().sendBroadcast(mediaScanIntent)
    } catch (e: Exception) {
        // Scan failures are logged and do not undo the saved file.
        e.printStackTrace()
    }
}
