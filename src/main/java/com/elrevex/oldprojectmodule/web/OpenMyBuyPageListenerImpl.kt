/*
 * Implements the JS buy-page callback with an empty body, doing nothing.
 */
package com.elrevex.oldprojectmodule.web

class OpenMyBuyPageListenerImpl : JsInterface.OpenMyBuyPageListener {
    override fun open() {
    }
}
