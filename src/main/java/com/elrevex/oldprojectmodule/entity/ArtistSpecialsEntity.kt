/*
 * Pairs one artist's profile with an optional list of ArtistSpecialListEntity items and exposes it
 * as a MultiItemEntity, so a multi-layout list adapter can choose a view by itemType. Parceling
 * hands each list element to ArtistSpecialListEntity's own writer and CREATOR, so this class's
 * read order must match its write order.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ArtistSpecialsEntity(
    val profile_img: String,
    val profile_verticalimg: String?,
    val profile_str: String,
    val name: String,
    val id: String,
    var entity:List<ArtistSpecialListEntity>?
) : Parcelable, MultiItemEntity {
    /**
     * A null list gives 0, and sizes 0 to 2 give their own size. Any larger size, such as 5, gives
     * 3, so only the values 0 to 3 reach the adapter.
     */
    override val itemType: Int get() {
        return  if( entity?.let { it.size> 2 }?:false ) 3 else  entity?.size ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profile_img)
        parcel.writeString(profile_verticalimg)
        parcel.writeString(profile_str)
        parcel.writeString(name)
        parcel.writeString(id)
        // A null list writes only 0. Otherwise the code writes 1, then the length, then each
        // element in turn, so an empty list becomes 1 then 0.
        if(entity == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(entity!!.size)
            for (tt in entity!!){
                tt.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtistSpecialsEntity> {
        override fun createFromParcel(parcel: Parcel): ArtistSpecialsEntity {

            return  ArtistSpecialsEntity(parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if( parcel.readInt()==0)
                    null
            else{
                 // Elements have no separators, so the count read here must equal the number
                 // written, or every later value is misread.
                 val size = parcel.readInt()
                 ArrayList<ArtistSpecialListEntity>(size).apply {
                      for (p in 0 until size){
                          add(ArtistSpecialListEntity.CREATOR.createFromParcel(parcel))
                      }
                 }
            }
            )
        }

        override fun newArray(size: Int): Array<ArtistSpecialsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
