/*
 * Last step of the Weibo path. With non-null compressed bytes it opens the Weibo send page,
 * passing three empty strings and the bytes, then saves the card's current text as the title.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.businessmudule.utils.openWeiboSendPage

/**
 * 分享至微博-图片压缩完成回调
 */
internal class WeiboShareBytesCallback(
    private val activity: PassDetailReversionActivity,
    private val sharePassBinding: MineSharePassDetailBinding
) : (ByteArray?) -> Unit {

    override fun invoke(bs: ByteArray?) {
        // Null bytes stop this step, so the page does not open and no title is saved.
        bs ?: return
        activity.openWeiboSendPage("", "", "", bs)
        activity.viewModel?.saveWXShareTitle(
            activity.specialId,
            sharePassBinding.tvShareContent.text.toString()
        )
    }

}
