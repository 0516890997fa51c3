/*
 * Fills the lazy column with one entry per record. It passes the list size, a key function built
 * from PassListNullTypeSelector and the list, and a row lambda wrapped by b_2.c. The id -632812321
 * used there is the same one PassListItemRow reports to ComposerKt.Z.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import com.elrevex.minemodule.entity.CardRecordEntity
import f2.b_2
import p1.d_2

internal class PassListLazyColumnScope(
    private val list: List<CardRecordEntity>,
    private val activity: PassTotalSaleActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        val items = list
        val null_typeSelector = PassListNullTypeSelector
        val indexedItemKey = PassListIndexedItemKey(null_typeSelector, items)
        val itemRow = b_2.c(-632812321, true, PassListItemRow(items, activity))
        LazyColumn.a(
            items.size,
            null,
            indexedItemKey,
            itemRow as (d_2, Int, Composer, Int) -> Unit,
        )
    }
}
