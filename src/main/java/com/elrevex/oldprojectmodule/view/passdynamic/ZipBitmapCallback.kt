/*
 * Stores the compressed bytes and their decoded bitmap on the share info, then posts the info to
 * shareMiniProgramBitmapObs.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.graphics.BitmapFactory
import com.elrevex.resourcelib.entity.ShareImgInfo

class ZipBitmapCallback(private val info: ShareImgInfo, private val model: PassDetailViewModel) :
    Function1<ByteArray?, Unit> {


    override fun invoke(it: ByteArray?) {
        info.minProgramThumbnailImg = it?.let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }
        // Null bytes leave both fields null, but the info is still posted.
        it ?: run {
            info.minProgramThumbnailImgArray = null
        }
        info.minProgramThumbnailImgArray = it
        model.shareMiniProgramBitmapObs.postValue(info)
    }
}
