/*
 * Declares the Retrofit payment endpoints: order creation and two order-number lookups, each
 * returning an unexecuted Call.
 */
package com.elrevex.paymodule

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {
    //调用创单接口
    @POST("pay/api/unionpay/v2/apppay/createOrder")
    fun appPay(@Body map: AppPayRequest): Call<AlipayResponse>

    //获取订单号
    @GET("bus/buy/logic/eager/getOrderNumber")
    fun getOrder(@Query("user_uuid") user_uuid: String): Call<Order>

    //微信支付获取订单号
    @GET("bus/order/wxpay/getWxPayDepositOrderNumber")
    fun getWXOrder(@Query("goodsId") goodsId: String,
                   @Query("amount") amount: String = "1",
                   @Query("orderType") orderType: String = "2",): Call<Order>

}
