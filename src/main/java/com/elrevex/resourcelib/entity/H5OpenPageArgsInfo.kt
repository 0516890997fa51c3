/*
 * Bundles eight optional fields, each nullable and defaulting to null, into a Parcelable data
 * class. writeToParcel writes them in declared order, the Parcel constructor reads them back in
 * that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.elrevex.resourcelib.entity

import android.os.Parcel
import android.os.Parcelable

data class H5OpenPageArgsInfo(
    var page: String? = null,
    var artist_id: String? = null,
    var tab: Int? = null,
    var album_id: String? = null,
    var amber_id: String? = null,
    var amber_detail_page_index: Int? = null,
    var active_id: String? = null,
    var card_id: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<H5OpenPageArgsInfo> {
        override fun createFromParcel(parcel: Parcel): H5OpenPageArgsInfo {
            return H5OpenPageArgsInfo(parcel)
        }

        override fun newArray(size: Int): Array<H5OpenPageArgsInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the exact order of writeToParcel. The two Int fields are read via
     * readValue, so a written null comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(page)
        parcel.writeString(artist_id)
        // writeValue rather than writeInt keeps a null tab distinguishable from zero.
        parcel.writeValue(tab)
        parcel.writeString(album_id)
        parcel.writeString(amber_id)
        parcel.writeValue(amber_detail_page_index)
        parcel.writeString(active_id)
        parcel.writeString(card_id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
