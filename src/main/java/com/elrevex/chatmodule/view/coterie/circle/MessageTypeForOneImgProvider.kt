/*
 * Binds a coterie chat message with at most one shown picture into a list row and fills the same
 * header, text, audit, time and count views as the multi-image row. When picList is not empty,
 * only its first entry is loaded as a bitmap through Glide into a CustomTarget. The card holding
 * the picture is then resized to the bitmap's aspect ratio, based on a 190dp bound. The target is
 * kept in the card's tag, so a recycled row clears its earlier request before it starts a new one
 * and a late bitmap cannot land in the wrong row.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForOneImgProvider: BaseItemProvider<ItemCoterieChatMessage>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.chat_coterie_type_one_img

    /**
     * 190dp in pixels, computed once for each provider instance. It is the width for wide, square
     * and moderately tall pictures, the height for very tall ones, and the base for the error
     * size.
     */
    private var imgMaxWidth = DisplayUtils.convertDp2Pixel(190.0f,BaseApplication.instance)

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        Glide.with(context).load(item.userInfo?.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_user_img))
        helper.setText(R.id.item_user_name, item.userInfo?.nickname?: "-")
        helper.getView<TextView>(R.id.item_user_name).isSelected = item.userId == getUserLoginInfo()?.id
        //1、创建者；2、关注者；3、通过者
        visibleUserIdentity(helper, item)
        if(TextUtils.isEmpty(item.text)){
            helper.setGone(R.id.item_msg_text,true)
        }else{
            helper.getView<ExpandableTextView>(R.id.item_msg_text).setContent(item.text)
            helper.setVisible(R.id.item_msg_text,true)
        }
        //是否显示消息图片
        if(item.picList?.size ?: 0 == 0){
            // A null or empty picList hides the whole card with GONE and starts no Glide request
            // for the row.
            helper.setGone(R.id.img_card_layout,true)
        }else{
            helper.setVisible(R.id.img_card_layout,true)
            initImgConfig(helper, item)
        }
        helper.getView<View>(R.id.item_check_status).visibility = if("0" == item.auditStatus) View.VISIBLE else View.GONE
        // A null or zero timestamp leaves the time INVISIBLE, so its space is kept.
        if(item.createTimestamp == null || 0L == item.createTimestamp){
            helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        }else{
            helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
            helper.setText(R.id.item_msg_time,TimeHelp.format(item.createTimestamp?: 0L))
        }
        // A null or "0" count is shown as a single space instead of a number.
        val likeNumStr = item.likeCount ?: "0"
        helper.setText(R.id.tv_love_count, if("0" == likeNumStr)" " else likeNumStr)
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag

        val commonNumStr = item.commentCount ?: "0"
        helper.setText(R.id.tv_common_count, if("0" == commonNumStr)" " else commonNumStr)
    }

    private fun visibleUserIdentity(helper: BaseViewHolder, item: ItemCoterieChatMessage){
        val isCreator = item.identityList?.indexOf(1) ?: -1 >= 0
        val isSubscribe = item.identityList?.indexOf(2) ?: -1 >= 0
        val isPass = item.identityList?.indexOf(3) ?: -1 >= 0
        helper.getView<TextView>(R.id.item_user_name)
            .isSelected = isCreator || item.userId == getUserLoginInfo()?.id
        helper.getView<View>(R.id.ic_type_creator).visibility = if(isCreator) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_subscribe).visibility = if(isSubscribe) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_pass).visibility = if(isPass) View.VISIBLE else View.GONE
    }

    private fun initImgConfig(helper: BaseViewHolder, item: ItemCoterieChatMessage){
        val imgCard = helper.getView<CardView>(R.id.img_card_layout)
        (imgCard.tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        // The previous target was cleared just above, and the new one is stored in the tag so the
        // next bind of this card can clear it. Loading as a bitmap supplies the pixel width and
        // height used for sizing, and the caller has already checked that picList is not empty.
        imgCard.tag = Glide.with(context).asBitmap().load(item.picList?.get(0))
            .into(object: CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val imgScaleHeight:Float
                    val imgScaleWidth:Float
                    // Wide or square pictures take the bound as width, and the height follows the
                    // ratio; with a 570px bound, a 1200x800 picture becomes 570x380.
                    if(resource.height <= resource.width){
                        imgScaleWidth = imgMaxWidth
                        imgScaleHeight = imgScaleWidth * resource.height / resource.width
                    }else{
                        //长图，要严格按照宽高计算
                        if(((resource.width * 1.0f)/resource.height) < 0.6){
                            //宽高比小于0.6时以最大值作为高度
                            imgScaleHeight = imgMaxWidth
                            // Very tall pictures, with width over height below 0.6, take the bound
                            // as height; with a 570px bound, a 300x1000 picture becomes 171x570.
                            imgScaleWidth = imgScaleHeight * resource.width / resource.height
                        }else{
                            // Moderately tall pictures keep the bound as width, so their height
                            // exceeds it; with a 570px bound, a 600x900 picture becomes 570x855.
                            imgScaleWidth = imgMaxWidth
                            imgScaleHeight = imgScaleWidth * resource.height / resource.width
                        }
                    }

                    // The card's layout params must be ConstraintLayout params, or this cast
                    // throws. The float sizes are truncated toward zero.
                    imgCard.layoutParams = (imgCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = imgScaleHeight.toInt()
                        width = imgScaleWidth.toInt()
                    }
                    helper.getView<ImageView>(R.id.item_one_img)
                        .setImageBitmap(resource)
                }

                // Glide calls this when the target is cleared, for example by the clear on the
                // next bind, so the old bitmap is removed from the view.
                override fun onLoadCleared(placeholder: Drawable?) {
                    helper.getView<ImageView>(R.id.item_one_img).setImageDrawable(placeholder)
                }

                // On failure the card shrinks to a square half the bound on each side, 285x285
                // with a 570px bound, and shows the error icon.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    imgCard.layoutParams = (imgCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = imgMaxWidth.toInt() / 2
                        width = imgMaxWidth.toInt() / 2
                    }
                    helper.getView<ImageView>(R.id.item_one_img)
                        .setImageResource(com.valmelio.resourcelib.R.mipmap.ic_relay_err_img)
                }
            })



    }
}
