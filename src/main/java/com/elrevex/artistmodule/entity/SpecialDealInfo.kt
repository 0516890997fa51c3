/*
 * Lets a deal record travel between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, with booleans as 1 or 0 and the optional DynamicSpecialInfo behind
 * a marker. Creator.createFromParcel reads them back in exactly that order, so the two methods
 * must always change together.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class SpecialDealInfo(
    var id: String?,
    var buyPrice: Int = 0,
    var buyCardSigned: Boolean,
    var buyUserId: String?,
    var specialId: String?,
    var styleList: ArrayList<String>? = null,
    var specialInfo: DynamicSpecialInfo? = null,
    var saleCardNo: String? = null,
    var salePrice: String? = null,
    var saleTitle: String? = null,
    var saleDescription: String? = null,
    var saleImgList: ArrayList<String>? = null,
    var saleCardSigned: Boolean,
    var saleTime: String,
    var buyStorageCardFlag: Boolean,
    var saleStorageCardFlag: Boolean,
    var type: Int
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialDealInfo> = Creator()
    }

    class Creator : Parcelable.Creator<SpecialDealInfo> {
        override fun createFromParcel(source: Parcel): SpecialDealInfo {
            // Each read must match writeToParcel one for one. For example, the read after
            // specialId is the style list, then a marker int where 0 leaves specialInfo null.
            // saleTime uses !! because it is always written from a non-null field.
            return SpecialDealInfo(source.readString(), source.readInt(), source.readInt() != 0,
                    source.readString(), source.readString(), source.createStringArrayList(),
                    if (source.readInt() == 0) null else DynamicSpecialInfo.CREATOR.createFromParcel(source),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.createStringArrayList(),source.readInt() != 0, source.readString()!!, source.readInt() != 0, source.readInt() != 0, source.readInt())
        }

        override fun newArray(size: Int): Array<SpecialDealInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(id)
            writeInt(buyPrice)
            writeInt(if (buyCardSigned)1 else 0)
            writeString(buyUserId)
            writeString(specialId)
            writeStringList(styleList)
            // The 0 or 1 marker lets the reader tell a missing specialInfo from a present one
            // before it parses any nested fields.
            if (specialInfo == null)writeInt(0) else{
                writeInt(1)
                specialInfo!!.writeToParcel(this, flags)
            }
            writeString(saleCardNo)
            writeString(salePrice)
            writeString(saleTitle)
            writeString(saleDescription)
            writeStringList(saleImgList)
            writeInt(if (saleCardSigned)1 else 0)
            writeString(saleTime)
            writeInt(if (buyStorageCardFlag)1 else 0)
            writeInt(if (saleStorageCardFlag)1 else 0)
            writeInt(type)
        }
    }
}
