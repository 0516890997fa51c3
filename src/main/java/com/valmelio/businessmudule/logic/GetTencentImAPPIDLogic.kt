/*
 * Synchronously returns the SDK app ID from GenerateTestUserSig as result 4, with no parameters
 * and no network call.
 */
package com.valmelio.businessmudule.logic

import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic

@Logic("获取腾讯IM APP ID")
class GetTencentImAPPIDLogic : BaseSyncLogic() {

    override fun run(): LogicResult {
        return markResult(4, GenerateTestUserSig.getSDKAppID())
    }

}
