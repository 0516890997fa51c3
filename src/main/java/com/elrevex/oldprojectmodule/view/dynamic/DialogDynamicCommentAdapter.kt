/*
 * Binds comment rows for a dialog list, showing avatar, name, text, formatted time and like count
 * per row, and forwards like and delete taps to lambdas the host registers. Delete button and
 * creator tag visibility come from comparing the comment's user_id, the logged-in id and
 * creatorID.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemDynamicCommentInfo
import com.valmelio.businessmudule.user.userLoginInfo
import com.valmelio.resourcelib.utils.TimeHelp

class DialogDynamicCommentAdapter(
        layoutResId: Int,
        data: MutableList<ItemDynamicCommentInfo>?,
        creatorID: String
) : BaseQuickAdapter<ItemDynamicCommentInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * Content creator's id; rows whose user_id equals it show the creator tag, and when it equals
     * the logged-in id every row shows delete.
     */
    var creatorID: String = ""
    private var onBtnLoveClickListener: ((Boolean, Int) -> Unit)? = null
    private var onBtnDeleteClickListener: ((Int) -> Unit)? = null

    init {
        this.creatorID = creatorID
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicCommentInfo) {
        Glide.with(context).load(itemInfo.user_avatarurl).into(holder.getView(R.id.item_comment_head_img))
        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0))
        // A count of "0" is shown as empty text instead of the digit.
        holder.setText(R.id.tv_comment_love_count, if ("0" == itemInfo.zan_count) "" else itemInfo.zan_count)
        holder.getView<ImageView>(R.id.img_comment_love).isSelected = "true" == itemInfo.isLike

        // Shown when the comment author or the creator is the logged-in user; with no login info
        // both comparisons fail (a missing user_id becomes "", never equal to a null id) and the
        // button is hidden.
        holder.getView<View>(R.id.btn_del_comment).visibility = if ((itemInfo.user_id ?: "") == userLoginInfo?.id || creatorID == userLoginInfo?.id ?: null) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.creator_tag).visibility = if (creatorID == (itemInfo.user_id ?: "")) View.VISIBLE else View.GONE

        //删除点击事件
        holder.getView<View>(R.id.btn_del_comment).setOnClickListener {
            // layoutPosition is read at click time, so the index matches the row's current place
            // even if items moved after binding.
            onBtnDeleteClickListener?.invoke(holder.layoutPosition)
        }

        holder.getView<View>(R.id.btn_love).setOnClickListener {
            // Passes the requested state: isLike "true" yields false (unlike), anything else
            // yields true.
            onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, holder.layoutPosition)
        }
    }

    /**
     * 点赞监听
     */
    fun registerOnBtnLoveClickListener(onBtnLoveClickListener: ((Boolean, Int) -> Unit)) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    /**
     * 删除监听
     */
    fun registerOnBtnDeleteClickListener(onBtnDeleteClickListener: (Int) -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }
}
