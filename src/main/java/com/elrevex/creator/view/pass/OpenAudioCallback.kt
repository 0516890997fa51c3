/*
 * Navigates to the upload-music route with the activity's specialId and the first picked item's
 * realPath, then calls Jzvd.l().
 */
package com.elrevex.creator.view.pass

import android.os.Bundle
import cn.jzvd.Jzvd
import com.luck.picture.lib.entity.LocalMedia

/**
 * 音乐选择回调
 * @param activity 宿主 Activity
 */
internal class OpenAudioCallback(
    private val activity: PassDetailOldActivity,
) : (ArrayList<LocalMedia?>) -> Unit {

    /**
     * 音乐选择完成回调
     * @param path 选中的媒体文件列表
     */
    override fun invoke(path: ArrayList<LocalMedia?>) {
        val params = Bundle()
        params.putString("specialId", activity.specialId)
        // Only index 0 is read, so an empty list throws and a null item stores a null path.
        params.putString("path", path[0]?.realPath)
        activity.navigate("/CreatorModule/UploadMusicActivity", params)
        Jzvd.l()
    }
}
