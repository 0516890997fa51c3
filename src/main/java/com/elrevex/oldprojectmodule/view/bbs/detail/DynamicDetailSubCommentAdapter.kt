/*
 * Binds each reply row under one parent comment: avatar, nickname, text, formatted time, like
 * count and like state, identity badges, a delete button and a show-all link. The constructor's
 * parentPos, owner flags and totalCount are read on every bind, so changing them only affects rows
 * once they are rebound. Clicks on delete, like and the row go to lambdas set through the register
 * methods, which may be absent and are then ignored.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemDynamicDetailComment
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.TimeHelp

class DynamicDetailSubCommentAdapter(var parentPos: Int, var isGroupOwner: Boolean, var isDynamicOwner: Boolean, var totalCount: Int, layoutResId: Int,
                                     dataList: ArrayList<ItemDynamicDetailComment>) : BaseQuickAdapter<ItemDynamicDetailComment, BaseViewHolder>(layoutResId, dataList) {
    /**
     * Gets the new like state, false to mark a reply rather than a main comment, the parent
     * position, and the reply's position.
     */
    private var onBtnLoveClickListener: ((isInteraction: Boolean, isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null
    private var onBtnDeleteClickListener: ((isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null
    private var onItemClickListener: ((isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicDetailComment) {
        Glide.with(context).load(itemInfo.user_avatarurl).into(holder.getView<ImageView>(R.id.sub_comment_head_img))
        holder.setText(R.id.tv_sub_comment_person_name, itemInfo.user_nickname)
                .setText(R.id.tv_sub_comment_content, itemInfo.content)
                .setText(R.id.tv_sub_comment_time, TimeHelp.format(itemInfo.create_timestamp?:0L))
                .setText(R.id.tv_sub_comment_love_count, if ("0" == itemInfo.zan_count) {
                    " "
                } else {
                    itemInfo.zan_count
                })
        holder.getView<ImageView>(R.id.img_sub_comment_love).isSelected = "true" == itemInfo.isLike

        val isClickCommentOwner = itemInfo.user_id ?: "" == getUserLoginInfo()?.id
        //评论删除逻辑
        holder.getView<View>(R.id.btn_sub_del_comment).visibility = if (isGroupOwner ||
                isDynamicOwner || isClickCommentOwner) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val tvShowMoreBtn = holder.getView<TextView>(R.id.tv_show_more_comment)
        // Hidden on the first row and whenever there are at most two replies; with totalCount 5,
        // rows 1 onward show it.
        tvShowMoreBtn.visibility = if(holder.layoutPosition < 1 || totalCount <= 2) View.GONE else View.VISIBLE
        tvShowMoreBtn.text = getShowAllCommentText(totalCount)

        //删除评论
        holder.getView<View>(R.id.btn_sub_del_comment).setOnClickListener {
            // layoutPosition is read at click time, not bind time, so it stays correct after rows
            // above are inserted or removed.
            onBtnDeleteClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }
        //点赞
        holder.getView<View>(R.id.btn_sub_love).setOnClickListener {
            // Passes the state to switch to: a reply whose isLike is "true" sends false (unlike),
            // and anything else sends true.
            onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, false, parentPos, holder.layoutPosition)
        }

        holder.getView<View>(R.id.sub_item_root_view).setOnClickListener {
            onItemClickListener?.invoke(false, parentPos, holder.layoutPosition)
        }

        visibleUserIdentity(holder, itemInfo)
    }

    private fun getShowAllCommentText(num:Int):String{
        val showCommentText = getResourceString(BaseApplication.getInstance().applicationContext, com.valmelio.resourcelib.R.string.dynamic_comments_btn_show_all)
        // The resource string is expected to hold one string placeholder, which receives the total
        // count, e.g. 5 becomes "5".
        return String.format(showCommentText, num.toString())
    }

    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemDynamicDetailComment){
        // Identity codes 1, 2 and 3 each control one badge independently; a null list counts as
        // none, so all three are hidden.
        val isCreator = (item.identityList?.indexOf(1) ?: -1) >= 0
        val isSubscribe = (item.identityList?.indexOf(2) ?: -1) >= 0
        val isPass = (item.identityList?.indexOf(3) ?: -1) >= 0
        holder.getView<View>(R.id.ic_type_creator).visibility = if(isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_subscribe).visibility = if(isSubscribe) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_pass).visibility = if(isPass) View.VISIBLE else View.GONE
    }

    /**
     * Passing nothing or null clears the listener, so later taps do nothing.
     */
    fun registerOnBtnLoveClickListener(onBtnLoveClickListener: ((isInteraction: Boolean, isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    fun registerOnBtnDeleteClickListener(onBtnDeleteClickListener: ((isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    fun registerOnItemClickListener(onItemClickListener: ((isMainCommnet:Boolean, p: Int, c: Int) -> Unit)? = null) {
        this.onItemClickListener = onItemClickListener
    }
}
