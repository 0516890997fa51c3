/*
 * Holds coin counts and red envelope amounts, both fetched and not yet fetched, along with
 * profile, artist and special details for a share.
 */
package com.elrevex.oldprojectmodule.entity

/**
 * Only the two dismiss flags are var and default to false, so they can change after construction;
 * every other value is nullable and must be passed in.
 */
data class SharedEntity(
    val hasFetchCoinCount: Int?,
    val hasFetchRedEnvelopes: Double?,
    val notFetchCoinCount: Int?,
    val notFetchRedEnvelopes: Double?,
    val profileStr: String?,
    val specialId: String?,
    val artistName: String?,
    val specialImg: String?,
    val specialName: String?,
    /*一拉得到的红包分享*/
    val notFetchRedEnvelopesOnce:String?,
    var isDismiss: Boolean = false,
    var isRedDismiss: Boolean = false
)
