package com.valmelio.resourcelib.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 圆角图片，与 RoundRectImageView 相同。
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundRectImageView(context, attrs)
