/*
 * Replaces the contents of the fragment's dslAdapter with resList, working on that adapter rather
 * than the one it is called with.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem

private class ResListRenderer(
    val fragment: PassListModeFragment,
    val resList: ArrayList<DslAdapterItem>
): Function1<DslAdapter, Unit> {
    override fun invoke(p1: DslAdapter) {
        // Clearing first means the new list is not appended after the items already shown.
        fragment.dslAdapter.clearAllItems()
        fragment.dslAdapter.addLastItem(resList)
    }
}
