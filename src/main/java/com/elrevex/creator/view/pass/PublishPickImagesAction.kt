/*
 * Handles images picked in the choose dialog: it closes the dialog, collects each image's absolute
 * path and opens the dynamic upload page in image mode for the current special.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import cn.jzvd.Jzvd
import com.elrevex.resourcelib.dialog.ChooseVideoAndImgDialog
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

internal class PublishPickImagesAction(
    private val dialog: ChooseVideoAndImgDialog,
    private val activity: PassDetailActivity,
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(path: ArrayList<LocalMedia>) {
        dialog.dismiss()
        val imgList: ArrayList<String> = ArrayList()
        // A null item or real path adds an empty string, so the list keeps one entry per picked
        // item in pick order.
        path.forEach { itemPath ->
            imgList.add(itemPath?.realPath?.let { File(it).absolutePath } ?: "")
        }
        val bundle = Bundle().apply {
            putStringArrayList("imgList", imgList)
            putBoolean("isUploadVideoMode", false)
            putString("specialId", PassDetailActivity.getSpecialId(activity))
        }
        activity.navigateTo("/CreatorModule/UploadPassDynamicActivity", bundle)
        Jzvd.l()
    }
}
