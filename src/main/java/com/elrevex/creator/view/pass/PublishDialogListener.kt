/*
 * Handles each choice in the more-options dialog for the amber selected in the activity's bottom
 * list. Every handler dismisses the options dialog and reads the selected amber fresh through
 * PassDetailActivity's static getters. Each then does one of four things: calls the activity's
 * view model, opens a follow-up confirm dialog, loads a certificate bitmap, or navigates by route
 * with a Bundle. A missing selection falls back to an empty id or null extras rather than stopping
 * the handler.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.valmelio.resourcelib.base.BaseApplication
import dialog.DeleteConfirmDialog
import dialog.MoreOptionsDialog
import dialog.SetOpenAmberDialog

/**
 * Handles the actions of the more-options dialog for the selected amber.
 */
class PublishDialogListener(private val activity: PassDetailActivity, private val dialog: MoreOptionsDialog) : MoreOptionsDialog.Listener {

    override fun setTop() {
        dialog.dismiss()
        Jzvd.l()
        // Toggles pinning: a selected amber with isTop 1 sends "0"; any other value, or no
        // selection, sends "1".
        PassDetailActivity.getViewModel(activity).setAmberTop(
            PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: "",
            if ((PassDetailActivity.getSelectedBottomAmber(activity)?.isTop == 1)) "0" else "1"
        )
    }

    override fun onDelete() {
        // Clears the activity's top mode flag before the confirm dialog replaces the options
        // dialog.
        PassDetailActivity.setTopMode(activity, false)
        dialog.dismiss()
        // The fragment manager is read from the options dialog before the local val shadows the
        // field, so the confirm dialog is shown in the options dialog's parent manager.
        val fm: FragmentManager = dialog.parentFragmentManager
        val dialog = DeleteConfirmDialog.newInstance()
        // Confirming runs DeleteAmberAction, which closes the confirm dialog and asks the view
        // model to delete the selected amber.
        dialog.setOnConfirmed(DeleteAmberAction(dialog, activity))
        // show can throw once the fragment manager has saved its state; the exception is only
        // logged with an empty tag, so no delete is offered.
        try {
            dialog.show(fm, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onCopyRight() {
        this.dialog.dismiss()
        val entity = PassDetailActivity.getSelectedBottomAmber(activity)
        val ccStatus = entity?.ccStatus
        // A ccStatus of 0 takes the outer else branch, navigating with page 1 and a fileUrl. A
        // status of 2 navigates with page 2 and no fileUrl, and 3 shows the certificate. Null or
        // any other value only closes the dialog.
        if (ccStatus == null || ccStatus != 0) {
            if (ccStatus != null && ccStatus == 2) {
                val bundle = Bundle()
                bundle.putString("title", PassDetailActivity.getSelectedBottomAmber(activity)?.amberName)
                bundle.putString("sourceId", PassDetailActivity.getSelectedBottomAmber(activity)?.sourceId)
                bundle.putInt("page", 2)
                activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
            } else if (ccStatus != null && ccStatus == 3) {
                val entity2 = PassDetailActivity.getSelectedBottomAmber(activity)
                if (!TextUtils.isEmpty(entity2?.certificateUrl)) {
                    // The certificate is loaded as a Bitmap with the application instance and
                    // delivered to BitmapLoadTarget, which saves it through the activity.
                    Glide.with(BaseApplication.instance).asBitmap().load(PassDetailActivity.getSelectedBottomAmber(activity)?.certificateUrl)
                        .into(BitmapLoadTarget(activity))
                } else {
                    // A null or empty certificateUrl shows a short toast instead; 0 is the
                    // Toast.LENGTH_SHORT value.
                    Toast.makeText(this.dialog.requireActivity(), "没有存证证书", 0).show()
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("title", PassDetailActivity.getSelectedBottomAmber(activity)?.amberName)
            bundle.putString("sourceId", PassDetailActivity.getSelectedBottomAmber(activity)?.sourceId)
            val entity2 = PassDetailActivity.getSelectedBottomAmber(activity)
            // A mediaType of 0 sends amberVideoUrl. Any other type, or no selection, sends the
            // first entry of imgAllUrlList, or an empty string when that list is null or empty.
            val isVideo = entity2 != null && entity2.mediaType == 0
            val fileUrl = if (isVideo) {
                PassDetailActivity.getSelectedBottomAmber(activity)?.amberVideoUrl
            } else {
                val imgAllUrlList =
                    if (PassDetailActivity.getSelectedBottomAmber(activity)?.imgAllUrlList == null || PassDetailActivity.getSelectedBottomAmber(
                            activity
                        )?.imgAllUrlList!!.size <= 0
                    ) ""
                    else {
                        PassDetailActivity.getSelectedBottomAmber(activity)?.imgAllUrlList?.get(0)
                    }
                imgAllUrlList
            }
            bundle.putString("fileUrl", fileUrl)
            bundle.putInt("page", 1)
            activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
        }
    }

    override fun onJoinDynamic() {
        dialog.dismiss()
        // The second argument is "1" when uaFlag is true, and "0" when it is false or no amber is
        // selected.
        PassDetailActivity.getViewModel(activity).joinOrRemoveDynamic(
            PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: "",
            if ((PassDetailActivity.getSelectedBottomAmber(activity)?.uaFlag == true)) "1" else "0"
        )
    }

    override fun onEdit() {
        dialog.dismiss()
        // Holds the media type. A type of 0 opens the activity's upload flow by id, and 1
        // navigates to the dynamic upload page with isEdit true. Null or any other type does
        // nothing after the dismiss.
        val entity = PassDetailActivity.getSelectedBottomAmber(activity)?.mediaType
        if (entity != null && entity == 0) {
            PassDetailActivity.openUploadStatic(activity, PassDetailActivity.getSelectedBottomAmber(activity)?.amberId ?: "")
        } else if (entity != null && entity == 1) {
            val bundle = Bundle()
            bundle.putString("amberId", PassDetailActivity.getSelectedBottomAmber(activity)?.amberId)
            bundle.putBoolean("isEdit", true)
            activity.navigateTo("/CreatorModule/UploadPassDynamicActivity", bundle)
        }
    }

    override fun onSetOpen() {
        // Same sequence as onDelete, except that confirming runs SetOpenAmberAction, which passes
        // the selected amber's id to the view model's toPublic.
        PassDetailActivity.setTopMode(activity, false)
        dialog.dismiss()
        val fm: FragmentManager = dialog.parentFragmentManager
        val dialog = SetOpenAmberDialog.newInstance()
        dialog.setOnConfirmed(SetOpenAmberAction(dialog, activity))
        try {
            dialog.show(fm, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }
}
