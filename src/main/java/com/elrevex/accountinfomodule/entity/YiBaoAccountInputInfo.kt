/*
 * Carries the real-name details a user enters, including ID card images as Base64 and local paths,
 * so they can pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the nine strings in the same order, and CREATOR rebuilds instances from
 * parcels.
 */
package com.elrevex.accountinfomodule.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * ===============================
 * 描  述：易宝费率实名信息输入
 * ===============================
 */
data class YiBaoAccountInputInfo(
    var inputUserName: String? = null,          //真实姓名
    var idCardNumber: String? = null,           //身份证号
    var phoneNumber: String? = null,            //手机号
    var frontIdCardImg: String? = null,         //身份证正面图片Base64
    var frontIdCardImgLocal: String? = null,    //身份证正面图片本地地址
    var backIdCardImg: String? = null,          //身份证背面图片Base64
    var backIdCardImgLocal: String? = null,     //身份证背面图片本地地址
    var bankCardNumber: String? = null,         //银行卡号
    var bankCode: String? = null                //银行代码
    ) : Parcelable {
    /**
     * Strings are read by position, so this order must match writeToParcel exactly; swapping two
     * lines would put, say, the name into idCardNumber.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null fields are written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputUserName)
        parcel.writeString(idCardNumber)
        parcel.writeString(phoneNumber)
        parcel.writeString(frontIdCardImg)
        parcel.writeString(frontIdCardImgLocal)
        parcel.writeString(backIdCardImg)
        parcel.writeString(backIdCardImgLocal)
        parcel.writeString(bankCardNumber)
        parcel.writeString(bankCode)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YiBaoAccountInputInfo> {
        override fun createFromParcel(parcel: Parcel): YiBaoAccountInputInfo {
            return YiBaoAccountInputInfo(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<YiBaoAccountInputInfo?> {
            return arrayOfNulls(size)
        }
    }
}
