/*
 * Binds top-level comment rows for a content's comment list and nests each comment's replies in a
 * DynamicSubCommentAdapter inside the row. Pin, delete, like and row taps go to lambdas the host
 * registers; the like, delete and row-tap lambdas are also handed to each reply adapter when a row
 * binds, so they must be registered before rows bind to reach the replies. Pin, delete and
 * creator-tag visibility come from comparing creatorID, the comment's user_id and the logged-in
 * id.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.resourcelib.utils.TimeHelp

class DynamicCommentAdapter(creatorID: String, layoutResId: Int, dataList: ArrayList<ItemDynamicCommentInfo>) :
        BaseQuickAdapter<ItemDynamicCommentInfo, BaseViewHolder>(layoutResId, dataList) {
    var creatorID: String = ""
    private var onBtnTopClickListener: ((Boolean, Int) -> Unit)? = null
    private var onBtnLoveClickListener: ((Boolean, Boolean, Int, Int) -> Unit)? = null
    private var onBtnDeleteClickListener: ((Boolean, Int, Int) -> Unit)? = null
    private var onItemClickListener: ((Boolean, Int, Int) -> Unit)? = null


    init {
        this.creatorID = creatorID
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicCommentInfo) {
        Glide.with(context).load(itemInfo.user_avatarurl).into(holder.getView(R.id.item_comment_head_img))
        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0))

        holder.setText(R.id.tv_comment_love_count, if ("0" == itemInfo.zan_count) "" else itemInfo.zan_count)
        // istop "1" marks a pinned comment; any other value, including null, shows the pin button
        // unselected.
        holder.getView<ImageView>(R.id.btn_top_comment).isSelected = "1" == itemInfo.istop
        holder.getView<ImageView>(R.id.img_comment_love).isSelected = "true" == itemInfo.isLike

        //仅作者显示置顶按钮
        holder.getView<View>(R.id.btn_top_comment).visibility = if (creatorID == userLoginInfo?.id) View.VISIBLE else View.GONE
        //作者，当前账号为评论accountID时，可以删除自己评论
        holder.getView<View>(R.id.btn_del_comment).visibility = if ((itemInfo.user_id ?: "") == userLoginInfo?.id || creatorID == userLoginInfo?.id ?: null) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.creator_tag).visibility = if (creatorID == (itemInfo.user_id ?: "")) View.VISIBLE else View.GONE

        // Replies render only when the list is non-null and non-empty; the else branch hides the
        // view again, since a recycled holder may still show the previous comment's replies.
        if (itemInfo.replys != null && itemInfo.replys?.size ?: 0 > 0) {
            holder.setVisible(R.id.item_sub_comment, true)
            // Vertical scrolling is disabled on the nested list so the outer list does the
            // scrolling.
            holder.getView<RecyclerView>(R.id.item_sub_comment).layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // A new reply adapter is built on each bind, given this row's position and the reply
            // total; a null reply_count is parsed as "0", giving 0.
            val subAdapter = DynamicSubCommentAdapter(holder.layoutPosition, creatorID, ValueOf.toInt(itemInfo.reply_count ?: "0"),
                    R.layout.artist_item_dynamic_sub_comment, itemInfo.replys ?: ArrayList())
            holder.getView<RecyclerView>(R.id.item_sub_comment).adapter = subAdapter
            // Passes the fields' current values; a listener registered after this row was bound
            // only reaches its replies on the next rebind.
            subAdapter.registerOnBtnLoveClickListener(onBtnLoveClickListener)
            subAdapter.registerOnBtnDeleteClickListener(onBtnDeleteClickListener)
            subAdapter.registerOnItemClickListener(onItemClickListener)
        } else {
            holder.setGone(R.id.item_sub_comment, true)
        }

        //置顶点击
        holder.getView<View>(R.id.btn_top_comment).setOnClickListener {
            // Sends the requested pin state: a pinned row ("1") yields false, any other yields
            // true.
            onBtnTopClickListener?.invoke("1" != itemInfo.istop, holder.layoutPosition)
        }

        //删除点击事件
        holder.getView<View>(R.id.btn_del_comment).setOnClickListener {
            // This adapter always passes true and repeats the row position in both index
            // arguments.
            onBtnDeleteClickListener?.invoke(true, holder.layoutPosition, holder.layoutPosition)
        }

        holder.getView<View>(R.id.btn_love).setOnClickListener {
            // First argument is the requested like state, then true and the row position twice,
            // matching the delete callback's layout.
            onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, true, holder.layoutPosition, holder.layoutPosition)
        }

        //评论回复点击事件
        holder.getView<View>(R.id.item_comment_root_view).setOnClickListener {
            // -1 goes in the middle index argument for a tap on the top-level comment row itself.
            onItemClickListener?.invoke(true, -1, holder.layoutPosition)
        }
    }


    /**
     * 点赞监听
     */
    fun registerOnBtnLoveClickListener(onBtnLoveClickListener: ((Boolean, Boolean, Int, Int) -> Unit)) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    /**
     * 删除监听
     */
    fun registerOnBtnDeleteClickListener(onBtnDeleteClickListener: (Boolean, Int, Int) -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    /**
     * 置顶监听
     */
    fun registerOnBtnTopClickListener(onBtnTopClickListener: ((Boolean, Int) -> Unit)) {
        this.onBtnTopClickListener = onBtnTopClickListener
    }

    /**
     * item监听
     */
    fun registerOnItemClickListener(onItemClickListener: ((Boolean, Int, Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }
}
