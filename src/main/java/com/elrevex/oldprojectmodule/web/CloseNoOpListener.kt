/*
 * Implements JsInterface.CloseListener with a close call that has no effect.
 */
package com.elrevex.oldprojectmodule.web

class CloseNoOpListener : JsInterface.CloseListener {
    override fun close() {
        //do nothing
    }

}
