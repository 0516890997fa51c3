/*
 * Binds the top-level comments of a dynamic's detail list. For a comment with replies it also
 * binds a nested, non-scrolling list of those replies through DynamicDetailSubCommentAdapter. The
 * constructor flags decide what each row shows: the pin button appears for the group owner or the
 * dynamic owner, and the delete button also appears for the comment's own author. Taps on like,
 * delete, pin and the row go to callbacks registered from outside. The like, delete and item-click
 * callbacks are also handed to every nested adapter, so replies report through the same functions,
 * with isRoot telling the two kinds apart. Those three callbacks must be registered before any
 * comment with replies is bound.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemDynamicDetailComment
import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.TimeHelp

class DynamicDetailCommentAdapter constructor(var isGroupOwner: Boolean,var isDynamicOwner:Boolean, layoutResId: Int, dataList: ArrayList<ItemDynamicDetailComment>) :
        BaseQuickAdapter<ItemDynamicDetailComment, BaseViewHolder>(layoutResId, dataList) {
    /**删除评论**/
    private var onBtnDeleteClickListener: ((isRoot: Boolean, rootPosition: Int, subPosition: Int) -> Unit)? = null
    /**点赞评论**/
    private var onBtnLoveClickListener: ((isLove: Boolean, isRoot: Boolean, rootPosition: Int, subPosition: Int) -> Unit)? = null
    /**置顶评论**/
    private var onBtnTopClickListener: ((isTop: Boolean, position: Int) -> Unit)? = null

    /**点击评论**/
    private var onItemClickListener: ((isRoot: Boolean, rootPosition: Int, subPosition: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, itemInfo: ItemDynamicDetailComment) {
        Glide.with(context).load(itemInfo.user_avatarurl)
            .into(holder.getView(R.id.item_comment_head_img))
        holder.setText(R.id.tv_comment_person_name, itemInfo.user_nickname)
        holder.setText(R.id.tv_comment_content, itemInfo.content)
        holder.setText(R.id.tv_comment_time, TimeHelp.format(itemInfo.create_timestamp ?: 0))
        // Unlike the dialog adapter, a zero count shows a single space here, not an empty string.
        holder.setText(R.id.tv_comment_love_count, if ("0" == itemInfo.zan_count) " " else itemInfo.zan_count)

        val imgComment = holder.getView<ImageView>(R.id.btn_top_comment)
        // The icon is selected only when istop is exactly "1"; null or any other value leaves it
        // unselected.
        imgComment.isSelected = "1" == itemInfo.istop

        val imgCommentLove = holder.getView<ImageView>(R.id.img_comment_love)
        imgCommentLove.isSelected = "true" == itemInfo.isLike

        //是否是自己发布的评论
        val isOwner = (itemInfo.user_id ?: "") == getUserLoginInfo()?.id


        //置顶按钮, 群主或动态创建者才显示
        val layoutTop = holder.getView<View>(R.id.btn_top_comment)
        layoutTop.visibility = if (isGroupOwner || isDynamicOwner) View.VISIBLE else View.GONE

        //删除按钮, 群主、动态创建者或自己发布的评论才显示
        val layoutDel = holder.getView<View>(R.id.btn_del_comment)
        layoutDel.visibility = if (isGroupOwner || isDynamicOwner || isOwner) View.VISIBLE else View.GONE

        //判断评论是否有评论，有则显示否则不显示
        if (itemInfo.replys != null && itemInfo.replys!!.size > 0) {
            holder.setVisible(R.id.item_sub_comment,true)
            holder.getView<RecyclerView>(R.id.item_sub_comment).run {
                // Vertical scrolling is turned off, so scroll gestures are left to the outer list
                // instead of being taken by the nested one.
                layoutManager = object : LinearLayoutManager(this@DynamicDetailCommentAdapter.context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // The root row's position is captured at bind time and handed down, so reply
                // callbacks report it as rootPosition. A null reply_count is parsed as "0".
                val adapter =
                    DynamicDetailSubCommentAdapter(holder.layoutPosition,isGroupOwner, isDynamicOwner,ValueOf.toInt(itemInfo.reply_count ?: "0"),
                        R.layout.bbs_item_view_dynamic_detail_subcomment,
                        itemInfo.replys ?: ArrayList())
                holder.getView<RecyclerView>(R.id.item_sub_comment).adapter = adapter
                //设置事件
                adapter.registerOnBtnLoveClickListener(onBtnLoveClickListener!!)
                adapter.registerOnBtnDeleteClickListener(onBtnDeleteClickListener!!)
                adapter.registerOnItemClickListener(onItemClickListener!!)
            }

        } else {
            holder.setGone(R.id.item_sub_comment,true)
        }
        //评论置顶
        holder.getView<View>(R.id.btn_top_comment).setOnClickListener { onBtnTopClickListener?.invoke("1" != itemInfo.istop, holder.layoutPosition) }
        //删除父评论
        holder.getView<View>(R.id.btn_del_comment).setOnClickListener { onBtnDeleteClickListener?.invoke(true, holder.layoutPosition, holder.layoutPosition) }
        //点赞父评论
        holder.getView<View>(R.id.btn_love).setOnClickListener { onBtnLoveClickListener?.invoke("true" != itemInfo.isLike, true, holder.layoutPosition, holder.layoutPosition) }
        //点击父评论
        holder.getView<View>(R.id.item_comment_root_view).setOnClickListener { onItemClickListener?.invoke(true, -1, holder.layoutPosition) }

        visibleUserIdentity(holder,itemInfo)
    }

    //是否显示用户的身份
    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemDynamicDetailComment){
        // Each badge shows only if identityList contains its code, and a null list hides all
        // three. The elvis is applied before the >= comparison.
        val isCreator = item.identityList?.indexOf(1)?:-1>=0
        val isSubscribe = item.identityList?.indexOf(2)?:-1>=0
        val isPass = item.identityList?.indexOf(3)?:-1>=0

        holder.getView<View>(R.id.ic_type_creator)?.visibility = if (isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_subscribe)?.visibility = if (isSubscribe) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_pass)?.visibility = if (isPass) View.VISIBLE else View.GONE
    }

    /**注册点赞点击事件**/
    fun registerOnBtnLoveClickListener(onBtnLoveClickListener: (Boolean, Boolean, Int, Int) -> Unit) {
        this.onBtnLoveClickListener = onBtnLoveClickListener
    }

    /**注册删除事件**/
    fun registerOnBtnDeleteClickListener(onBtnDeleteClickListener: (Boolean, Int, Int) -> Unit) {
        this.onBtnDeleteClickListener = onBtnDeleteClickListener
    }

    /**注册置顶事件**/
    fun registerOnBtnTopClickListener(onBtnTopClickListener: (Boolean, Int) -> Unit) {
        this.onBtnTopClickListener = onBtnTopClickListener
    }

    /**注册评论点击事件**/
    fun registerOnItemClickListener(onItemClickListener: (Boolean, Int, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
