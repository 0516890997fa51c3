/*
 * Turns a failed request's Throwable into a message for the user, taken from string resources and
 * returned through markResult. setParams must run before run, because run reads the stored
 * errInfo. run chooses both the result code and the text from the exception's message alone.
 */
package com.valmelio.businessmudule.network

import android.content.Context
import android.text.TextUtils
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import java.util.Locale

@Logic("commonLibrary-网络请求-处理请求报错内容---同步")
class ProcessHttpRequestErrorContentLogic : BaseSyncLogic() {

    private var errInfo: Throwable? = null

    override fun setParams(params: Map<Any, Any?>) {
        // A missing "errInfo" entry, or one that is not a Throwable, leaves errInfo null, and run
        // then treats it like an empty message.
        errInfo = params["errInfo"] as? Throwable
    }

    override fun run(): LogicResult {
        val errMessage = errInfo?.message ?: ""
        // An empty or null message is the only case that returns code 5. Every other path returns
        // code 4.
        if (TextUtils.isEmpty(errMessage)) {
            return markResult(
                5,
                getResourceString(
                    BaseApplication.instance as Context,
                    R.string.data_format_err_msg
                )
            )
        }
        // Lowercasing lets the checks match any casing, so "Connection Timed Out" matches "timed
        // out".
        val lowerCaseErrMsg = errMessage.lowercase(Locale.CHINESE)
        return markResult(
            4,
            if (lowerCaseErrMsg.contains("unable to resolve host")) {
                // The checks run in this order, so a message containing both "unable to resolve
                // host" and "timeout" gets the host text.
                getResourceString(
                    BaseApplication.instance as Context,
                    R.string.network_err_for_unable_to_resolve_host
                )
            } else if (lowerCaseErrMsg.contains("timed out") || lowerCaseErrMsg.contains("timeout")) {
                getResourceString(
                    BaseApplication.instance as Context,
                    R.string.network_err_for_time_out
                )
            } else if (lowerCaseErrMsg.contains("refused")) {
                getResourceString(
                    BaseApplication.instance as Context,
                    R.string.network_err_for_server_refused
                )
            } else {
                // Any other non-empty message, such as "connection reset", falls back to the
                // data-format text with code 4.
                getResourceString(
                    BaseApplication.instance as Context,
                    R.string.data_format_err_msg
                )
            })
    }
}
