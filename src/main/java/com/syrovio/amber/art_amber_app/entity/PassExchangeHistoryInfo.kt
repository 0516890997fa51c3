/*
 * Holds one exchange history record with the buyer's avatar URL, name, creation time and an info
 * string.
 */
package com.syrovio.amber.art_amber_app.entity

data class PassExchangeHistoryInfo(
        var buyUserAvatarurl: String? = null,
        var createTime: String? = null,
        var buyUserName: String? = null,
        var info: String? = null
)
