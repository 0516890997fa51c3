/*
 * Binds comment rows in a dialog list, filling each row with the avatar, name, text, formatted
 * time, like count and like state. The delete button appears only for the comment's author or for
 * the user whose id equals creatorID. Taps are not handled here; they go to the two callbacks set
 * through the register methods, and the row position is read when the button is tapped. Badge
 * icons are shown or hidden from the comment's identityList.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemDynamicDetailComment
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.TimeHelp

class DialogDynamicDetailCommentAdapter constructor(layoutResId: Int, data: MutableList<ItemDynamicDetailComment>?,var creatorID:String) :
        BaseQuickAdapter<ItemDynamicDetailComment, BaseViewHolder>(layoutResId, data) {
    /**删除评论**/
    private var onBtnDeleteClickListener: ((position: Int) -> Unit)? = null
    /**点赞评论**/
    private var onBtnLoveClickListener: ((isLove: Boolean, position: Int) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicDetailComment) {
        Glide.with(context).load(itemInfo.user_avatarurl)
                                  .into(holder.getView(R.id.item_comment_head_img))
        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        // A null timestamp is formatted as 0 rather than left blank.
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0))
        // A count of "0" becomes an empty string, so zero likes leave the label blank; any other
        // string is shown as it is.
        holder.setText(R.id.tv_comment_love_count, if ("0" == itemInfo.zan_count) "" else itemInfo.zan_count)
        val imgCommentLove = holder.getView<ImageView>(R.id.img_comment_love)
        imgCommentLove.isSelected = "true" == itemInfo.isLike
        val layoutDel = holder.getView<View>(R.id.btn_del_comment)
        //如果是动态创建者或自己发布的评论
        val isOwner = (itemInfo.user_id ?: "") == getUserLoginInfo()?.id
        val isCreator = creatorID == getUserLoginInfo()?.id
        layoutDel.visibility = if (isOwner || isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.btn_del_comment).setOnClickListener { onBtnDeleteClickListener?.invoke(holder.layoutPosition) }
        // The callback gets the requested new state: isLike "true" yields false (unlike), and any
        // other value yields true. layoutPosition is read at tap time, so it follows later moves
        // of the row.
        holder.getView<View>(R.id.btn_love).setOnClickListener { onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, holder.layoutPosition) }

        visibleUserIdentity(holder, itemInfo)
    }

    //是否显示用户的身份
    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemDynamicDetailComment) {
        // Elvis binds tighter than >=, so this is (indexOf ?: -1) >= 0: true only when
        // identityList contains 1, and false for a null list.
        val isCreator = item.identityList?.indexOf(1) ?: -1 >= 0
        val isSubscribe = item.identityList?.indexOf(2) ?: -1 >= 0
        val isPass = item.identityList?.indexOf(3) ?: -1 >= 0

        holder.getView<View>(R.id.ic_type_creator)?.visibility = if (isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_subscribe)?.visibility = if (isSubscribe) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_pass)?.visibility = if (isPass) View.VISIBLE else View.GONE
    }

    /**注册点赞点击事件**/
    fun registerOnBtnLoveClickListener(onBtnLoveClickListener: (Boolean, Int) -> Unit) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    /**注册删除事件**/
    fun registerOnBtnDeleteClickListener(onBtnDeleteClickListener: (Int) -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }
}
