/*
 * Returns null for any input, so every index of the pass list maps to the same null value.
 */
package com.elrevex.minemodule.view.pass

internal object PassListNullTypeSelector : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
