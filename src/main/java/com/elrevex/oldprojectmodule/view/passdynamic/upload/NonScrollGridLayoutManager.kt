/*
 * A three-column GridLayoutManager whose content never scrolls, because both scroll checks always
 * return false.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

internal class NonScrollGridLayoutManager(context: Context) : GridLayoutManager(
    context, 3
) {
    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false
}
