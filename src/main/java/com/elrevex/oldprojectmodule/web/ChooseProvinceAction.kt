package com.elrevex.oldprojectmodule.web

/**
 * Forwards the tap to chooseProvinceClickListener; holds only the activity.
 */
class ChooseProvinceAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        activity.chooseProvinceClickListener()
    }
}
