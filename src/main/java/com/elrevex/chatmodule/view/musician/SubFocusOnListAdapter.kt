/*
 * Binds followed-user rows, showing the avatar and a name that falls back to "-", and passes row
 * clicks and cancel-follow clicks to callbacks the host registers. Each callback gets
 * holder.layoutPosition, read when the click happens, so it reflects rows that moved after
 * binding. Each callback slot holds one function; registering again replaces it, and clicks before
 * registration do nothing.
 */
package com.elrevex.chatmodule.view.musician

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemFocusOnInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

class SubFocusOnListAdapter(layoutResId: Int,
                            data: MutableList<ItemFocusOnInfo>?
) : BaseQuickAdapter<ItemFocusOnInfo,BaseViewHolder>(layoutResId,data) {
    override fun convert(holder: BaseViewHolder, item: ItemFocusOnInfo) {
        // The avatar URL goes through addUrlZipParams before loading; a null avatar is passed to
        // Glide as null.
        Glide.with(context).load(item.avatar?.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_user_img))
        holder.setText(R.id.tv_user_name,item.nickname ?: "-")

        holder.getView<View>(R.id.item_root_view).setOnClickListener {
            onItemClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.item_cancel_focus_on).setOnClickListener {
            onItemCancelFocusOnClickListener?.invoke(holder.layoutPosition)
        }
    }


    private var onItemClickListener: ((Int) -> Unit)? = null
    fun registerOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    private var onItemCancelFocusOnClickListener: ((Int) -> Unit)? = null
    fun registerOnItemCancelFocusOnClickListener(onItemCancelFocusOnClickListener: (Int) -> Unit) {
        this.onItemCancelFocusOnClickListener = onItemCancelFocusOnClickListener
    }


}
