/*
 * Moves five nullable strings through an Android Parcel: writeToParcel writes them in constructor
 * order, and the nested Creator, published as CREATOR, reads them back by position into a new
 * instance.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class DynamicSpecialInfo(
    var specialId: String? = null,
    var specialName: String? = null,
    var profileImg: String? = null,
    var profileStr: String? = null,
    var smallCardFrontCoverUrl: String? = null
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel, or values load into the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(specialId)
        dest.writeString(specialName)
        dest.writeString(profileImg)
        dest.writeString(profileStr)
        dest.writeString(smallCardFrontCoverUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DynamicSpecialInfo> {
        override fun newArray(size: Int): Array<DynamicSpecialInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): DynamicSpecialInfo {
            return DynamicSpecialInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicSpecialInfo> = Creator()
    }
}
