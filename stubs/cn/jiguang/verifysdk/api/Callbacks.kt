// Stand-in for JVerification (cn.jiguang.verifysdk), not the real SDK: the callback types of JVerificationInterface.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.view.View
import org.json.JSONObject

/** Result of init: code 8000 = ready. */
fun interface RequestCallback<T> {
    fun onResult(code: Int, msg: T)
}

/** Result of preLogin: code 7000 = the one-tap login can be offered. */
fun interface PreLoginListener {
    fun onResult(code: Int, operator: String?, content: String?)
}

/** Result of loginAuth: code 6000 with the login token in [content]; 6002 = closed by the user. */
fun interface VerifyListener {
    fun onResult(code: Int, content: String, operator: String?, operatorReturn: JSONObject?)
}

/** Click on a custom view added to the auth page. */
fun interface JVerifyUIClickCallback {
    fun onClicked(context: Context?, view: View)
}

class LoginSettings {
    /** Close the auth page once the token has been delivered. */
    var autoFinish: Boolean = true
    var timeout: Int = 10_000
}
