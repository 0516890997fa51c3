/*
 * Shows lyric rows and highlights the row at index, growing its text from 18sp to 19.8sp over 300
 * ms while shrinking the previously highlighted row back to 18sp. The caller moves the highlight
 * through setNewData, which stores the current and previous rows and rebinds every row, and
 * convert then decides for each row whether to animate or just set the size.
 */
package com.elrevex.musicplayermodule.adapter

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.widget.lyric.impl.LrcRow

class MusicAricAdapter(data: MutableList<LrcRow>) :
    BaseQuickAdapter<LrcRow, BaseViewHolder>(R.layout.music_item_aric, data) {

    private var index = 0
    /**
     * Row whose grow animation was last started, so a later rebind of the same highlight sets the
     * enlarged size directly instead of replaying it; the -1 start lets the first bind of row 0
     * animate.
     */
    private var oldIndex = -1
    /**
     * Previously highlighted row, the only non-highlighted row that can play the shrink animation.
     */
    private var lastIndex = -1

    override fun convert(holder: BaseViewHolder, item: LrcRow) {
        val view = holder.getView<TextView>(R.id.tv_aric)
        // Every row starts at 18sp here, so a recycled view keeps no earlier enlarged size unless
        // a branch below changes it.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

        holder.setText(
            R.id.tv_aric, item.content
        )
        if (index == holder.absoluteAdapterPosition) {
            holder.setTextColorRes(R.id.tv_aric, com.valmelio.resourcelib.R.color.color_FF9328)
            if (oldIndex != index) {
                oldIndex = index
                val animator =
                    ValueAnimator.ofFloat(1.0f, 1.1f)
                animator.setDuration(300)
                animator.repeatCount = 0
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation ->
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 18 * animation
                            .animatedValue as Float
                    )
                }
                animator.start()
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 * 1.1f)
            }
        } else {
            holder.setTextColorRes(R.id.tv_aric, com.valmelio.resourcelib.R.color.color_FFFFFF)
            if (oldIndex != index && lastIndex == holder.absoluteAdapterPosition) {
                val animator =
                    ValueAnimator.ofFloat(1.1f, 1.0f)
                animator.duration = 300
                animator.repeatCount = 0
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener { animation ->
                    view.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18 * animation.animatedValue as Float
                    )
                }
                animator.start()
            }
        }
    }

    fun setNewData(index: Int, lastIndex: Int) {
        this.index = index
        this.lastIndex = lastIndex
        notifyDataSetChanged()
    }
}
