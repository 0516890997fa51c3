/*
 * Shows a loading spinner by switching the ProgressBar to indeterminate mode at construction, so
 * callers never set a progress value.
 */
package com.elrevex.chatmodule.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 加载中指示器：一个不确定进度的 ProgressBar，动画由 setIndeterminateDrawable 传入的样式决定
 */
class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
