/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a status text for each refresh state
 * and rotates an icon. While the user drags, the icon turns in proportion to the pull. During
 * refreshing, a 1200 ms linear 0–360° spin restarts from onAnimationEnd for as long as the last
 * state seen in onStateChanged is Refreshing. onFinish cancels the spin, resets the icon and shows
 * a result text.
 */
package com.elrevex.chatmodule.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatWidgetRefreshHeaderLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class CoterieRefreshHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    LinearLayout(context, attrs), RefreshHeader, Animator.AnimatorListener {
    private lateinit var mBinding: ChatWidgetRefreshHeaderLayoutBinding
    private var mAnimatorSet = AnimatorSet()
    private var executeAnimDuration = 1200L
    /**
     * Last state from onStateChanged. onAnimationEnd reads it to decide whether to spin again.
     */
    private var refreshState: RefreshState? = null
    init {
        inflate(context, R.layout.chat_widget_refresh_header_layout, this)
        mBinding = ChatWidgetRefreshHeaderLayoutBinding.bind(this)
        mAnimatorSet.addListener(this)
        setBackgroundColor(ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_000000))
        // Padding comes from setViewPaddingStatus with the activity returned by topActivity().
        // When that returns null, no padding is applied.
        BaseApplication.instance.topActivity()?.let {
            setViewPaddingStatus(this, it)
        }
    }

    override fun getView(): View = this@CoterieRefreshHeaderView

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startRotation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        resetRotation()
        if (success) {
            mBinding.refreshText.text = "数据刷新完成"
        } else {
            mBinding.refreshText.text = "数据刷新失败"
        }
        // The returned 500 is the delay in milliseconds that the refresh layout waits after
        // finishing, while the result text stays visible.
        return 500
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = true

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        refreshState = newState
        when (newState) {
            RefreshState.PullDownToRefresh, RefreshState.None -> {
                mBinding.refreshText.text = "继续下拉刷新"
            } RefreshState.Refreshing -> {
                mBinding.refreshText.text = "数据加载中..."
            }
            RefreshState.ReleaseToRefresh -> {
                mBinding.refreshText.text = "松开立即刷新"
            }
            else -> {}
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        if (!isDragging) {
            return
        }
        // The drag percent is clamped to 0..1, so the icon turns at most once. For example, 0.25
        // gives 90° and 1.4 gives 360°.
        val newPer = if (percent < 0f) {
            0f
        } else if (percent > 1f) {
            1f
        } else {
            percent
        }
        mBinding.refreshIco.rotation = 360 * newPer
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onAnimationStart(animation: Animator) {}

    /**
     * The set does not repeat, so the loop comes from here. Each end starts another turn while the
     * state is still Refreshing.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (refreshState == RefreshState.Refreshing) {
            startRotation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Spins the icon one full turn in 1200 ms at constant speed. It reuses the shared AnimatorSet
     * so that its end listener can loop the spin.
     */
    private fun startRotation() {
        val animate = ObjectAnimator.ofFloat(mBinding.refreshIco, "rotation", 0f, 360f)
        mAnimatorSet.playTogether(animate)
        mAnimatorSet.setDuration(executeAnimDuration)
        mAnimatorSet.setInterpolator(LinearInterpolator())
        mAnimatorSet.start()
    }

    /**
     * Cancelling ends the loop only if the state is no longer Refreshing when onAnimationEnd then
     * fires.
     */
    private fun resetRotation() {
        mAnimatorSet.cancel()
        mBinding.refreshIco.rotation = 0f
    }
}
