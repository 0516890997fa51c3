/*
 * Implements JsInterface.OpenAlbumListener so that openAlbum and openAlbumAndClose both have no
 * effect.
 */
package com.elrevex.oldprojectmodule.web

class OpenAlbumNoOpListener : JsInterface.OpenAlbumListener{
    override fun openAlbum(albumId: String) {
       //do nothing
    }

    override fun openAlbumAndClose(albumId: String, tab: Int) {
        //do nothing
    }

}
