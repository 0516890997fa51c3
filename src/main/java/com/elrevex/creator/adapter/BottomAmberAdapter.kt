/*
 * Binds each work's name, cover, counts and first comment. The count binding lives in bindCounts
 * so that the payload overload can rebind only that part. Glide and string formatting both use the
 * host context passed in.
 */
package com.elrevex.creator.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.BottomAmberListEntity
import com.elrevex.creator.entity.CommentList
import com.valmelio.creator.R

/**
 * The works of the selected channel: cover, pin, like and comment counts, and the first comment,
 * whose tap asks the page to reply (setListener).
 */
class BottomAmberAdapter(data: MutableList<BottomAmberListEntity>, private val host: Context) :
    BaseQuickAdapter<BottomAmberListEntity, BaseViewHolder>(R.layout.item_creator_amber, data) {

    interface ReplayListener {
        fun onReply(commentList: CommentList?)
    }

    private var listener: ReplayListener? = null

    fun setListener(listener: ReplayListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BottomAmberListEntity) {
        holder.setText(R.id.tv_name, item.amberName)
        bindCounts(holder, item)
        // The cover falls back to the first entry of imgShowUrlList when amberCoverUrl is null or
        // empty: an empty cover url with a list of two urls loads the first url.
        val cover = item.amberCoverUrl?.takeIf { it.isNotEmpty() } ?: item.imgShowUrlList?.firstOrNull()
        Glide.with(host).load(cover).into(holder.getView<ImageView>(R.id.iv_cover))
        val first = item.commentData?.data?.firstOrNull()
        holder.setText(R.id.tv_comment, first?.let { "${it.user_nickname}: ${it.content}" } ?: "")
        // The reply callback gets the first comment, or null when there is none. The listener is
        // read at tap time, so setting it after binding still works.
        holder.getView<android.view.View>(R.id.tv_comment).setOnClickListener { listener?.onReply(first) }
    }

    // The "refresh" payload rebinds only the counts after a like.
    override fun convert(holder: BaseViewHolder, item: BottomAmberListEntity, payloads: List<Any>) = bindCounts(holder, item)

    private fun bindCounts(holder: BaseViewHolder, item: BottomAmberListEntity) {
        // isTop 1 shows the unpin text; any other value, null included, shows pin.
        holder.setText(R.id.tv_up, if (item.isTop == 1) R.string.creator_untop else R.string.creator_top)
        holder.setText(R.id.tv_zan, host.getString(R.string.creator_like, item.likeCount ?: "0"))
        holder.setText(R.id.tv_expand, host.getString(R.string.creator_comments, item.commentCount ?: 0))
    }
}
