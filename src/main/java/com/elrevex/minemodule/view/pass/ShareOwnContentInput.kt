/*
 * Applies text typed by the user to both the share info's title and the share card's content view,
 * keeping the two identical.
 */
package com.elrevex.minemodule.view.pass

import com.elrevex.artistmodule.entity.Share
import databinding.SharePassBinding

internal class ShareOwnContentInput  (
    private val shareInfo: Share,
    private val sharePassBinding: SharePassBinding
) : (String) -> Unit {
    override fun invoke(inputContent: String) {
        //绑定输入内容
        shareInfo.title = inputContent
        sharePassBinding.tvShareContent.text=inputContent
    }
}
