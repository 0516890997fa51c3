/*
 * One object serves as a (UserCerInfo) -> Unit callback for callers that need no reaction to the
 * value. It holds no state, so the instance can be shared.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import com.elrevex.accountinfomodule.entity.UserCerInfo

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private object IgnoreUserCerInfoAction : Function1<UserCerInfo, Unit> {
    /**
     * Shared stateless callback: the UserCerInfo value is accepted and ignored.
     */
    override operator fun invoke(p1: UserCerInfo): Unit {
    }
}
