/*
 * Holds one list item's cover, duration, identifiers, text and pricing fields, and lets it travel
 * in an Android Parcel. writeToParcel writes the seven strings in declaration order, then each
 * nullable Int as a presence flag followed by its value. The Parcel constructor reads back in
 * exactly that order, so any field added, removed or reordered must change both together.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ArtistSpecialListEntity(
    val cover_url: String?,
    val duration: String? = null,
    val id: String,
    val name: String,
    val profile_str: String,
    val material_type: String?,
    val type: String,
    val deal_price: Int?, //单价
    val isMaxDealPrice: Int? = 0 //0 普通价 1 最高价
) : Parcelable {

    /**
     * The !! reads rely on id, name, profile_str and type having been written from non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_url)
        parcel.writeString(duration)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(profile_str)
        parcel.writeString(material_type)
        parcel.writeString(type)
        // Flag 0 means null and no value follows; flag 1 is followed by the value, so deal_price =
        // 250 writes 1, 250 and reads back as 250.
        if (deal_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deal_price!!)
        }
        if (isMaxDealPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMaxDealPrice!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up this static field by that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ArtistSpecialListEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistSpecialListEntity {
            return ArtistSpecialListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArtistSpecialListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
