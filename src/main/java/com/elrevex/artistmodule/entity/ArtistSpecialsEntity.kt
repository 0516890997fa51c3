/*
 * Groups profile images, text and identifiers with an optional list of ArtistSpecialListEntity
 * items, serves as a multi-type list row through itemType, and is Parcelable. Its parcel layout is
 * the five strings, then a presence flag, a count and each item written by the item's own
 * writeToParcel. The Parcel constructor mirrors this by calling
 * ArtistSpecialListEntity.createFromParcel the same number of times.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArtistSpecialsEntity(
    val profile_img: String, val profile_verticalimg: String?, val profile_str: String,
    val name: String,
    val id: String,
    var entity: List<ArtistSpecialListEntity>?
) : Parcelable, MultiItemEntity {
    /**
     * Caps the row type at 3: a null or empty list gives 0, one or two items give 1 or 2, and any
     * list of three or more, say five, gives 3.
     */
    override val itemType: Int
        get() {
            return if ((entity?.size ?: 0) > 2) {
                3
            } else {
                entity?.size ?: 0
            }
        }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // The count read here must equal the number of items written, because each item is
            // read straight from the shared parcel position with no separators.
            val n = parcel.readInt()
            ArrayList<ArtistSpecialListEntity>(n).apply {
                for (i in 0 until n) {
                    add(ArtistSpecialListEntity.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profile_img)
        parcel.writeString(profile_verticalimg)
        parcel.writeString(profile_str)
        parcel.writeString(name)
        parcel.writeString(id)
        // 写列表
        entity.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistSpecialsEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistSpecialsEntity {
            return ArtistSpecialsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArtistSpecialsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
