/*
 * Opens one group in the fragment's grouped list and brings the right row into view. It marks the
 * group at it.first as extended and refreshes it. If a different group was open before, that group
 * is refreshed too, and currentOpenIndex moves to the new group. It then hides the loading view.
 * With no clipboard ids it scrolls to the opened group; otherwise it goes through
 * scrollToClipBoardBatchCard.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.text.TextUtils
import android.util.Log
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import kotlinx.coroutines.delay

// Expands the group at it.first, then scrolls to it or to the card taken from the clipboard.
private suspend fun PassListModeFragment.expandItemAndScroll(it: Pair<Int, ArrayList<ItemBatchCardInfoEntity>>
) {
    dslAdapter.getItemData(it.first, false)?.itemGroupExtend = true
    dslAdapter.getItemData(it.first, false)?.updateItemDepend()
    // The old group is refreshed only when the index changes, so reopening the same group does no
    // extra redraw.
    if (currentOpenIndex != it.first) {
        dslAdapter.getItemData(currentOpenIndex, false)?.updateItemDepend()
        currentOpenIndex = it.first
    }
    Log.e("pass_expand", "=======接口新数据展开：" + it.first.toString())
    hideLoadingView()
    Log.e("pass_expand", "=======判断剪切板内容")
    // Both clipboard values must be empty for the plain scroll; if either one is set, the
    // clipboard path is taken.
    if (TextUtils.isEmpty(clipboardContentForSpecialId) && TextUtils.isEmpty(
            clipboardContentForCardNo
        )
    ) {
        mBinding.contentRecyclerView.scrollToPosition(currentOpenIndex)
    } else {
        // Waits 400 ms before the clipboard-based scroll runs.
        delay(400)
        scrollToClipBoardBatchCard(clipboardContentForSpecialId, clipboardContentForCardNo)
    }
    scrollToClipBoardBatchCard(clipboardContentForSpecialId, clipboardContentForCardNo)

}
