package com.valmelio.resourcelib.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.databinding.WidgetRefreshHeaderLayoutBinding

/**
 * Default pull-to-refresh header: the icon turns with the drag (one turn at full height) and spins
 * while refreshing.
 */
class HomeRefreshHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RefreshHeader {
    private val mBinding: WidgetRefreshHeaderLayoutBinding
    private val spin = ObjectAnimator.ofFloat(null, "rotation", 0f, 360f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        inflate(context, R.layout.widget_refresh_header_layout, this)
        mBinding = WidgetRefreshHeaderLayoutBinding.bind(getChildAt(0))
        spin.target = mBinding.headerIco
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {
        if (colors.isNotEmpty()) setBackgroundColor(colors[0])
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) mBinding.headerIco.rotation = 360 * percent.coerceIn(0f, 1f)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        spin.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        spin.cancel()
        mBinding.headerIco.rotation = 0f
        return 300
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
                                newState: com.scwang.smart.refresh.layout.constant.RefreshState) {}
}
