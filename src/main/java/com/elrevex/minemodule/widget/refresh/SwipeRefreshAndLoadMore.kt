/*
 * Wraps caller content in a container that supports pulling down to refresh and pulling up to load
 * more, with an indicator shown above or below the content. A SwipeRefreshNestedScrollConnection
 * receives the nested scroll events from the content and updates the shared MySwipeRefreshState.
 * It also invokes the refresh and load-more callbacks. The composable reads that state's
 * refreshing flag, location and indicator offset and direction to animate the offset, pad the
 * content and place the indicator. The connection is created once per state and scope, and its
 * flags and pixel sizes are pushed to it on every recomposition.
 */
package com.elrevex.minemodule.widget.refresh

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 一个自定义的下拉刷新与上拉加载更多组合容器组件。
 * 内部通过SwipeRefreshNestedScrollConnection来管理滚动事件，并处理刷新与加载逻辑。
 *
 * @param state 下拉刷新与加载更多的状态持有者
 * @param onRefresh 执行下拉刷新操作的回调函数
 * @param onLoadMore 执行加载更多操作的回调函数
 * @param modifier 应用到此组件的修饰符
 * @param refreshTriggerDistance 下拉刷新需要下拉的最小距离
 * @param indicationHeight 刷新指示器（如圆圈、文字）占据的高度
 * @param refreshEnabled 是否启用下拉刷新功能
 * @param loadMoreEnabled 是否启用加载更多功能
 * @param indicator 刷新指示器的Composable内容
 * @param content 需要被刷新的主要内容
 */
@Composable
fun SwipeRefreshAndLoadMore(
    state: MySwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshTriggerDistance: Dp = 120.dp,
    indicationHeight: Dp = 56.dp, // 默认的指示器高度
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    indicator: @Composable BoxScope.(Modifier, MySwipeRefreshState, Dp) -> Unit = { m, s, t ->
        mySwipeRefreshIndicator(m, s, t)
    },
    content: @Composable (Modifier) -> Unit,
) {
    // Both conversions run on every recomposition, so a change of density or Dp arguments reaches
    // the connection below. For example, 120.dp at density 2.0 gives 240px.
    val density = LocalDensity.current
    // 将Dp单位的距离和高度转换为Px，以便在逻辑中使用
    val refreshTriggerPx = with(density) { refreshTriggerDistance.toPx() }
    // This is the resting offset used while location is 1 or 2, whereas refreshTriggerPx sets the
    // height and placement of the indicator box.
    val indicationHeightPx = with(density) { indicationHeight.toPx() }

    // 是否正在刷新
    val isRefreshing = state.refreshing

    // 当刷新状态改变时触发
    LaunchedEffect(isRefreshing) {
        // 状态变为非刷新态时，让指示器偏移量回到0
        if (!state.refreshing) {
            // The effect is keyed on the refreshing flag, so it runs at first composition and on
            // every change of that flag. Only a non-refreshing value animates the offset back to
            // 0.
            state.animateOffsetTo(0f)
        }
    }

    // 协程作用域
    val scope = rememberCoroutineScope()

    // 使用rememberUpdatedState确保在协程中调用时能获取到最新的回调
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    // The connection's lambdas call through these delegates, so a connection remembered once still
    // invokes the newest callbacks without being recreated.
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    // 创建并配置NestedScrollConnection
    val connection = remember(state, scope) {
        // 为SwipeRefreshNestedScrollConnection实例提供所需的参数
        SwipeRefreshNestedScrollConnection(
            // 状态持有者
            state = state,
            // 协程作用域
            coroutineScope = scope,
            // 刷新触发回调
            onRefresh = { currentOnRefresh() },
            // 加载更多触发回调
            onLoadMore = { currentOnLoadMore() }
        )
    }
    // 更新连接的启用状态
    connection.refreshEnabled = refreshEnabled
    // These are assigned outside remember because remember is keyed only on state and scope. The
    // same connection instance therefore still sees the latest flags.
    connection.loadMoreEnabled = loadMoreEnabled
    // 更新触发距离与指示器高度
    connection.refreshTrigger = refreshTriggerPx
    // Assigning the pixel values here keeps the connection's thresholds matched to the current
    // density and arguments.
    connection.indicationHeight = indicationHeightPx

    // 使用BoxWithConstraints来获取父容器的约束（比如最大高度）
    BoxWithConstraints(
        // 应用外部传入的modifier，并启用nestedScroll功能
        modifier = modifier.nestedScroll(connection)
    ) {
        // 非刷新态下，根据位置把指示器平滑地移动到目标偏移量
        if (!state.refreshing) {
            // The key is a Boolean, so the effect restarts only when location enters or leaves the
            // set {1, 2}. The effect is composed only while not refreshing, so becoming refreshing
            // removes it and cancels its animation.
            LaunchedEffect(state.location == 1 || state.location == 2) {
                // 获取当前偏移量
                val currentValue = state.indicatorState.offset
                // 根据位置，确定目标偏移量
                val targetValue = if (state.location == 1 || state.location == 2) {
                    // With 56.dp at density 2.0, the offset animates to 112px over 300 ms.
                    indicationHeightPx
                } else {
                    0f
                }
                // 执行一个平滑的动画，让指示器从当前位置移动到目标位置
                animate(
                    initialValue = currentValue,
                    targetValue = targetValue,
                    animationSpec = tween(300) // 动画持续300ms
                ) { value, _ ->
                    // 仅在非刷新态下更新，避免和刷新中的状态冲突
                    if (!state.refreshing) {
                        // The current direction is passed back unchanged, so the animation only
                        // moves the offset.
                        state.updateIndicator(value, state.indicatorState.direction, refreshTriggerPx)
                    }
                }
            }
        }
        // 将当前指示器偏移量（Px）转换为dp，以便在布局中使用
        val indicatorDp = with(LocalDensity.current) { state.indicatorState.offset.toDp() }
        // 根据方向，给内容添加相应的内边距，以避免内容被指示器遮挡
        val contentModifier: Modifier = when (state.indicatorState.direction) {
            // 加载更多，给底部加内边距
            2 -> Modifier.padding(bottom = indicatorDp)
            // 刷新，给顶部加内边距
            48 -> Modifier.padding(top = indicatorDp)
            // 其他情况，不加内边距
            else -> Modifier
        }
        // 渲染可被刷新的主要内容
        content(contentModifier)
        // 方向为0时不显示指示器
        if (state.indicatorState.direction != 0) {
            // 创建用于定位和动画指示器的Modifier
            val indicatorModifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .graphicsLayer {
                    // 使用graphicsLayer来控制指示器的垂直偏移
                    translationY = if (state.indicatorState.direction == 2) {
                        // The box is refreshTriggerDistance tall and its top sits offset pixels
                        // above the bottom edge. With maxHeight 2000 and offset 112, the top sits
                        // at 1888, and the top-aligned indicator fills the 112px freed by the
                        // bottom padding.
                        constraints.maxHeight - state.indicatorState.offset
                    } else {
                        // This puts the box's bottom edge at offset. With a trigger of 240 and an
                        // offset of 112, the translation is -128, so the BottomCenter indicator
                        // shows in the top 112px, matching the top padding.
                        state.indicatorState.offset - refreshTriggerPx
                    }
                }
            // 指示器容器
            Box(modifier = indicatorModifier) {
                // 调用传入的indicator lambda来渲染实际的指示器UI
                indicator(
                    Modifier.align(
                        if (state.indicatorState.direction == 48) Alignment.BottomCenter else Alignment.TopStart
                    ),
                    state,
                    indicationHeight
                )
            }
        }
    }
}
