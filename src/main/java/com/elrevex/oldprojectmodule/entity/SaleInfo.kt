/*
 * Holds one sale session's times, prices, status codes and card list, and makes it Parcelable so
 * it can be passed between Android components. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order. Each nullable scalar is
 * preceded by an Int presence flag. The two methods must be changed together, because reordering
 * or skipping one field misaligns every later read.
 */
package com.elrevex.oldprojectmodule.entity

import android.os.Parcel
import android.os.Parcelable

data class SaleInfo(
	val amberCount: Int,
	// 开始时间
	val beginTime: String,
	// 开始时间时间戳
	val beginTimestamp: Long?,
	// 版权url
	val copyrightUrl: String,
	// 创建时间
	val createTime: String,
	// 创建时间时间戳
	val createTimestamp: Long,
	// 延迟时间
	val delay_time: Int,
	// 结束时间
	val endTime: String,
	// 结束时间时间戳
	val endTimestamp: Long?,
	// 专场id
	val id: String,
	// 加价幅度
	val markup_range: Int,
	// 专场名称
	val name: String,
	val profileImg: String,
	// 一口价进度
	val salemartstatus: Int,
	// 拍卖进度
	val saleprocessstatus: Int,
	// 拍卖阶段
	val salestagestatus: Int,
	// 起拍价
	val starting_price: Int?,
	// 一口价价格
	val topPrice: Int?,
	// 更新时间
	val updateTime: String,
	// 更新时间时间戳
	val updateTimestamp: Long,

	val cards: MutableList<String>?,

	val setTicket:Boolean?

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The sequence written here must match createFromParcel field for field. The p1 flags argument
	 * is not used.
	 */
	override fun writeToParcel(parcel: Parcel, p1: Int) {
		parcel.writeInt(amberCount)
		parcel.writeString(beginTime)
		// Nullable Long layout: Int 0 alone means null; Int 1 is followed by the Long. For
		// example, a null beginTimestamp writes only 0, and the reader then skips readLong.
		if (beginTimestamp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(beginTimestamp)
		}
		parcel.writeString(copyrightUrl)
		parcel.writeString(createTime)
		parcel.writeLong(createTimestamp)
		parcel.writeInt(delay_time)
		parcel.writeString(endTime)
		if (endTimestamp == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(endTimestamp)
		}
		parcel.writeString(id)
		parcel.writeInt(markup_range)
		parcel.writeString(name)
		parcel.writeString(profileImg)
		parcel.writeInt(salemartstatus)
		parcel.writeInt(saleprocessstatus)
		parcel.writeInt(salestagestatus)
		if (starting_price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(starting_price)
		}
		if (topPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(topPrice)
		}
		parcel.writeString(updateTime)
		parcel.writeLong(updateTimestamp)
		// Android's writeStringList accepts a null list, and createStringArrayList then reads it
		// back as null, so a null cards value survives the round trip.
		parcel.writeStringList(cards)

		// Boolean? takes two Ints: a presence flag, then 1 or 0. true gives 1,1; false gives 1,0;
		// null gives just 0.
		if (setTicket == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (setTicket) 1 else 0)
		}
	}

	/**
	 * Android requires a static CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<SaleInfo> {
		override fun createFromParcel(parcel: Parcel): SaleInfo {
			val amberCount = parcel.readInt()
			// readString returns String?, so the non-null String properties are asserted with !!
			// when the constructor is called below.
			val beginTime = parcel.readString()
			val beginTimestamp = if (parcel.readInt() == 0) null else parcel.readLong()
			val copyrightUrl = parcel.readString()
			val createTime = parcel.readString()
			val createTimestamp = parcel.readLong()
			val delay_time = parcel.readInt()
			val endTime = parcel.readString()
			val endTimestamp = if (parcel.readInt() == 0) null else parcel.readLong()
			val id = parcel.readString()
			val markup_range = parcel.readInt()
			val name = parcel.readString()
			val profileImg = parcel.readString()
			val salemartstatus = parcel.readInt()
			val saleprocessstatus = parcel.readInt()
			val salestagestatus = parcel.readInt()
			val starting_price = if (parcel.readInt() == 0) null else parcel.readInt()
			val topPrice = if (parcel.readInt() == 0) null else parcel.readInt()
			val updateTime = parcel.readString()
			val updateTimestamp = parcel.readLong()
			val listString = parcel.createStringArrayList()

			// Reverses the two-Int encoding: a second Int of 0 becomes false, and any other value
			// becomes true.
			val setTicket = if (parcel.readInt() == 0) null else parcel.readInt() != 0

			return SaleInfo(
				amberCount,
				beginTime!!,
				beginTimestamp,
				copyrightUrl!!,
				createTime!!,
				createTimestamp,
				delay_time,
				endTime!!,
				endTimestamp,
				id!!,
				markup_range,
				name!!,
				profileImg!!,
				salemartstatus,
				saleprocessstatus,
				salestagestatus,
				starting_price,
				topPrice,
				updateTime!!,
				updateTimestamp,
				cards = listString,
				setTicket = setTicket
			)
		}

		/**
		 * The framework uses this to allocate typed arrays of null slots.
		 */
		override fun newArray(size: Int): Array<SaleInfo?> {
			return arrayOfNulls(size)
		}

	}
}
