/*
 * Binds each PassUserCountEntity to a row, showing the avatar, name, device platform and three
 * stats with fallbacks for missing values. Taps on the avatar are forwarded to a single callback
 * registered by the activity.
 */
package com.elrevex.oldprojectmodule.view.passuser

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.PassUserCountEntity

class PassUserCountAdapter(
    layoutResId: Int,
    data: MutableList<PassUserCountEntity>
) : BaseQuickAdapter<PassUserCountEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds one listener only; registering again replaces it.
     */
    private var itemHeadViewClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PassUserCountEntity) {
        // If the avatar fails to load, the row shows the default head image.
        Glide.with(context)
            .load(item.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(holder.getView<ImageView>(R.id.item_head_view))
        holder.setText(R.id.item_person_name, item.nickname)
        holder.setText(R.id.item_person_device, item.device_platform)

        // Null stats fall back to "0" for the count and "-" for the other two fields.
        holder.setText(R.id.item_tv_count, item.card_count ?: "0")
        holder.setText(R.id.tv_pass_buy_time, item.lastbuy_time ?: "-")
        holder.setText(R.id.tv_pass_login_time, item.count_price ?: "-")

        // The position is read when the tap happens, not at bind time, so it stays current after
        // rows shift without a rebind.
        holder.getView<View>(R.id.item_head_view).setOnClickListener {
            itemHeadViewClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerItemHeadClickListener(itemHeadViewClickListener: (Int) -> Unit) {
        this.itemHeadViewClickListener = itemHeadViewClickListener
    }

}
