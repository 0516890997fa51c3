/*
 * A callback that jumps the pager to a fixed index without animation and then records that index
 * as the activity's page.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 切换到指定页并记录页码
 */
internal class ScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int,
    private val activity: PassTotalSaleActivity
) : () -> Unit {
    override fun invoke() {
        // Each call creates a new main-thread scope, because scrollToPage is a suspending
        // function.
        CoroutineScope(Dispatchers.Main).launch {
            pagerState.scrollToPage(index)
            // This runs only after the scroll completes, so page keeps its old value until then.
            activity.page = index
        }
    }
}
