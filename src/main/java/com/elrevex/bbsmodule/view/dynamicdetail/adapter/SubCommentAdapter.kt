/*
 * Binds each reply under one comment: the avatar via Glide, name, text, formatted time, like count
 * and state, role badges, and a delete button shown only to users with rights over the reply. Taps
 * on delete, like and the row go to the listeners set through the three setters, each with
 * parentPos and the row position read at tap time. The owner flags, parentPos and totalCount are
 * plain mutable properties, so rows already bound keep their old visibility until they are bound
 * again.
 */
package com.elrevex.bbsmodule.view.dynamicdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.entity.ItemDynamicDetailComment
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.TimeHelp

/**
 * The replies under the comment at parentPos. Every callback passes false as its "is main comment"
 * flag, then parentPos and the reply's position.
 */
class SubCommentAdapter(var parentPos: Int, var isGroupOwner: Boolean, var isDynamicOwner: Boolean, var totalCount: Int, layoutResId: Int,
                        dataList: ArrayList<ItemDynamicDetailComment>) : BaseQuickAdapter<ItemDynamicDetailComment, BaseViewHolder>(layoutResId, dataList) {
    /**
     * Null until setOnBtnLoveClickListener is called; a tap with no listener does nothing.
     */
    private var onBtnLoveClickListener: ((isInteraction: Boolean, isMainComment: Boolean, p: Int, c: Int) -> Unit)? = null
    private var onBtnDeleteClickListener: ((isMainComment: Boolean, p: Int, c: Int) -> Unit)? = null
    private var onItemClickListener: ((isMainComment: Boolean, p: Int, c: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicDetailComment) {
        Glide.with(context).load(itemInfo.user_avatarurl).into(holder.getView<ImageView>(R.id.sub_comment_head_img))
        holder.setText(R.id.tv_sub_comment_person_name, itemInfo.user_nickname)
                .setText(R.id.tv_sub_comment_content, itemInfo.content)
                .setText(R.id.tv_sub_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0L))
                .setText(R.id.tv_sub_comment_love_count, if ("0" == itemInfo.zan_count) " " else itemInfo.zan_count)
        // The heart is selected only when isLike is exactly the string "true"; any other value,
        // null included, shows it unliked.
        holder.getView<ImageView>(R.id.img_sub_comment_love).isSelected = "true" == itemInfo.isLike

        // The elvis binds tighter than ==, so this compares the reply's author id with the
        // signed-in account's id; with no login info it is false.
        val isClickCommentOwner = itemInfo.user_id ?: "" == UserUtils.getLoginInfo()?.id
        holder.getView<View>(R.id.btn_sub_del_comment).visibility =
                if (isGroupOwner || isDynamicOwner || isClickCommentOwner) View.VISIBLE else View.GONE

        val tvShowMoreBtn = holder.getView<TextView>(R.id.tv_show_more_comment)
        // Hidden on the first row and whenever there are two or fewer replies; with totalCount 5,
        // row 0 hides it and rows 1 and up show it with the count 5.
        tvShowMoreBtn.visibility = if (holder.layoutPosition < 1 || totalCount <= 2) View.GONE else View.VISIBLE
        tvShowMoreBtn.text = getShowAllCommentText(totalCount)

        holder.getView<View>(R.id.btn_sub_del_comment).setOnClickListener {
            // layoutPosition is read when tapped, not when bound, so it stays right after rows
            // above are inserted or removed.
            onBtnDeleteClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_sub_love).setOnClickListener {
            // Passes the opposite of the current like state: a reply whose isLike is "true"
            // reports false, meaning the like is taken back.
            onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, false, parentPos, holder.layoutPosition)
        }
        holder.getView<View>(R.id.sub_item_root_view).setOnClickListener {
            onItemClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }

        visibleUserIdentity(holder, itemInfo)
    }

    private fun getShowAllCommentText(num: Int): String {
        val showCommentText = getResourceString(BaseApplication.getInstance().applicationContext, com.valmelio.resourcelib.R.string.dynamic_comments_btn_show_all)
        return String.format(showCommentText, num.toString())
    }

    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemDynamicDetailComment) {
        // indexOf on a null identityList falls back to -1, so a reply without identities shows no
        // badge; 1, 2 and 3 switch on the creator, subscribe and pass badges.
        val isCreator = (item.identityList?.indexOf(1) ?: -1) >= 0
        val isSubscribe = (item.identityList?.indexOf(2) ?: -1) >= 0
        val isPass = (item.identityList?.indexOf(3) ?: -1) >= 0
        holder.getView<View>(R.id.ic_type_creator).visibility = if (isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_subscribe).visibility = if (isSubscribe) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_pass).visibility = if (isPass) View.VISIBLE else View.GONE
    }

    fun setOnBtnLoveClickListener(onBtnLoveClickListener: ((isInteraction: Boolean, isMainComment: Boolean, p: Int, c: Int) -> Unit)?) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    fun setOnBtnDeleteClickListener(onBtnDeleteClickListener: ((isMainComment: Boolean, p: Int, c: Int) -> Unit)?) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    fun setOnItemClickListener(onItemClickListener: ((isMainComment: Boolean, p: Int, c: Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }
}
