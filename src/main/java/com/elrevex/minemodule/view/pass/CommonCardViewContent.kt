/*
 * Returns a composable lambda with a ColumnScope receiver that, once invoked, lays out a 165 by 90
 * dp card. The card has the activity's title view on top and a single large bold amount centered
 * in the space beneath it.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card content: a title above a centered amount drawn in the given color resource.
 */
internal fun CommonCardViewContent(
    modifier: Modifier,
    activity: PassDetailReversionActivity,
    title: String,
    moneyNumColor: Int,
    moneyNum: String
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = modifier
            .width(165.dp)
            .height(90.dp)
    ) {
        activity.CardTitleView(Modifier, title)
        // This box fills whatever height the title leaves, so the amount is centered in that
        // remaining area rather than in the whole card.
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // moneyNumColor is resolved through colorResource, so it must be a color resource id,
            // not an ARGB value.
            Text(
                text = moneyNum,
                color = colorResource(moneyNumColor),
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
