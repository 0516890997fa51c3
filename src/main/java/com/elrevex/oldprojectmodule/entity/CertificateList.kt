/*
 * A certificate entry with id, name and url that @Parcelize makes passable as a Parcelable.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CertificateList(
    val uid:String?,
    val name:String?,
    val url:String?
) :Parcelable
