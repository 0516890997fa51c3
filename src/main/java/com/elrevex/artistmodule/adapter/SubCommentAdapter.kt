/*
 * Binds the replies under one parent comment: avatar, name, content, time, like count and state, a
 * delete button, a creator tag and a "show all" line. Taps on delete, like and the row go to the
 * listeners set through the three setters, each called with false first, then parentPos and the
 * row's layoutPosition. parentPos, creatorID and totalCount are mutable, so the host can update
 * them before the rows are rebound.
 */
package com.elrevex.artistmodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.TimeHelp

class SubCommentAdapter(
    var parentPos: Int,
    var creatorID: String,
    var totalCount: Int,
    layoutResId: Int,
    dataList: ArrayList<ItemDynamicCommentInfo>,
) : BaseQuickAdapter<ItemDynamicCommentInfo, BaseViewHolder>(layoutResId, dataList) {

    private var onBtnDeleteClickListener: ((isBigger: Boolean, parentPos: Int, pos: Int) -> Unit)? =
        null
    private var onBtnLoveClickListener: ((isBigger: Boolean, isLove: Boolean, parentPos: Int, pos: Int) -> Unit)? =
        null
    private var onItemClickListener: ((isBigger: Boolean, parentPos: Int, pos: Int) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicCommentInfo) {
        Glide.with(context).load(itemInfo.user_avatarurl)
            .into(holder.getView(R.id.sub_comment_head_img))
        holder.setText(R.id.tv_sub_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_sub_comment_content, itemInfo.content)
        // A missing timestamp is formatted as 0.
        holder.setText(R.id.tv_sub_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0))
        // A count of exactly "0" shows as empty text, so no number appears beside the heart.
        holder.setText(
            R.id.tv_sub_comment_love_count,
            if (itemInfo.zan_count == "0") "" else itemInfo.zan_count
        )
        holder.getView<ImageView>(R.id.img_sub_comment_love).isSelected =
            "true" == itemInfo.isLike
        // Elvis binds tighter than ==, so this compares (user_id or "") with the login id. The
        // button shows for the reply's author or for the creator; with no login, both sides
        // compare against null and it stays hidden.
        holder.getView<View>(R.id.btn_sub_del_comment).visibility =
            if (itemInfo.user_id
                    ?: "" == UserUtils.getLoginInfo()?.id || creatorID == (UserUtils.getLoginInfo()?.id)
            ) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_show_more_comment).apply {
            // Every row from position 1 onward shows the line once totalCount passes 2. For
            // example, with totalCount 5, row 0 hides it and rows 1 and 2 show it.
            visibility = if (holder.layoutPosition >= 1 && totalCount > 2) View.VISIBLE else View.GONE
            text = getShowAllCommentText(totalCount)
        }
        // The tag marks replies written by the creator; a null user_id counts as "".
        holder.getView<View>(R.id.creator_tag).visibility =
            if (creatorID != (itemInfo.user_id ?: "")) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.btn_sub_del_comment).setOnClickListener {
            onBtnDeleteClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_sub_love).setOnClickListener {
            // The first argument is true when the reply is not liked yet, and the second argument
            // is always false.
            onBtnLoveClickListener?.invoke(
                "true" != itemInfo.isLike,
                false,
                parentPos,
                holder.layoutPosition
            )
        }
        holder.getView<View>(R.id.sub_item_root_view).setOnClickListener {
            onItemClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }
    }

    /**
     * 动态二级评论的item点击事件
     */
    fun setOnItemClickListener(onItemClickListener: ((isBigger: Boolean, parentPos: Int, pos: Int) -> Unit)? = null) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnBtnLoveClickListener(onBtnLoveClickListener: ((isBigger: Boolean, isLove: Boolean, parentPos: Int, pos: Int) -> Unit)? = null) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    /**
     * 动态二级评论的删除按钮点击事件
     */
    fun setOnBtnDeleteClickListener(onBtnDeleteClickListener: ((isBigger: Boolean, parentPos: Int, pos: Int) -> Unit)? = null) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    /**
     * Fills the resource string's placeholder with num as text, read through the application
     * context rather than the adapter's.
     */
    private fun getShowAllCommentText(num: Int): String {
        return String.format(
            getResourceString(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.string.dynamic_comments_btn_show_all
            ), num.toString()
        )
    }
}
