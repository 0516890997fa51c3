/*
 * Holds four required share strings and one optional nullable type, written into an Android Parcel
 * and rebuilt by Creator in the same field order.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class Share(val desc: String, val img: String, var link: String, var title: String, var miniProgramType: String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeString(img)
        out.writeString(link)
        out.writeString(title)
        out.writeString(miniProgramType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Share> = Creator()
    }

    class Creator : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            // A null in any of the first four strings throws via !!, while the fifth may be null.
            return Share(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }
}
