package com.elrevex.oldprojectmodule.web

/**
 * Forwards the province picker tap to the fragment.
 */
class ChooseProvinceAction(private val fragment: WebFragment) : () -> Unit{

    override fun invoke() {
        fragment.chooseProvinceClickListener()
    }

}
