/*
 * Handles a picked audio file by putting the fragment's specialId and the first item's real path
 * in a bundle, then passing them to the music upload route.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle

import cn.jzvd.Jzvd

import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

internal class OpenAudioAction(private val fragment: ContentManageFragment) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        val bundle = Bundle()
        bundle.putString("specialId", fragment.specialId)
        // Only the first picked item is read, so any later items are ignored.
        bundle.putString("path", result[0]?.realPath)
        fragment.navigateTo("/CreatorModule/UploadMusicActivity", bundle)
        Jzvd.l()
    }
}
