/*
 * One object serves as a no-argument callback that does nothing. It holds no state, so the same
 * instance can be passed wherever a () -> Unit is required.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private object ConfirmCancelSellPassAction : Function0<Unit> {
    /**
     * Shared stateless callback; invoking it has no effect.
     */
    override operator fun invoke(): Unit {
}
}
