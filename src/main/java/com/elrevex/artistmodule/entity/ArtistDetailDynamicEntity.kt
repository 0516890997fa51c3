/*
 * Carries one page of ItemArtistDynamicEntity results with its paging counters, and moves it
 * through an Android Parcel. writeToParcel writes the fields in declaration order, with the list
 * as a size prefix followed by each item. CREATOR reads them back in exactly that order. Because
 * the parcel carries no field names, the two sides must change together.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ArtistDetailDynamicEntity(
        var count: Int = 0,
        var currPage: Int = 0,
        var lastPage: Int = 0,
        var list: ArrayList<ItemArtistDynamicEntity> = ArrayList(),
        var nextPage: Int = 0,
        var pageSize: Int = 0,
        var prevPage: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistDetailDynamicEntity> = object : Parcelable.Creator<ArtistDetailDynamicEntity> {
            override fun createFromParcel(source: Parcel): ArtistDetailDynamicEntity = ArtistDetailDynamicEntity(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    // size-prefixed list of items, each written by its own writeToParcel
                    source.readInt().let { size ->
                        ArrayList<ItemArtistDynamicEntity>(size).apply {
                            // This relies on each item's CREATOR consuming exactly the bytes its
                            // writeToParcel wrote; otherwise nextPage, pageSize and prevPage read
                            // shifted data.
                            repeat(size) { add(ItemArtistDynamicEntity.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            )

            override fun newArray(size: Int): Array<ArtistDetailDynamicEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(count)
            writeInt(currPage)
            writeInt(lastPage)
            // An empty list writes size 0, so the reader adds nothing and moves straight on to
            // nextPage.
            writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(dest, flags)
            }
            writeInt(nextPage)
            writeInt(pageSize)
            writeInt(prevPage)
        }
    }
}
