/*
 * Draws the tab indicator under the current tab. It picks the tab position at
 * pagerState.currentPage and moves the indicator there with customTabIndicatorOffset, passing
 * g_2.g(2f) and a fixed color value.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import com.elrevex.minemodule.widget.customTabIndicatorOffset
import o2.f0_2
import w1.m_2
import z3.g_2

internal class TotalSalesTabIndicator(
    private val pagerState: PagerState,
) : (List<m_2>, Composer, Int) -> Unit {
    override fun invoke(it: List<m_2>, composer: Composer, flags: Int) {
        // ComposerKt.Z here and ComposerKt.Y below share the same ComposerKt.O() guard, so they
        // always run as a pair.
        if (ComposerKt.O()) {
            ComposerKt.Z(
                845102730,
                flags,
                -1,
                "com.elrevex.minemodule.view.pass.PassTotalSaleActivity.TotalSalesPage.<anonymous>.<anonymous>.<anonymous> (PassTotalSaleActivity.kt:108)",
            )
        }
        // it[pagerState.currentPage] throws if the current page index is not below the number of
        // tab positions passed in.
        TabRowDefaults.a.b(
            customTabIndicatorOffset(Modifier.E, it[pagerState.currentPage]),
            g_2.g(2f),
            f0_2.d(4293833813),
            composer,
            TabRowDefaults.b shl 9 or 0x1B0,
            0,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
