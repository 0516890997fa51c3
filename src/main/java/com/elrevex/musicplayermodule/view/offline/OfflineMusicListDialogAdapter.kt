/*
 * Binds each composition to a row showing its position, name and performer, and marks the current
 * track. The current index and the playing flag are set from outside and take effect only on the
 * next bind. The click handlers pass the row's layout position to callbacks that the dialog
 * registers.
 */
package com.elrevex.musicplayermodule.view.offline

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.musicplayermodule.R
import com.elrevex.oldprojectmodule.entity.Composition
import com.valmelio.resourcelib.ext.doubleNum

/**
 * 音乐播放列表 弹窗
 */
class OfflineMusicListDialogAdapter(layoutResId: Int, data: MutableList<Composition>?) :
  BaseQuickAdapter<Composition, BaseViewHolder>(layoutResId, data) {

  @SuppressLint("SetTextI18n")
  override fun convert(holder: BaseViewHolder, item: Composition) {
    // layoutPosition is zero-based, so the first row is passed to doubleNum as 1.
    holder.setText(R.id.tv_item_index, doubleNum(holder.layoutPosition + 1))
    holder.setText(R.id.tv_music_name, item.name ?: "")
    holder.setText(R.id.tv_owner_name, item.performer ?: "")
    // Listeners are set again on every bind and read layoutPosition when clicked, so they report
    // the row's position at click time.
    holder.itemView.setOnClickListener {
      itemClickListener?.invoke(holder.layoutPosition)
    }

    holder.getView<View>(R.id.item_btn_play).setOnClickListener {
      onBtnPlayClickListener?.invoke(holder.layoutPosition)
    }

    holder.getView<View>(R.id.tv_music_name).isSelected =
      holder.layoutPosition == currentPlayIndex

    // On the current row, the play button is selected only while music is not playing. For
    // example, index 2 while paused gives selected true. Every other row's button is always
    // selected.
    if (holder.layoutPosition == currentPlayIndex) {
      holder.getView<View>(R.id.item_btn_play).isSelected = !musicIsPlaying
    } else {
      holder.getView<View>(R.id.item_btn_play).isSelected =
        true
    }
  }

  /**
   * Starts at 0, so the first row counts as current until setPlayIndex is called.
   */
  private var currentPlayIndex = 0
  private var musicIsPlaying = false

  private var itemClickListener: ((Int) -> Unit)? = null
  private var onBtnPlayClickListener: ((Int) -> Unit)? = null

  fun registerOnItemClickListener(itemClickListener: (Int) -> Unit) {
    this.itemClickListener = itemClickListener
  }

  fun registerOnBtnPlayClickListener(onBtnPlayClickListener: (Int) -> Unit) {
    this.onBtnPlayClickListener = onBtnPlayClickListener
  }

  fun setPlayIndex(currentPlayIndex: Int) {
    this.currentPlayIndex = currentPlayIndex
  }

  fun musicIsPlaying(playing: Boolean) {
    musicIsPlaying = playing
  }
}
