/*
 * Binds a coterie chat message that carries several pictures into a list row: avatar, nickname,
 * role badges, optional expandable text, a non-scrolling picture grid, audit marker, time, and
 * like and comment counts. convert runs for each bound row and builds a new MsgSubPicListAdapter
 * and MultiImgLayoutManager over picList, so a recycled row's grid gets its own adapter and span
 * count. Tapping a grid cell opens an XPopup image viewer over the same list. The viewer maps its
 * current page back to a grid child so the popup can link to that thumbnail.
 */
package com.elrevex.chatmodule.view.coterie.circle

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
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemCoterieChatMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.widget.expand.ExpandableTextView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.TimeHelp

class MessageTypeForMultiImgProvider: BaseItemProvider<ItemCoterieChatMessage>() {

    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.chat_coterie_type_multi_img

    override fun convert(helper: BaseViewHolder, item: ItemCoterieChatMessage) {
        Glide.with(context).load(item.userInfo?.avatarurl)
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(helper.getView(R.id.item_user_img))
        helper.setText(R.id.item_user_name, item.userInfo?.nickname?: "-")
        helper.getView<TextView>(R.id.item_user_name).isSelected = item.userId == getUserLoginInfo()?.id
        // Runs after the line above and sets the same name selection flag again, this time marking
        // creators as well as the logged-in user.
        visibleUserIdentity(helper, item)
        // Null and empty text both hide the text view with GONE, so it takes no space.
        if(TextUtils.isEmpty(item.text)){
            helper.setGone(R.id.item_msg_text,true)
        }else{
            helper.getView<ExpandableTextView>(R.id.item_msg_text).setContent(item.text)
            helper.setVisible(R.id.item_msg_text,true)

        }
        val subPicAdapter = MsgSubPicListAdapter(R.layout.chat_coterie_sub_img_list_layout, item.picList?: ArrayList())
        // Two columns when picList is null or holds exactly four pictures, three otherwise; for
        // example 4 pictures give a 2x2 grid and 5 pictures give 3 columns.
        val spanCount = if(item.picList != null && item.picList?.size != 4)3 else 2
        helper.getView<RecyclerView>(R.id.item_pic_recycler_view).apply {
            // Scrolling is turned off here and in the layout manager, so the grid does not scroll
            // on its own inside the outer list.
            isNestedScrollingEnabled = false
            layoutManager = MultiImgLayoutManager(spanCount, context)
            adapter = subPicAdapter
        }

        // Only an auditStatus of exactly "0" shows the check marker; null or any other value hides
        // it.
        helper.getView<View>(R.id.item_check_status).visibility = if("0" == item.auditStatus) View.VISIBLE else View.GONE

        // A null or zero timestamp hides the time with INVISIBLE, which keeps its space in the
        // layout.
        if(item.createTimestamp == null || 0L == item.createTimestamp){
            helper.getView<View>(R.id.item_msg_time).visibility = View.INVISIBLE
        }else{
            helper.getView<View>(R.id.item_msg_time).visibility = View.VISIBLE
            helper.setText(R.id.item_msg_time,TimeHelp.format(item.createTimestamp?: 0L))
        }
        // A null count is treated as "0", and "0" is shown as a single space, so no number appears
        // next to the icon.
        val likeNumStr = item.likeCount ?: "0"
        helper.setText(R.id.tv_love_count, if("0" == likeNumStr)" " else likeNumStr)
        // likeFlag is a string, and only the exact text "true" marks the heart as selected.
        helper.getView<View>(R.id.img_love).isSelected = "true" == item.likeFlag

        val commonNumStr = item.commentCount ?: "0"
        helper.setText(R.id.tv_common_count, if("0" == commonNumStr)" " else commonNumStr)

        // Captured by the click listener below, so the viewer pages over the same list the grid
        // shows.
        val sourceList = item.picList ?: ArrayList()
        /**
         * 条目点击查看图片
         * */
        subPicAdapter.setOnItemClickListener { _, view, position ->
            XPopup.Builder(BaseApplication.instance.topActivity())
                .asImageViewer(view.findViewById<ImageView>(R.id.item_action_img),position, sourceList as List<Any>,{popupView, position ->
                    var childPos = position
                    // The viewer page becomes a grid child index capped at 5; page 7 maps to the
                    // sixth child, and lower pages map one to one.
                    if(position > 5)childPos = 5
                    // Each grid child must be a ConstraintLayout whose first child is a ViewGroup
                    // with the ImageView first; any other structure makes these casts throw.
                    val targetConstraintLayout:ConstraintLayout = helper
                        .getView<RecyclerView>(R.id.item_pic_recycler_view).getChildAt(childPos) as ConstraintLayout
                    val cardView: ViewGroup = targetConstraintLayout.getChildAt(0) as ViewGroup
                    val img: ImageView = cardView.getChildAt(0) as ImageView
                    popupView.updateSrcView(img)
                },SmartGlideImageLoader())
                .isShowSaveButton(false)
                .show()
        }
    }

    /**
     * Reads the role codes 1, 2 and 3 from identityList and shows one badge for each code found; a
     * null list counts as holding none.
     */
    private fun visibleUserIdentity(helper: BaseViewHolder, item: ItemCoterieChatMessage){
        //1、创建者；2、关注者；3、通过者
        val isCreator = item.identityList?.indexOf(1) ?: -1 >= 0
        val isSubscribe = item.identityList?.indexOf(2) ?: -1 >= 0
        val isPass = item.identityList?.indexOf(3) ?: -1 >= 0
        helper.getView<TextView>(R.id.item_user_name)
            .isSelected = isCreator || item.userId == getUserLoginInfo()?.id
        helper.getView<View>(R.id.ic_type_creator).visibility = if(isCreator) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_subscribe).visibility = if(isSubscribe) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.ic_type_pass).visibility = if(isPass) View.VISIBLE else View.GONE
    }
}
