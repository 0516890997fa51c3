/*
 * Builds the row of tabs, one per page title read from pagesDelegate. A tab is selected when its
 * index equals pagerState.currentPage. Clicks go to TotalSalesTabClickAction, and each title
 * lambda is TotalSalesTabTitle wrapped by b_2.b. Tab and pager therefore share the same index
 * space.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import f2.b_2
import l2.a_2
import o2.f0_2
import y1.h0_2

internal class TotalSalesTabs(
    private val pagesDelegate: h0_2<List<String>>,
    private val pagerState: PagerState,
    private val activity: PassTotalSaleActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.t()) {
            composer.C()
        } else {
            // ComposerKt.Z here and ComposerKt.Y after the loop are guarded by the same
            // ComposerKt.O() check.
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1759071370,
                    flags,
                    -1,
                    "com.elrevex.minemodule.view.pass.PassTotalSaleActivity.TotalSalesPage.<anonymous>.<anonymous>.<anonymous> (PassTotalSaleActivity.kt:119)",
                )
            }
            // Pages are read from the state at composition time
            val pages = PassTotalSaleActivity.readPages(pagesDelegate)
            // Tab indices follow the title list's indices, so an empty list emits no tabs. For
            // example, pages [A, B] with currentPage 1 selects only B.
            for (index in pages.indices) {
                val title = pages[index]
                val selected = pagerState.currentPage == index
                // Every tab gets the same a_2.a(Modifier.E, 0.9f) modifier and the enabled
                // argument true.
                val modifier = a_2.a(Modifier.E, 0.9f)
                // The two fixed color values are passed to TabKt.a as the selected and unselected
                // colors, in that order.
                val selectedColor = f0_2.d(4281545523)
                val unselectedColor = f0_2.d(4288256409)
                TabKt.a(
                    selected,
                    TotalSalesTabClickAction(pagerState, index, activity),
                    modifier,
                    true,
                    b_2.b(composer, -691545922, true, TotalSalesTabTitle(title)) as (Composer, Int) -> Unit,
                    null,
                    null,
                    selectedColor,
                    unselectedColor,
                    composer,
                    113274240,
                    0x60,
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
