/*
 * Opens the page matching a notice type on whatever activity is on top when run executes.
 * setParams reads the type and extras leniently, falling back to defaults, and run performs the
 * jump synchronously and then reports 4.
 */
package com.valmelio.businessmudule.logic

import com.luck.picture.lib.utils.ValueOf
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.logicroutermodule.BaseSyncLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

/**
 * 根据消息类型跳转对应的页面
 */
@Logic("Logic调用通知跳转")
class JumpPageByNoticeTypeLogic : BaseSyncLogic() {

    private var type: Int = 0
    private var extras = ""

    override fun setParams(params: MutableMap<Any, Any>) {
        // 获取传递参数中的通知类型
        type = try {
            // A missing type becomes "0", and any conversion exception is caught below, so a value
            // like "abc" leaves type at 0 instead of failing.
            ValueOf.toInt((params["type"]?.toString() ?: "0"))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        extras = params["extras"]?.toString() ?: ""
    }

    override fun run(): LogicResult {
        // The top activity is read at run time, not when parameters are set, so the target depends
        // on the foreground screen at that moment.
        val top = BaseApplication.getInstance().topActivity()
        jumpPageByNoticeType(type, extras, top)
        // Result 4 is marked once the jump call returns, whatever the notice type was.
        return markResult(4, "")
    }
}
