/*
 * Checks the first picked video before upload: it needs a duration of 15 s to 3 h and a size of at
 * most 2 GiB, with the limit computed as Long so Int cannot overflow. A failing video brings up a
 * PickerDialogHolder dialog after 500 ms. A passing video navigates at once to the
 * upload-reversion route with its path and specialId, and closing the old dialog waits 500 ms.
 */
package com.elrevex.creator.view.pass

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.DialogFragment
import cn.jzvd.Jzvd
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import dialog.ChooseMethodDialog
import dialog.PickerDialogHolder

/**
 * 视频选择回调，校验时长和文件大小
 */
internal class OpenVideoCallback(
    private val activity: PassDetailOldActivity,
    private val chooseMethodDialog: ChooseMethodDialog
) : (ArrayList<LocalMedia?>) -> Unit {

    override fun invoke(path: ArrayList<LocalMedia?>) {
        // Only index 0 is read; a null item or path leaves the file null, and a null size never
        // fails the size check.
        val file = path[0]?.realPath?.let { File(it) }
        val fileSize = file?.length()
        val duration = activity.getVideoDuration(file?.absolutePath)
        // 15s <= duration <= 3h  &&  size <= 2G
        if (duration < 15 * 1000 || duration > 10800 * 1000 || fileSize != null && fileSize > (2.toLong() * 1024 * 1024 * 1024)) {
            // 不满足条件：关闭当前弹窗并显示新的弹窗
            Handler(Looper.getMainLooper()).postDelayed({
                showPicker(chooseMethodDialog)
            }, 500)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                dismissExistingPicker(chooseMethodDialog)
            }, 500)
            val params = Bundle()
            params.putString("localVideoPath", file?.absolutePath)
            params.putString("channelID", activity.specialId)
            activity.navigate("/CreatorModule/UploadReversionActivity", params)
            Jzvd.l()
        }
    }

    private fun showPicker(chooseMethodDialog: ChooseMethodDialog) {
        dismissExistingPicker(chooseMethodDialog)
        val manager = chooseMethodDialog.parentFragmentManager
        val dialogFragment = PickerDialogHolder.create()
        try {
            // Any exception from show is logged and dropped, so in that case no picker appears.
            dialogFragment.show(manager, dialogFragment::class.java.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    /**
     * Finds the old dialog by ChooseMethodDialog's simple class name in the parent fragment
     * manager and dismisses it even if state was already saved.
     */
    private fun dismissExistingPicker(chooseMethodDialog: ChooseMethodDialog) {
        val manager = chooseMethodDialog.parentFragmentManager
        val oldDialog = manager.findFragmentByTag(ChooseMethodDialog::class.java.simpleName)
        if (oldDialog is DialogFragment) {
            oldDialog.dismissAllowingStateLoss()
        }
    }
}
