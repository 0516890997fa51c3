/*
 * Binds each LinkDataEntity into a row showing its name, image and status text, plus an underlined
 * sync label. Three names get bound/unbound wording, and all others get added/not-added wording.
 * Empty socialLink counts as not set.
 */
package com.elrevex.oldprojectmodule.view.personinfo

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.LinkDataEntity
import com.valmelio.resourcelib.ext.loadImage

class LinkAdapter(data: MutableList<LinkDataEntity>) :
    BaseQuickAdapter<LinkDataEntity, BaseViewHolder>(R.layout.mine_item_link, data) {
    override fun convert(holder: BaseViewHolder, item: LinkDataEntity) {
        holder.setText(R.id.tv_name, item.linkName)
        // A name outside the three listed ones shows "点击添加" when socialLink is empty and "已添加"
        // otherwise. The listed ones use "点击绑定" and "已绑定".
        if (item.linkName != "微博" && item.linkName != "抖音" && item.linkName != "bilibili") {
            holder.setText(
                R.id.tv_status,
                if (TextUtils.isEmpty(item.socialLink)) "点击添加" else "已添加"
            )
        } else {
            holder.setText(
                R.id.tv_status,
                if (TextUtils.isEmpty(item.socialLink)) "点击绑定" else "已绑定"
            )
        }
        holder.getView<TextView>(R.id.tv_sync_dynamic).apply {
            // Assigning flags replaces every paint flag, anti-aliasing included, so it is switched
            // back on next.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG // 加下划线
            paint.isAntiAlias = true // 抗锯齿
            // Shown only for "微博" with a non-empty link.
            visibility = if (item.linkName == "微博" && !TextUtils.isEmpty(item.socialLink)) View.VISIBLE else View.GONE
        }
        holder.getView<ImageView>(R.id.iv_img).loadImage(item.linkPic)
        // The literal "none" makes the row non-clickable. Any other value, empty included, leaves
        // it clickable.
        if (item.socialLink == "none") {
            holder.setEnabled(R.id.rootView, true)
            holder.getView<ConstraintLayout>(R.id.rootView).isClickable = false
        } else {
            holder.getView<ConstraintLayout>(R.id.rootView).isClickable = true
        }
    }

}
