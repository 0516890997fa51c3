/*
 * Binds a reply row with the same avatar, name, text, like icon, like count and time handling as
 * the top-level comment rows. It has no pin state, author tag, nested replies or click callbacks,
 * so any taps on it must be handled by whoever owns this adapter.
 */
package com.elrevex.oldprojectmodule.view.passdynamic

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.DiscussEntity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class DiscussReplayAdapter(data: MutableList<DiscussEntity>) :
    BaseQuickAdapter<DiscussEntity, BaseViewHolder>(R.layout.creator_item_discuss_sub_layout, data) {
    override fun convert(holder: BaseViewHolder, item: DiscussEntity) {

        // The avatar gets 14 dp corners, converted to pixels for the current display, with 0
        // passed as the second argument.
        holder.getView<ImageView>(R.id.iv_avatar).loadImage(
            item.user_avatarurl,
            0, cornerRadius = DisplayUtils.convertDp2Pixel(14f, context).toInt()
        )

        holder.setText(R.id.tv_title, item.user_nickname)
        holder.setText(R.id.tv_discuss, item.content)

        // isLike chooses the filled or empty heart. Bounds are set first because
        // setCompoundDrawables draws at the drawable's bounds and would otherwise show nothing.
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
        // The like count is shown as plain digits; for example, a zan_count of 12 becomes "12".
        holder.setText(R.id.tv_zan, item.zan_count.toString())
        holder.setText(R.id.tv_duration, item.create_time)
    }
}
