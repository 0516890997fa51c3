/*
 * Forwards an album option click to the fragment's albumOptionClickListener.
 */
package com.elrevex.oldprojectmodule.web

class AlbumOptionClickRef(private val receiver: WebFragment) : () -> Unit {

    override fun invoke() {
        receiver.albumOptionClickListener()
    }

}
