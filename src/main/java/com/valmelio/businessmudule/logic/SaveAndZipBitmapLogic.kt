package com.valmelio.businessmudule.logic

import android.graphics.Bitmap
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.ext.zipImg
import java.io.File
import java.io.FileOutputStream

@Logic("分享弹框-保存海报图片至本地，并压缩返回新的File")
class SaveAndZipBitmapLogic : BaseAsynLogic() {

    private var saveBitmap: Bitmap? = null

    override fun setParams(params: Map<Any?, Any?>) {
        saveBitmap = params["saveBitmap"] as? Bitmap
    }

    /**
     * Saves the poster as a JPEG in the share temp folder, then ends with code 4 and the compressed
     * file (the saved one if compression left no file), or code 5 when there is no bitmap or it
     * cannot be written.
     */
    override fun run() {
        val bitmap = saveBitmap ?: return markResult(5, "")
        val context = BaseApplication.getInstance().applicationContext
        val file = File(context.getShareTempFilePath(), "poster_${System.currentTimeMillis()}.jpg")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            markResult(5, "")
            return
        }
        zipImg(false, context, file.absolutePath, 100) { zipFile ->
            markResult(4, if (zipFile.exists()) zipFile else file)
        }
    }
}
