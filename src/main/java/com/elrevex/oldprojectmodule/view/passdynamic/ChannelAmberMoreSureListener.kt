/*
 * Handles each choice made in the detail screen's more-actions dialog, and every handler first
 * dismisses that dialog. Delete and make-public open a confirm dialog whose action object later
 * calls the activity's view model. Best and top call the view model directly, and edit routes by
 * media type. Delete, make-public and top also set the activity's isTopAmber flag.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.resourcelib.ext.openNewActivity

class ChannelAmberMoreSureListener(private val activity: PassDetailActivity,private val moreDialog:ChannelAmberMoreDialog) :
    ChannelAmberMoreDialog.OnSureListener  {
    override fun deleteAmber() {
        activity.isTopAmber = true
        moreDialog.dismiss()
        // The confirm dialog is shown on the more dialog's parent fragment manager.
        val fm = moreDialog.parentFragmentManager

        val tipDialog = CloseContentTipDialog.createInstance()
        tipDialog.registerOnSureClickListener(DeleteAmberConfirmAction(tipDialog, activity))
        val fragment = tipDialog as DialogFragment
        // show can throw, for example once the activity has saved its state; the error is only
        // logged, so the tap then does nothing.
        try {
            fragment.show(fm, fragment.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun setOpenAmber() {
        activity.isTopAmber = true
        moreDialog.dismiss()
        val fm = moreDialog.parentFragmentManager

        val tipDialog = OpenContentTipDialog.createInstance()
        tipDialog.registerOnSureClickListener(SetOpenAmberConfirmAction(tipDialog, activity))
        val fragment = tipDialog as DialogFragment
        try {
            fragment.show(fm, fragment.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun openCopyright() {
        moreDialog.dismiss()
    }

    override fun openEdit() {
        moreDialog.dismiss()

        // mediaType 0 edits through the activity and 1 opens the upload screen in edit mode; any
        // other value, or a null entity, does nothing.
        when (activity.topAmberEntity?.mediaType) {
            0 -> {
                activity.editVideoInfo(activity.topAmberEntity?.amberId ?: "")
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("amberId", activity.topAmberEntity?.amberId)
                bundle.putBoolean("isEdit", true)
                openNewActivity("/OldProjectModule/UploadPassDynamicActivity", bundle)
            }
        }
    }

    override fun best() {
        moreDialog.dismiss()
        // Sends "1" when uaFlag is true and "0" otherwise; a null entity sends an empty id and
        // "0".
        activity.viewModel.toggleUA(
            activity.topAmberEntity?.amberId ?: "",
            if (activity.topAmberEntity?.uaFlag == true) "1" else "0"
        )
    }

    override fun top() {
        moreDialog.dismiss()
        activity.isTopAmber = true
        JzvdStd.goOnPlayOnPause()

        // Requests the opposite state: isTop 1 sends "0", and anything else, including a null
        // entity, sends "1".
        activity.viewModel.setAmberTop(
            activity.topAmberEntity?.amberId ?: "",
            if (activity.topAmberEntity?.isTop == 1) "0" else "1"
        )
    }
}
