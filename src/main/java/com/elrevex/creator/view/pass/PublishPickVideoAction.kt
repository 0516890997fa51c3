/*
 * Reads the first picked video's file, measures its size with File.length and its duration through
 * PassDetailActivity.parseVideoDuration, and branches on both; the rejection path posts its notice
 * dialog to the main looper instead of opening the upload page.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.jzvd.Jzvd
import com.elrevex.resourcelib.dialog.ChooseVideoAndImgDialog
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import dialogs.PassTypeDialogs

/**
 * Opens the upload page for the picked video, or shows a notice when its duration or file size is out of range.
 */
internal class PublishPickVideoAction(
    private val dialog: ChooseVideoAndImgDialog,
    private val activity: PassDetailActivity,
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(path: ArrayList<LocalMedia>) {
        dialog.dismiss()
        // Only the first item is used, and an empty list throws here.
        val media = path[0]
        val file = media?.realPath?.let { File(it) }
        val fileSize = file?.length()
        val duration =
            PassDetailActivity.parseVideoDuration(activity, file?.absolutePath)
        // Example: a duration of 14999 or a 2147483649-byte file is rejected; a null file skips
        // the size check and leaves only the duration test.
        if (duration !in 15000..10800000 || (fileSize != null && fileSize > 2147483648)) {
            val handler = Handler(Looper.getMainLooper())
            // The notice is posted 500 ms later on the main thread, and if showing it throws, the
            // exception is only logged.
            handler.postDelayed({
                val fm = activity.supportFragmentManager
                val frg = PassTypeDialogs.newInstance()
                try {
                    frg.show(fm, frg::class.java.getSimpleName())
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }, 500)
        } else {
            val bundle = Bundle().apply {
                putString("localVideoPath", file?.absolutePath)
                putBoolean("isUploadVideoMode", true)
                putString("specialId", PassDetailActivity.getSpecialId(activity))
            }
            activity.navigateTo("/CreatorModule/UploadPassDynamicActivity", bundle)
            Jzvd.l()
        }
    }
}
