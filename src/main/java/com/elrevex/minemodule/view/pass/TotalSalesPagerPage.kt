/*
 * Draws one pager page: a header, then a box that layers the page body, a dimming scrim and a sort
 * panel on top of one another. The body is the list when the view model holds any pages, and an
 * empty-state picture with a no-data message otherwise. The view model's isLoading flag works as
 * the panel's open state: when it is true the scrim and the TotalSalesListVisibleContent panel
 * both show, and tapping the scrim sets it to false, which hides both. The header and list read
 * vm.pages, not pageIndex, so the index only reaches the sort panel.
 */
package com.elrevex.minemodule.view.pass

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.elrevex.resourcelib.R
import viewmodel.TotalSalesViewModel

@ExperimentalPagerApi
internal class TotalSalesPagerPage(
    private val activity: PassTotalSaleActivity,
    private val vm: TotalSalesViewModel
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        pageIndex: Int
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The header sits above the box and outside the scrim, so it stays undimmed while the
            // panel is open; it receives the size of vm.pages.
            activity.PassHeader(vm.pages.size, vm)
            Box {
                // Any non-empty list goes to PassList; a size of 0 falls through to the
                // empty-state column, centred in the whole box.
                if (vm.pages.size  > 0) {
                    activity.PassList(vm.pages, vm)
                } else {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_record_empty),
                            contentDescription = ""
                        )
                        // The 24dp top padding separates the message from the picture, and full
                        // width with centred text keeps the message centred at any length.
                        Text(
                            text = "没有相关数据~",
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            color = Color(0xFF999999),
                            fontSize = 16.sp
                        )
                    }
                }
                // Dimmed backdrop behind the panel; tapping it hides the panel
                if (vm.`isLoading`) {
                    // This box comes after the body inside the same Box, so it draws over the body
                    // and its clickable takes taps that would otherwise reach the list.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color(0xB3000000))
                            .clickable {
                                // Clearing the flag removes the scrim on the next composition and
                                // makes the AnimatedVisibility below play its exit animation.
                                vm.isLoading = false
                            })
                }
                // Uses the enclosing column's scope for the column variant of AnimatedVisibility
                this@Column.AnimatedVisibility(
                    visible = vm.`isLoading`,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The pageIndex becomes the position the panel passes to both sort handlers,
                    // and the AnimatedVisibility scope is passed on as its visibilityScope.
                    TotalSalesListVisibleContent(vm, activity, pageIndex).invoke(this)
                }
            }

        }

    }
}
