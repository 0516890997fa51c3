/*
 * Binds an image message from the other party (view type 5) into a chat row. The header loads the
 * logged-in user's avatar, or the default head image if that fails. The image view is then resized
 * so that its longer edge is 200dp and the aspect ratio is kept, and Glide loads the image content
 * into it.
 */
package com.elrevex.chatmodule.view.chat

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class ImageForOtherProvider : BaseItemProvider<ItemAutoReplyInfo>() {

    /**
     * Both dp sizes are converted to pixels once per provider and reused for every bind.
     */
    private val dp14 = DisplayUtils.convertDp2Pixel(14f, BaseApplication.getInstance())
    private val dp200 = DisplayUtils.convertDp2Pixel(200f, BaseApplication.getInstance())

    override val itemViewType = 5
    override val layoutId = R.layout.chat_item_img_message_for_other


    override fun convert(helper: BaseViewHolder, item: ItemAutoReplyInfo) {
        //self header
        Glide.with(context)
            .load(getUserLoginInfo()?.avatarurl ?: "")
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_head_view))


        //Image
        val w: Int = item.imgElem?.imgWidth ?: 1
        val h: Int = item.imgElem?.imgHeight ?: 1
        val flag: Boolean = w > h //是否是横向图片

        // Despite its name, this holds the longer edge: the width for landscape images, otherwise
        // the height. Square images use the height.
        val shortEdge = (if (flag) w else h).toFloat()

        val ratio: Float = shortEdge / dp200//长边与200dp的比例
        // Example with dp200 = 600px: an 800x400 image gives ratio 1.333 and a 600x300 view. A
        // 300x900 image gives ratio 1.5 and a 200x600 view. With no imgElem, both sides are 1 and
        // the view becomes 600x600.
        val params =
            LinearLayout.LayoutParams((if (flag) dp200 else w / ratio).toInt(), (if (flag) h / ratio else dp200).toInt())
        params.setMargins(dp14.toInt(), 0, 0, 0)

        val view: ImageView = helper.getView(R.id.item_image)
        view.layoutParams = params
        Glide.with(view.context)
            .load(item.imgElem?.content).into(view)

    }


}
