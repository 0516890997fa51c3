package com.elrevex.minemodule.widget.ar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elrevex.oldprojectmodule.databinding.MineWidgetArVideoViewBinding

/**
 * The AR video's preview box of the AR video record page (its layout holds it under ar_video_view), laid out from
 * mine_widget_ar_video_view.
 */
class ArVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        MineWidgetArVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
