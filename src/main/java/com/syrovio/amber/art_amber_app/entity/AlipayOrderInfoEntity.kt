/*
 * Groups fifteen read-only nullable values with no defaults, so each must be passed; as a plain
 * class, instances compare by reference.
 */
package com.syrovio.amber.art_amber_app.entity

class AlipayOrderInfoEntity(val appId: String?, val flag: Boolean?, val nonceStr: String?, val `package`: String?, val paySign: String?, val signType: String?, val timeStamp: String?, val msgType: String?, val qrCode: String?, val miniuser: String?, val minipath: String?, val appScheme: String?, val sign: String?, val prepayid: String?, val noncestr: String?)
