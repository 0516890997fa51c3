/*
 * Binds discussion posts to rows that show the author, content, time, like count and like state,
 * plus a nested list of replies when the post has any. The delete action is shown only to the
 * logged-in author. Reply taps and taps on the "more" footer are forwarded to listeners that the
 * host sets through the setters. The footer is attached only when the post's reply_count is above
 * 5.
 */
package com.elrevex.artistmodule.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.DiscussListEntity
import com.elrevex.artistmodule.entity.Replys
import com.elrevex.resourcelib.R.mipmap
import com.elrevex.resourcelib.utils.UserUtils

/**
 * 类描述：讨论区详情对已读用列表展示
 */
class ArtistDiscussAdapter(
    data: MutableList<DiscussListEntity>,
    private var keepReplies: Boolean,
    private var collectUserid: String
) : BaseQuickAdapter<DiscussListEntity, BaseViewHolder>(
    R.layout.artist_item_discuss,
    data
) {

    /**
     * Called with the tapped reply; while null, taps are dropped.
     */
    private var replyClickListener: OnReplyClickListener? = null
    /**
     * Called to load more replies of a post.
     */
    private var moreRepliesListener:OnMoreRepliesClickListener? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: DiscussListEntity) {
        Glide.with(holder.itemView.context)
            .load(item.user_avatarurl)
            .placeholder(mipmap.ic_default_head_img)
            .into(holder.getView(R.id.iv_avatar))

        holder.setText(R.id.tv_title, item.user_nickname)
        holder.setText(R.id.tv_content, item.content)
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.tv_zan_count, item.zan_count.toString())
        //展示删除按钮
        val loginInfo = UserUtils.getLoginInfo()
        // The delete action is hidden when nobody is logged in or the logged-in id differs from
        // the post's user_id.
        holder.setGone(R.id.tv_delete,loginInfo == null || loginInfo.id != item.user_id)
        //是否点赞
        holder.getView<ImageView>(R.id.iv_zan).isSelected = item.isLike == true


        // The footer is inflated without a parent on every bind.
        val replyHotItemBottom = LayoutInflater.from(context).inflate(R.layout.artist_item_discuss_bottom,null)
        val hotReplyList = arrayListOf<Replys>()
        // Because it is lazy, the reply adapter and its child click wiring are created only when
        // the post has replies; the adapter is backed by hotReplyList, which is created fresh in
        // each bind.
        val hotReplyAdapter by lazy {
            DiscussReplyAdapter(hotReplyList).also {
                it.addChildClickViewIds(R.id.container)
                it.setOnItemChildClickListener { adapter, view, position ->
                    val replys = adapter.getItem(position) as Replys
                    when (view.id){
                        // Taps on a reply's container are forwarded through getReplyClickListener.
                        R.id.container -> getReplyClickListener()?.onReplyClick(replys)
                    }
                }
            }
        }
        // Replies are shown only when replys is non-null and non-empty; otherwise the nested list
        // is hidden.
        if (item.replys?.size != null && item.replys?.size!! > 0) {
            if (hotReplyList.size > 0 && !keepReplies) {
                hotReplyList.clear()
            }
            hotReplyList.addAll(item.replys ?: arrayListOf())
            holder.getView<RecyclerView>(R.id.recycler).visibility = View.VISIBLE
            holder.getView<RecyclerView>(R.id.recycler).layoutManager =
                LinearLayoutManager(holder.itemView.context)
            holder.getView<RecyclerView>(R.id.recycler).adapter = hotReplyAdapter
            // For example, a reply_count of 12 shows the footer with "查看全部12条数据", while a
            // reply_count of 5 gets no footer.
            if (item.reply_count > 5) {
                replyHotItemBottom.findViewById<TextView>(R.id.tv_more)
                    .also {
                        it.text = "查看全部" + item.reply_count + "条数据"
                        it.setOnClickListener{
                            // Passes the sortindex of the last loaded reply as a Long, along with
                            // the row position and post id; if that sortindex is null, the tap
                            // does nothing.
                            item.replys?.let { replys ->
                                replys[replys.size - 1].sortindex?.let { sortIndex ->
                                    moreRepliesListener?.onMoreRepliesClick(sortIndex.toLong(),holder.layoutPosition,item.id)
                                }
                            }
                        }
                    }
                hotReplyAdapter.setFooterView(replyHotItemBottom)
            }else{
                hotReplyAdapter.removeFooterView(replyHotItemBottom)
            }
            // Refreshes the reply list after its data and footer have changed.
            hotReplyAdapter.notifyDataSetChanged()
        } else {
            holder.getView<RecyclerView>(R.id.recycler).visibility = View.GONE
        }
    }

    fun getReplyClickListener(): OnReplyClickListener? {
        return replyClickListener
    }

    fun setReplyClickListener(replyClickListener: OnReplyClickListener?) {
        this.replyClickListener = replyClickListener
    }

    fun setMoreRepliesListener(moreRepliesListener: OnMoreRepliesClickListener?) {
        this.moreRepliesListener = moreRepliesListener
    }

    /**
     * Receives the sortindex of the last shown reply, the row position and the post id.
     */
    interface OnMoreRepliesClickListener{
        fun onMoreRepliesClick(sortIndex:Long,position:Int,discussId:String)
    }

    interface OnReplyClickListener {
        fun onReplyClick(replys: Replys)
    }

}
