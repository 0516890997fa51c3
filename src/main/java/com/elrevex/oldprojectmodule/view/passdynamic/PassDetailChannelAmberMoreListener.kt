/*
 * Handles the buttons of the more-options dialog for the amber held in the activity's
 * bottomAmberListEntity. Every action dismisses the dialog, then calls the activity's view model,
 * opens a routed screen with a Bundle, saves a certificate image, or shows a confirmation dialog
 * whose confirm action makes the final view model call. All data is read from the activity, and a
 * null entity gives empty ids or no action at all.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.valmelio.businessmudule.widget.JzvdStd
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity

internal class PassDetailChannelAmberMoreListener(
    private val activity: PassDetailActivity,
    private val moreDialog: ChannelAmberMoreDialog
) : ChannelAmberMoreDialog.OnSureListener {
    override fun top() {
        moreDialog.dismiss()
        JzvdStd.goOnPlayOnPause()
        // Sends the opposite of the current pin state: isTop 1 sends "0", and any other value or a
        // null entity sends "1".
        activity.viewModel.setAmberTop(activity.bottomAmberListEntity?.amberId.orEmpty(),
            if (activity.bottomAmberListEntity?.isTop == 1) "0" else "1"
        )
    }

    //精华
    override fun best() {
        moreDialog.dismiss()
        // A uaFlag of true sends "1"; false or a null entity sends "0".
        activity.viewModel.toggleUA(
            activity.bottomAmberListEntity?.amberId.orEmpty(),
            if (activity.bottomAmberListEntity?.uaFlag == true) "1" else "0"
        )
    }

    //编辑
    override fun openEdit() {
        moreDialog.dismiss()
        // mediaType 0 edits the video through the activity, 1 opens the upload screen in edit
        // mode, and any other value does nothing.
        when (activity.bottomAmberListEntity?.mediaType) {
            0 -> {
                activity.editVideoInfo(activity.bottomAmberListEntity?.amberId.orEmpty())
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("amberId", activity.bottomAmberListEntity?.amberId)
                bundle.putBoolean("isEdit", true)
                openNewActivity("/OldProjectModule/UploadPassDynamicActivity", bundle)
            }
        }
    }

    //版权
    override fun openCopyright() {
        moreDialog.dismiss()
        when (activity.bottomAmberListEntity?.ccStatus) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("title", activity.bottomAmberListEntity?.amberName)
                bundle.putString("sourceId", activity.bottomAmberListEntity?.sourceId)
                if (activity.bottomAmberListEntity?.mediaType == 0) {
                    bundle.putString("fileUrl", activity.bottomAmberListEntity?.amberVideoUrl)
                } else {
                    // For image media, the first image URL is used, or an empty string when the
                    // list is null or empty.
                    bundle.putString("fileUrl",
                        if (activity.bottomAmberListEntity?.imgAllUrlList == null || activity.bottomAmberListEntity?.imgAllUrlList!!.size <= 0) "" else activity.bottomAmberListEntity?.imgAllUrlList?.get(
                            0
                        )
                    )
                }
                bundle.putInt("page", 1)
                openNewActivity("/CreatorModule/CopyRightInfoActivity", bundle)
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("title", activity.bottomAmberListEntity?.amberName)
                bundle.putString("sourceId", activity.bottomAmberListEntity?.sourceId)
                bundle.putInt("page", 2)
                openNewActivity("/CreatorModule/CopyRightInfoActivity", bundle)
            }
            3 -> {
                if (!TextUtils.isEmpty(activity.bottomAmberListEntity?.certificateUrl)) {
                    // Uses the application context for loading; PassDetailCopyrightTarget saves
                    // the bitmap once it is ready.
                    Glide.with(BaseApplication.instance).asBitmap()
                        .load(activity.bottomAmberListEntity?.certificateUrl)
                        .into(PassDetailCopyrightTarget(activity))
                } else {
                    Toast.makeText(moreDialog.requireActivity(), "没有存证证书", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun setOpenAmber() {
        // Clears isTopAmber first; confirming later calls getChangeToPublic.
        activity.isTopAmber = false
        moreDialog.dismiss()
        val ft = moreDialog.parentFragmentManager
        val fragment = OpenContentTipDialog.createInstance()
        fragment.registerOnSureClickListener(PassDetailSetOpenAmberConfirmAction(fragment, activity))
        // show can throw, for example once the fragment manager has saved its state, and the error
        // is only logged.
        try {
            fragment.show(ft, fragment.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun deleteAmber() {
        // Same flow as setOpenAmber, but confirming calls getDeleteAmber.
        activity.isTopAmber = false
        moreDialog.dismiss()
        val ft = moreDialog.parentFragmentManager
        val fragment = CloseContentTipDialog.createInstance()
        fragment.registerOnSureClickListener(PassDetailDeleteAmberConfirmAction(fragment, activity))
        try {
            fragment.show(ft, fragment.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

}
