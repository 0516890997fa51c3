/*
 * Starts the gallery picker from a fragment, with the picked media going back through the given
 * listener.
 */
package com.elrevex.creator.view.creator

import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valmelio.resourcelib.utils.album.GlideEngine

/** Picks from the gallery for the creator tab: one video, or up to 30 images. */
object PictureSelectManager {
    /**
     * A single video.
     */
    fun selectGalleryVideo(fragment: Fragment, listener: OnResultCallbackListener<LocalMedia>) =
        select(fragment, SelectMimeType.ofVideo(), 1, listener)

    /**
     * Images, at most 30 per pick.
     */
    fun selectGalleryImages(fragment: Fragment, listener: OnResultCallbackListener<LocalMedia>) =
        select(fragment, SelectMimeType.ofImage(), 30, listener)

    /**
     * Builds the picker for the fragment, filtered by mime type, with Glide thumbnails and a count
     * cap; forResult then delivers the choice to the listener.
     */
    private fun select(fragment: Fragment, mimeType: Int, max: Int, listener: OnResultCallbackListener<LocalMedia>) =
        PictureSelector.create(fragment).openGallery(mimeType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(max)
            .forResult(listener)
}
