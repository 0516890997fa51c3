/*
 * Retrofit endpoint that swaps an authorization code for a token; the four values go out as query
 * parameters of one GET, and the reply is parsed into WeChatInfo.
 */
package com.valmelio.businessmudule.wechat

import retrofit2.http.GET
import retrofit2.http.Query

interface IPlatFormService {

    /** 用授权 code 换取 access_token 与 openid */
    @GET("sns/oauth2/access_token")
    suspend fun getWeChatAccessToken(
        @Query("appid") appId: String,
        @Query("secret") appSecret: String,
        @Query("code") code: String,
        @Query("grant_type") type: String
    ): WeChatInfo
}
