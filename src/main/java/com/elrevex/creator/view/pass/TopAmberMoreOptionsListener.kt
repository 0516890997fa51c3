/*
 * Handles the actions of a more-options dialog for the amber currently stored in
 * fragment.selectedTopAmber. Each handler first dismisses the options dialog. It then does one of
 * three things: calls a method on the fragment's view model, opens a confirmation dialog whose
 * confirm callback calls the view model, or navigates by route with a Bundle of arguments. The
 * amber is read again each time an action runs, and a missing amberId is sent as an empty string.
 */
package com.elrevex.creator.view.pass

import com.elrevex.resourcelib.utils.message.navigateTo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.valmelio.resourcelib.base.BaseApplication
import dialogs.DeleteConfirmDialog
import dialogs.MoreOptionsDialog
import dialogs.ToPublicConfirmDialog

class TopAmberMoreOptionsListener(
    private val fragment: ContentManageFragment,
    private val dialog: MoreOptionsDialog
) : MoreOptionsDialog.Listener {

    override fun onCancel() {
        TODO("Not yet implemented")
    }

    override fun onUaFlagClick() {
        dialog.dismiss()
        // A uaFlag of true sends "1"; false or a null amber sends "0".
        fragment.viewModel.joinOrRemoveDynamic(
            fragment.selectedTopAmber?.amberId ?: "",
            if (fragment.selectedTopAmber?.uaFlag == true) "1" else "0"
        )
    }

    override fun onSetOpenClick() {

        // isTopMode is set before the confirmation appears, so it stays true even if the user
        // never confirms.
        fragment.isTopMode = true
        dialog.dismiss()
        val manager = dialog.parentFragmentManager
        val deleteDialog = ToPublicConfirmDialog.newInstance()

        // The selected amber is read when the user confirms, not when the dialog opens.
        deleteDialog.setOnConfirm {
            deleteDialog.dismiss()
            fragment.viewModel.toPublic(fragment.selectedTopAmber?.amberId ?: "")
        }

        // If showing fails, the error is only logged; no confirmation appears and nothing is sent.
        try {
            deleteDialog.show(manager, deleteDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onDeleteClick() {
        // The delete path sets state in the same order as the set-open path above.
        fragment.isTopMode = true
        dialog.dismiss()
        val manager = dialog.parentFragmentManager
        val deleteDialog = DeleteConfirmDialog.newInstance()

        deleteDialog.setOnConfirm {
            deleteDialog.dismiss()
            fragment.viewModel.deleteAmber(fragment.selectedTopAmber?.amberId ?: "")
        }

        try {
            deleteDialog.show(manager, deleteDialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", e.toString())
        }
    }

    override fun onEditClick() {
        dialog.dismiss()
        // 0 为视频，1 为图片
        when (fragment.selectedTopAmber?.mediaType) {
            0 -> fragment.uploadReversion(fragment.selectedTopAmber?.amberId ?: "")
            1 -> {
                fragment.navigateTo("/CreatorModule/UploadImageActivity", Bundle().apply {
                    putString("amberId", fragment.selectedTopAmber?.amberId)
                    putBoolean("isEdit", true)
                })
            }
        }

    }

    override fun onCopyrightClick() {
        dialog.dismiss()
        // Only ccStatus 0, 2 and 3 are handled; any other value, or null, just closes the options
        // dialog.
        when (fragment.selectedTopAmber?.ccStatus) {
            // 如果是未认证的
            0 -> {
                fragment.navigateTo("/CreatorModule/CopyRightInfoActivity", Bundle().apply {
                    putString("title", fragment.selectedTopAmber?.amberName)
                    putString("sourceId", fragment.selectedTopAmber?.sourceId)
                    putInt("page", 1)
                    // For video (mediaType 0) the URL is amberVideoUrl. Otherwise it is the first
                    // image URL, or "" when the list is null or empty. Example: mediaType 1 with
                    // images [a, b] gives a, and an empty list gives "".
                    putString("fileUrl", if (fragment.selectedTopAmber?.mediaType == 0) fragment.selectedTopAmber?.amberVideoUrl else if (fragment.selectedTopAmber?.imgAllUrlList != null) if (fragment.selectedTopAmber?.imgAllUrlList!!.isNotEmpty()) fragment.selectedTopAmber?.imgAllUrlList?.get(0) else "" else "")
                })
            }
            // 如果是认证中
            2 -> {
                fragment.navigateTo("/CreatorModule/CopyRightInfoActivity", Bundle().apply {
                    putString("title", fragment.selectedTopAmber?.amberName)
                    putString("sourceId", fragment.selectedTopAmber?.sourceId)
                    // Unlike page 1, this screen is given no fileUrl.
                    putInt("page", 2)
                })

            }
            // 如果是认证通过的
            3 -> {
                if (!TextUtils.isEmpty(fragment.selectedTopAmber?.certificateUrl)) {
                    // Glide is bound to the application instance, so the load is not tied to the
                    // dialog's lifecycle. The decoded bitmap is passed to fragment.saveBitmap.
                    Glide.with(BaseApplication.instance)
                        .asBitmap()
                        .load(fragment.selectedTopAmber?.certificateUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                fragment.saveBitmap(resource)
                            }

                            // Left empty: the bitmap is handed to saveBitmap at once and this
                            // target keeps no reference that would need releasing.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                } else {
                    // Reached when certificateUrl is null or empty.
                    Toast.makeText(dialog.requireActivity(), "没有存证证书", Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
}
