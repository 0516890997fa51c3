/*
 * Supplies a Float? callback that accepts any value, null included, and discards it.
 */
package com.elrevex.chatmodule.view.setting

internal object AutoReplyFloatIgnorer : (Float?) -> Unit {
    override fun invoke(ignoreFloat: Float?){
        //这里忽略回调过来的Float值
    }
}
