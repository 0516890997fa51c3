/*
 * Function object that forwards each call to the activity's albumOptionClickListener.
 */
package com.elrevex.amber.home.view

class AlbumOptionReference(private val self: HomePageActivity) : Function0<Unit> {
    override fun invoke() {
        self.albumOptionClickListener()
    }
}
