package com.valmelio.resourcelib.utils.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.PictureMimeType
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.InputStream
import kotlin.concurrent.thread

/**
 * The crop step of the picture selector: cuts the largest centred area of the aspect ratio out of
 * the image, writes it as JPEG to the destination and answers the selector's fragment the way a
 * crop screen does (RESULT_OK with the output Uri and size, or Crop.RESULT_CROP_ERROR).
 */
internal object ImageCropper {
    private val main = Handler(Looper.getMainLooper())

    fun crop(fragment: Fragment, source: Uri, destination: Uri, ratioX: Float, ratioY: Float, requestCode: Int) {
        val context = fragment.requireContext().applicationContext
        thread(name = "image-crop") {
            val result = try {
                val size = cropTo(context, source, destination, ratioX, ratioY)
                Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size.first)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size.second)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, size.first.toFloat() / size.second)
                    .let { Activity.RESULT_OK to it }
            } catch (e: Exception) {
                Crop.RESULT_CROP_ERROR to Intent().putExtra(Crop.EXTRA_ERROR, e)
            }
            main.post {
                if (fragment.isAdded) fragment.onActivityResult(requestCode, result.first, result.second)
            }
        }
    }

    /** The crop ratio of uCrop options (0:0 keeps the whole image). */
    fun ratioOf(options: UCrop.Options?): Pair<Float, Float> =
        (options?.optionBundle?.getFloat("AspectRatioX") ?: 0f) to (options?.optionBundle?.getFloat("AspectRatioY") ?: 0f)

    /** A Uri for a path or a uri text of the selector. */
    fun uriOf(path: String): Uri = if (PictureMimeType.isContent(path) || path.startsWith("file:")) Uri.parse(path) else Uri.fromFile(File(path))

    private fun cropTo(context: Context, source: Uri, destination: Uri, ratioX: Float, ratioY: Float): Pair<Int, Int> {
        val bitmap = open(context, source).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $source")
        var w = bitmap.width
        var h = bitmap.height
        if (ratioX > 0f && ratioY > 0f) {
            if (w * ratioY > h * ratioX) w = (h * ratioX / ratioY).toInt() else h = (w * ratioY / ratioX).toInt()
        }
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w.coerceAtLeast(1), h.coerceAtLeast(1))
        val output = if (destination.scheme == "file") destination.path?.let { File(it).apply { parentFile?.mkdirs() }.outputStream() }
        else context.contentResolver.openOutputStream(destination)
        output.use {
            if (it == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)) throw IllegalStateException("Cannot write $destination")
        }
        return cropped.width to cropped.height
    }

    private fun open(context: Context, uri: Uri): InputStream? =
        if (uri.scheme == "file") uri.path?.let { File(it).inputStream() } else context.contentResolver.openInputStream(uri)
}
