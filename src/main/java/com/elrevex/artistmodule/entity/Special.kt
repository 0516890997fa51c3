package com.elrevex.artistmodule.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The album (special) an amber belongs to, as the amber detail carries it.
 */
@Parcelize
data class Special(
    var id: String = "",
    var name: String = "",
    @SerializedName("profile_str")
    var profileStr: String = ""
) : Parcelable
