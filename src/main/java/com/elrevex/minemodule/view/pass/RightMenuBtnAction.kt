/*
 * Click handler that matches its label against the second values of the activity's menuItems 0 to
 * 4 and calls the matching activity action.
 */
package com.elrevex.minemodule.view.pass

internal class RightMenuBtnAction(
    private val label: String,
    private val activity: PassDetailReversionActivity
) : () -> Unit {


    override fun invoke() {
        // A label matching none does nothing; duplicates take the first match.
        when (label) {
            activity.menuItems[0].second -> PassDetailReversionActivity.callGoWebPage(activity)
            activity.menuItems[1].second -> PassDetailReversionActivity.callGoPassDetail(activity)
            activity.menuItems[2].second -> PassDetailReversionActivity.callGoWebShare(activity)
            activity.menuItems[3].second -> PassDetailReversionActivity.callGoAutoReply(activity)
            activity.menuItems[4].second -> PassDetailReversionActivity.callArClick(activity)
        }
    }


}
