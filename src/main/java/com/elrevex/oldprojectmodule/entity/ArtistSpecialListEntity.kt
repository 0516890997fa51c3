/*
 * Holds one item of an artist's special list and flattens it into an Android Parcel so it can
 * travel in an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, or every later read is shifted.
 */
package com.elrevex.oldprojectmodule.entity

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
    val deal_price: Int?,
    val isMaxDealPrice: Int? = 0
) :Parcelable{

    /**
     * Writes the seven strings in constructor order, then each nullable int; for example,
     * deal_price 250 becomes 1 then 250, and null becomes a lone 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_url)
        parcel.writeString(duration)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(profile_str)
        parcel.writeString(material_type)
        parcel.writeString(type)
        if(deal_price == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(deal_price)
        }
        if(isMaxDealPrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isMaxDealPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistSpecialListEntity> {
        /**
         * id, name, profile_str and type are read with !!, so a null in any of those slots throws
         * a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ArtistSpecialListEntity {
            // Nullable ints are written as a presence flag followed by the value
            return ArtistSpecialListEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ArtistSpecialListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
