/*
 * Draws a white panel, rounded only at its bottom corners, that holds two tappable sort labels:
 * purchase time and serial number, with a thin divider between them. Each tap passes the activity
 * and the page position given at construction to the matching view model sort handler, so the view
 * model decides what each sort does. The panel keeps no state of its own. TotalSalesPagerPage
 * shows it inside an AnimatedVisibility and hands that scope to invoke.
 */
package com.elrevex.minemodule.view.pass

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
import viewmodel.TotalSalesViewModel

/**
 * The position is fixed when the panel is built, so both handlers get the index of the page that
 * created it, not whichever page the pager shows later.
 */
internal class TotalSalesListVisibleContent(
    private val vm: TotalSalesViewModel,
    private val activity: PassTotalSaleActivity,
    private val position: Int
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope
    ) {
        // The column only fills the width, so the panel's height comes from its two labels and the
        // divider, and the rest of the full-size box stays empty.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFFFFFFFF),
                        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                    ),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "购买时间",
                    modifier = Modifier
                        .padding(start = 25.dp, top = 9.dp)
                        .fillMaxWidth()
                        .clickable {
                            // The clickable comes after padding and fillMaxWidth, so the 25dp
                            // start and 9dp top padding are outside the tap area; only the rest of
                            // the row's width starts a time sort.
                            vm.onTimeSortClick(activity, position)
                        },
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )
                // The divider has start and end padding but no bottom padding, so it stops 25dp
                // short of each edge and sits right above the next label's top padding.
                Divider(
                    modifier = Modifier.padding(
                        start = 25.dp, top = 9.dp,
                        end = 25.dp,

                        ), color = Color(0xFFF9F9F9),
                    thickness = 1.dp
                )
                Text(
                    text = "序号",
                    modifier = Modifier
                        .padding(start = 25.dp, top = 9.dp, bottom = 9.dp)
                        .fillMaxWidth()
                        .clickable {
                            // This uses the same pattern as the time label, but the 9dp bottom
                            // padding here also gives the panel its bottom spacing, and that
                            // padding is not tappable.
                            vm.onOrderSortClick(activity, position)
                        },
                    color = Color(0xFF333333),
                    fontSize = 14.sp
                )
            }
        }

    }
}
