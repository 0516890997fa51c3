/*
 * List adapter that shows each string in its data as an image. It loads the string into the img
 * view of mine_item_img_publish through the loadImage extension.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.ext.loadImage

class PublishImgAdapter(data:MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_img_publish, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.img)
        img.loadImage(item)
    }
}
