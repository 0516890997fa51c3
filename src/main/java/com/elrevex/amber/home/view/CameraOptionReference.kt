/*
 * Function object that forwards each call to the activity's cameraOptionClickListener.
 */
package com.elrevex.amber.home.view

class CameraOptionReference(private val self: HomePageActivity) : Function0<Unit> {
    override fun invoke() {
        self.cameraOptionClickListener()
    }
}
