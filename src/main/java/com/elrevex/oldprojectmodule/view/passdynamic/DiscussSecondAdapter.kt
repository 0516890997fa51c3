/*
 * Binds each Replys item into a reply row layout. It loads the avatar with rounded corners and
 * fills the nickname, content, like count and time text. It shows the tag view only when the
 * reply's user id matches the logged-in user's id. It puts a filled or empty heart icon to the
 * left of the like count, chosen by isLike.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.Replys
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class DiscussSecondAdapter(data: MutableList<Replys>) :
    BaseQuickAdapter<Replys, BaseViewHolder>(R.layout.creator_item_discuss_sub_layout, data) {
    /**
     * BaseQuickAdapter reuses row views, so every call sets every view (text, tag visibility and
     * heart icon) and no state from a previous item stays.
     */
    override fun convert(holder: BaseViewHolder, item: Replys) {
        holder.getView<ImageView>(R.id.iv_avatar)
            .loadImage(item.user_avatarurl, 0, cornerRadius = DisplayUtils.convertDp2Pixel(14f, context).toInt())
        holder.setText(R.id.tv_title, item.user_nickname)
        holder.setText(R.id.tv_discuss, item.content)
        holder.setText(R.id.tv_zan, item.zan_count.toString())
        holder.setText(R.id.tv_duration, item.create_time)

        // The author tag is shown only on the current user's own replies
        holder.setVisible(R.id.tv_tag, item.user_id == getUserLoginInfo()?.id)
        // isLike is compared with true, so a null value is handled like false and shows the empty
        // heart.
        if (item.isLike == true) {
            val drawable = ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                com.valmelio.resourcelib.R.mipmap.ic_mine_heart,
                null
            )
            drawable?.let {
                // setCompoundDrawables draws using the drawable's own bounds, so without this call
                // the icon would have zero size; bounds are set to the drawable's minimum width
                // and height.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                holder.getView<TextView>(R.id.tv_zan)
                    .setCompoundDrawables(it, null, null, null)
            }
        } else {
            val drawable = ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                com.valmelio.resourcelib.R.mipmap.ic_mine_un_heart,
                null
            )
            drawable?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                holder.getView<TextView>(R.id.tv_zan)
                    .setCompoundDrawables(it, null, null, null)
            }
        }
    }
}
