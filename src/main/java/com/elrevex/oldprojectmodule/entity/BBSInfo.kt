/*
 * Carries one group's identity, icon and owning user.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; each field defaults to empty or null.
 */
@Parcelize
data class BBSInfo(
        var id: String? = "",
        var groupId: String? = "",
        var groupName: String? = "",
        var groupIconUrl: String? = "",
        var groupUserId: String? = "",
        var groupUserInfo: DynamicUserInfo? = null
) : Parcelable
