package com.elrevex.oldprojectmodule.view.notice

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.utils.TimeHelp

import org.json.JSONArray
import org.json.JSONObject

class MessageNoticeForDynamicProvider : BaseItemProvider<JPushMessage>() {
    /**
     * This must equal the type that MessageNoticeAdapter.getItemType returns for message types 6
     * and 7.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.mine_item_message_dynamic_layout
    override fun convert(helper: BaseViewHolder, item: JPushMessage) {
        val itemInfo = JSONObject(item.extras)
        val oprUserInfo = itemInfo.optJSONObject("oprUserInfo")
        // Without oprUserInfo, the default head image is loaded. With it, avatarurl is used as
        // given.
        Glide.with(context).load(
            oprUserInfo?.optString("avatarurl")
                ?: com.valmelio.resourcelib.R.mipmap.ic_default_head_img
        ).into(helper.getView<ImageView>(R.id.item_head_img))
        helper.setText(R.id.item_person_name, oprUserInfo?.optString("nickname"))
        val type = itemInfo.optString("targetType", "1")
        // Target types come in pairs: 1/5, 2/7, 3/6 and 4/8. The second code of each pair passes
        // isPassDynamic = true, so the media kind is read from amberMediaType.
        when (type) {
            "1", "5" -> {
                helper.setText(R.id.item_operate_status, "赞了你的动态")
                helper.getView<View>(R.id.item_operate_status_img).visibility = View.VISIBLE
                helper.getView<View>(R.id.item_relay_comment).visibility = View.GONE
                setCardInfo(helper, itemInfo, false, "5" == type)
                helper.setText(R.id.item_message_time, TimeHelp.format(item.create_timestamp))
            }
            "2", "7" -> {
                helper.setText(R.id.item_operate_status, "赞了你的评论")
                helper.getView<View>(R.id.item_operate_status_img).visibility = View.VISIBLE
                helper.getView<View>(R.id.item_relay_comment).visibility = View.GONE
                setCardInfo(helper, itemInfo, true, "7" == type)
                helper.setText(R.id.item_message_time, TimeHelp.format(item.create_timestamp))
            }
            "3", "6" -> {
                helper.setText(R.id.item_operate_status, "评论了你的动态")
                helper.getView<View>(R.id.item_operate_status_img).visibility = View.GONE
                helper.getView<View>(R.id.item_relay_comment).visibility = View.VISIBLE
                setCardInfo(helper, itemInfo, false, "6" == type)
                // Comment and reply rows also show the comment's msg_content in the relay line.
                val commentInfo = itemInfo.optJSONObject("commentInfo")
                helper.setText(R.id.item_relay_comment, commentInfo?.optString("msg_content"))
                helper.setText(R.id.item_message_time, TimeHelp.format(item.create_timestamp))
            }
            "4", "8" -> {
                helper.setText(R.id.item_operate_status, "回复了你的动态")
                helper.getView<View>(R.id.item_operate_status_img).visibility = View.GONE
                helper.getView<View>(R.id.item_relay_comment).visibility = View.VISIBLE
                setCardInfo(helper, itemInfo, true, "8" == type)
                val commentInfo = itemInfo.optJSONObject("commentInfo")
                helper.setText(R.id.item_relay_comment, commentInfo?.optString("msg_content"))
                helper.setText(R.id.item_message_time, TimeHelp.format(item.create_timestamp))
            }
            else -> {
                // Unknown target types set only the time. The other views keep whatever the
                // recycled row last showed.
                helper.setText(R.id.item_message_time, TimeHelp.format(item.create_timestamp))
            }
        }
    }

    /**
     * 设置动态信息
     * displayComment 是否为显示评论
     * isPassDynamic 是否为过期动态
     */
    private fun setCardInfo(
        holder: BaseViewHolder,
        itemInfo: JSONObject,
        displayComment: Boolean = false,
        isPassDynamic: Boolean = false
    ) {
        // Comment targets show the original comment text in place of any picture or video.
        if (displayComment) {
            holder.getView<View>(R.id.item_message_cover).visibility = View.GONE
            holder.getView<View>(R.id.ic_video_play).visibility = View.GONE
            holder.getView<View>(R.id.item_card_text).visibility = View.VISIBLE
            val commentInfo = itemInfo.optJSONObject("commentInfo")
            holder.setText(R.id.item_card_text, commentInfo?.optString("msg_original_content"))
        } else {
            // For expired items, the media kind is read from amberMediaType rather than
            // categoryType.
            var categoryType = itemInfo.optString(
                if (isPassDynamic) "amberMediaType"
                else "categoryType"
            )
            // Category 1 uses the first entry of picList as the cover. A missing or empty list
            // hides the cover.
            if ("1" == categoryType) {
                holder.getView<View>(R.id.ic_video_play).visibility = View.GONE
                holder.getView<View>(R.id.item_card_text).visibility = View.GONE
                val picList = itemInfo.optJSONArray("picList") ?: JSONArray()
                if (picList.length() > 0) {
                    holder.getView<View>(R.id.item_message_cover).visibility = View.VISIBLE
                    Glide.with(context).load(picList.get(0).toString())
                        .into(holder.getView<ImageView>(R.id.item_message_cover))
                } else {
                    holder.getView<View>(R.id.item_message_cover).visibility = View.GONE
                }
            } else if ("2" == categoryType ||
                (isPassDynamic && "0" == categoryType)
            ) {
                // This branch runs for category 2, or for an expired item whose amberMediaType is
                // 0. It shows videoCoverUrl with a play icon.
                holder.getView<View>(R.id.item_message_cover).visibility = View.VISIBLE
                holder.getView<View>(R.id.ic_video_play).visibility = View.VISIBLE
                holder.getView<View>(R.id.item_card_text).visibility = View.GONE
                Glide.with(context)
                    .load(itemInfo.optString("videoCoverUrl"))
                    .into(holder.getView<ImageView>(R.id.item_message_cover))
            } else {
                // Any other or missing category falls back to showing the item's text field.
                holder.getView<View>(R.id.item_message_cover).visibility = View.GONE
                holder.getView<View>(R.id.ic_video_play).visibility = View.GONE
                holder.getView<View>(R.id.item_card_text).visibility = View.VISIBLE
                holder.setText(R.id.item_card_text, itemInfo.optString("text"))
            }
        }
    }
}
