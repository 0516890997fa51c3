/*
 * Wraps the joined groups list, each entry carrying its latest message, counts and creation
 * timestamp.
 */
package com.elrevex.artistmodule.entity

data class ArtistMuiscCircleInfo(
    val myJoinFans: List<MyJoinFan>
) {
    /**
     * Only lastMsgNickName may be null.
     */
    data class MyJoinFan(
        val createTimestamp: Long,
        val groupId: String,
        val groupName: String,
        val lastMsgContent: String,
        val lastMsgNickName: String?,
        val msgStatus: Int,
        val subscribeCount: Int,
        val subscribeUserImg: String,
        val unReadMsgCount: Int
    )
}
