/*
 * Turns every picked item into an absolute file path, keeping the list's order and size. It then
 * navigates to the upload-image route with those paths and the activity's specialId, and calls
 * Jzvd.l().
 */
package com.elrevex.creator.view.pass

import android.os.Bundle
import cn.jzvd.Jzvd
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * 图片选择回调
 * @param activity 宿主 Activity
 */
internal class OpenPictureCallback(
    private val activity: PassDetailOldActivity
) : (ArrayList<LocalMedia?>) -> Unit {
    override fun invoke(path: ArrayList<LocalMedia?>) {
        val imgList = ArrayList<String>()
        path.forEach {
            val realPath = it?.realPath
            // A null item, or one without a realPath, becomes an empty string, so the indices
            // still line up with the picked list.
            val fileName: String = if (it != null && realPath != null) {
                File(realPath).absolutePath
            } else {
                ""
            }
            imgList.add(fileName)
        }
        val params = Bundle()
        params.putString("specialId", activity.specialId)
        params.putStringArrayList("imgList", imgList)
        activity.navigate("/CreatorModule/UploadImageActivity", params)
        Jzvd.l()
    }
}
