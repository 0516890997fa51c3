/*
 * Function object that passes the tab index to the activity's onItemTabDoubleClickListener.
 */
package com.elrevex.amber.home.view

class TabDoubleClickReference(private val self: HomePageActivity) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        self.onItemTabDoubleClickListener(p1)
    }
}
