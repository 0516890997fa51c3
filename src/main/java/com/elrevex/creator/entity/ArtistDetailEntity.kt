/*
 * Moves an artist's album detail between Android components through a Parcel. writeToParcel writes
 * the fields in a fixed order, putting a 0/1 presence flag before each nullable one and a size
 * before the list. Creator.createFromParcel reads them back in that same order, so the two must
 * always change together.
 */
package com.elrevex.creator.entity

import android.os.Parcel
import android.os.Parcelable

data class ArtistDetailEntity(
	val amber: Amber,//账户狸尾币信息
	val saleinfo: SaleInfo?,//卖出信息,包括量、价、收益
	val share: Share,//当前分享数、核算总和
	val special: Special,//专辑自然信息，名称价格等
	val specialtps: List<Specialtp>?,//已上架卡包价格和数量
	val priceinfo: PriceInfo?//专辑价格信息

):Parcelable{
	class Creator : Parcelable.Creator<ArtistDetailEntity> {
		/**
		 * Reads in exactly the writeToParcel order; a flag of 0 gives null, otherwise the nested
		 * creator reads the next bytes.
		 */
		override fun createFromParcel(parcel: Parcel): ArtistDetailEntity {
			return ArtistDetailEntity(
				Amber.CREATOR.createFromParcel(parcel) ,
				if(parcel.readInt() == 0)null else {SaleInfo.CREATOR.createFromParcel(parcel)},
				Share.CREATOR.createFromParcel(parcel) ,
				Special.CREATOR.createFromParcel(parcel) ,
				if(parcel.readInt() == 0) null else {
					// The count comes after the presence flag, e.g. flag 1, count 2, then two
					// Specialtp records.
					val dealInfo=parcel.readInt()
					ArrayList<Specialtp>(dealInfo).apply {
						 for (i in 0 until dealInfo){
							add(Specialtp.CREATOR.createFromParcel(parcel))
						}
					 }
				},
				if(parcel.readInt() == 0)null else{PriceInfo.CREATOR.createFromParcel(parcel)}
			)
		}

		override fun newArray(size: Int): Array<ArtistDetailEntity?> {
			return arrayOfNulls(size)
		}

	}
	override fun writeToParcel(out: Parcel, flags: Int) {
		amber.writeToParcel(out,flags)
		// Null is written as a lone 0, so the reader skips the nested read.
		if(saleinfo==null){
			out.writeInt(0)
		}else{
			out.writeInt(1)
			saleinfo.writeToParcel(out,flags)
		}
		share.writeToParcel(out,flags)
		special.writeToParcel(out,flags)
		if(specialtps==null){
			out.writeInt(0)
		}else{
			out.writeInt(1)
			out.writeInt(specialtps.size)
			for (specialtp in specialtps) {
				specialtp.writeToParcel(out,flags)
			}
		}
		if (priceinfo==null){
			out.writeInt(0)
		}else{
			out.writeInt(1)
			priceinfo.writeToParcel(out,flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ArtistDetailEntity> = Creator()
	}
}
