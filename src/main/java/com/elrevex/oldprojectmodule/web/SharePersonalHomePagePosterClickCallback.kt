/*
 * Routes a share-sheet position to one of four poster flows. Each flow first hides the edit button
 * and clears the profile background, then asks the dialog to capture the share layout. The capture
 * goes to a callback chosen for that flow. Positions outside 0 to 3 do nothing, and the cleared
 * views are not restored here.
 */
package com.elrevex.oldprojectmodule.web

import android.view.View
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import org.json.JSONObject

class SharePersonalHomePagePosterClickCallback(
    private val shareOwnPage: ArtistShareOwnPageBinding,
    private val wechatShareInfo: JSONObject,
    private val popShareDialog: CommonShareDialog,
    private val canEditShareWechatTitle: Boolean,
    private val activity: WebActivity,
    private val posterImage: JSONObject?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            // Positions 0 and 1 build the same Share from the des, img and link fields plus the
            // current profile text. They differ only in the callback: here the third flag of
            // activity.share is true.
            0 -> {
                //share to wx friend
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvProfile.background = null

                val shareInfo = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    shareOwnPage.tvProfile.text.toString()
                )
                popShareDialog.getShareLayoutCapture(
                    PosterShareTitleEditCallback(
                        activity,
                        shareInfo,
                    ),
                )
                // The dialog is dismissed right after the capture request rather than from the
                // callback.
                popShareDialog.dismiss()
            }
            1 -> {
                //share wx moment
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvProfile.background = null

                val shareInfo = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    shareOwnPage.tvProfile.text.toString()
                )
                popShareDialog.getShareLayoutCapture(
                    PosterShareTitleFixedCallback(
                        activity,
                        shareInfo,
                    ),
                )
                popShareDialog.dismiss()
            }
            // Starts the save, zip and Weibo-send chain; this branch does not dismiss the dialog.
            2 -> {
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvProfile.background = null
                popShareDialog.getShareLayoutCapture(
                    PosterSaveAndZipCallback(
                        activity,
                        canEditShareWechatTitle,
                        posterImage,
                        shareOwnPage,
                    ),
                )
            }

            3 -> { //saveImg
                shareOwnPage.btnEdit.visibility = View.GONE
                shareOwnPage.tvProfile.background = null
                // PosterSaveCallback dismisses the dialog only after a non-null bitmap arrives.
                popShareDialog.getShareLayoutCapture(
                    PosterSaveCallback(popShareDialog, activity),
                )

                // The edited title is stored only when editing is allowed, which matches what the
                // Weibo path does after sending.
                if (canEditShareWechatTitle) {
                    activity.viewModelForWebView.saveWXShareTitle(
                        "",
                        shareOwnPage.tvProfile.text.toString(),
                    )
                }
            }

        }

    }

}
