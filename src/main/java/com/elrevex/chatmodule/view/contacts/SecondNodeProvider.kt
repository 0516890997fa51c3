/*
 * Binds one second-level contact row in a node-based list. It casts the node to SecondNode and
 * loads its face image, falling back to a default head image. It then fills the name, a channel
 * label that is always hidden, and an underlined channel-count button. The entity's type decides
 * both the name colour and whether the button shows.
 */
package com.elrevex.chatmodule.view.contacts

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.SecondNode

class SecondNodeProvider : BaseNodeProvider() {
    /**
     * The adapter uses this provider for nodes whose item view type is 1.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.chat_item_contacts_second_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if any other node type reaches this provider.
        val entity = item as SecondNode
        Glide.with(context).load(entity.faceUrl).error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img).into(
            helper.getView<ImageView>(R.id.item_head_img)
        )
        helper.getView<TextView>(R.id.item_tv_name).run {
            text = entity.nickName
            setTextColor(getDisplayColor(entity.type))
        }
        helper.getView<TextView>(R.id.item_tv_channel).run {
            text = entity.nickName
            visibility = View.GONE
        }
        helper.getView<TextView>(R.id.item_btn_channel).run {
            // A null count falls back to "0", so the button reads "频道 x0"; a count of 5 gives "频道
            // x5".
            text = "频道 x${entity.count ?: "0"}"
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Only type 4 shows the channel button; every other type hides it.
            visibility = if (entity.type == 4) View.VISIBLE else View.GONE
        }

    }

    /**
     * Types 2 and 3 both map to color_FF9328, and every other type, including 4, maps to
     * color_666666.
     */
    private fun getDisplayColor(type: Int): Int {
        return when (type) {
            2 -> {
                ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FF9328)
            }

            3 -> {
                ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FF9328)
            }

            else -> {
                ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_666666)
            }
        }
    }
}
