package com.elrevex.oldprojectmodule.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * The view drawn into a bitmap at its laid-out size (a view not laid out yet is measured first).
 * cropHeight keeps the height within 4 times the width, as Weibo takes no longer image.
 */
fun View.viewToBitmap(cropHeight: Boolean = false): Bitmap {
    if (width == 0 || height == 0) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val w = width.coerceAtLeast(1)
    val h = (if (cropHeight) height.coerceAtMost(w * 4) else height).coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}

/**
 * Saves the view as DCIM/amber/<name>.png; the file is missing when the save failed.
 */
fun View.viewSaveToGallery(context: Context, name: String): File {
    val dir = File(Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/")
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, "$name.png")
    try {
        FileOutputStream(file).use { viewToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
    }
    return file
}
