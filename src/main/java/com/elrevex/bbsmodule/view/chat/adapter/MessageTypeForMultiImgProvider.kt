/*
 * Binds a chat message of view type 2 into the multi-image row: avatar, name, identity icons,
 * folding text, a non-scrolling picture grid, audit badge, time, like and comment counts, and card
 * sale info. convert builds a fresh picture adapter on every bind. A picture click opens a
 * full-screen viewer. While the user pages through it, each page index is mapped back to a grid
 * cell, so the viewer's source view follows the current picture.
 */
package com.elrevex.bbsmodule.view.chat.adapter

import com.elrevex.chatmodule.view.coterie.circle.MsgSubPicListAdapter
import com.lxj.xpopup.XPopup
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.bbsmodule.R
import com.elrevex.bbsmodule.entity.ExtraInfo
import com.elrevex.bbsmodule.entity.ItemBBSChatMessage
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForMultiImgProvider :
    BaseItemProvider<ItemBBSChatMessage>(){
    /**
     * Type 2 is the key the multi-type adapter uses to send messages of this kind to this
     * provider.
     */
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.bbs_chat_type_multi_img

    override fun convert(helper: BaseViewHolder, item: ItemBBSChatMessage) {
        //头像
        Glide.with(context)
            .load(item.userInfo?.avatarurl)
            .error(com.elrevex.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView<ImageView>(R.id.item_user_img))
        //用户名
        helper.setText(R.id.item_user_name, "${item.userInfo?.nickname ?: "-"}")
        //个人身份icon
        updateIdentityIcons(helper, item)
        //发言文字
        if (TextUtils.isEmpty(item.text)) {
            // A null or empty text hides the text view and removes its space.
            helper.setGone(R.id.item_msg_text, true)
        } else {
            helper.getView<ExpandableTextView>(R.id.item_msg_text).setContent(item.text)
            helper.setVisible(R.id.item_msg_text, true)
        }

        //图片集
        val picList = item.picList

        // A null picture list gives an empty grid instead of failing.
        val imgAdapter = MsgSubPicListAdapter(R.layout.bbs_sub_img_list_layout, picList?: arrayListOf())
        // Four pictures use 2 columns (a 2x2 grid) and any other count uses 3, so 5 pictures fill
        // 3 then 2; a null list also gets 2.
        val spanCount = if (picList != null && picList.size != 4) 3 else 2
        helper.getView<RecyclerView>(R.id.item_pic_recycler_view).apply {
            isNestedScrollingEnabled=false
            layoutManager = MultiImgLayoutManager(spanCount, context)
            adapter = imgAdapter
        }

        //审核状态
        helper.getView<View>(R.id.item_check_status)
            .setVisibility(if ("0" == item.auditStatus) View.VISIBLE else View.GONE)
        //时间
        item.createTimestamp?.let {
            // A timestamp of 0 counts as missing. INVISIBLE keeps the time view's space, so the
            // row layout does not shift.
            if (it != 0L) {
                helper.getView<View>(R.id.item_msg_time).setVisibility(View.VISIBLE)
                helper.setText(
                    R.id.item_msg_time,
                    TimeHelp.format(it)
                )
            } else {
                helper.getView<View>(R.id.item_msg_time).setVisibility(View.INVISIBLE)
            }
        }?:let {
            helper.getView<View>(R.id.item_msg_time).setVisibility(View.INVISIBLE)
        }
        //点赞
        val likeNumTxt: String = item.likeCount ?: "0"
        // Only an exact "0" (null included) shows the word placeholder; any other count is shown
        // as is.
        helper.setText(R.id.tv_love_count, if ("0" == likeNumTxt) "点赞" else likeNumTxt)
        helper.getView<View>(R.id.img_love).setSelected(("true" == item.likeFlag))
        //评论
        val commentNumTxt: String = item.commentCount ?: "0"
        helper.setText(R.id.tv_common_count, if ("0" == commentNumTxt) "评论" else commentNumTxt)

        // 图片点击加载大图
        val previewList = item.picList ?: emptyList<Any>()
        imgAdapter.setOnItemClickListener { _, view, position ->
            XPopup.Builder(BaseApplication.instance.topActivity())
                .asImageViewer(
                    view.findViewById(R.id.item_action_img),
                    position,
                    previewList as List<Any>,
                    { popupView, pos ->
                        var position = pos
                        // Any viewer page past index 5 maps to the sixth grid child, so the child
                        // lookup never goes past that cell.
                        if (position > 5) {
                            position = 5
                        }
                        // The cast chain assumes each grid child is a ConstraintLayout whose first
                        // child is a ViewGroup holding the ImageView first; changing
                        // bbs_sub_img_list_layout breaks it.
                        val recyclerView = helper.getView<RecyclerView>(R.id.item_pic_recycler_view)
                        //获取查看图片的ImageView
                        val imgView =
                            ((recyclerView.getChildAt(position) as ConstraintLayout).getChildAt(0) as ViewGroup).getChildAt(
                                0
                            ) as ImageView

                        // Keeps the viewer's source view in step with the current page, for its
                        // open and close animation.
                        popupView.updateSrcView(imgView)
                    },
                    SmartGlideImageLoader()
                )
                .isShowSaveButton(false).show()
        }
        //卡片出售信息处理
        helper.getView<View>(R.id.sale_info_layout)
            .setVisibility(if ("5" == item.categoryType) View.VISIBLE else View.GONE)
        val extraInfo: ExtraInfo? = item.extraInfo
        // An empty card number or price shows "-"; otherwise "12" becomes "No.12" and a price gets
        // a "￥" prefix.
        if (TextUtils.isEmpty(extraInfo?.saleCardNo)) {
            helper.setText(R.id.tv_card_number, "-")
        } else {
            helper.setText(R.id.tv_card_number, "No." + (item.extraInfo?.saleCardNo ?: ""))
        }
        if (TextUtils.isEmpty(extraInfo?.salePriceFormat)) {
            helper.setText(R.id.tv_order_price, "-")
        } else {
            helper.setText(
                R.id.tv_order_price,
                "￥" + (item.extraInfo?.salePriceFormat ?: "")
            )
        }
    }

    /**
     * 设置用户身份标签
     */
    fun updateIdentityIcons(helper: BaseViewHolder, sendMessageEntity: ItemBBSChatMessage) {
        // A null identityList gives -1 and so false. For [2, 3], the subscribe and pass icons show
        // and the creator icon stays hidden.
        val isCreator = (sendMessageEntity.identityList?.indexOf(1)?:-1) >= 0
        val isSubscribe = (sendMessageEntity.identityList?.indexOf(2)?:-1) >= 0
        val isBuyPass = (sendMessageEntity.identityList?.indexOf(3)?:-1) >= 0
        // Only creators get the selected state on their name.
        helper.getView<TextView>(R.id.item_user_name).setSelected(isCreator)
        helper.getView<View>(R.id.ic_type_creator).setVisibility(
            if (isCreator) View.VISIBLE else View.GONE
        )
        helper.getView<View>(R.id.ic_type_subscribe).setVisibility(
            if (isSubscribe) View.VISIBLE else View.GONE
        )
        helper.getView<View>(R.id.ic_type_pass).setVisibility(
            if (isBuyPass) View.VISIBLE else View.GONE
        )
    }
}
