/*
 * Makes a Specials record Parcelable. writeToParcel writes the seven fields in constructor order,
 * and Creator reads them back in that same order.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class Specials(
        var name:String,
        var profile_img:String,
        var profile_verticalimg:String,
        val profile_str:String,
        val create_time:String,
        val amber_count:Int,
        var id:String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(profile_img)
        dest.writeString(profile_verticalimg)
        dest.writeString(profile_str)
        dest.writeString(create_time)
        dest.writeInt(amber_count)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specials> = Creator()
    }

    class Creator : Parcelable.Creator<Specials> {
        /**
         * Every string is read with !! because the matching fields are non-null and are written as
         * real strings. A parcel that holds null in any of these slots throws a
         * NullPointerException here.
         */
        override fun createFromParcel(source: Parcel): Specials {
            return Specials(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels an array of
         * Specials.
         */
        override fun newArray(size: Int): Array<Specials?> {
            return arrayOfNulls(size)
        }

    }

}
