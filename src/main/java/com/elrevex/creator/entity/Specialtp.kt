/*
 * Makes five non-null strings Parcelable: writeToParcel writes them in declaration order, and the
 * nested Creator reads them back in that same order.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class Specialtp(
    val id: String,
    val name: String,
    val type: String,
    val profile_img: String,
    val profile_str: String,
): Parcelable {
   companion object{
       /**
        * JvmField exposes CREATOR as a static field, which the Android framework looks up by name.
        */
       @JvmField
       val CREATOR: Parcelable.Creator<Specialtp> = Creator()
   }

    class Creator : Parcelable.Creator<Specialtp> {
        /**
         * If any string read back is null, the !! check throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Specialtp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Specialtp>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
        out.writeString(profile_img)
        out.writeString(profile_str)
    }

}
