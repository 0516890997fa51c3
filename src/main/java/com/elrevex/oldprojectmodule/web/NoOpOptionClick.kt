/*
 * Singleton option-click handler whose invocation does nothing at all.
 */
package com.elrevex.oldprojectmodule.web

object NoOpOptionClick : () -> Unit {
    override fun invoke() {
        //空方法
    }
}
