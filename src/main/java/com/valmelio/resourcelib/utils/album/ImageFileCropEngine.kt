package com.valmelio.resourcelib.utils.album

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import java.util.ArrayList

/**
 * Crops the chosen image to the ratio [ratioX]:[ratioY] (see [buildOptions]) into the file the
 * selector names.
 */
class ImageFileCropEngine(private val context: Context, private val ratioX: Float = 1f, private val ratioY: Float = 1f) :
    CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val ratio = ImageCropper.ratioOf(buildOptions(context, ratioX, ratioY))
        ImageCropper.crop(fragment, srcUri, destinationUri, ratio.first, ratio.second, requestCode)
    }
}
