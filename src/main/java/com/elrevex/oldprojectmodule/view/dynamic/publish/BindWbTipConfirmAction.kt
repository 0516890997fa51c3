/*
 * Dismisses the activity's bind tip dialog, then calls auth on its platform with the activity.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publish

internal class BindWbTipConfirmAction(private val activity: PublishDynamicActivity) :
    () -> Unit {
    override fun invoke() {
        activity.bindWbTipDialog?.dismiss()
        activity.platform?.auth(activity, "")
    }
}
