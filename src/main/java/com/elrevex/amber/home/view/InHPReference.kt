package com.elrevex.amber.home.view

/**
 * Function object that passes both strings unchanged to the activity's onInHPListener.
 */
class InHPReference(private val self: HomePageActivity) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        self.onInHPListener(p1, p2)
    }
}
