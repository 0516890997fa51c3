/*
 * Stateless singleton passed wherever a Function0 callback is required but the call should do
 * nothing.
 */
package com.elrevex.amber.home.view

object PrivacyEmptyLambda : Function0<Unit> {
    override fun invoke() {
        // No action.
    }
}
