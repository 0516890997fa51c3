/*
 * Carries the payment parameters returned for an order, with each field nullable because, as the
 * comments show, each payment route fills only its own group: app-pay signing fields, an H5
 * message type and QR code, mini-program jump fields, or UnionPay sign data.
 */
package com.elrevex.oldprojectmodule.entity

class AlipayOrderInfoEntity(
     val appId: String?,
      val flag: Boolean?,
      val nonceStr: String?,
     val `package`: String?,
      val paySign: String?,
     val signType: String?,
    val timeStamp: String?,
    //微信支付
    //h5支付
    val msgType: String?,
    val qrCode: String?,

    //(小程序)
    /*
"miniuser" ：需要跳转的小程序原始id
"minipath" :需要跳转的小程序页面
"appScheme":跳转web前端的需要返回商户端的回跳地址
     */
    val miniuser: String?,
    val minipath: String?,
    val appScheme: String?,

    //(银联app支付）
    /*
银联:"{"sign":"adsfadsf","  prepayid":"123456","noncestr":"654321"}"
    */
    val sign: String?,
    val prepayid: String?,
    val noncestr: String?)
