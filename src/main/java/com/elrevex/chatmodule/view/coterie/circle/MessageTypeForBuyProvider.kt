/*
 * Binds one list row of item view type 7 in a multi-type adapter. The row holds the avatar, name,
 * identity badges, optional text, an audit marker, the time, like and comment counts, and a
 * purchase block with card name, price, sign and new tags, and the card's front image. convert
 * runs on every bind of a recycled row, so each conditional view gets a value on both branches,
 * and a previous item's state never carries over. visibleUserIdentity is called partway through
 * and only touches the name and badge views.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForBuyProvider: BaseItemProvider<ItemCoterieChatMessage>() {

    override val layoutId: Int
        get() = R.layout.chat_coterie_type_buy
    /**
     * The adapter routes rows to this provider when their type is 7; each provider in this package
     * uses its own number.
     */
    override val itemViewType: Int
        get() = 7

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        //用户头像
        Glide.with(context)
                .load(item.userInfo?.avatarurl)
                .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
                .into(helper.getView<ImageView>(R.id.item_user_img))
        //用户昵称
        helper.setText(R.id.item_user_name, item.userInfo?.nickname?: "-")
        helper.getView<TextView>(R.id.item_user_name).isSelected = item.userId==getUserLoginInfo()?.id
        //用户身份
        visibleUserIdentity(helper, item)

        //消息内容
        if(TextUtils.isEmpty(item.text)) helper.setGone(R.id.item_msg_text, true)
        else {
            // The text goes through ExpandableTextView.setContent, and the view is then shown
            // again because a recycled row may have left it gone.
            helper.getView<ExpandableTextView>(R.id.item_msg_text).setContent(item.text)
            helper.setVisible(R.id.item_msg_text, true)
        }

        //审核状态
        helper.getView<View>(R.id.item_check_status).visibility = if("0" == item.auditStatus) View.VISIBLE else View.GONE
        //消息时间
        val timestamp = item.createTimestamp
        // A null or 0 timestamp uses INVISIBLE rather than GONE, so the row keeps the time's
        // space. For example, 0L hides it, and any other value is formatted by TimeHelp.
        if(timestamp==null) helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        else if(0L != timestamp){
            helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
            helper.setText(R.id.item_msg_time, TimeHelp.format(timestamp))
        }else{
            helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        }
        //点赞数量
        val loveCount = item.likeCount ?: "0"
        // A count of "0", or null (which becomes "0"), is shown as a single space instead of a
        // digit. For example, likeCount "12" shows "12" and null shows " ".
        helper.setText(R.id.tv_love_count, if("0" == loveCount) " " else loveCount)
        // The heart is selected only when likeFlag is exactly the string "true"; null or any other
        // text leaves it unselected.
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag
        val commonCount = item.commentCount ?: "0"
        helper.setText(R.id.tv_common_count, if("0" == commonCount) " " else commonCount)
        //报价内容
        if(TextUtils.isEmpty(item.extraInfo?.specialInfo?.specialName)) {
            // A null or empty card name hides this view; otherwise the name is shown wrapped in
            // 《》.
            helper.setGone(R.id.tv_resale_pass_name, true)
        } else {
            helper.setVisible(R.id.tv_resale_pass_name, true)
            helper.setText(R.id.tv_resale_pass_name, "《${item.extraInfo?.specialInfo?.specialName?: "-"}》")
        }
        //转手卡回购价格
        if(TextUtils.isEmpty(item.extraInfo?.buyPriceFormat))
            // A null or empty price shows "-"; otherwise the formatted price is shown prefixed
            // with ￥.
            helper.setText(R.id.tv_order_price, "-")
        else helper.setText(R.id.tv_order_price, "￥${item.extraInfo?.buyPriceFormat?: ""}")


        //签名卡标记
        helper.getView<View>(R.id.tag_for_sign).visibility = if("true" == item.extraInfo?.buyCardSigned) View.VISIBLE else View.GONE
        //新卡标记
        helper.getView<View>(R.id.tag_for_new).visibility = if("true" == item.extraInfo?.buyStorageCardFlag) View.VISIBLE else View.GONE

        //购买卡牌正面
        Glide.with(context).load(item.extraInfo?.specialInfo?.smallCardFrontCoverUrl).into(helper.getView<ImageView>(R.id.item_img_buy_card))
    }

    /**
     * Each badge shows when its code is in identityList: 1 for creator, 2 for subscribe and 3 for
     * pass. A null list hides all three. The name's selected state is also set from the creator
     * flag, which replaces the state convert set from the login check.
     */
    private fun visibleUserIdentity(holder: BaseViewHolder, item: ItemCoterieChatMessage){

        val index1 = item.identityList?.indexOf(1) ?: -1
        val index2 = item.identityList?.indexOf(2) ?: -1
        val index3 = item.identityList?.indexOf(3) ?: -1
        val isCreator = index1 >= 0
        val isSubscribe = index2 >= 0
        val isPass = index3 >= 0
        holder.getView<TextView>(R.id.item_user_name).isSelected = isCreator
        holder.getView<View>(R.id.ic_type_creator).visibility = if(isCreator) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_subscribe).visibility = if(isSubscribe) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.ic_type_pass).visibility = if(isPass) View.VISIBLE else View.GONE
    }
}
