/*
 * Decodes the downloaded bytes into a bitmap and posts it with the share info and type to
 * shareHeadImg. Null bytes post nothing.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.graphics.BitmapFactory
import com.elrevex.oldprojectmodule.entity.Share
import kotlin.Triple

class ShareHeadImgDownloadCallback(
    private val model: PassDetailViewModel,
    private val shareInfo: Share,
    private val type: Int
) : Function1<ByteArray?, Unit> {
    override fun invoke(it: ByteArray?) {
        it ?: return
        model.shareHeadImg.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(it, 0, it.size), type))
    }
}
