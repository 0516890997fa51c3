/*
 * Binds each top-level comment row: avatar, text, pin and like state, an author tag and a nested
 * list of its replies. The replies get their own DiscussSecondAdapter. Its like and delete taps,
 * and the footer's see-all tap, are passed up through onClickItemClick, together with the
 * positions needed to find the reply and its parent comment.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.DiscussEntity
import com.elrevex.oldprojectmodule.entity.Replys
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class DiscussAdapter(data: MutableList<DiscussEntity>) :
    BaseQuickAdapter<DiscussEntity, BaseViewHolder>(R.layout.creator_item_discuss_layout, data) {
    /**
     * Every call goes through ?., so taps do nothing while no listener is set.
     */
    var onClickItemClick: OnClickItemClick? = null

    interface OnClickItemClick {
        /**
         * childPosition is the reply's index in the nested list, and parentPosition is the comment
         * row's layout position.
         */
        fun commentZan(entity: Replys, childPosition: Int, parentPosition: Int)
        fun deleteZan(entity: Replys, childPosition: Int, parentPosition: Int)
        /**
         * Called with the parent comment's fields, copied straight from the bound DiscussEntity.
         */
        fun lookReplay(
            userNickname: String, content: String, createTime: String,
            isTop: Int, isLike: Boolean, amberId: String, zanCount: Int, userAvatarurl: String,
            parentId: String, userId: String
        )
    }

    override fun convert(holder: BaseViewHolder, item: DiscussEntity) {

        holder.getView<ImageView>(R.id.iv_avatar).loadImage(
            item.user_avatarurl,
            0, cornerRadius = DisplayUtils.convertDp2Pixel(14f, context).toInt()
        )

        holder.setText(R.id.tv_title, item.user_nickname)
        holder.setText(R.id.tv_discuss, item.content)

        // Only istop == 1 counts as pinned; any other value shows the unpinned label and icon.
        holder.setText(R.id.tv_up, if (item.istop == 1) "已置顶" else "置顶")

        if (item.istop == 1) {
            ResourcesCompat.getDrawable(holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_top, null)
                ?.let {
                    // setCompoundDrawables draws at the drawable's existing bounds. The bounds are
                    // set to its minimum size first, or the icon would not appear.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    holder.getView<TextView>(R.id.tv_up).setCompoundDrawables(it, null, null, null)
                }
        } else {
            ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                com.valmelio.resourcelib.R.mipmap.ic_mine_un_top,
                null
            )?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                holder.getView<TextView>(R.id.tv_up).setCompoundDrawables(it, null, null, null)
            }
        }

        // The tag shows only when the comment's author id equals the logged-in user's id. A false
        // value makes it invisible rather than gone, so its space remains.
        holder.setVisible(
            R.id.tv_tag,
            item.user_id == getUserLoginInfo()?.id
        )

        if (item.isLike) {
            ResourcesCompat.getDrawable(holder.itemView.context.resources, com.valmelio.resourcelib.R.mipmap.ic_mine_heart, null)
                ?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(it, null, null, null)
                }
        } else {
            ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart,
                null
            )?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                holder.getView<TextView>(R.id.tv_zan).setCompoundDrawables(it, null, null, null)
            }
        }
        holder.setText(R.id.tv_zan, item.zan_count.toString())
        holder.setText(R.id.tv_duration, item.create_time)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
        val replays = item.replys ?: arrayListOf()
        // A new nested adapter is built on every bind, so a recycled row never keeps another
        // comment's replies. A null replys becomes an empty list.
        val adapter = DiscussSecondAdapter(replays.toMutableList())

        adapter.addChildClickViewIds(R.id.tv_zan, R.id.tv_delete)
        // position here is the reply's index within the nested list. holder.layoutPosition gives
        // the comment's row at the time of the tap.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as Replys
            when (view.id) {
                R.id.tv_zan -> {
                    onClickItemClick?.commentZan(entity, position, holder.layoutPosition)
                }
                R.id.tv_delete -> {
                    onClickItemClick?.deleteZan(entity, position, holder.layoutPosition)
                }
            }
        }
        val bottomView =
            LayoutInflater.from(context).inflate(R.layout.creator_item_discuss_bottom, null)
        // With 3 replies the footer reads 查看全部3条回复.
        bottomView.findViewById<TextView>(R.id.tv_more).text = "查看全部${item.replys?.size}条回复"
        bottomView.findViewById<ConstraintLayout>(R.id.more).setOnClickListener {
            onClickItemClick?.lookReplay(
                item.user_nickname,
                item.content,
                item.create_time,
                item.istop,
                item.isLike,
                item.amber_id,
                item.zan_count,
                item.user_avatarurl,
                item.parentId,
                item.user_id
            )
        }
        // The footer is attached only when there is at least one reply, so the label never shows a
        // null count.
        if (!item.replys.isNullOrEmpty()) {
            adapter.setFooterView(bottomView)
        }
        // Assigning here replaces whatever adapter the recycled row held before.
        recyclerView.adapter = adapter
    }
}
