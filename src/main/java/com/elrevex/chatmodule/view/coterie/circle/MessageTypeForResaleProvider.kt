/*
 * Binds a resale chat message into its row layout; the adapter picks this provider for items of
 * view type 5. Sender details, text, time and counts follow the same steps as the other message
 * rows. A non-scrolling picture grid adds a tap-to-enlarge viewer, and the resale section shows
 * the card name, number, price and new or signed tags from extraInfo. The name highlight is built
 * in two steps: the own-message check runs first, then visibleUserIdentity ORs in the author flag.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForResaleProvider : BaseItemProvider<ItemCoterieChatMessage>() {
    override val itemViewType: Int = 5
    override val layoutId: Int = R.layout.chat_coterie_type_resale

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        Glide.with(context).load(item.userInfo?.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_user_img))
        helper.setText(R.id.item_user_name, item.userInfo?.nickname ?: "-")
        // This must run before visibleUserIdentity, which keeps this value and only adds the
        // author flag to it.
        helper.getView<TextView>(R.id.item_user_name)?.isSelected =
            item?.userId == getUserLoginInfo()?.id
        visibleUserIdentity(helper, item)
        val text = item.text
        if (TextUtils.isEmpty(text)) {
            helper.setGone(R.id.item_msg_text, true)
        } else {
            helper.getView<ExpandableTextView>(R.id.item_msg_text).content = text
            helper.setVisible(R.id.item_msg_text, true)
        }

        val list = item.picList
        // A new adapter is built on every bind. A null picList is passed in as an empty list.
        var picAdapter =
            MsgSubPicListAdapter(R.layout.chat_coterie_sub_img_list_layout, list ?: mutableListOf(), true)

        //控制布局列数
        val spanCount = if (item.picList == null || item.picList?.size == 4) 2 else 3

        helper.getView<RecyclerView>(R.id.item_pic_recycler_view)?.apply {
            isNestedScrollingEnabled = false
            // Scrolling is off in both directions and nested scrolling is off, so the grid lays
            // out every picture in place and the outer list handles all scrolling.
            layoutManager = object : GridLayoutManager(context, spanCount) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false //上下滚动
                }
            }
            adapter = picAdapter
        }
        //消息状态
        helper.getView<View>(R.id.item_check_status).visibility =
            if ("0" == item.auditStatus) View.VISIBLE else View.GONE
        //时间戳
        item.createTimestamp?.apply {
            if (this == 0L) {
                helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
            } else {
                helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
                helper.setText(R.id.item_msg_time, TimeHelp.format(item.createTimestamp ?: 0L))
            }
        } ?: kotlin.run { helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE }
        //喜欢
        val likeCount = item.likeCount ?: "0"
        helper.setText(R.id.tv_love_count, if ("0" == likeCount) " " else likeCount)
        val isSelected = "true" == item.likeFlag
        helper.getView<View>(R.id.img_love).isSelected = isSelected
        //评论数
        val commonCount = item.commentCount ?: "0"
        // Same blanking as the like count: "0" becomes " ".
        helper.setText(R.id.tv_common_count, if ("0" != commonCount) commonCount else " ")
        //点击放大图片
        picAdapter.setOnItemClickListener { _, view, i ->
            XPopup.Builder(BaseApplication.instance.topActivity())
                .asImageViewer(
                    view.findViewById(R.id.item_action_img),
                    i,
                    list as MutableList<Any>,
                    { popupView: ImageViewerPopupView, position: Int ->
                        val realPosition = if (position > 5) 5 else position
                        // A tap opens a full-screen viewer at the tapped index i. The viewer calls
                        // this block as the user pages. Positions above 5 are capped, so later
                        // pictures map back to the sixth cell. Each cell must be a
                        // ConstraintLayout whose first child is a ViewGroup holding the ImageView
                        // first; the casts break if that cell layout changes.
                        val dot = helper.getView<RecyclerView>(R.id.item_pic_recycler_view)
                            .getChildAt(realPosition)
                            .let { cl -> (cl as ConstraintLayout).getChildAt(0) }.let { llpic ->
                                (llpic as ViewGroup).getChildAt(
                                    0
                                )
                            }
                        // Pointing the viewer at the grid thumbnail lets it animate back to the
                        // matching cell when it closes.
                        popupView.updateSrcView(dot as ImageView)
                    },
                    SmartGlideImageLoader()
                )
                .isShowSaveButton(false)
                ?.show()
        }

        //交易卡名
        if (TextUtils.isEmpty(item.extraInfo?.specialInfo?.specialName)) {
            // The name row is hidden when there is no special name. Otherwise the name is wrapped
            // in 《》 brackets, so a name X shows as 《X》.
            helper.setGone(R.id.tv_resale_pass_name, true)
        } else {
            helper.setVisible(R.id.tv_resale_pass_name, true)
            helper.setText(R.id.tv_resale_pass_name, "《${item.extraInfo?.specialInfo?.specialName ?: "-"}》")
        }
        //交易卡编号
        if (TextUtils.isEmpty(item.extraInfo?.saleCardNo)) {
            // With no card number the tag is hidden and its text reset to "-". Otherwise "123"
            // shows as "No.123".
            helper.setGone(R.id.tag_for_order_num, true)
            helper.setText(R.id.tag_for_order_num, "-")
        } else {
            helper.setVisible(R.id.tag_for_order_num,true)
            helper.setText(R.id.tag_for_order_num, "No." + (item.extraInfo?.saleCardNo ?: ""))
        }
        //交易价格
        if (TextUtils.isEmpty(item.extraInfo?.salePriceFormat)) {
            // The price view always stays visible. It shows "-" when empty, and "99.00" becomes
            // "￥99.00".
            helper.setText(R.id.tv_order_price, "-")
        } else {
            helper.setText(
                R.id.tv_order_price,
                "￥" + (item.extraInfo?.salePriceFormat ?: "")
            )
        }

        //新卡标签
        helper.getView<View>(R.id.tag_for_new).visibility = if ("true" == item.extraInfo?.saleStorageCardFlag) View.VISIBLE else View.GONE
        //签名标签
        helper.getView<View>(R.id.tag_for_sign).visibility = if ("true" == item.extraInfo?.saleCardSigned) View.VISIBLE else View.GONE


    }

    //设置用户名前的标志
    private fun visibleUserIdentity(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        // Uses the same identity codes as the video row, but the name highlight is ORed with the
        // value already set in convert instead of replacing it.
        val isAuthor = (item.identityList?.indexOf(1) ?: -1) >= 0
        val isFans = (item.identityList?.indexOf(2) ?: -1) >= 0
        val isPassHolder = (item.identityList?.indexOf(3) ?: -1) >= 0
        //名字
        helper.getView<TextView>(R.id.item_user_name).let { it.isSelected = it.isSelected || isAuthor }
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
