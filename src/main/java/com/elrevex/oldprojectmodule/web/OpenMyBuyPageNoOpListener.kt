/*
 * Implements JsInterface.OpenMyBuyPageListener with an open call that has no effect.
 */
package com.elrevex.oldprojectmodule.web

class OpenMyBuyPageNoOpListener : JsInterface.OpenMyBuyPageListener {
    override fun open() {
        //do nothing
    }

}
