/*
 * Forwards a choose-province click to its host; the two public constructors leave exactly one of
 * activity or fragment non-null.
 */
package com.elrevex.oldprojectmodule.web

class ChooseProvinceAction private constructor(
    private val activity: WebActivity?,
    private val fragment: WebFragment?
) : () -> Unit {

    constructor(activity: WebActivity) : this(activity, null)

    constructor(fragment: WebFragment) : this(null, fragment)

    override fun invoke() {
        activity?.chooseProvinceClickListener()
        fragment?.chooseProvinceClickListener()
    }
}
