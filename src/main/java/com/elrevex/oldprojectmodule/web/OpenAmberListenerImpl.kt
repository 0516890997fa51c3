/*
 * Implements the JS amber-open callback with an empty body, ignoring arguments.
 */
package com.elrevex.oldprojectmodule.web

class OpenAmberListenerImpl : JsInterface.OpenAmberListener {
    override fun open(amberId: String, specialId: String, activeId: String, cardId: String) {
    }
}
