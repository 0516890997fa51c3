/*
 * Bitmap callback with two modes set by the public constructors. The dialog-and-fragment form
 * dismisses the dialog and saves each non-null capture through the fragment. The
 * bitmap-and-activity form writes its stored bitmap as a PNG under the external storage DCIM
 * folder on invoke(0). The private constructor holds both pairs of fields, and each public
 * constructor fills only one pair, so each invoke overload skips its work when its pair is null.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.os.Environment
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SavePicCallback private constructor(
    private val bitmap: Bitmap?,
    private val activity: WebActivity?,
    private val pop: CommonShareDialog?,
    private val fragment: WebFragment?,
) : (Bitmap?) -> Unit {

    constructor(bitmap: Bitmap, activity: WebActivity) : this(bitmap, activity, null, null)

    constructor(pop: CommonShareDialog, fragment: WebFragment) : this(null, null, pop, fragment)

    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        pop?.dismiss()
        fragment?.savePic(bitmap)
    }

    /**
     * Any code other than 0 does nothing; code 0 launches the save on the IO dispatcher and
     * returns before the file is written.
     */
    operator fun invoke(code: Int) {
        val bitmap = bitmap ?: return
        val activity = activity ?: return
        when(code){
            0 -> {
                GlobalScope.launch(Dispatchers.IO) {
                    val cacheBitmap = bitmap // 缓存图片引用
                    val pictureFolderPath : String = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
                    val file = File(pictureFolderPath)
                    if(!file.exists()) file.mkdirs()

                    // The millisecond timestamp sets the file name per save, for example
                    // amber_1700000000000.png.
                    val pictureName: String = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/amber_" + java.util.Date().time + ".png"
                    var outStream: FileOutputStream? = null
                    try {
                        outStream = FileOutputStream(pictureName)
                        cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                        outStream.flush()
                        // 将图片插入到系统图库
                        activity.notifyPhotoAlbum(File(pictureName))
                        withContext(Dispatchers.Main){
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs whether writing succeeded or failed: it closes the stream, then
                        // recycles the stored bitmap, which cannot be drawn afterwards.
                        try {
                            outStream?.close()
                            if (!cacheBitmap.isRecycled) {
                                cacheBitmap.recycle()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
