/*
 * Stacks the total-sales screen from top to bottom: a title bar, a tab row and a horizontal pager,
 * all driven by one PagerState. The pages state supplies both the tab titles and the page count,
 * so a change to that list updates tabs and pages together. The tab row only reads the pager's
 * current page, and a tab click scrolls the pager, so the pager holds the one selected index. Each
 * page is drawn by a new TotalSalesPagerPage that receives its page index.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.elrevex.resourcelib.widget.ComposeViewLIb
import kotlinx.coroutines.launch
import viewmodel.TotalSalesViewModel

@ExperimentalPagerApi
internal class TotalSalesPageContent(
    private val pagerState: PagerState,
    private val activity: PassTotalSaleActivity,
    private val pages: State<List<String>>,
    private val vm: TotalSalesViewModel
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow calls the activity's onBackPressed, so leaving the screen goes
            // through the activity's normal back handling.
            ComposeViewLIb(title = "PASS总销量", leftClick = {
                activity.onBackPressed()
            })
            // The indicator looks up tabPositions by the pager's current page, so the pages list
            // must hold more entries than that index; with three titles and currentPage 2 it reads
            // the third position. A tab click launches the animated scroll in the activity's
            // lifecycleScope, which stops it if the activity is destroyed.
            TabRow(selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp),
                containerColor = Color(0xFFFFFFFF),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    )
                },
                divider = {},
                tabs = {
                    pages.value.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                activity.lifecycleScope.launch { pagerState.animateScrollToPage(index) }
                            },
                            text = { Text(text = title) }
                        )
                    }
                }
            )
            // The page count follows pages.value.size, the same list that builds the tabs, so
            // every tab has a matching page; the page index passed here later goes to that page's
            // sort panel.
            HorizontalPager(
                count = pages.value.size,
                state = pagerState,
            ) { page ->
                TotalSalesPagerPage(activity, vm).invoke(this, page)
            }

        }
    }
}
