/*
 * Draws one list row: the record at the given index through the activity's PassItem, followed by a
 * divider. Before drawing, it merges bits for itemScope and index into the flags, and the merged
 * value can end the call early.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.material3.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.elrevex.minemodule.entity.CardRecordEntity
import z3.g_2
import o2.d0_2
import p1.d_2

internal class PassListItemRow(
    private val items: List<CardRecordEntity>,
    private val activity: PassTotalSaleActivity,
) : (d_2, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: d_2, index: Int, composer: Composer, flags: Int) {
        var update = flags
        // The itemScope bits are added only while the 0xE bits are still zero: 4 if
        // composer.P(itemScope) is true, otherwise 2. The index bits below work the same way with
        // 32 or 16.
        if ((update and 0xE) == 0) {
            update = update or (if (composer.P(itemScope)) 4 else 2)
        }
        if ((update and 0x70) == 0) {
            update = update or (if (composer.i(index)) 32 else 16)
        }
        // Worked case: incoming flags 0x80, itemScope giving 2 and index giving 16 make update
        // 146. That matches here, so the row returns early if composer.t() is also true.
        if ((update and 0x2DB) == 146 && composer.t()) {
            composer.C()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(-632812321, update, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        // items[index] throws if index is not below items.size. items.size is the count that
        // PassListLazyColumnScope passes to LazyColumn.a.
        val data = items[index]
        // (update and 0xE) is at most 14, so shifting it right by 3 gives 0 or 1, and masking with
        // 0xE then gives 0. This argument is therefore always 0x40.
        activity.PassItem(data, composer, ((update and 0xE) shr 3 and 0xE) or 0x40)
        DividerKt.a(
            null,
            d0_2.b.e(),
            g_2.g(9f),
            0f,
            composer,
            432,
            9,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
