/*
 * Shows a sales list for the id that arrives in the "specialId" intent extra, split across four
 * tabs over a horizontal pager. getContentView reads that id and composes TotalSalesPage.
 * TotalSalesPage builds one PassSaleViewModel, keeps the tab row and the pager on the same index,
 * and asks the view model to load records for the current page. Each page draws PassHeader with
 * the record count and filter text, then PassList, which puts the records in a pull-to-refresh
 * list of PassItem cards.
 */
package com.elrevex.minemodule.view.pass

import android.annotation.SuppressLint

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.elrevex.minemodule.entity.CardRecordEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseComposeActivity

import kotlinx.coroutines.launch

import viewmodel.PassSaleViewModel

class PassTotalSaleActivity : BaseComposeActivity() {

    var totalSaleCount = 0
    /**
     * Sent as the third argument to loadData, after the special id and the page index, on both the
     * first load and each refresh.
     */
    var selectedTab: String = "0"
    /**
     * Filled from the intent in getContentView before TotalSalesPage composes; a missing extra
     * gives an empty string, which is then passed to loadData.
     */
    internal var specialId: String = ""
    /**
     * Copy of the pager's current page, written on each composition of TotalSalesPage, so the
     * refresh callback in PassList reloads the same tab without access to the pager state.
     */
    private var currentPageIndex: Int = 0


    override fun initData() {

    }

    /**
     * The returned lambda is the screen's content, and specialId is set inside it just before the
     * page that reads it is composed.
     */
    override fun getContentView(): @Composable () -> Unit {
        return {
            specialId = intent.getStringExtra("specialId") ?: ""
            TotalSalesPage()
        }
    }

    override fun isEnableEdgeToEdge(): Boolean {
        return true
    }


    @OptIn(ExperimentalPagerApi::class)
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun TotalSalesPage() {

        // Four tab titles in fixed order: index i is both the tab position and the pager page, and
        // the list size sets the page count.
        val tabs by mutableStateOf(
            listOf("全部", "站外", "站内", "线下")
        )


        val pagerState = com.google.accompanist.pager.rememberPagerState(
            initialPage = 0
        )
        // remember keeps one view model instance across recompositions of this page, so the header
        // and the list both read the same object.
        val passSaleViewModel = remember { PassSaleViewModel() }
        currentPageIndex = pagerState.currentPage
        // The page index is passed as a string, so swiping to the third tab calls
        // loadData(specialId, "2", selectedTab).
        passSaleViewModel.loadData(specialId, pagerState.currentPage.toString(), selectedTab)


        Surface(modifier = Modifier.fillMaxSize(), color = Color(0xFFF9F9F9)) {

            val scope = rememberCoroutineScope()
            Column {
                // The highlighted tab follows pagerState.currentPage, and tapping a tab animates
                // the pager in a coroutine from rememberCoroutineScope, so swipes and taps move
                // the same state.
                TabRow(selectedTabIndex = pagerState.currentPage) {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(title) }
                        )
                    }
                }
                // Every page reads the same view model list; which records it holds depends on the
                // page index last passed to loadData.
                HorizontalPager(count = tabs.size, state = pagerState) {
                    Column {
                        // The count is the size of the loaded records, read like the list below,
                        // so the header follows each load.
                        PassHeader(passSaleViewModel.getRecordList().size, passSaleViewModel)
                        PassList(passSaleViewModel.getRecordList(), passSaleViewModel)
                    }
                }
            }

        }


    }


    @Composable
    fun PassHeader(size: Int, vm: PassSaleViewModel) {

        // A bare Modifier used as the start of each child's chain; calls such as fillMaxWidth
        // return a new modifier, so the children don't share settings.
        val baseModifier = Modifier

        Row(
            modifier = baseModifier.fillMaxWidth().height(45.dp)
                .padding(start = 22.5.dp, top = 12.dp, end = 22.5.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = baseModifier.clickable { },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The filter label comes from the view model and is drawn in orange beside a small
                // down-arrow icon.
                Text(
                    vm.getFilterText(),
                    modifier = baseModifier.fillMaxHeight(),
                    color = Color(0xFFFF9328),
                    fontSize = 14.sp
                )

                Image(
                    painter = painterResource(R.mipmap.ic_pass_sale_down),
                    contentDescription = "",
                    modifier = baseModifier.height(4.dp).width(5.dp)
                )
            }


            // With 12 loaded records this reads 总销量(12); size is the list length passed in by
            // TotalSalesPage.
            var text = "总销量($size)"

            Text(
                text = text,
                color = Color(0xFF333333),
                fontSize = 16.sp
            )
        }
    }

    /**
     * Draws one record as a white rounded card; each nullable text field falls back to an empty
     * string when null.
     */
    @Composable
    fun PassItem(data: CardRecordEntity) {

        val baseModifier = Modifier

        Column(
            modifier = baseModifier.fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(3.dp))
                .padding(start = 9.dp, top = 14.5.dp, end = 9.dp, bottom = 12.5.dp)
                .clickable { }
        ) {

            Row(
                modifier = baseModifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(
                    data.cardNo ?: "",
                    color = Color(0xFF333333),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    data.price ?: "",
                    color = Color(0xFF333333),
                    fontSize = 18.sp
                )
            }

            // Caption for the price, aligned to the end so it sits under the right-hand price
            // text.
            Text(
                "单价(元)",
                modifier = baseModifier.fillMaxWidth().padding(top = 1.5.dp),
                color = Color(0xFF999999),
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )

            // 头像 + 昵称
            Row(verticalAlignment = Alignment.CenterVertically) {

                // Coil loads avatarurl with the image loader from the composition; a 12.5 dp
                // corner radius on a 25 dp square clips the image to a circle.
                Image(
                    painter = rememberImagePainter(
                        data = data.avatarurl,
                        imageLoader = LocalImageLoader.current
                    ),
                    contentDescription = "",
                    modifier = baseModifier.width(25.dp).height(25.dp)
                        .clip(RoundedCornerShape(12.5.dp))
                )

                Text(
                    data.nickname ?: "",
                    modifier = baseModifier.padding(start = 9.dp),
                    color = Color(0xFF232323),
                    fontSize = 14.sp
                )
            }

            // 购买时间
            Row(
                modifier = baseModifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "购买时间",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

                Text(
                    data.lastBuyTime ?: "",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }

            // 最后登录时间
            Row(
                modifier = baseModifier.fillMaxWidth().padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "最后登录时间",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

                Text(
                    data.lastLoginTime ?: "",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Puts the records in SwipeRefresh; the spinner shows while vm.isRefreshing() is true, and
     * pulling down reloads with currentPageIndex, the page recorded by TotalSalesPage.
     */
    @Composable
    fun PassList(list: List<CardRecordEntity>, vm: PassSaleViewModel) {

        Box {

            SwipeRefresh(
                state = rememberSwipeRefreshState(vm.isRefreshing()),
                onRefresh = {
                    vm.loadData(specialId, currentPageIndex.toString(), selectedTab)
                }
            ) {
                LazyColumn {
                    // items creates one PassItem per record; an empty list shows no cards.
                    items(list) { item ->
                        PassItem(item)
                    }
                }
            }
        }
    }

}
