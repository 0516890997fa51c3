package com.elrevex.creator.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ItemAiKeywordInfo
import com.valmelio.creator.R

/**
 * The AI style keywords: each shows its picture and word, the selected one is marked; a tap
 * reports the position.
 */
class AiKeywordAdapter(layoutResId: Int, data: MutableList<ItemAiKeywordInfo>) :
    BaseQuickAdapter<ItemAiKeywordInfo, BaseViewHolder>(layoutResId, data) {

    private var keywordSelectedListener: ((Int) -> Unit)? = null

    fun setOnKeywordSelectedClickListener(listener: (Int) -> Unit) {
        keywordSelectedListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemAiKeywordInfo) {
        // The last entry has no word: it stands for the user's own keyword.
        holder.setText(R.id.tv_keyword, if (item.keyword.isEmpty()) "自定义" else item.keyword)
        val background = holder.getView<ImageView>(R.id.iv_keyword_bg)
        if (item.backgroundResID != 0) background.setImageResource(item.backgroundResID) else background.setImageDrawable(null)
        holder.setVisible(R.id.iv_selected, item.isSelected)
        holder.itemView.setOnClickListener { keywordSelectedListener?.invoke(holder.bindingAdapterPosition) }
    }
}
