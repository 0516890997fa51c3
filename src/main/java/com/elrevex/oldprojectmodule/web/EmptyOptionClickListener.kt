/*
 * A single stateless option click handler whose invocation has no effect.
 */
package com.elrevex.oldprojectmodule.web

object EmptyOptionClickListener : () -> Unit {

    override fun invoke() {
        //do nothing
    }

}
