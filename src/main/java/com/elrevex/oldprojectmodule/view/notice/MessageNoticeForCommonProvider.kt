package com.elrevex.oldprojectmodule.view.notice

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.utils.TimeHelp

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

class MessageNoticeForCommonProvider : BaseItemProvider<JPushMessage>() {
    /**
     * This must equal the type that MessageNoticeAdapter.getItemType returns for ordinary messages
     * (0).
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.mine_item_message_content_layout
    private var currentDaySdf = SimpleDateFormat("yyyy-MM-dd ")
    private var currentDay = currentDaySdf.format(Date().time)
    override fun convert(helper: BaseViewHolder, item: JPushMessage) {
        Glide.with(context).load(getIcoByType(item.type))
            .into(helper.getView<ImageView>(R.id.message_ico))
        helper.setText(R.id.message_title, item.title)
        // content is parsed as HTML, so markup in it is rendered.
        helper.setText(R.id.message_content, Html.fromHtml(item.content))
        helper.getView<View>(R.id.un_read_tag).visibility =
            if (item.is_read == 1) View.VISIBLE else View.GONE
        helper.setText(R.id.message_time_label, TimeHelp.format(item.create_timestamp))
        // extras goes through toString before parsing. If tztype is missing or empty, the
        // show-more indicator is hidden.
        val extras = JSONObject(item.extras.toString())
        val tztype = extras.optString("tztype", "")
        helper.getView<View>(R.id.item_show_more).visibility =
            if (TextUtils.isEmpty(tztype)) View.GONE else View.VISIBLE
    }

    /**
     * Types 1, 3 and 5 share the entrust icon. Type 2 and any unlisted type get the blue notice
     * icon.
     */
    private fun getIcoByType(type: Int): Int {
        return when (type) {
            1, 3, 5 -> com.valmelio.resourcelib.R.mipmap.ico_msg_entrust
            0 -> com.valmelio.resourcelib.R.mipmap.ico_msg_broadcast
            2 -> com.valmelio.resourcelib.R.mipmap.ico_msg_notice_blue
            else -> com.valmelio.resourcelib.R.mipmap.ico_msg_notice_blue
        }
    }

}
