/*
 * A Parcelable record of five non-null strings, so it can be passed in a Bundle or Intent.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Specialtp(val id: String, val name: String, val type: String, val profile_img: String, val profile_str: String) :
    Parcelable
