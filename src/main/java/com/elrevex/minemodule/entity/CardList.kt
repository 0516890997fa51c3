/*
 * Pairs a card number with an optional list of invite codes.
 */
package com.elrevex.minemodule.entity

import java.util.ArrayList

data class CardList(
    var inviteCode: ArrayList<String>?=null,
    var cardNo: String=""
)
