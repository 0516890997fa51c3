/*
 * A Float callback that accepts any value, including null, and does nothing.
 */
package com.elrevex.minemodule.view.subscribe

internal object IgnoreFloatCallback : (Float?) -> Unit {
    override fun invoke(value: Float?) = Unit
}
