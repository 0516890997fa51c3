/*
 * Marks the group at pos as expanded, re-links its children, refreshes the rows that follow it and
 * hides the loading view.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import com.angcyo.dsladapter.DslAdapterItem

internal fun updateExpandedItems(fragment: PassListModeFragment, pos: Int, resList: java.util.ArrayList<DslAdapterItem>) {
    fragment.dslAdapter.getItemData(pos, false)?.itemGroupExtend = true
    fragment.dslAdapter.getItemData(pos, false)?.updateItemDepend()
    fragment.dslAdapter.notifyItemRangeChanged(pos + 1, resList.size)
    fragment.hideLoadingView()
}
