/*
 * Carries one page of community items, with its paging counters, between Android components as a
 * parcel. writeToParcel writes the six counters, then the list size, then each item; CREATOR reads
 * them back in exactly that order, so both sides must change together.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class CommunityEntity (

    var currPage: Int,
    var prevPage: Int,
    var nextPage: Int,
    var lastPage: Int,
    var count: Int,
    var pageSize: Int,
    var list: MutableList<ArtistCommunityEntity> = mutableListOf()

): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out){
            writeInt(currPage)
            writeInt(prevPage)
            writeInt(nextPage)
            writeInt(lastPage)
            writeInt(count)
            writeInt(pageSize)
            // The size is written before the items so createFromParcel knows how many entries to
            // read; an empty list writes only a zero.
            list.let {
                writeInt(it.size)
                it.forEach { item->
                    item.writeToParcel(out,flags)
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<CommunityEntity> {
        override fun createFromParcel(parcel: Parcel): CommunityEntity =CommunityEntity(
         parcel.readInt(),
         parcel.readInt(),
         parcel.readInt(),
         parcel.readInt(),
         parcel.readInt(),
         parcel.readInt(),
         MutableList(parcel.readInt()){
             // Each call reads one item's data from the parcel, matching item.writeToParcel on the
             // write side.
             ArtistCommunityEntity.CREATOR.createFromParcel(parcel)
         }
        )


        override fun newArray(size: Int): Array<CommunityEntity?> = arrayOfNulls(size)
    }

}
