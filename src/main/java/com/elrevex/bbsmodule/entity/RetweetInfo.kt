/*
 * Bundles a repost's activity, special and user parts, each possibly null.
 */
package com.elrevex.bbsmodule.entity

data class RetweetInfo(
    var activityInfo: RetweetActionInfo? = null,
    var specialInfo: RetweetSpecialInfo? = null,
    var userInfo: DynamicUserInfo? = null
)
