/*
 * Function object that forwards each call to the activity's onSureListener.
 */
package com.elrevex.amber.home.view

class SureReference(private val self: HomePageActivity) : Function0<Unit> {
    override fun invoke() {
        self.onSureListener()
    }
}
