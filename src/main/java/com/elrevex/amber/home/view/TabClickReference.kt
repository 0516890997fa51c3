/*
 * Function object that returns the Boolean result of the activity's onItemTabClickListener for the
 * tab index.
 */
package com.elrevex.amber.home.view

class TabClickReference(private val self: HomePageActivity) : Function1<Int, Boolean> {
    override fun invoke(p1: Int): Boolean {
        return self.onItemTabClickListener(p1)
    }
}
