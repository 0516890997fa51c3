/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each value unchanged.
 */
package com.elrevex.oldprojectmodule.web

import androidx.lifecycle.Observer

class WebActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>{
    override fun onChanged(t: Any?) {
       function(t)
    }

}
