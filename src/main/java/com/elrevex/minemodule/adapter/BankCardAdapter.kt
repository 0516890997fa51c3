/*
 * Quick adapter for BankCard rows. convert writes the bank, card type and number texts and loads
 * the logo with Glide, and each bind sets a fresh click listener on the row.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.BankCard

/**
 * The trade account's bank cards: logo, bank, card type and number; a tap on a card reports its
 * position.
 */
class BankCardAdapter(layoutResId: Int, data: MutableList<BankCard>) :
    BaseQuickAdapter<BankCard, BaseViewHolder>(layoutResId, data) {

    private var onItemCardClick: ((Int) -> Unit)? = null

    fun setOnItemCardClick(listener: (Int) -> Unit) {
        onItemCardClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: BankCard) {
        holder.setText(R.id.bank_name_tv, item.issue_bank_name)
        holder.setText(R.id.card_type_tv, item.bank_cardtype_name)
        holder.setText(R.id.card_number_tv, item.bankcard_number)
        Glide.with(context).load(item.logo).into(holder.getView(R.id.bank_logo_iv))
        // Reports layoutPosition minus headerLayoutCount, the card's index in data. Reading the
        // position at tap time keeps it correct after rows shift.
        holder.itemView.setOnClickListener {
            onItemCardClick?.invoke(holder.layoutPosition - headerLayoutCount)
        }
    }
}
