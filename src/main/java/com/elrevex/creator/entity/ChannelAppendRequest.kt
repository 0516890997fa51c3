/*
 * A request with a non-null, mutable applyId and additionalReason.
 */
package com.elrevex.creator.entity

data class ChannelAppendRequest(
    var applyId:String,
    var additionalReason:String
)
