/*
 * Posts the title and description as a pair, together with the link and the downloaded bytes, to
 * weiboShareInfoObs. Null bytes post nothing.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.util.Pair
import kotlin.Triple

class WeiboShareImgDownloadCallback(
    private val model: PassDetailViewModel,
    private val title: String,
    private val des: String,
    private val link: String

) : Function1<ByteArray?, Unit> {
    override fun invoke(it: ByteArray?) {
        it ?: return
        model.weiboShareInfoObs.postValue(Triple(Pair(title, des), link, it))
    }
}
