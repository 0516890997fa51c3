/*
 * Lists each certificate's name using the hot-word row layout. The constructor accepts a null data
 * list.
 */
package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.CertificateList

/** The amber's certificates by name. */
class CertificateAdapter(data: MutableList<CertificateList>?) :
    BaseQuickAdapter<CertificateList, BaseViewHolder>(R.layout.artist_item_hot_word, data) {
    override fun convert(holder: BaseViewHolder, item: CertificateList) {
        // A null name shows as empty text.
        holder.setText(R.id.tv_word, item.name ?: "")
    }
}
