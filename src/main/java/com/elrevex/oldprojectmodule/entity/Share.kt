/*
 * @Parcelize generates the Parcelable code, so a Share can travel in a Bundle or Intent.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Share(
    val desc: String,
    val img: String,
    var link: String,
    var title: String,
    var miniProgramType: String? = ""
) : Parcelable
