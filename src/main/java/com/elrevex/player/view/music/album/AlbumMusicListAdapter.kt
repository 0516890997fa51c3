/*
 * List adapter for an album's tracks that shows a numbered name and artist row and highlights the
 * track being played. The highlight is kept as a layout position, which includes header rows.
 * setPlayPosition converts a data index to that form and redraws every row. Row clicks are sent to
 * a single registered callback.
 */
package com.elrevex.player.view.music.album

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.player.R
import com.elrevex.player.entity.ItemMusicInfoDetail
import com.valmelio.resourcelib.ext.doubleNum

class AlbumMusicListAdapter(
    layoutResId: Int,
    data: MutableList<ItemMusicInfoDetail>) : BaseQuickAdapter<ItemMusicInfoDetail, BaseViewHolder>(layoutResId, data) {

    // item点击回调
    private var onItemClickListener: ((pos: Int) -> Unit)? = null

    // 记录当前播放的位置
    private var playPosition = -1

    override fun convert(holder: BaseViewHolder, item: ItemMusicInfoDetail) {
        // 设置歌曲序号
        holder.setText(R.id.tv_item_index, (holder.layoutPosition - headerLayoutCount + 1).doubleNum())
        // 设置音乐名称
        holder.setText(R.id.tv_item_music_name, item.name ?: "-")
        // 设置音乐演唱歌手
        holder.setText(R.id.tv_item_music_artist, item.performer ?: "-")
        // 注册点击事件
        holder.getView<View>(R.id.item_layout).setOnClickListener {
            // 点击回调
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        // 当前播放的音乐设为选中状态
        if (playPosition == holder.layoutPosition) {
            // All three text views share the selected flag so they are styled together.
            holder.getView<View>(R.id.tv_item_index).isSelected = true
            holder.getView<View>(R.id.tv_item_music_name).isSelected = true
            holder.getView<View>(R.id.tv_item_music_artist).isSelected = true
        } else {
            // Rows are recycled, so the flag must be cleared explicitly or a reused view keeps the
            // old highlight.
            holder.getView<View>(R.id.tv_item_index).isSelected = false
            holder.getView<View>(R.id.tv_item_music_name).isSelected = false
            holder.getView<View>(R.id.tv_item_music_artist).isSelected = false
        }
    }

    // 注册点击事件
    fun registerOnItemClickListener(onItemClickListener: (pos: Int) -> Unit) {
        // A new registration replaces any earlier one. The position passed on click is the layout
        // position, headers included.
        this.onItemClickListener = onItemClickListener
    }

    // 记录当前播放位置
    fun setPlayPosition(pos: Int) {
        // The data index is shifted by the header count to match holder.layoutPosition in convert.
        // Passing -1 with no headers leaves -1, which matches no row. A full refresh is needed so
        // the previously highlighted row is redrawn as unselected.
        this.playPosition = pos + headerLayoutCount
        // 刷新页面
        notifyDataSetChanged()
    }
}
