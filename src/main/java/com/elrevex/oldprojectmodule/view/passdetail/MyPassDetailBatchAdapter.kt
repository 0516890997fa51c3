/*
 * Binds one row per pass batch: a rounded cover image, a background chosen by whether the batch
 * has cards, and either an empty state or a nested three-column grid of card numbers built with
 * BatchForCardAdapter. Grid taps also fire the row's own click and are reported to
 * OnCardClickListener with the row's adapter position.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.view.MotionEvent
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.PassCardListEntity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.widget.GrayConstraintLayout

class MyPassDetailBatchAdapter(data: MutableList<PassCardListEntity>) :
    BaseQuickAdapter<PassCardListEntity, BaseViewHolder>(
        R.layout.creator_item_my_pass_detail,
        data
    ) {

    var onCardClickListener: OnCardClickListener? = null

    override fun convert(holder: BaseViewHolder, item: PassCardListEntity) {
        // The corner radius for the cover comes from 4 dp converted to pixels.
        val roundDp = DisplayUtils.convertDp2Pixel(4f, context).toInt()
        holder.getView<ImageView>(R.id.iv_cover).loadImage(
            item.profileImg.addUrlZipParams(),
            placeholder = 0,
            cornerRadius = roundDp
        )

        val imageRes = if (item.cardList.isNullOrEmpty()) {
            com.valmelio.resourcelib.R.mipmap.ic_my_pass_no_num
        } else {
            com.valmelio.resourcelib.R.mipmap.ic_my_pass_detail_cover
        }

        holder.getView<ImageView>(R.id.iv_cover_bg).setImageResource(imageRes)

        // An empty or null card list grays the row, hides the grid and its labels, and shows the
        // empty text.
        if (item.cardList.isNullOrEmpty() || item.cardList.size <= 0) {
            holder.setGone(R.id.recycler, true)
            holder.setGone(R.id.tv_collect_pass_txt, true)
            holder.setGone(R.id.constraint_rang, true)
            holder.setGone(R.id.tv_empty, false)
            holder.getView<GrayConstraintLayout>(R.id.gray_constraintLayout).isGray = true
        } else {
            holder.setGone(R.id.recycler, false)
            holder.getView<GrayConstraintLayout>(R.id.gray_constraintLayout).isGray = false
            holder.setGone(R.id.constraint_rang, false)
            holder.setGone(R.id.tv_collect_pass_txt, false)
            holder.setGone(R.id.tv_empty, true)
            // A new inner adapter is built on every bind, over a copy of cardList.
            val adapter = BatchForCardAdapter(item.cardList.toMutableList())
            // Position 8 with more than nine cards is the look-all cell, so it reports an empty
            // card string. Other taps read oriCardList at the same index as the shown cardList
            // entry, so the two lists must line up.
            adapter.setOnItemClickListener { _, _, position ->
                if (item.cardList.size > 9 && position == 8) {
                    onCardClickListener?.onCardClickListener("", holder.absoluteAdapterPosition)
                } else if (!item.oriCardList.isNullOrEmpty()) {
                    onCardClickListener?.onCardClickListener(
                        item.oriCardList[position],
                        holder.absoluteAdapterPosition
                    )
                }
            }
            holder.getView<RecyclerView>(R.id.recycler).apply {
                this.isNestedScrollingEnabled = false
                layoutManager = GridLayoutManager(context, 3)
                this.adapter = adapter
                // On finger lift the row's own click fires as well. Returning false leaves the
                // touch to the grid, so its item click still runs.
                setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick()
                    }
                    false
                }
            }
        }
    }

    /**
     * Receives the tapped card, or an empty string for the look-all cell, along with the row's
     * position.
     */
    interface OnCardClickListener {
        fun onCardClickListener(card: String, position: Int)
    }
}
