/*
 * Adapts WebActivity's album option listener into a no-argument function.
 */
package com.elrevex.oldprojectmodule.web

class AlbumOptionClickFunction(private val receiver: WebActivity) : () -> Unit {
    override fun invoke() {
        receiver.albumOptionClickListener()
    }
}
