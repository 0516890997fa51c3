/*
 * Parcelable artist group that is also a list item for a multi-item adapter. itemType turns the
 * number of nested entries into 0, 1, 2 or 3, and a null list counts as 0, like an empty one.
 * Writing stores five strings, then a presence flag, then the count and each nested entry's own
 * strings. createFromParcel reads back in the same order and hands each entry to
 * ArtistSpecialListEntity.CREATOR.
 */
package com.valmelio.creator.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArtistSpecialsEntity(
        val profile_img: String,
        val profile_verticalimg: String?,
        val profile_str: String,
        val name: String,
        val id: String,
        var entity: List<ArtistSpecialListEntity>?) : Parcelable, MultiItemEntity {
    // Item types are capped at 3 for lists with more than two entries
    override val itemType: Int
        get() = if ((entity?.size ?: 0) > 2) 3 else entity?.size ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(profile_img)
        out.writeString(profile_verticalimg)
        out.writeString(profile_str)
        out.writeString(name)
        out.writeString(id)
        // List layout: flag 1, then the count, then the entries. For example, two entries give 1,
        // 2 and then two seven-string blocks.
        entity?.apply {
            out.writeInt(1)
            out.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: kotlin.run {
            // A null list writes only flag 0, with no count after it.
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ArtistSpecialsEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistSpecialsEntity = ArtistSpecialsEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Each call reads exactly seven strings, so entries must sit back to back in
                    // the parcel.
                    ArtistSpecialListEntity.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int): Array<ArtistSpecialsEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistSpecialsEntity> = Creator()
    }
}
