/*
 * A no-argument callback that does nothing when invoked, used as a shared placeholder.
 */
package com.elrevex.minemodule.view.subscribe

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
