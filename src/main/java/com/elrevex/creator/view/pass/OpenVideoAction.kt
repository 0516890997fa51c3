/*
 * Handles a picked video by checking the first item's duration and file size, then either showing
 * a hint dialog or opening the video upload route. Both paths close the ChooseMethodDialog, which
 * is found by its class-name tag, 500 ms later on the main thread. On the accepted path,
 * navigation starts at once, before that delayed close.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.DialogFragment

import cn.jzvd.Jzvd

import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.ArrayList

import dialogs.ChooseMethodDialog
import dialogs.PickHintDialog

internal class OpenVideoAction(
    private val fragment: ContentManageFragment,
    private val dialog: ChooseMethodDialog
) : (ArrayList<LocalMedia>) -> Unit {
    override fun invoke(result: ArrayList<LocalMedia>) {
        val path = result[0]?.realPath
        val file = path?.let { File(it) }
        // The size limit 2L * 1024 * 1024 * 1024 is 2 147 483 648 bytes. The L keeps the product a
        // Long, because the value is one past Int's maximum.
        val fileLength = file?.length()
        // The checks below treat the duration as milliseconds: 15 s is 15 000 and 3 h is 10 800
        // 000. When there is no path, fileLength is null, so only the duration decides.
        val videoDuration = fragment.getVideoDuration(file?.absolutePath)
        // Only videos from 15 s to 3 h and up to 2 GB can be uploaded; otherwise a hint dialog is shown
        if (videoDuration < 1000 * 15 || videoDuration > 1000 * 60 * 180 || (fileLength != null && fileLength > 2L * 1024 * 1024 * 1024)) {
            // Closing the dialog and showing the hint both wait 500 ms on the main looper, so
            // neither happens within this call.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val parentFragmentManager = dialog.parentFragmentManager
                // dismissAllowingStateLoss does not throw when the manager's state has already
                // been saved.
                if (parentFragmentManager.findFragmentByTag(ChooseMethodDialog::class.java.simpleName) as? DialogFragment != null) {
                    (parentFragmentManager.findFragmentByTag(ChooseMethodDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
                val hintFragmentManager = dialog.parentFragmentManager
                val hintDialog = PickHintDialog.create()
                try {
                    // Any exception from show is caught and logged, so a failed display does not
                    // escape the posted runnable.
                    hintDialog.show(hintFragmentManager, hintDialog.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }, 500)
        } else {
            val handler = Handler(Looper.getMainLooper())
            // Only the dismissal is delayed here; the bundle and navigation below run right away.
            handler.postDelayed({
                val parentFragmentManager = dialog.parentFragmentManager
                if (parentFragmentManager.findFragmentByTag(ChooseMethodDialog::class.java.simpleName) as? DialogFragment != null) {
                    (parentFragmentManager.findFragmentByTag(ChooseMethodDialog::class.java.simpleName) as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }, 500)
            val bundle = Bundle()
            bundle.putString("localVideoPath", file?.absolutePath)
            bundle.putString("channelID", fragment.specialId)
            fragment.navigateTo("/CreatorModule/UploadReversionActivity", bundle)
            Jzvd.l()
        }
    }
}
