/*
 * Wraps a DynamicDetailActivity so that its onBtnLoveClickListener can be passed as a
 * four-argument function, and forwards the love and reply flags, like count and position in that
 * order.
 */
package com.elrevex.oldprojectmodule.view.dynamic

/** setDynamicDetailInfo で使う onBtnLoveClickListener の参照. */
internal class LoveClickHandler(
    private val receiver: DynamicDetailActivity
) : (Boolean, Boolean, Int, Int) -> Unit {

    override fun invoke(
        isLove: Boolean,
        isReply: Boolean,
        likeCount: Int,
        position: Int
    ): Unit {
        receiver.onBtnLoveClickListener(isLove, isReply, likeCount, position)
    }
}
