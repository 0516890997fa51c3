/*
 * Parcelable record for one entry: cover URL, optional duration, id, name, profile text, material
 * type and type. writeToParcel writes the seven strings in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package com.valmelio.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class ArtistSpecialListEntity(
        val cover_url: String,
        val duration: String? = null,
        val id: String,
        val name: String,
        val profile_str: String,
        val material_type: String, val type: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * duration is the only field that may be null here; writeString stores a null marker that
     * readString later returns as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(cover_url)
            writeString(duration)
            writeString(id)
            writeString(name)
            writeString(profile_str)
            writeString(material_type)
            writeString(type)
        }
    }

    class Creator : Parcelable.Creator<ArtistSpecialListEntity> {
        /**
         * The non-null assertions throw NullPointerException if any field other than duration
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel): ArtistSpecialListEntity = ArtistSpecialListEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ArtistSpecialListEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistSpecialListEntity> = Creator()
    }
}
