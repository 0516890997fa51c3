/*
 * Passes the clicked link unchanged to its host; the two public constructors leave exactly one of
 * activity or fragment non-null.
 */
package com.elrevex.oldprojectmodule.web

class CopyLinkAction private constructor(
    private val activity: WebActivity?,
    private val fragment: WebFragment?
) : (String) -> Unit {

    constructor(activity: WebActivity) : this(activity, null)

    constructor(fragment: WebFragment) : this(null, fragment)

    override fun invoke(link: String) {
        activity?.onCopyLinkClickListener(link)
        fragment?.onCopyLinkClickListener(link)
    }
}
