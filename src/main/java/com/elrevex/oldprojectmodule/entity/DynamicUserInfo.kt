/*
 * An immutable-shape holder for a user's idnumber, nickname and avatarurl.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicUserInfo(
    var idnumber: String? = null,
    var nickname: String? = null,
    var avatarurl: String? = null
) : Parcelable
