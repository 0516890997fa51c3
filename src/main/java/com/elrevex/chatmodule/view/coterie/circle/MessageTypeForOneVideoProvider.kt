/*
 * Binds a single-video chat message into its row layout; the adapter picks this provider for items
 * of view type 3. convert fills the avatar, the nickname, the optional text, the video cover, the
 * review marker, the time and the like and comment counts. visibleUserIdentity then sets the badge
 * icons from identityList. Branches set visibility both ways because rows are reused between
 * items.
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

class MessageTypeForOneVideoProvider : BaseItemProvider<ItemCoterieChatMessage>() {

    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.chat_coterie_type_one_video

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        Glide.with(context).load(item.userInfo?.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_user_img))
        helper.setText(R.id.item_user_name, item.userInfo?.nickname ?: "-")
        helper.getView<TextView>(R.id.item_user_name).isSelected =
            item.userId == getUserLoginInfo()?.id
        // Runs after the isSelected assignment above and overwrites it, so the name ends
        // highlighted when the sender is an author or is the logged-in user.
        visibleUserIdentity(helper, item)
        val text = item.text
        if (TextUtils.isEmpty(text)) {
            // TextUtils.isEmpty is true for both null and "". The else branch must show the view
            // again because a recycled row may still have it hidden.
            helper.setGone(R.id.item_msg_text, true)
        } else {
            helper.getView<ExpandableTextView>(R.id.item_msg_text).content = text
            helper.setVisible(R.id.item_msg_text, true)
        }
        val imgCover = helper.getView<ImageView>(R.id.img_video_cover)
        Glide.with(context).load(item.videoCoverUrl).into(imgCover)

        //消息状态
        helper.getView<View>(R.id.item_check_status).visibility =
            if ("0" == item.auditStatus) View.VISIBLE else View.GONE

        //时间戳
        item.createTimestamp?.apply {
            // A zero timestamp is treated like a missing one. The time view becomes INVISIBLE,
            // which keeps its space, rather than GONE.
            if (this == 0L) {
                helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
                helper.setText(R.id.item_msg_time, TimeHelp.format(item.createTimestamp ?: 0L))
            }
        } ?: kotlin.run { helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE }
        //喜欢
        val likeCount = item.likeCount ?: "0"
        // A zero count shows as a single space: "0" renders blank while "12" shows as is.
        helper.setText(R.id.tv_love_count, if ("0" == likeCount) " " else likeCount)
        // Only the exact string "true" marks the heart selected; null or any other value leaves it
        // unselected.
        val isSelected = "true" == item.likeFlag
        helper.getView<View>(R.id.img_love).isSelected = isSelected
        //评论数
        val commonCount = item.commentCount ?: "0"
        helper.setText(R.id.tv_common_count, if ("0" == commonCount) " " else commonCount)
    }

    //设置用户名前的标志
    private fun visibleUserIdentity(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        // identityList codes 1, 2 and 3 drive the creator, fan and pass badges. A null list gives
        // -1 for each, so no badge shows. For [2, 3] the creator icon goes GONE and the other two
        // show.
        val isAuthor = (item.identityList?.indexOf(1) ?: -1) >= 0
        val isFans = (item.identityList?.indexOf(2) ?: -1) >= 0
        val isPassHolder = (item.identityList?.indexOf(3) ?: -1) >= 0
        //名字
        helper.getView<TextView>(R.id.item_user_name).isSelected =
            isAuthor || item.userId == getUserLoginInfo()?.id
        //创建者
        helper.getView<View>(R.id.ic_type_creator).visibility =
            if (isAuthor) View.VISIBLE else View.GONE
        //粉丝标志
        helper.getView<View>(R.id.ic_type_subscribe).visibility =
            if (isFans) View.VISIBLE else View.GONE
        //持证人标志
        helper.getView<View>(R.id.ic_type_pass).visibility =
            if (isPassHolder) View.VISIBLE else View.GONE
    }
}
