/*
 * Implements JsInterface.OpenMaterialListener with an openMaterial call that has no effect.
 */
package com.elrevex.oldprojectmodule.web

class OpenMaterialNoOpListener : JsInterface.OpenMaterialListener {
    override fun openMaterial(amberId: String, activeId: String, cardId: String) {
        //do nothing
    }

}
