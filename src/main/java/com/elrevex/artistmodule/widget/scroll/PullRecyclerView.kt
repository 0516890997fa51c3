/*
 * A RecyclerView that shows a pull-down overscroll as top padding. While pulling is enabled,
 * onTouchEvent grows pullOffset from downward drags made at the top of the list and shrinks it on
 * upward drags. It applies the offset as padding and reports it to touchListener. On release the
 * offset snaps to the screen height or to 0 and the padding is animated there. Separately,
 * onScrolled sums dy into totalScrollY for scrollListener, and a release that animates resets that
 * sum to minus the snapped offset.
 */
package com.elrevex.artistmodule.widget.scroll

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import kotlin.math.abs

class PullRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs){
    /**
     * Recomputed on every touch event while pulling is enabled, from whether the list can still
     * scroll upward.
     */
    private  var atTop = true
    private var pullOffset = 0f
    /**
     * Downward finger travel at the top adds 60% of its distance, while upward travel removes its
     * full distance. For example, 50 px down gives an offset of 30, and a further 20 px up leaves
     * 10.
     */
    private var pullRatio = 0.6f
    private var pullThreshold =0f
    private var maxPullOffset = 0f
    private var animatorSet: AnimatorSet
    private var pullEnabled = true
    private  var touchDownY = 0f
    private  var lastTouchY = 0f
    private var scrollListener : ((Float) -> Unit)? = null
    private var touchListener : ((Int) -> Unit)? = null
    private var touchUpListener : ((Int) -> Unit)? = null
    private var totalScrollY = 0f//滚动距离

    init {
        // Reaching pullThreshold on release snaps the offset to maxPullOffset, the screen height;
        // anything less snaps it to 0.
        pullThreshold = DisplayUtils.convertDp2Pixel(100f, BaseApplication.getInstance()).toFloat()
        maxPullOffset = DisplayUtils.getScreenHeight(BaseApplication.getInstance())* 1.0f
        animatorSet = AnimatorSet()
    }

    /**
     * 重置下拉偏移量并回弹
     */
    fun resetPullOffset() {
        pullOffset = 0f
        animatePullBack()
    }

    /**
     * Animates paddingTop over 120 ms, linearly, from its current value to pullOffset. When the
     * animation ends or is cancelled, the list scrolls to position 0.
     */
    private fun animatePullBack(){
        val animator = ValueAnimator()
        animator.setIntValues(this.paddingTop, pullOffset.toInt())
        animator.duration = 120
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator -> updatePaddingFromAnimation(this, valueAnimator) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                scrollToPosition(0)
            }
            override fun onAnimationCancel(animation: Animator) {
                scrollToPosition(0)
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The running set is cancelled before it is replaced, so a previous pull-back cannot keep
        // writing padding while the new one runs.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.start()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // This is a running sum of dy since the last reset, not a position read from the layout.
        // resetScrollDistance or an animated release resets it.
        totalScrollY += dy
        scrollListener?.invoke(totalScrollY)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // When pulling is off, events skip all offset tracking and the result comes straight from
        // RecyclerView.
        if (!pullEnabled) {
            return super.onTouchEvent(e)
        }

        // 检查是否在顶部
        atTop = !canScrollVertically(-1)

        when (e?.action) {
            // 手指按下
            MotionEvent.ACTION_DOWN -> {
                touchDownY = e.y
                lastTouchY = e.y
                Log.e("xiang", "按下==$lastTouchY")
            }

            // 手指移动
            MotionEvent.ACTION_MOVE -> {
                // 初始化 lastTouchY
                if (lastTouchY == 0f) {
                    // A touch at exactly y = 0 also looks unset, so that MOVE only records a
                    // starting point.
                    touchDownY = e.y
                    lastTouchY = e.y
                } else {
                    // 处理向下拉动
                    if (e.y > lastTouchY) {
                        // Downward movement adds offset only while the list is at its top; upward
                        // movement always removes offset and is floored at 0.
                        if (atTop) {
                            val deltaY = (e.y - lastTouchY) * pullRatio
                            pullOffset += deltaY.coerceAtLeast(0f)
                            Log.e("xiang", "向下==")
                        }
                    } else {
                        // 处理向上滑动
                        val deltaY = lastTouchY - e.y
                        pullOffset -= deltaY.coerceAtLeast(0f)
                        if (pullOffset < 0f) {
                           pullOffset = 0f
                        }
                        Log.e("xiang", "向上")
                    }
                    // Padding and touchListener are updated on every MOVE after the first, even
                    // when the offset did not change; the listener gets the offset truncated to an
                    // Int.
                    setPadding(0, pullOffset.toInt(), 0, paddingBottom)
                    touchListener?.invoke(pullOffset.toInt())
                    lastTouchY = e.y
                }
            }

            // 手指抬起或取消
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 重置触摸状态
                lastTouchY = 0f
                // 判断是否超过下拉阈值
                pullOffset = if (pullOffset >= pullThreshold) maxPullOffset else 0f // 如果下拉距离足够，则刷新到最大偏移量
                // A release less than 8 px from the touch-down point counts as a tap. The padding
                // is cleared without animation, the listener gets 0, and totalScrollY is left
                // unchanged.
                if (abs(e.y  - touchDownY) < 8) {
                    setPadding(0, 0 , 0, paddingBottom)
                    touchUpListener?.invoke(0)
                }else if((atTop || (paddingTop != 0 && paddingTop < pullThreshold) || paddingTop > 0)){
                    animatePullBack()
                    // After a snap to a screen height of 2000 px, the sum restarts at -2000. The
                    // scroll listener then measures from the pulled position.
                    totalScrollY = -pullOffset
                    touchUpListener?.invoke(pullOffset.toInt())
                }
                touchDownY = 0f
            }
        }
        Log.e("xiang", "越界距离====" + pullOffset)
        // RecyclerView still handles every event so normal scrolling continues. True is returned
        // whatever it answers, so this view keeps getting the rest of the gesture.
        super.onTouchEvent(e)
        return true
    }

    fun setPullEnabled(enabled: Boolean) {
        this.pullEnabled = enabled
    }

    fun setScrollListener(listener : (Float)->Unit){
        this.scrollListener = listener
    }

    fun setTouchListener(listener : (Int)->Unit){
        this.touchListener = listener
    }

    fun setTouchUpListener(listener : (Int)->Unit){
        this.touchUpListener = listener
    }

    fun resetScrollDistance(){
        totalScrollY = 0f
    }

    companion object{
        //刷新动画
        private fun updatePaddingFromAnimation(anchorPlayActivity: PullRecyclerView, animation: ValueAnimator) {
            anchorPlayActivity.setPadding(0, animation.animatedValue as Int, 0, anchorPlayActivity.paddingBottom)
        }
    }

}
