/*
 * Applies a title typed by the user to both the share page's title view and the Share object, so
 * the shown text and the shared title stay the same.
 */
package com.elrevex.artistmodule.view.creator.action

import com.elrevex.artistmodule.databinding.ShareOwnPageBinding
import com.elrevex.artistmodule.entity.Share
import kotlin.jvm.internal.Lambda

internal class ShareOwnTitleInput(shareOwnPage: ShareOwnPageBinding, shareInfo: Share) : Lambda<Unit>(1),
    Function1<String, Unit> {
    val shareInfo: Share
    val shareOwnPage: ShareOwnPageBinding

    init {
        this.shareOwnPage = shareOwnPage
        this.shareInfo = shareInfo
    }

    override fun invoke(inputContent: String) {
        shareOwnPage.tvTitle.text = inputContent
        shareInfo.title = inputContent
    }
}
