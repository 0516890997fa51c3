/*
 * Receives the captured bitmap, which may be null, and forwards it with the share info to
 * shareContent. It differs from the primary callback only by passing false as the first flag.
 */
package com.elrevex.artistmodule.view.creator.action

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share
import kotlin.jvm.internal.Lambda

internal class ShareOwnBitmapDialogSecondary(fragment: ArtistDynamicFragment, shareInfo: Share) :
    Lambda<Unit>(1), Function1<Bitmap?, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share

    init {
        this.fragment = fragment
        this.shareInfo = shareInfo
    }

    override fun invoke(it: Bitmap?) {
        fragment.shareContent(shareInfo, it, false, true)
    }
}
