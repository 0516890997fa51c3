/*
 * Handles a tab click by starting a block through h_2.d. The block scrolls the pager to this tab's
 * index and, after that call returns, stores the index as the activity's totalSaleCount, which the
 * refresh action later reads.
 */
package com.elrevex.minemodule.view.pass

import com.google.accompanist.pager.PagerState
import fv.h_2
import fv.j0_2
import fv.s0_2

internal class TotalSalesTabClickAction(
    private val pagerState: PagerState,
    private val index: Int,
    private val activity: PassTotalSaleActivity,
) : () -> Unit {
    override fun invoke() {
        h_2.d(j0_2.a(s0_2.c()), null, null) {
            pagerState.scrollToPage(index)
            activity.totalSaleCount = index
        }
    }
}
