/*
 * Shows a special item's card sale records as a four-tab, swipeable list in Compose, and copies a
 * card number to the clipboard when its row is tapped. The activity reads specialId from the
 * launching intent, then builds TotalSalesPage. That page keeps one PassTotalSaleViewModel and
 * asks it for records on first composition, on each tab click and on pull-to-refresh, each time
 * passing the specialId, the page index and the sort value. The activity-level page and sort
 * fields carry the last clicked tab's choice to the refresh handler. Every pager page renders the
 * same model.cardList through PassList and PassItem.
 */
package com.elrevex.oldprojectmodule.view.income.sale

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.elrevex.oldprojectmodule.entity.CardRecordEntity
import com.valmelio.resourcelib.R
import kotlinx.coroutines.launch

class PassTotalSaleActivity : BaseComposeActivity() {
    /**
     * Sent as the third argument of every record request; a tab click sets it to that tab's index
     * as text, so tab 2 gives "2".
     */
    internal var sort: String = "0"

    /**
     * Left empty until contentView runs; it stays empty when the intent carries no "specialId"
     * extra.
     */
    internal var specialId = ""

    /**
     * specialId is assigned before TotalSalesPage is called, so the first request below already
     * sees the intent value.
     */
    override fun contentView(): @Composable () -> Unit = {
        specialId = intent.getStringExtra("specialId") ?: ""
        TotalSalesPage()
    }

    /**
     * Builds the tab row and the pager; remember keeps a single view model across recompositions,
     * and all pages share it.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun TotalSalesPage() {
        val state = rememberPagerState()
        val model = remember {
            PassTotalSaleViewModel()
        }
        // This runs once when the page enters composition, and asks for the current
        // pager index together with the activity-level sort.
        LaunchedEffect(Unit) {
            // rememberPagerState() starts on page 0 by default, so the first request sends "0" as
            // the index and "0" as the sort unless sort was changed earlier.
            model.getCardRecordBySpecialId(specialId, state.currentPage.toString(), sort)
        }
        // The four labels set both the tab count and the pager's page count; each label's position
        // is the index and sort value its click sends.
        val tabs by mutableStateOf(listOf("全部", "站外", "站内", "线下"))

        Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFFF9F9F9)) {
            Column {
                TabRow(
                    selectedTabIndex = state.currentPage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(Color(0xFFFF7561))
                )
                {
                    // Each tab is selected when its index equals the pager's current page, so a
                    // swipe also moves the highlight.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            text = {
                                Text(
                                    text = title,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.W500
                                )
                            },
                            selected = state.currentPage == index,
                            onClick = {
                                lifecycleScope.launch {
                                    // scrollToPage suspends, so it runs in lifecycleScope; the
                                    // record request below is issued without waiting for the
                                    // scroll to finish.
                                    state.scrollToPage(index)
                                }
                                page = index
                                sort = "0"
                                when (page) {
                                    // Maps indexes 0 to 3 onto the same digit; any other index
                                    // keeps the "0" set just above.
                                    0 -> sort = "0"
                                    1 -> sort = "1"
                                    2 -> sort = "2"
                                    3 -> sort = "3"
                                }
                                model.getCardRecordBySpecialId(specialId, index.toString(), sort)
                            },
                            selectedContentColor = Color.Black,
                            unselectedContentColor = Color.White
                        )
                    }
                }

                // Page and sort change only on a tab click, so a swipe leaves them at the values
                // the last clicked tab set, and the refresh uses those.
                HorizontalPager(
                    count = tabs.size,
                    state = state,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 9.5.dp)
                ) {
                    // The page's records are the list the request above fills.
                    PassList(model.cardList, model)

                }
            }
        }
    }

    /**
     * Index of the last clicked tab; pull-to-refresh sends it as the page argument.
     */
    internal var page = 0

    /**
     * Wraps the list in pull-to-refresh; a refresh repeats the request with the current specialId,
     * page and sort values.
     */
    @Composable
    fun PassList(list: MutableList<CardRecordEntity>, vm: PassTotalSaleViewModel) {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
            // The spinner follows vm.isRefreshing, so it stays visible until the view model clears
            // that flag.
            SwipeRefresh(
                state = rememberSwipeRefreshState(vm.isRefreshing),
                onRefresh = {
                    vm.getCardRecordBySpecialId(specialId, page.toString(), sort)
                }
            ) {
                LazyColumn {
                    // Each entry in the list becomes one PassItem row, in list order.
                    items(list) { item ->
                        PassItem(item)
                    }
                }
            }
        }
    }

    /**
     * Draws one record as a white card; any null text field is shown as an empty string.
     */
    @Composable
    fun PassItem(data: CardRecordEntity) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(3.dp))
                .padding(start = 9.dp, top = 14.5.dp, end = 9.dp, bottom = 12.5.dp)
                .clickable {
                    // Copies the card number of the tapped record
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // A record with no card number puts empty text, labelled "cardNo", on the
                    // clipboard.
                    clipboard.setPrimaryClip(ClipData.newPlainText("cardNo", data.cardNo ?: ""))
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The card number sits at the left and the price at the right of the same row.
                Text(
                    text = data.cardNo ?: "",
                    fontSize = 21.sp,
                    color = Color(0xFF333333),
                    fontWeight = FontWeight(500)
                )
                Text(
                    text = data.price ?: "",
                    fontSize = 18.sp,
                    color = Color(0xFF333333),
                )
            }

            // This right-aligned caption sits under the price.
            Text(
                "单价(元)",
                fontSize = 12.sp,
                color = Color(0xFF999999),
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.5.dp)
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 25 dp square clipped with a 12.5 dp corner radius, half its side, so the
                // avatar draws as a circle.
                Image(
                    painter = rememberAsyncImagePainter(data.avatarurl),
                    contentDescription = "",
                    modifier = Modifier
                        .width(25.dp)
                        .height(25.dp)
                        .clip(RoundedCornerShape(12.5.dp))
                )
                Text(
                    text = data.nickname ?: "",
                    modifier = Modifier.padding(start = 9.dp),
                    color = Color(0xFF232323),
                    fontSize = 14.sp
                )
            }
            // Label on the left, the record's lastBuyTime on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "购买时间",
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                )
                Text(
                    text = data.lastBuyTime ?: "",
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                )
            }
            // Label on the left, the record's lastLoginTime on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "最后登录时间",
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                )
                Text(
                    text = data.lastLoginTime ?: "",
                    fontSize = 12.sp,
                    color = Color(0xFF999999),
                )
            }
        }


    }

    /**
     * No extra data loading here; records are requested from inside the composition.
     */
    override fun initData() {
    }

    override fun needSetStatusBarColor(): Boolean = true
    /**
     * Six plain string fields describing one sale row.
     */
    data class Bean(
        val id: String,
        val price: String,
        val img: String,
        val name: String,
        val buyTime: String,
        val loginTime: String
    )

    /**
     * Header row with a tappable selector text on the left and the total count on the right.
     */
    @Composable
    fun PassHeader(size: Int, vm: PassTotalSaleViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(start = 22.5.dp, top = 12.dp, end = 22.5.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable {
                    // Each tap flips isShowDown, so two taps restore its earlier value.
                    vm.isShowDown = !vm.isShowDown
                }
            ) {
                // Shows vm.spinnerTxt, so the label follows whatever text the view model holds.
                Text(
                    text = vm.spinnerTxt, modifier = Modifier.fillMaxHeight(),
                    fontSize = 14.sp,
                    color = Color(0xFFFF9328),
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_pass_sale_down),
                    contentDescription = "",
                    modifier = Modifier
                        .height(4.dp)
                        .width(5.dp)
                )
            }

            // The size argument is placed inside the parentheses of this label.
            Text(
                text = "总销量($size)",
                fontSize = 16.sp,
                color = Color(0xFF333333),
            )
        }

    }
}
