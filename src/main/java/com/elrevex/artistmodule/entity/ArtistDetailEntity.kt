/*
 * Bundles the detail sections Amber, SaleInfo, Share, Special, a Specialtp list and PriceInfo, and
 * moves them through an Android Parcel. Each nullable section is written behind an int flag, 0 for
 * null and 1 for present. CREATOR checks that flag before it reads the section. Both sides must
 * keep the same field order and flag scheme, because the parcel carries no field names and a
 * mismatch shifts every later read.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ArtistDetailEntity(
        val amber: Amber,
        val saleinfo: SaleInfo?,
        val share: Share,
        val special: Special,
        val specialtps: List<Specialtp>?,
        val priceinfo: PriceInfo?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistDetailEntity> = object : Parcelable.Creator<ArtistDetailEntity> {
            override fun createFromParcel(source: Parcel): ArtistDetailEntity = ArtistDetailEntity(
                    Amber.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else SaleInfo.CREATOR.createFromParcel(source),
                    Share.CREATOR.createFromParcel(source),
                    parcelableCreator<Special>().createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<Specialtp>(size).apply {
                            repeat(size) { add(Specialtp.CREATOR.createFromParcel(source)) }
                        }
                    }
                    ,
                    if (source.readInt() == 0) null else PriceInfo.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<ArtistDetailEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            amber.writeToParcel(dest, flags)
            if (saleinfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                saleinfo.writeToParcel(dest, flags)
            }
            share.writeToParcel(dest, flags)
            // CREATOR reads this back with parcelableCreator<Special>(), which must consume
            // exactly the bytes written here.
            special.writeToParcel(dest, flags)
            if (specialtps == null) {
                writeInt(0)
            } else {
                // The flag is written first and the size second. A present but empty list
                // therefore writes 1 then 0 and is read back as an empty ArrayList, not as null.
                writeInt(1)
                writeInt(specialtps.size)
                for (specialtp in specialtps) {
                    specialtp.writeToParcel(dest, flags)
                }
            }
            if (priceinfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceinfo.writeToParcel(dest, flags)
            }

        }
    }
}
