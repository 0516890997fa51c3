/*
 * Implements both JS album callbacks with empty bodies, ignoring every argument.
 */
package com.elrevex.oldprojectmodule.web

class OpenAlbumListenerImpl : JsInterface.OpenAlbumListener {
    override fun openAlbum(albumId: String) {
    }

    override fun openAlbumAndClose(albumId: String, tab: Int) {
    }
}
