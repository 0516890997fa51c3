/*
 * Forwards an album-option click to its host; the two public constructors leave exactly one of
 * activity or fragment non-null.
 */
package com.elrevex.oldprojectmodule.web

class AlbumOptionAction private constructor(
    private val activity: WebActivity?,
    private val fragment: WebFragment?
) : () -> Unit {

    constructor(activity: WebActivity) : this(activity, null)

    constructor(fragment: WebFragment) : this(null, fragment)

    override fun invoke() {
        activity?.albumOptionClickListener()
        fragment?.albumOptionClickListener()
    }
}
