package com.elrevex.artistmodule.view.tabdynamic.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.resourcelib.ext.addUrlZipParams

/** A post's pictures, each with its content status (0 public) and whether the viewer wrote the post. */
object MultImgModel {
    data class MultImgEntity(val url: String, val status: Int, val isSelf: Boolean)
}

/**
 * The picture grid of a post card. A picture that is not public loads only at 100 px for a viewer
 * who is not its author; its author sees it whole, under the lock marks.
 */
class MultImagAdapter(layoutResId: Int, data: MutableList<MultImgModel.MultImgEntity>) :
    BaseQuickAdapter<MultImgModel.MultImgEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MultImgModel.MultImgEntity) {
        val locked = item.status != 0
        val image = holder.getView<ImageView>(R.id.item_action_img)
        if (locked && !item.isSelf) {
            image.loadImage(item.url.addUrlZipParams(), apply = { override(100) })
        } else {
            image.loadImage(item.url.addUrlZipParams())
        }
        val lockVisibility = if (locked && item.isSelf) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_lock).visibility = lockVisibility
        holder.getView<View>(R.id.iv_lock_bg).visibility = lockVisibility
        holder.setGone(R.id.more_img_cover, true)
    }
}
