/*
 * Closes the chooser, then checks the first picked file's duration and size. If both pass, it
 * opens the upload screen in video mode with the path and specialId. Otherwise it shows a tip
 * dialog on the activity's fragment manager after a delay.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.resourcelib.ext.openNewActivity
import java.io.File

class PublishVideoPathHandler(
    private val pop: ChooseVideoAndImgDialog,
    private val activity: PassDetailActivity
) : Function1<ArrayList<LocalMedia>, Unit> {
    override fun invoke(it: ArrayList<LocalMedia>) {
        pop.dismiss()

        // Expects at least one picked item; only the first is used, and a null item or path leaves
        // file null.
        val file = it[0]?.realPath?.run { File(this) }

        val len = file?.length()
        val duration = activity.getLocalVideoDuration(file?.absolutePath)
        // Duration must lie within 15000..10800000 inclusive, and size must be at most 2147483648
        // bytes. A null file skips the size check. For example, duration 20000 passes, while 10000
        // goes to the tip dialog.
        if (duration in 15000L..10800000L && (len == null || len <= 2147483648L)) {//单位：byte


            val bundle = Bundle()
            bundle.putString("localVideoPath", file?.absolutePath)
            bundle.putBoolean("isUploadVideoMode", true)
            bundle.putString("specialId", activity.specialId)
            openNewActivity("/OldProjectModule/UploadPassDynamicActivity", bundle)


            JzvdStd.goOnPlayOnPause()
        } else {
            // The tip dialog is posted to the main thread 500 ms later instead of being shown at
            // once.
            Handler(Looper.getMainLooper()).postDelayed({
                val fm = activity.supportFragmentManager
                val fragment = NoGreetThirtyMinuteDialog.createInstance() as DialogFragment
                try {
                    fragment.show(fm, fragment.javaClass.simpleName)
                } catch (e: Exception) {
                    Log.e("", e.toString())
                }
            }, 500)

        }

    }
}
