/*
 * Handles a tap on a share option. It prepares the share page and asks the fragment's share dialog
 * to capture it, giving each index its own bitmap callback. Indices 0 and 1 pass the bitmap to
 * shareContent with different flags. Index 2 starts the save, compress and send chain. Index 3
 * hands off to a callback that dismisses the dialog and saves in the background.
 */
package com.elrevex.artistmodule.view.creator.action

import android.view.View
import com.elrevex.artistmodule.databinding.ShareOwnPageBinding
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import kotlin.jvm.internal.Lambda

/**
 * Maps the share option index to an action. Index 0 or 1 captures and closes the dialog, 2
 * captures and saves for the Weibo share, and 3 captures, closes the dialog and saves the picture
 * locally. Any other index does nothing.
 */
internal class ShareOwnOptionClick(
    shareOwnPage: ShareOwnPageBinding,
    fragment: ArtistDynamicFragment,
    shareInfo: Share
) : Lambda<Unit>(1), Function1<Int, Unit> {
    val fragment: ArtistDynamicFragment
    val shareInfo: Share
    val shareOwnPage: ShareOwnPageBinding

    init {
        this.shareOwnPage = shareOwnPage
        this.fragment = fragment
        this.shareInfo = shareInfo
    }

    override fun invoke(index: Int) {
        // Each option hides the edit button and clears the title background before capturing the page
        when (index) {
            0 -> {
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvTitle.background = null
                // A null shareDialog skips both the capture and the dismiss for this option.
                var shareDialog: CommonShareDialog? = fragment.shareDialog
                shareDialog?.captureShareImage(
                    ShareOwnBitmapDialogPrimary(
                        fragment,
                        shareInfo
                    )
                )
                // The dismiss comes after the capture call, so the page is still shown when
                // captureShareImage is invoked.
                shareDialog = fragment.shareDialog
                shareDialog?.dismiss()
            }
            1 -> {
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvTitle.background = null
                var shareDialog: CommonShareDialog? = fragment.shareDialog
                shareDialog?.captureShareImage(
                    ShareOwnBitmapDialogSecondary(
                        fragment,
                        shareInfo
                    )
                )
                shareDialog = fragment.shareDialog
                shareDialog?.dismiss()
            }
            // Unlike options 0, 1 and 3, this branch does not dismiss the dialog itself.
            2 -> {
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvTitle.background = null
                val shareDialog: CommonShareDialog? = fragment.shareDialog
                shareDialog?.captureShareImage(ShareOwnSaveBitmap(fragment, shareInfo))
            }
            3 -> {
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvTitle.background = null
                fragment.shareDialog?.captureShareImage(
                    ShareOwnDismissAndSetBitmap(
                        fragment
                    )
                )
                // When canDrag is false, this option saves the title directly in this branch
                // rather than in a capture callback. Option 2 saves it later, in
                // ShareOwnImageSend.
                if (!fragment.canDrag) {
                    fragment.viewModel.saveShareText(shareInfo.title)
                }
            }
        }
    }
}
