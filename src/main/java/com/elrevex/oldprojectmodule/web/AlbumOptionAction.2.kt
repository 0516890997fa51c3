package com.elrevex.oldprojectmodule.web

/**
 * Forwards the album option choice to the fragment.
 */
class AlbumOptionAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.albumOptionClickListener()
    }

}
