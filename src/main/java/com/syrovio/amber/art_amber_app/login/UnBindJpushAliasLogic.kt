/*
 * Removes the push alias through JPushInterface.deleteAlias, passing an int built from the stored
 * login id, and always returns status 4 with an empty string.
 */
package com.syrovio.amber.art_amber_app.login

import cn.jpush.android.api.JPushInterface
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

@Logic("极光推送-解绑极光推送别名")
class UnBindJpushAliasLogic : BaseSyncLogic() {
    override fun run(): LogicResult {
        // Exceptions from deleteAlias are printed and swallowed, so the returned result is the
        // same whether or not the call fails.
        try {
            JPushInterface.deleteAlias(BaseApplication.instance.applicationContext, getIDNumber())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return markResult(4, "")
    }

    private fun getIDNumber(): Int {
        try {
            // A null, empty, non-numeric or out-of-Int-range id throws here and gives 0; "12345"
            // gives 12345.
            return getUserLoginInfo()?.idnumber.orEmpty().toInt()
        } catch (e: Exception) {
        }
        return 0
    }
}
