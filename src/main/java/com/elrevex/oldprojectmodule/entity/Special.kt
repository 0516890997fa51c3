package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The album (special) of an artist's detail. Every field defaults to an empty string when absent
 * from the data.
 */
@Parcelize
data class Special(
    var id: String = "",
    var name: String = "",
    var poster_img: String = ""
) : Parcelable
