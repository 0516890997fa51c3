/*
 * Animates a tab-row indicator bar that is half as wide as the selected tab and sits centered
 * under it. The tab's width and left edge each move linearly over 250 ms toward the current
 * TabPosition. The left offset adds a quarter of the animated width, which places the half-width
 * bar in the middle of the tab.
 */
package com.elrevex.minemodule.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp

import androidx.compose.material3.TabPosition

fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition): Modifier {

    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        },
        factory = {
            val currentTabWidth by animateDpAsState(
                targetValue = currentTabPosition.width,
                animationSpec = tween(durationMillis = 250, easing = LinearEasing),
            )
            val currentTabLeft by animateDpAsState(
                targetValue = currentTabPosition.left,
                animationSpec = tween(durationMillis = 250, easing = LinearEasing),
            )
            val currentTabLeftPercent: Dp = currentTabLeft +  currentTabWidth/4

            // Indicator is half the tab width, centered under the tab
            this
                .fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = currentTabLeftPercent)
                .width(currentTabWidth / 2)
        },
    )
}
