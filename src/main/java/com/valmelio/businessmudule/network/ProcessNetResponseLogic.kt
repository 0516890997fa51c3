/*
 * Normalizes a raw response body before callers see it. setParams stores the body and host, and
 * run parses the body as JSON. run then does one of three things: it unwraps the "data" node,
 * keeps the body unchanged, or replaces it with "ERROR" followed by a server message. The result
 * code is always 4, so callers such as RefreshRequestTokenLogic detect failure by the "ERROR"
 * prefix. A code of 4100 also logs the user out through BaseApplication.
 */
package com.valmelio.businessmudule.network

import android.text.TextUtils
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import org.json.JSONObject

@Logic("commonLibrary-网络请求配置-全局处理网络请求返回数据")
class ProcessNetResponseLogic : BaseSyncLogic() {
    private var responseStr: String = ""
    private var requestHost: String = ""
    private var requestUrl: String = ""
    override fun setParams(params: Map<Any, Any?>) {
        super.setParams(params)
        responseStr = params["content"]?.toString() ?: ""
        requestHost = params["host"]?.toString() ?: ""
        requestUrl = params["url"]?.toString() ?: ""
    }

    override fun run(): LogicResult {
        // If the body is not valid JSON, the parse error is swallowed and this empty object stays.
        // Every code then reads as 0, so for most hosts the result becomes just "ERROR".
        var responseJsonObj = JSONObject()
        try {
            responseJsonObj = JSONObject(responseStr)
        } catch (e: java.lang.Exception) {
        }
        try {
            // optInt gives 0 for a missing or non-numeric field, so a body without these keys
            // counts as not-200.
            val code = responseJsonObj.optInt("code")
            val status = responseJsonObj.optInt("status")
            val respCode = responseJsonObj.optInt("respCode")
            val data = responseJsonObj.optString("data", "")
            // optString returns a nested object as its JSON text. For example,
            // {"code":200,"data":{"id":1}} becomes {"id":1}.
            if ((status == 200 || code == 200) && TextUtils.isEmpty(data).not()) {
                //正常情况,结果来源于data节点
                this.responseStr = data
            } else {
                // A respCode of 200 alone, or a 200 with empty data, keeps the whole body as it
                // is.
                if (code == 200 || status == 200 || respCode == 200) {
                    //正常情况,保持原始返回内容
                } else {
                    //响应错误,进行错误码匹配处理
                    if (requestHost.contains("verification.jpush")) {
                        //该接口成功是 code==8000
                        if (code != 8000) {
                            val errorMsg = responseJsonObj.optString("content", "")
                            responseStr = "ERROR$errorMsg"
                        }
                    } else if (requestHost.contains("device.jpush.cn")) {


                    } else if (code == 4100) {
                        //授权失败，请先进行登录
                        var message = responseJsonObj.optString("message", "")
                        if (TextUtils.isEmpty(message)) {
                            message = responseJsonObj.optString("msg", "")
                        }
                        // The logout happens while the response is being processed, before the
                        // caller receives the error text.
                        BaseApplication.instance.loginOutOperate()
                        responseStr = "ERROR$message"
                    } else if (code == 20001) {
                        // For code 20001 the message is looked up in this order: data.op_err_msg,
                        // then message, then msg.
                        var message = (responseJsonObj.optJSONObject("data"))?.optString("op_err_msg") ?: ""
                        if (TextUtils.isEmpty(message)) {
                            message = responseJsonObj.optString("message", "")
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = responseJsonObj.optString("msg", "")
                        }
                        responseStr = "ERROR$message"
                    } else {
                        if (requestHost.contains("verification.jpush")) {
                            val content = responseJsonObj.optString("content")
                            responseStr = "ERROR$content"
                        } else {
                            // The generic lookup order is msg, then message, then respMsg. If all
                            // three are empty, the result is just "ERROR".
                            var message = responseJsonObj.optString("msg", "")
                            if (TextUtils.isEmpty(message)) {
                                message = responseJsonObj.optString("message", "")
                            }
                            if (TextUtils.isEmpty(message)) {
                                message = responseJsonObj.optString("respMsg", "")
                            }
                            responseStr = "ERROR$message"
                        }

                    }
                }


            }
        } catch (e: Exception) {
            // A failure while extracting is only printed. responseStr then keeps its last value,
            // which is the raw body unless a branch had already replaced it.
            e.printStackTrace()
        }
        return markResult(4, responseStr)
    }
}
