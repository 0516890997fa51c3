/*
 * Closes the chooser and opens the upload screen in image mode, passing the picked file paths and
 * the activity's specialId, then calls the player's goOnPlayOnPause.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.os.Bundle
import com.luck.picture.lib.entity.LocalMedia
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.resourcelib.ext.openNewActivity
import java.io.File

class PublishImagePathHandler(private val pop: ChooseVideoAndImgDialog,private val activity: PassDetailActivity):Function1<ArrayList<LocalMedia>,Unit> {
    override fun invoke(it: ArrayList<LocalMedia>) {
        pop.dismiss()
        val imgList = arrayListOf<String>()
        for (item in it) {
            // A null item or path adds an empty string, so the list keeps one entry per picked
            // item.
            imgList.add(item?.realPath?.run { File(this).absolutePath } ?: "")
        }

        val bundle = Bundle()
        bundle.putStringArrayList("imgList", imgList)
        bundle.putBoolean("isUploadVideoMode", false)
        bundle.putString("specialId",activity.specialId)
        openNewActivity("/OldProjectModule/UploadPassDynamicActivity", bundle)

        JzvdStd.goOnPlayOnPause()
    }
}
