/*
 * Binds pass items into rows grouped by passListType, showing the group title and its divider line
 * only on the first row of each run of equal types. Each row loads its cover with Coil and shows
 * the name and description. A tap on a row reports its data index to the listener set by
 * registerOnItemClickListener.
 */
package com.elrevex.albumpassmodule.view.passlist

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.albumpassmodule.R
import com.elrevex.albumpassmodule.entity.ItemPassInfoEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

class AllPassListAdapter(layoutResId: Int, data: MutableList<ItemPassInfoEntity>) :
    BaseQuickAdapter<ItemPassInfoEntity, BaseViewHolder>(layoutResId, data) {
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemPassInfoEntity) {
        //设置分类标题
        holder.setText(R.id.item_type_title, getGroupTitle(item))
        // Subtracting headerLayoutCount gives the data index. For example, rows of types 1, 1, 3
        // show a title at indexes 0 and 2 and hide it at 1. The index-0 check short-circuits
        // first, so data[-1] is never read.
        if (holder.layoutPosition - headerLayoutCount == 0 ||
            data[holder.layoutPosition - headerLayoutCount - 1].passListType !=
            data[holder.layoutPosition - headerLayoutCount].passListType
        ) {
            holder.setVisible(R.id.item_type_title, true)
            holder.setVisible(R.id.tv_item_type_title_line, true)
        } else {
            holder.setGone(R.id.item_type_title, true)
            holder.setGone(R.id.tv_item_type_title_line, true)
        }
        //设置封面
        val imgView = holder.getView<ImageView>(R.id.item_pass_img)
        // The URL goes through addUrlZipParams before Coil loads it into the view.
        val url = item.img.addUrlZipParams()
        Coil.imageLoader(imgView.context).enqueue(
            ImageRequest.Builder(imgView.context)
                .data(url)
                .target(imgView)
                .build()
        )
        //名字
        holder.setText(R.id.tv_item_pass_name, item.name ?: "-")
        //描述
        holder.setText(R.id.tv_item_pass_des, item.profileStr ?: "")
        //点击
        holder.getView<View>(R.id.item_content_bg).setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after items shift.
            itemClickListener?.invoke(holder.layoutPosition - headerLayoutCount)
        }
    }

    private fun getGroupTitle(itemInfo: ItemPassInfoEntity): String {
        // Codes "1" to "4" map to fixed group titles, and any other code, null included, shows
        // "-".
        return when (itemInfo.passListType) {
            "1" -> "草稿箱"
            "2" -> "隐藏的专辑"
            "3" -> "已发布专辑"
            "4" -> "暂未发布专辑"
            else -> "-"
        }
    }

    fun registerOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
