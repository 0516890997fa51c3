/*
 * Draws a 2 dp tab indicator in a fixed color under the tab that matches the pager's current page.
 * customTabIndicatorOffset positions it from that tab's TabPosition.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState
import com.valmelio.businessmudule.utils.customTabIndicatorOffset

/**
 * Tab 指示器
 */
private class TabIndicatorContent(private val pagerState: PagerState) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = Modifier.customTabIndicatorOffset(tabPositions[pagerState.currentPage]),
            height = 2.dp,
            color = Color(0xFFEEB455)
        )
    }
}
