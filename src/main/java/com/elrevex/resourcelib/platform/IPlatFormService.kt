/*
 * Retrofit service that exchanges an OAuth code for a WeChat access token; the relative path
 * resolves against the client's base URL.
 */
package com.elrevex.resourcelib.platform

import retrofit2.http.GET
import retrofit2.http.Query

interface IPlatFormService {

    @GET("sns/oauth2/access_token")
    suspend fun getWeChatAccessToken(
        @Query("appid") appId: String,
        @Query("secret") appSecret: String,
        @Query("code") code: String,
        @Query("grant_type") type: String
    ): WeChatInfo

}
