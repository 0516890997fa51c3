/*
 * Implements JsInterface.OpenAmberListener with an open call that has no effect.
 */
package com.elrevex.oldprojectmodule.web

class OpenAmberNoOpListener : JsInterface.OpenAmberListener {
    override fun open(amberId: String, specialId: String, activeId: String, cardId: String) {
        //do nothing
    }

}
