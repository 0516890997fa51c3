/*
 * Binds each joined circle to a row showing the subscribed user's picture, the group name, the
 * last message and an unread badge. A tap on the row is passed to one listener that is set from
 * outside.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistMuiscCircleInfo
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The music circles (fan groups) the user joined: name, last message with its sender, and the unread count; a tap
 * reports the adapter position, headers included.
 */
class TabDynamicMusicCircleAdapter(layoutResId: Int, data: MutableList<ArtistMuiscCircleInfo.MyJoinFan>) :
    BaseQuickAdapter<ArtistMuiscCircleInfo.MyJoinFan, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setOnItemClick is called, and taps before that are ignored.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ArtistMuiscCircleInfo.MyJoinFan) {
        holder.getView<ImageView>(R.id.img_group).loadImage(item.subscribeUserImg.addUrlZipParams())
        holder.setText(R.id.tv_group_name, item.groupName)
        // With a sender the line reads sender, full-width colon, content; with no sender only the
        // content shows.
        holder.setText(R.id.tv_last_msg, item.lastMsgNickName?.let { "$it：${item.lastMsgContent}" } ?: item.lastMsgContent)
        holder.setText(R.id.tv_unread, item.unReadMsgCount.toString())
        // The badge text is set even when the count is zero or below, but the badge is then
        // hidden: a count of 3 shows "3", while 0 or -1 hides it.
        holder.setGone(R.id.tv_unread, item.unReadMsgCount <= 0)
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.layoutPosition) }
    }
}
