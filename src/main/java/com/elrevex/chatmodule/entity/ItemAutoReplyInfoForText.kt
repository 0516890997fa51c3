/*
 * Wraps the text content that ItemAutoReplyInfo carries as its textElem.
 */
package com.elrevex.chatmodule.entity

data class ItemAutoReplyInfoForText(
        var content:String=""
)
