/*
 * Maps a share-dialog menu index to an action. Indices 0 and 1 capture the card and share it, with
 * the first flag true or false. Index 2 starts the Weibo save-compress chain, 3 saves the picture
 * and stores the card text as title, and 4 copies the link. Any other index does nothing.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.view.View
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.copyToClipBoard

/**
 * 分享弹窗功能按钮点击回调
 */
internal class ShareMenuClickCallback(
    private val sharePassBinding: MineSharePassDetailBinding,
    private val pop: CommonShareDialog,
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        when (i) {
            0 -> {
                // Before every capture the edit button is hidden and the text background cleared,
                // so neither shows in the screenshot.
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(ShareCreatorBitmapCallback(activity, shareInfo))
                // Cases 0 and 1 dismiss the dialog right after requesting the capture. Case 2
                // leaves it open, and in case 3 SavePicCallback closes it only once a bitmap
                // arrives.
                pop.dismiss()
            }
            1 -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(ShareNonCreatorBitmapCallback(activity, shareInfo))
                pop.dismiss()
            }
            2 -> {
                //分享至微博
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(SaveAndZipBitmapCallback(activity, sharePassBinding))
            }
            3 -> {
                //保存图片
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(SavePicCallback(pop, activity))
                // The title is saved right after the capture is requested, not after the picture
                // is saved, so it is stored even if the capture yields null.
                activity.viewModel?.saveWXShareTitle(
                    activity.specialId,
                    sharePassBinding.tvShareContent.text.toString()
                )
            }
            4 -> {
                //复制链接
                copyToClipBoard(activity.applicationContext, shareInfo.link)
                ToastUtils.showToast(activity.applicationContext, "已复制到剪切板")
            }
            else -> {
            }
        }
    }

}
