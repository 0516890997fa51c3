/*
 * Binds comment items into list rows: avatar, name, text, time and like count, plus top, delete
 * and creator markers chosen by comparing the logged-in user id, the comment author id and
 * creatorID. A comment with replies gets a nested, non-scrolling list driven by SubCommentAdapter,
 * which receives this adapter's love, delete and item listeners. Callers register callbacks
 * through the setters. Each click handler here reads the listener field when clicked, but the
 * nested adapter only gets the values held at bind time.
 */
package com.elrevex.artistmodule.view.dynamic

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemDynamicCommentInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.elrevex.artistmodule.adapter.SubCommentAdapter
import com.valmelio.resourcelib.utils.TimeHelp

class DynamicCommentAdapter(
    private val creatorID: String,
    layoutResId: Int,
    dataList: ArrayList<ItemDynamicCommentInfo>
) : BaseQuickAdapter<ItemDynamicCommentInfo, BaseViewHolder>(layoutResId, dataList) {

    /**
     * Love callback; this adapter's own rows pass true as the first argument when the item is not
     * yet liked, always pass true as the second, and pass the row position for both positions.
     */
    private var onBtnLoveClickListener: ((
        clickPaisEnabled: Boolean, isCancelLove: Boolean, position: Int, subPosition: Int) -> Unit)? = null

    private var onBtnDeleteClickListener: ((btnHint: Boolean, position: Int, subPosition: Int) -> Unit)? = null

    private var onBtnTopClickListener: ((isTopped: Boolean, position: Int) -> Unit)? = null

    /**
     * Item callback; this adapter's rows send true, -1 and the row position, and the same callback
     * is handed to every nested reply list.
     */
    private var onItemClickListener: ((isChildView: Boolean, parentPosition: Int, childAdapter: Int) -> Unit)? = null

    /**
     * The login id is read again for each visibility check, so with no logged-in user (null id)
     * both the top and delete buttons are hidden.
     */
    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicCommentInfo) {
        Glide.with(context).load(itemInfo.user_avatarurl).into(holder.getView<ImageView>(R.id.item_comment_head_img))

        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        // A missing timestamp is formatted as 0L rather than skipped.
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0L))
        holder.setText(R.id.tv_comment_love_count, itemInfo.zan_count)

        // The flags are strings: only exactly "1" marks a comment as topped and only exactly
        // "true" marks it as liked; any other value, null included, shows as unselected.
        holder.getView<ImageView>(R.id.btn_top_comment).isSelected = "1" == itemInfo.istop
        holder.getView<ImageView>(R.id.img_comment_love).isSelected = "true" == itemInfo.isLike

        // 当前用户是动态作者时显示置顶按钮
        holder.getView<View>(R.id.btn_top_comment).visibility =
            if (creatorID == UserUtils.getLoginInfo()?.id) View.VISIBLE else View.GONE

        // 评论作者或动态作者可见删除按钮
        holder.getView<View>(R.id.btn_del_comment).visibility =
            if (itemInfo.user_id?:"" == (UserUtils.getLoginInfo()?.id)
                || creatorID == (UserUtils.getLoginInfo()?.id)) View.VISIBLE else View.GONE

        // A null author id is compared as an empty string.
        holder.getView<View>(R.id.creator_tag).visibility =
            if (creatorID == (itemInfo.user_id?:""))
                View.VISIBLE
            else
                View.GONE

        // A null reply list and an empty reply list both hide the nested list.
        itemInfo.replys?.run {
            if (size > 0) {
                holder.setVisible(R.id.item_sub_comment, true)
                val subCommentRv = holder.getView<RecyclerView>(R.id.item_sub_comment)
                // The nested list never scrolls vertically on its own, so the outer list does all
                // the scrolling.
                subCommentRv.layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // A new adapter is built on every bind, given this row's position, the creator id,
                // the reply count (null read as "0") and this adapter.
                val subCommentAdapter = SubCommentAdapter(
                    holder.layoutPosition, creatorID, ValueOf.toInt(itemInfo.reply_count ?: "0"),
                    R.layout.artist_item_dynamic_sub_comment, this)
                subCommentRv.adapter = subCommentAdapter

                // These are the listener values at bind time, so rows bound before a setter runs
                // pass the older value, possibly null, to their reply lists.
                subCommentAdapter.setOnBtnLoveClickListener(onBtnLoveClickListener)
                subCommentAdapter.setOnBtnDeleteClickListener(onBtnDeleteClickListener)
                subCommentAdapter.setOnItemClickListener(onItemClickListener)
            } else holder.setGone(R.id.item_sub_comment, true)
        } ?: holder.setGone(R.id.item_sub_comment, true)

        holder.getView<View>(R.id.btn_top_comment).setOnClickListener {
            // Sends the requested new state: a comment with istop "1" sends false, and any other
            // value sends true.
            onBtnTopClickListener?.invoke("1" != itemInfo.istop, holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_del_comment).setOnClickListener {
            // Top-level delete sends true and the row position for both position arguments.
            onBtnDeleteClickListener?.invoke(true, holder.layoutPosition, holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_love).setOnClickListener {
            onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, true,
                holder.layoutPosition, holder.layoutPosition)
        }
        holder.getView<View>(R.id.item_comment_root_view).setOnClickListener {
            onItemClickListener?.invoke(true, -1, holder.layoutPosition)
        }
    }

    /**
     * The setters only store the callback; click handlers look it up when a click happens.
     */
    fun setOnBtnLoveClickListener(onBtnLoveClickListener: (
        clickPaisEnabled: Boolean, isCancelLove: Boolean, position: Int, subPosition: Int) -> Unit) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    fun setOnBtnDeleteClickListener(onBtnDeleteClickListener: (btnHint: Boolean, position: Int, subPosition: Int) -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    fun setOnBtnTopClickListener(onBtnTopClickListener: (isTopped: Boolean, position: Int) -> Unit) {
        this.onBtnTopClickListener = onBtnTopClickListener
    }

    fun setOnItemClickListener(onItemClickListener: (isChildView: Boolean, parentPosition: Int, childAdapter: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
