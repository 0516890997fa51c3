/*
 * Handles picked images by turning every pick into an absolute file path. It then opens the image
 * upload route with that list and the fragment's specialId.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle

import cn.jzvd.Jzvd

import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.ArrayList

internal class OpenPictureAction(private val fragment: ContentManageFragment) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        // A null item or null path becomes an empty string, so the list keeps one entry per pick,
        // in the same order.
        val imgList = result.map { media -> media?.realPath?.let { File(it).absolutePath } ?: "" }
        val bundle = Bundle()
        bundle.putString("specialId", fragment.specialId)
        bundle.putStringArrayList("imgList", ArrayList(imgList))
        fragment.navigateTo("/CreatorModule/UploadImageActivity", bundle)
        Jzvd.l()
    }
}
