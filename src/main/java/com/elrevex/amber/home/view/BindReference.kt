/*
 * Function object that forwards each call to the activity's onBindListener.
 */
package com.elrevex.amber.home.view

class BindReference(private val self: HomePageActivity) : Function0<Unit> {
    override fun invoke() {
        self.onBindListener()
    }
}
