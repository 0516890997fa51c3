package com.elrevex.minemodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bank card bound to the trade account (TradeAccountActivity's list; handed to
 * EditBankCardActivity as "cardInfo").
 */
@Parcelize
data class BankCard(
    var bank_code: String? = null,
    var issue_bank_name: String? = null,
    var bank_cardtype_name: String? = null,
    var bankcard_number: String? = null,
    var logo: String? = null
) : Parcelable
