/*
 * Carries a five-string record across Android Parcel boundaries: writeToParcel writes the fields
 * in declaration order, and the nested Creator reads them back in that same order, reached through
 * the static CREATOR field.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class Specialtp(
    val id: String,
    val name: String,
    val type: String,
    val profile_img: String,
    val profile_str: String,
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
        out.writeString(profile_img)
        out.writeString(profile_str)
    }

    class Creator : Parcelable.Creator<Specialtp> {
        /**
         * Each readString must follow the write order, and a null read makes !! throw instead of
         * building a Specialtp.
         */
        override fun createFromParcel(parcel: Parcel): Specialtp {
            return Specialtp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Specialtp?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Specialtp> = Creator()
    }
}
