/*
 * Singleton action whose invocation does nothing and just returns Unit.
 */
package com.elrevex.oldprojectmodule.web

object NetChangeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
