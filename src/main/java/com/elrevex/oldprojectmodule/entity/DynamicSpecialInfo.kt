/*
 * Stores a special's id, name, profile image, profile text and card cover URL, all of them
 * nullable; @Parcelize generates the parceling code.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicSpecialInfo(
    var specialId: String? = null,
    var specialName: String? = null,
    var profileImg: String? = null,
    var profileStr: String? = null,
    var smallCardFrontCoverUrl: String? = null
) : Parcelable
