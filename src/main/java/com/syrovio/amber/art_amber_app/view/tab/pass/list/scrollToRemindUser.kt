/*
 * Waits 400 ms, scrolls the list to a card, plays the reminder animation on that card's row, and
 * then opens the sell action for it in the open group.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.util.Log
import com.angcyo.dsladapter.DslViewHolder
import com.syrovio.amber.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun scrollToRemindUser(fragment: PassListModeFragment, scrollPos: Ref.IntRef, subIndex: Ref.IntRef) = delay(400.toLong()).also {
    fragment.mBinding.contentRecyclerView.smoothScrollToPosition(scrollPos.element)
    delay(300)
    // The row is looked up 300 ms after the scroll starts. If it is not laid out yet, the
    // animation is skipped, but the sell action below still runs.
    val dslViewHolder = fragment.mBinding.contentRecyclerView
        .findViewHolderForLayoutPosition(scrollPos.element)
    (dslViewHolder as? DslViewHolder)?.apply {
        view(R.id.remind_user_view)?.run {
            with(fragment) { this@run.startItemAnimForRemindUser() }
        }

    }
    delay(700)
    fragment.onBtnSellClickListener(0, fragment.currentOpenIndex, subIndex.element)
    Log.e("pass_expand", "====滑动到指定位置：" + scrollPos.element)
}
