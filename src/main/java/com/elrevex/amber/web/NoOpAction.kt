/*
 * Zero-argument callback that does nothing when invoked, for call sites needing an action.
 */
package com.elrevex.amber.web

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
