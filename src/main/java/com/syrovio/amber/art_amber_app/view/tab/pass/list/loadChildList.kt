/*
 * Fills one group of the pass list with its batch cards. It stores the cards on the group's data,
 * wraps each card as a ChildItemNode wired to the fragment's handlers, and puts these rows in the
 * adapter group's sub list. It then refreshes the rows on the main thread.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import com.angcyo.dsladapter.DslAdapterItem
import com.syrovio.amber.art_amber_app.entity.ItemBatchCardInfoEntity
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 填充分组的子项列表，并在主线程刷新
 */

internal suspend fun PassListModeFragment.loadChildList(pair: Pair<Int, ArrayList<ItemBatchCardInfoEntity>>) {
    (dataList[pair.first] as ItemTabPassEntity).childList = pair.second
    // 从子项列表初始化子项原列表
    (dataList[pair.first] as ItemTabPassEntity).childOriginalList = pair.second

    val resList: ArrayList<DslAdapterItem> = arrayListOf()
    pair.second.forEach { childItemData ->
        val childItemNode = ChildItemNode()
        childItemNode.itemData = childItemData
        childItemNode.onChildItemClickListener = this::onChildItemClickListener
        childItemNode.onBtnGiveAwayClickListener = this::onBtnGiveAwayClickListener
        childItemNode.onBtnSellClickListener = this::onBtnSellClickListener
        childItemNode.onBtnManagerClickListener = this::onBtnManagerClickListener
        childItemNode.onBtnReceiverCardClickListener = this::onBtnReceiverCardClickListener
        childItemNode.onBtnShowLogisticsClickListener = this::onBtnShowLogisticsClickListener
        resList.add(childItemNode)
    }
    // Clearing before adding replaces earlier children rather than appending to them; an empty
    // list leaves the group with no children.
    dslAdapter.getItemData(pair.first, false)?.itemSubList?.clear()
    dslAdapter.getItemData(pair.first, false)?.itemSubList?.addAll(resList)

    // Only the refresh below moves to Dispatchers.Main; the data changes above run in the caller's
    // context.
    withContext(Dispatchers.Main) {
        childListMainUpdate(pair)
    }
}

private fun PassListModeFragment.childListMainUpdate(pair: Pair<Int, ArrayList<ItemBatchCardInfoEntity>>) {
    val subListNum = pair.second.size
    dslAdapter.getItemData(pair.first, false)?.updateItemDepend()
    // A group's child rows come right after its own row. With currentOpenIndex 2 and three cards,
    // rows 3 to 5 are refreshed. Any other group is only re-linked.
    if (pair.first == currentOpenIndex) {
        dslAdapter.notifyItemRangeChanged(currentOpenIndex + 1, subListNum)
        hideLoadingView()
    }
}
