/*
 * Draws the two sort choices of the dropdown as a white panel with only its bottom corners
 * rounded, pinned to the top-left of a box that fills its parent. Tapping a row builds the
 * matching sort action from this panel's vm, activity and page and runs it at once. Each action
 * then closes the dropdown and requests the records again, using the page value fixed when this
 * panel was created.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PassTotalSaleRecordPanel(
    private val vm: PassTotalSaleViewModel,
    private val activity: PassTotalSaleActivity,
    private val page: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The full-size Box lets the panel sit at the top-start corner no matter how much space
        // the caller gives it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The top edge stays square and the bottom corners are rounded by 10dp; SpaceAround
            // spreads the two rows and the divider over the Column's height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            bottomEnd = 10.dp,
                            bottomStart = 10.dp
                        )
                    ),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // Because padding comes before clickable, the 25dp start inset and 9dp top inset
                // lie outside the tap area; fillMaxWidth stretches the tap area across the rest of
                // the row.
                Text(
                    text = "购买时间",
                    fontSize = 14.sp,
                    color = Color(0xFF333333),
                    modifier = Modifier
                        .padding(start = 25.dp, top = 9.dp)
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                PassTotalSaleSortByTimeAction(vm, activity, page).invoke()
                            }
                        )
                )
                // The divider is inset 25dp at both ends, so it does not reach the panel's edges.
                Divider(
                    thickness = 1.dp,
                    color = Color(0xFFF9F9F9),
                    modifier = Modifier.padding(start = 25.dp, top = 9.dp, end = 25.dp)
                )
                // Only this last row adds 9dp of bottom padding, which leaves a gap between it and
                // the panel's rounded lower edge.
                Text(
                    text = "序号",
                    fontSize = 14.sp,
                    color = Color(0xFF333333),
                    modifier = Modifier
                        .padding(start = 25.dp, top = 9.dp, bottom = 9.dp)
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                PassTotalSaleSortBySerialAction(vm, activity, page).invoke()
                            }
                        )
                )
            }
        }
    }
}
