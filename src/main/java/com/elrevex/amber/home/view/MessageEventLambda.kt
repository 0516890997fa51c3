/*
 * Maps an integer event code to an action. Code 0 refreshes nfcHelper when it is set, and other
 * codes are ignored.
 */
package com.elrevex.amber.home.view

class MessageEventLambda(private val self: HomePageActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when (p1) {
            0 -> {
                self.nfcHelper?.refresh()
            }
        }
    }
}
