/*
 * Implements JsInterface.OpenArtistOwnListener with an open call that has no effect.
 */
package com.elrevex.oldprojectmodule.web

class OpenArtistOwnNoOpListener : JsInterface.OpenArtistOwnListener {
    override fun open(artistId: String, activeId: String, cardId: String) {
        //do nothing
    }

}
