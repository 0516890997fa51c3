/*
 * Parses a Retrofit response body's text into an AnyResponse with fastjson. If reading or parsing
 * throws, it returns an AnyResponse with success false, code "-2" and a fixed message instead of
 * throwing.
 */
package com.valmelio.commonlibrary.network.converter

import com.alibaba.fastjson.JSON
import com.valmelio.anynetworkmodule.AnyResponse
import okhttp3.ResponseBody
import retrofit2.Converter

class DecryptResponseBodyConverter : Converter<ResponseBody, AnyResponse> {


    override fun convert(value: ResponseBody): AnyResponse {
        var bean : AnyResponse = AnyResponse()
        try {
            bean = JSON.parseObject<AnyResponse>(value.string(), AnyResponse::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            bean.success = false
            bean.message = "JSON格式转换异常！"
            bean.code = "-2"
        }

        return bean
    }


}
