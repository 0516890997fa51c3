/*
 * Bundles an article record with two strings and flattens them into a Parcel; createFromParcel
 * rebuilds them by reading back in exactly the write order.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class ArtistLastInfoEntity(
    val articleInfo: ArticleInfo,
    val artist_id: String,
    val head_name: String
)  :Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ArticleInfo is written inline, without a class name
        articleInfo.writeToParcel(out, flags)
        out.writeString(artist_id)
        out.writeString(head_name)
    }

    override fun describeContents(): Int {
       return 0
    }


    companion object CREATOR : Parcelable.Creator<ArtistLastInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistLastInfoEntity {
            // Reads must follow writeToParcel's order: the article record, then artist_id, then
            // head_name.
            val articleInfo = ArticleInfo.CREATOR.createFromParcel(parcel)
            // The !! throws if a null string was stored.
            val artist_id = parcel.readString()!!
            val head_name = parcel.readString()!!
            return ArtistLastInfoEntity(articleInfo, artist_id, head_name)
        }

        override fun newArray(size: Int): Array<ArtistLastInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
