/*
 * Routes each option of the top-amber options dialog to an action on PassDetailActivity's selected
 * top amber: direct view-model calls, confirmation dialogs whose actions run later, page
 * navigation, or a Glide certificate download. Every handler dismisses the options dialog and
 * reads the selection through PassDetailActivity.getSelectedTopAmber when it runs. The confirm
 * actions read the selection again only when confirmed, so it must still point at the same item by
 * then. The set-top, open and delete handlers also switch the activity into top mode.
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
import dialogs.DeleteConfirmDialog
import dialogs.MoreOptionsDialog
import dialogs.SetOpenAmberDialog

/**
 * Handles the actions of the options dialog for the selected top amber.
 */
internal class TopAmberMenuListener(
    private val activity: PassDetailActivity,
    private val dialog: MoreOptionsDialog,
) : MoreOptionsDialog.Listener {
    override fun onSetTop() {
        dialog.dismiss()
        PassDetailActivity.setTopMode(activity, true)
        Jzvd.l()
        // Toggles the flag: isTop 1 sends "0", and any other value or no selection sends "1".
        PassDetailActivity.getViewModel(activity).setAmberTop(
            PassDetailActivity.getSelectedTopAmber(activity)?.amberId ?: "",
            if (PassDetailActivity.getSelectedTopAmber(activity)?.isTop == 1) "0" else "1"
        )
    }

    override fun onOpenAmber() {
        PassDetailActivity.setTopMode(activity, true)
        dialog.dismiss()
        // The confirm dialog is shown on the options dialog's parent fragment manager; a failed
        // show is only logged, and the confirm action then never runs.
        val fm: FragmentManager = dialog.parentFragmentManager
        val frg = SetOpenAmberDialog.newInstance()
        frg.setOnConfirmListener(SetOpenTopAmberAction(frg, activity))
        try {
            frg.show(fm, frg::class.java.getSimpleName())
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onDelete() {
        PassDetailActivity.setTopMode(activity, true)
        dialog.dismiss()
        // Same flow as onOpenAmber, with DeleteTopAmberAction as the confirm action.
        val fm: FragmentManager = dialog.parentFragmentManager
        val frg = DeleteConfirmDialog.newInstance()
        frg.setOnConfirmListener(DeleteTopAmberAction(frg, activity))
        try {
            frg.show(fm, frg::class.java.getSimpleName())
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onCopyRight() {
        dialog.dismiss()
        when (PassDetailActivity.getSelectedTopAmber(activity)?.ccStatus) {
            0 -> {
                val bundle = Bundle().apply {
                    putString("title", PassDetailActivity.getSelectedTopAmber(activity)?.amberName)
                    putString("sourceId", PassDetailActivity.getSelectedTopAmber(activity)?.sourceId)
                    putInt("page", 1)
                    // fileUrl is the video URL for mediaType 0, otherwise the first image URL, or
                    // an empty string when the image list is null or empty.
                    putString(
                        "fileUrl",
                        if (PassDetailActivity.getSelectedTopAmber(activity)?.mediaType == 0)
                            PassDetailActivity.getSelectedTopAmber(activity)?.amberVideoUrl
                        else if (PassDetailActivity.getSelectedTopAmber(activity)?.imgAllUrlList != null && PassDetailActivity.getSelectedTopAmber(activity)?.imgAllUrlList!!.isNotEmpty())
                            PassDetailActivity.getSelectedTopAmber(activity)?.imgAllUrlList?.get(0)
                        else ""
                    )
                }

                activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
            }

            2 -> {
                val bundle = Bundle().apply {
                    putString("title", PassDetailActivity.getSelectedTopAmber(activity)?.amberName)
                }
                bundle.putString("sourceId", PassDetailActivity.getSelectedTopAmber(activity)?.sourceId)
                bundle.putInt("page", 2)
                activity.navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
            }

            3 -> {
                if (!TextUtils.isEmpty(PassDetailActivity.getSelectedTopAmber(activity)?.certificateUrl)) {
                    // The bitmap is loaded with the application instance and handed to
                    // CertificateBitmapTarget, which saves it through the activity.
                    Glide.with(BaseApplication.holder.getInstance())
                        .asBitmap()
                        .load(PassDetailActivity.getSelectedTopAmber(activity)?.certificateUrl)
                        .into(CertificateBitmapTarget(activity))
                } else {
                    // A null or empty certificate URL shows a short toast instead.
                    Toast.makeText(
                        dialog.requireActivity(),
                        "没有存证证书",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onEdit() {
        dialog.dismiss()
        // mediaType 0 calls openUploadStatic with the amber id, 1 opens the dynamic upload page in
        // edit mode, and other values or no selection do nothing.
        when (PassDetailActivity.getSelectedTopAmber(activity)?.mediaType) {
            0 -> PassDetailActivity.openUploadStatic(
                activity,
                PassDetailActivity.getSelectedTopAmber(activity)?.amberId ?: ""
            )

            1 -> {
                val bundle = Bundle().apply {
                    putString("amberId", PassDetailActivity.getSelectedTopAmber(activity)?.amberId)
                    putBoolean("isEdit", true)
                }
                activity.navigateTo("/CreatorModule/UploadPassDynamicActivity", bundle)
            }
        }
    }

    override fun onJoinDynamic() {
        dialog.dismiss()
        // uaFlag true sends "1", and false or no selection sends "0".
        PassDetailActivity.getViewModel(activity)
            .joinOrRemoveDynamic(
                PassDetailActivity.getSelectedTopAmber(activity)?.amberId ?: "",
                if (PassDetailActivity.getSelectedTopAmber(activity)?.uaFlag == true) "1" else "0"
            )
    }
}
