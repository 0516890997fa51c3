/*
 * Binds each top-level comment row: avatar, name, text, time, like count, pin and like states,
 * identity icons, and whether the pin and delete buttons show. A row with replies gets a nested
 * SubCommentAdapter, which receives the same flags and the row's position. The love, delete and
 * item listeners are copied into that nested adapter at bind time. The row's own buttons read the
 * listener fields when clicked and pass the row's current layoutPosition.
 */
package com.elrevex.bbsmodule.view.dynamicdetail.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.entity.ItemDynamicDetailComment
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.resourcelib.utils.TimeHelp


class DynamicDetailCommentAdapter(isPoster: Boolean, isOP: Boolean,
    layoutResId: Int,
    dataList: ArrayList<ItemDynamicDetailComment>
) :
    BaseQuickAdapter<ItemDynamicDetailComment, BaseViewHolder>(layoutResId, dataList) {
     /**
      * The first argument is the toggled like state and the second is true for a top-level
      * comment; a top-level row passes its own position for both positions.
      */
     var loveListener: ((isLove: Boolean, isComment: Boolean, p: Int, parentPosition: Int) -> Unit)? =
        null
    var deleteListener: ((isComment: Boolean, p: Int, layoutPosition: Int) -> Unit)? =
        null
    var topListener: ((isTop: Boolean, p: Int) -> Unit)? =
        null
    var itemListener: ((isComment: Boolean, p: Int, parentPosition: Int) -> Unit)? =
        null

    private val isPoster = isPoster
    private val isOP = isOP

    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicDetailComment) {

        Glide.with(context).load(itemInfo.user_avatarurl)
            .into(holder.getView<ImageView>(R.id.item_comment_head_img))
        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        // A null timestamp is formatted as 0.
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0L))
        holder.setText(
            R.id.tv_comment_love_count,
            if (("0" == itemInfo.zan_count)) "点赞" else itemInfo.zan_count
        )

        holder.getView<ImageView>(R.id.btn_top_comment).isSelected = "1" == itemInfo.istop
        holder.getView<ImageView>(R.id.img_comment_love).isSelected = "true" == itemInfo.isLike
        // Elvis binds tighter than ==, so a null user_id becomes an empty string before it is
        // compared with the logged-in id.
        var isSender = itemInfo.user_id ?: ""==UserUtils.getLoginInfo()?.id

        // Only poster or OP can pin; deleting is also open to the comment's own author.
        holder.getView<View>(R.id.btn_top_comment).visibility = if (isPoster||isOP) View.VISIBLE else View.GONE

        holder.getView<View>(R.id.btn_del_comment).visibility =
            if (isPoster || isOP || isSender) View.VISIBLE else View.GONE


        if (itemInfo.replys != null && itemInfo.replys!!.size > 0) {
            holder.setVisible(R.id.item_sub_comment, true)
            holder.getView<RecyclerView>(R.id.item_sub_comment).layoutManager =
                object : LinearLayoutManager(context) {
                    // The nested list takes no vertical scroll, so gestures go to the outer list.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

            // reply_count defaults to "0" when null before conversion, and the row's
            // layoutPosition is passed in as the first argument.
            val adapter = SubCommentAdapter(
                holder.layoutPosition,
                isPoster,
                isOP,
                ValueOf.toInt(itemInfo.reply_count ?: "0"),
                R.layout.bbs_item_view_dynamic_detail_subcomment, itemInfo.replys ?: ArrayList()
            )
            holder.getView<RecyclerView>(R.id.item_sub_comment).adapter = adapter
            // These copy the current listener values, so a listener set after a row is bound
            // reaches its replies only once the row is bound again.
            adapter.setOnBtnLoveClickListener(loveListener)
            adapter.setOnBtnDeleteClickListener(deleteListener)
            adapter.setOnItemClickListener(itemListener)

        } else {
            // Rows are recycled, so the nested list must be hidden here; otherwise a row without
            // replies could show an earlier row's replies.
            holder.setGone(R.id.item_sub_comment, true)

        }


        holder.getView<View>(R.id.btn_top_comment).setOnClickListener {
            // Sends the opposite pin state: istop "1" sends false and anything else sends true.
            // layoutPosition is read at click time, so it follows moved rows.
            topListener?.invoke("1" != itemInfo.istop, holder.layoutPosition)
        }

        holder.getView<View>(R.id.btn_del_comment).setOnClickListener {
            // For a top-level comment, both position arguments are the row's own position.
            deleteListener?.invoke(true, holder.layoutPosition, holder.layoutPosition)
        }
        holder.getView<View>(R.id.btn_love).setOnClickListener {
            loveListener?.invoke("true" != itemInfo.isLike, true, holder.layoutPosition, holder.layoutPosition)
        }

        holder.getView<View>(R.id.item_comment_root_view).setOnClickListener {
            // Passes -1 for p and the row position as parentPosition.
            itemListener?.invoke(true, -1, holder.layoutPosition)
        }

        setIdentifyIcon(holder, itemInfo)
    }

    // identity codes: 1 creator, 2 subscribe, 3 pass
    private fun setIdentifyIcon(
        helper: BaseViewHolder,
        data: ItemDynamicDetailComment?
    ) {
        var hasCreator = false
        var hasReward = false
        var hasPass = false

        // A null item or list leaves every icon hidden; only the presence of 1, 2 or 3 matters.
        if (data?.identityList != null) {
            hasCreator = data.identityList?.indexOf(1) ?: -1 >= 0
            hasReward = data.identityList?.indexOf(2) ?: -1 >= 0
            hasPass = data.identityList?.indexOf(3) ?: -1 >= 0
        }

        helper.getView<View>(R.id.ic_type_creator).visibility =
            if (hasCreator) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_subscribe).visibility =
            if (hasReward) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_pass).visibility =
            if (hasPass) View.VISIBLE else View.GONE
    }

    fun setOnBtnDeleteClickListener(onBtnDeleteClickListener: (isComment: Boolean, p: Int, layoutPosition: Int) -> Unit) {
        deleteListener = onBtnDeleteClickListener
    }

    fun setOnBtnLoveClickListener(onBtnLoveClickListener: (isLove: Boolean, isComment: Boolean, p: Int, parentPosition: Int) -> Unit) {
        loveListener = onBtnLoveClickListener
    }

    fun setOnBtnTopClickListener(onBtnTopClickListener: (isTop: Boolean, p: Int) -> Unit) {
        topListener = onBtnTopClickListener
    }

    fun setOnItemClickListener(onItemClickListener: (isComment: Boolean, p: Int, parentPosition: Int) -> Unit) {
        itemListener = onItemClickListener
    }

}
