package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.bumptech.glide.Glide
import com.valmelio.resourcelib.base.BaseApplication

import dialogs.DeleteConfirmDialog
import dialogs.MoreOptionsDialog
import dialogs.OpenAmberDialog

internal class PublishMoreOptionsListener(
    private val fragment: ContentManageFragment,
    private val dialog: MoreOptionsDialog
) : MoreOptionsDialog.Listener {
    override fun onEdit() {
        dialog.dismiss()
        val selected = fragment.selectedPublishItem()
        // Type 0 hands the amberId to uploadReversion, and type 1 opens the image upload route in
        // edit mode. Any other type, or no selection, does nothing.
        when (selected?.mediaType) {
            0 -> fragment.uploadReversion(selected?.amberId.orEmpty())
            1 -> {
                val args = Bundle().apply {
                    putString("amberId", selected?.amberId)
                    putBoolean("isEdit", true)
                }
                fragment.navigateTo("/CreatorModule/UploadImageActivity", args)
            }
            else -> Unit
        }
    }

    override fun onOpenAmber() {
        fragment.setTopMode(false)
        dialog.dismiss()
        val parentFragmentManager = dialog.parentFragmentManager
        val confirmDialog = OpenAmberDialog.create()
        // The selection is read again when the user confirms, not when the menu was tapped, so the
        // amberId reflects the selection at that moment.
        confirmDialog.onConfirm = {
            confirmDialog.dismiss()
            val viewModel = fragment.viewModel
            val selected = fragment.selectedPublishItem()
            viewModel.toPublic(selected?.amberId.orEmpty())
        }
        try {
            confirmDialog.show(parentFragmentManager, confirmDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onDelete() {
        fragment.setTopMode(false)
        dialog.dismiss()
        val parentFragmentManager = dialog.parentFragmentManager
        val confirmDialog = DeleteConfirmDialog.create()
        // As with opening, the selection is read again at confirm time and passed to deleteAmber.
        confirmDialog.onConfirm = {
            confirmDialog.dismiss()
            val viewModel = fragment.viewModel
            val selected = fragment.selectedPublishItem()
            viewModel.deleteAmber(selected?.amberId.orEmpty())
        }
        try {
            confirmDialog.show(parentFragmentManager, confirmDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onJoinToggle() {
        dialog.dismiss()
        val viewModel = fragment.viewModel
        val selected = fragment.selectedPublishItem()
        // The second argument is "1" only when uaFlag is true. False, null or no selection all
        // send "0".
        viewModel.joinOrRemoveDynamic(selected?.amberId.orEmpty(), if (selected?.uaFlag == true) "1" else "0")
    }

    override fun onCopyright() {
        dialog.dismiss()
        val selected = fragment.selectedPublishItem()
        when (selected?.ccStatus) {
            0, 2 -> {
                val args = Bundle().apply {
                    putString("title", selected?.amberName)
                    putString("sourceId", selected?.sourceId)
                    // Page is 2 for status 2 and 1 for status 0. Only status 0 also gets a
                    // fileUrl.
                    putInt("page", if (selected?.ccStatus == 2) 2 else 1)
                }
                if (selected?.ccStatus == 2) {
                    fragment.navigateTo("/CreatorModule/CopyRightInfoActivity", args)
                } else {
                    // Media type 0 uses the video URL. Other types use the first image URL, or an
                    // empty string when the list is null or empty.
                    val fileUrl = if (selected?.mediaType == 0) {
                        selected?.amberVideoUrl
                    } else {
                        if (!selected?.imgAllUrlList.isNullOrEmpty()) selected?.imgAllUrlList!![0] else ""
                    }
                    args.putString("fileUrl", fileUrl)
                    fragment.navigateTo("/CreatorModule/CopyRightInfoActivity", args)
                }
            }
            3 -> {
                if (!selected?.certificateUrl.isNullOrEmpty()) {
                    // Loading with the application context means the request is not tied to the
                    // fragment's lifecycle. The bitmap reaches the fragment through
                    // PublishBitmapTarget, and a blank certificate URL shows a toast instead.
                    Glide.with(BaseApplication.get()).asBitmap().load(selected?.certificateUrl).into(PublishBitmapTarget(fragment))
                } else {
                    Toast.makeText(dialog.requireActivity(), "没有存证证书", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onPlaceholder() {
        TODO("Not yet implemented")
    }

}
