/*
 * Parcels a sale configuration made of three required ints and an optional top price. The fields
 * are written in declaration order and read back in the same order through the Parcel constructor.
 */
package com.elrevex.artistmodule.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 抢购配置
 * Params:
 * delay_time - 轮播间隔
 * markup_range - 价格涨幅区间
 * starting_price - 起拍价
 * topPrice - 封顶价，可为 null
 */
data class SaleConfig(
    val delay_time: Int,
    val markup_range: Int,
    val starting_price: Int,
    val topPrice: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(delay_time)
        parcel.writeInt(markup_range)
        parcel.writeInt(starting_price)
        // a presence flag precedes the optional top price
        val topPrice = topPrice
        if (topPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topPrice)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleConfig> {
        override fun createFromParcel(parcel: Parcel): SaleConfig {
            return SaleConfig(parcel)
        }

        override fun newArray(size: Int): Array<SaleConfig?> {
            return arrayOfNulls(size)
        }
    }
}
