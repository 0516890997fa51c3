/*
 * Applies edited share text in two places: the Share's title and the text shown in the card's
 * tvShareContent, so the data and the preview stay in step.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.elrevex.oldprojectmodule.entity.Share

/**
 * 分享内容编辑完成
 */
internal class ShareContentEditCallback(
    private val shareInfo: Share,
    private val sharePassBinding: MineSharePassDetailBinding
) : (String) -> Unit {

    override fun invoke(inputContent: String) {
        shareInfo.title = inputContent
        sharePassBinding.tvShareContent.text = inputContent
    }

}
