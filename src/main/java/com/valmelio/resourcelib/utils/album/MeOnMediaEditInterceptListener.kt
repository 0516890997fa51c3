package com.valmelio.resourcelib.utils.album

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * The selector's "edit" of a chosen image: crops it with the ratio of [options] into a new JPEG
 * in [outputCropPath].
 */
class MeOnMediaEditInterceptListener(private val outputCropPath: String, private val options: UCrop.Options) :
    OnMediaEditInterceptListener {

    override fun onStartMediaEdit(fragment: Fragment, currentLocalMedia: LocalMedia, requestCode: Int) {
        val source = ImageCropper.uriOf(currentLocalMedia.availablePath)
        val destination = Uri.fromFile(File(outputCropPath, "CROP_${System.currentTimeMillis()}.jpg"))
        val ratio = ImageCropper.ratioOf(options)
        ImageCropper.crop(fragment, source, destination, ratio.first, ratio.second, requestCode)
    }
}
