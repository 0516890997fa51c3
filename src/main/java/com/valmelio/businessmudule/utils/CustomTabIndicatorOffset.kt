/*
 * Builds a Compose tab indicator modifier that animates to the selected tab's left edge and width
 * over 250 ms. It then draws the indicator at half that width, centered within the tab along the
 * bottom edge.
 */
package com.valmelio.businessmudule.utils

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo

fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        val currentTabWidth = currentTabPosition.width
        // Width and offset animate separately with the same spec, so both reach the new tab
        // together.
        val indicatorWidth by animateDpAsState(
            targetValue = currentTabWidth,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )

        // Example: a tab at left 100dp with width 80dp settles at width 40dp and x offset 100 +
        // 80/4 = 120dp, leaving 20dp on either side.
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        // 这里设定下划线宽度为内容的0.5倍
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset + (indicatorWidth / 4))
            .width(indicatorWidth / 2)
    }
