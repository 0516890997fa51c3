/*
 * When invoked, calls WebActivity.triggerShareDismissed for the held activity and does nothing
 * else.
 */
package com.elrevex.amber.web

internal class ShowEditAbleSaveImgRef(private val activity: WebActivity):
    Function0<Unit> {
    override fun invoke() {

        WebActivity.triggerShareDismissed(activity)

    }

}
