/*
 * Emits one Tab per title in pages and marks as selected the tab whose index equals
 * pagerState.currentPage. A click runs a ScrollToPageAction built from the pager state, that index
 * and the activity.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.google.accompanist.pager.PagerState

internal class PassTotalSaleTabsContent(
    private val pages: MutableState<List<String>>,
    private val pagerState: PagerState,
    private val activity: PassTotalSaleActivity
) {
    @Composable
    operator fun invoke() {
        // Because pages.value is read during composition, replacing the list recomposes this row
        // with the new titles; index i ties each title to its pager page.
        pages.value.forEachIndexed { i, s ->
            val selected = pagerState.currentPage == i
            Tab(
                modifier = Modifier.alpha(0.9f),
                selected = selected,
                onClick = ScrollToPageAction(pagerState, i, activity),
                text = { PassTotalSaleTitleText(s)() },
                selectedContentColor = Color(0xFF333333),
                unselectedContentColor = Color(0xFF999999)
            )
        }
    }
}
