/*
 * Shows the past sale batches for one specialId as a scrollable list of cards, or an empty
 * placeholder when there are none. initData reads specialId from the launching intent and asks
 * HistorySaleViewModel for the first load. contentView hands HisTorySale to BaseComposeActivity as
 * the root composable. HisTorySale reads the view model's list and draws one HisTorySaleItem per
 * entry, and pull-to-refresh reloads the list with the same specialId. Each card's detail link
 * builds a web URL from the entry and routes to "/app/WebActivity", so specialId must be set
 * before any refresh runs.
 */
package com.elrevex.minemodule.view.pass

import android.os.Bundle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.n_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberImagePainter

import com.elrevex.minemodule.entity.HistorySaleEntity
import com.elrevex.minemodule.widget.refresh.MySwipeRefreshState
import com.elrevex.minemodule.widget.refresh.swipeRefreshAndLoadMore
import com.elrevex.resourcelib.R.mipmap
import com.elrevex.resourcelib.base.BaseComposeActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.widget.ComposeTopView

import kotlinx.coroutines.launch

import o2.d0_2

import s3.h_2

import utils.ArouterNavigator
import utils.ImageUrlHelper

import viewmodel.HistorySaleViewModel

//历史售卖
class HistorySaleActivity : BaseComposeActivity() {
    /**
     * Starts empty and is filled by initData; it is the only key both loadHistorySale calls use,
     * so a refresh reloads the same record set.
     */
    private var specialId = ""
    /**
     * Built on first access and then kept for this activity instance, so the first load and every
     * refresh go to the same view model.
     */
    private val vm by lazy { HistorySaleViewModel() }

    override fun initData() {
        // orEmpty turns a missing "specialId" extra into "", so the load below is still made, with
        // an empty id rather than null.
        specialId = intent.getStringExtra("specialId").orEmpty()
        vm.loadHistorySale(specialId)
    }

    //历史售卖界面
    @Composable
    fun HisTorySale() {
        // Jobs launched from this scope are tied to this composable and are cancelled when it
        // leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // remember keeps one state object across recompositions; it starts at 0, the same value
        // onRefresh sets once its reload is done.
        val swipeRefreshState = remember { MySwipeRefreshState(0) }
        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF9F9F9))
        ) {
            //顶部标题栏界面
            ComposeTopView(title = "历史充值记录") {
                onBackPressed()
            }
            //主体内容  swipeRefreshAndLoadMore
            Box(Modifier.fillMaxWidth()) {
                // The inner box adds 16dp side insets and an 11dp top gap, so the list cards never
                // touch the screen edges.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 11.dp, end = 16.dp)
                ) {
                    // Only the list branch passes contentModifier on to its LazyColumn; the
                    // empty-state column sizes itself with fillMaxSize instead.
                    swipeRefreshAndLoadMore(
                        state = swipeRefreshState,
                        onRefresh = {
                            coroutineScope.launch {
                                // The state is set to 1 before the reload and back to 0 after it,
                                // inside one launched coroutine, so the two changes always run in
                                // that order.
                                swipeRefreshState.setLocation(1)
                                vm.loadHistorySale(specialId)
                                swipeRefreshState.setLocation(0)
                            }
                        },
                        onLoadMore = {
                            coroutineScope.launch {
                                swipeRefreshState.setLocation(2)
                                swipeRefreshState.setLocation(0)
                            }
                        },
                        modifier = Modifier.navigationBarsPadding(),
                    ) { contentModifier ->
                        if (vm.getHistorySaleList().size > 0) {
                            //历史售卖列表
                            LazyColumn(modifier = contentModifier) {
                                // One card plus a 16dp divider is emitted per entity, so the
                                // divider also separates the last card from the space below it.
                                // The else branch is taken only when the list size is 0.
                                items(vm.getHistorySaleList()) { bean ->
                                    //  历史售卖list 视图
                                    HisTorySaleItem(bean)
                                    //item分割线
                                    Divider(
                                        color = d0_2.b.e(),
                                        thickness = 16.dp
                                    )
                                }
                            }
                        } else {
                            Column(
                                Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The placeholder image and text are centred both ways in the full
                                // area, with the text 24dp below the image.
                                Image(
                                    painterResource(mipmap.ic_record_empty),
                                    contentDescription = ""
                                )
                                Text(
                                    "没有相关数据~",
                                    modifier = Modifier
                                        .padding(top = 24.dp)
                                        .fillMaxWidth(),
                                    color = Color(0xFF999999),
                                    fontSize = 16.sp,
                                    textAlign = h_2.b.a()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // 历史售卖列表item
    @Composable
    fun HisTorySaleItem(bean: HistorySaleEntity) {
        Column(
            Modifier
                .background(d0_2.b.g())
                .clip(r1.g_2.c(3.dp))
                .fillMaxWidth()
        ) {
            // The 50dp header row puts the batch title at the start and the detail link at the
            // end, as SpaceBetween pushes them apart.
            Row(
                Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .padding(start = 13.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The batch number sits between the two characters, e.g. loopNumber 3 gives
                // "第3批次".
                Text(
                    text = "第" + bean.loopNumber + "批次",
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = n_2.b.a(),
                )
                // Only this inner row is clickable, so tapping the title does nothing; the tap
                // area is the "查看售卖详情" text and its arrow.
                Row(
                    Modifier.clickable {
                        val bundle = Bundle()
                        // String.format fills the template's placeholders in argument order,
                        // specialId first and loopNumber second. For specialId "a1" and loopNumber
                        // 3, the first slot gets "a1" and the second gets 3.
                        val url = Constants.historySaleDetailUrl.format(bean.specialId, bean.loopNumber)
                        // The URL travels under the "webUrl" bundle key, so the target route must
                        // read that exact key.
                        bundle.putString("webUrl", url)
                        ArouterNavigator.navigate(
                            "/app/WebActivity",
                            bundle,
                        )
                    },
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Text(
                        text = "查看售卖详情",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                    Image(
                        painterResource(mipmap.ic_pass_right_arr),
                        contentDescription = ""
                    )
                }
            }
            Row {
                // The 9dp spacer insets the 105dp square picture from the card's start edge.
                Spacer(modifier = Modifier.width(9.dp))
                // profileImg goes through ImageUrlHelper.getFullUrl before Coil's painter loads
                // it.
                Image(
                    rememberImagePainter(ImageUrlHelper.getFullUrl(bean.profileImg)),
                    contentDescription = "",
                    modifier = Modifier
                        .size(105.dp)
                        .clip(r1.g_2.c(3.dp))
                )
                Column {
                    // These 1dp dividers in the page background colour, inset 9dp on each side,
                    // separate the three label and value rows beside the picture.
                    Divider(
                        modifier = Modifier.padding(start = 9.dp, end = 9.dp),
                        color = Color(0xFFF9F9F9),
                        thickness = 1.dp
                    )
                    Row(
                        Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .padding(start = 13.5.dp, end = 13.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "数量",
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                        )
                        // The count is shown with the unit "张", e.g. remainingQuantity 50 shows
                        // "50张".
                        Text(
                            text = bean.remainingQuantity.toString() + "张",
                            color = Color(0xFF000000),
                            fontSize = 14.sp
                        )
                    }
                    Divider(
                        modifier = Modifier.padding(start = 9.dp, end = 9.dp),
                        color = Color(0xFFF9F9F9),
                        thickness = 1.dp
                    )
                    Row(
                        Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .padding(start = 13.5.dp, end = 13.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "销售方式",
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                        )
                        // Each known salesMethod code maps to a fixed Chinese label. Any other
                        // code, including a changed or new one, gives an empty string, so the row
                        // shows only its "销售方式" label.
                        Text(
                            text = when (bean.salesMethod) {
                                "packageOffline" -> "套餐线下销售"
                                "offline" -> "线下销售"
                                "normal" -> "不限量销售"
                                "increasePrice" -> "裂变销售"
                                "mix" -> "混合销售"
                                "limitQuantity" -> "限量销售"
                                "packageOnline" -> "套餐线上销售"
                                "limitTime" -> "限时销售"
                                else -> ""
                            },
                            color = Color(0xFF000000),
                            fontSize = 14.sp
                        )
                    }
                    Divider(
                        modifier = Modifier.padding(start = 9.dp, end = 9.dp),
                        color = Color(0xFFF9F9F9),
                        thickness = 1.dp
                    )
                    Row(
                        Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .padding(start = 13.5.dp, end = 13.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "来源",
                            color = Color(0xFF999999),
                            fontSize = 14.sp
                        )
                        // Only the exact string "1" counts as 系统垫付, and it is shown in blue
                        // 0xFF266FE8. Every other value, including "", shows 自行购买 in purple
                        // 0xFF7416B3. These are the same two colours used below for the offline
                        // and online sold tags.
                        Text(
                            text = if (bean.sellSource == "1") "系统垫付" else "自行购买",
                            color = if (bean.sellSource == "1") Color(0xFF266FE8) else Color(
                                0xFF7416B3
                            ),
                            fontSize = 14.sp,
                        )
                    }
                }
            }
            // This divider closes off the picture block before the bottom row of sold counts.
            Divider(
                modifier = Modifier.padding(start = 9.dp, end = 9.dp),
                color = Color(0xFFF9F9F9),
                thickness = 1.dp
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 13.5.dp, top = 14.5.dp, end = 13.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The online box sets width before padding and the offline box sets padding before
                // width. Because that padding is vertical only, both boxes come out 150dp wide,
                // with their padding inside the tinted background.
                Column(
                    Modifier
                        .background(Color(0xFFF2F2FD), r1.g_2.c(5.dp))
                        .width(150.dp)
                        .padding(top = 17.dp, bottom = 18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // realSellQuantityOnline is shown through toString as it is, with no unit,
                    // above its "线上已售" tag.
                    Text(
                        text = bean.realSellQuantityOnline.toString(),
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color(0xFF333333),
                        fontSize = 16.sp
                    )
                    // The 0.5dp border and the text share colour 0xFF7416B3, and the 2dp padding
                    // is applied after the border, so it sits inside it.
                    Text(
                        text = "线上已售",
                        modifier = Modifier
                            .border(BorderStroke(0.5.dp, Color(0xFF7416B3)), r1.g_2.c(3.dp))
                            .padding(2.dp),
                        color = Color(0xFF7416B3),
                        fontSize = 10.sp
                    )
                }
                Column(
                    Modifier
                        .background(Color(0xFFECF6FF), r1.g_2.c(5.dp))
                        .padding(top = 17.dp, bottom = 18.dp)
                        .width(150.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The offline count mirrors the online box, with a blue tint and the
                    // 0xFF266FE8 tag colour.
                    Text(
                        text = bean.realSellQuantityOffline.toString(),
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color(0xFF333333),
                        fontSize = 16.sp
                    )
                    Text(
                        text = "线下已售",
                        modifier = Modifier
                            .border(BorderStroke(0.5.dp, Color(0xFF266FE8)), r1.g_2.c(3.dp))
                            .padding(2.dp),
                        color = Color(0xFF266FE8),
                        fontSize = 10.sp
                    )
                }
            }
            // The 12dp bottom spacer gives the card space below the sold boxes, before the 16dp
            // list divider.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    override fun isImmersive(): Boolean {
        // Always returns true; BaseComposeActivity decides what this flag changes.
        return true
    }

    /**
     * Returns a lambda rather than calling HisTorySale directly, so BaseComposeActivity decides
     * when the screen is composed.
     */
    override fun contentView(): @Composable () -> Unit = {
        HisTorySale()
    }
}
