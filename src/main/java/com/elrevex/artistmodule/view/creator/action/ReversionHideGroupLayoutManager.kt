/*
 * Grid layout manager that turns off vertical scrolling by always returning false from
 * canScrollVertically.
 */
package com.elrevex.artistmodule.view.creator.action

import androidx.recyclerview.widget.GridLayoutManager

class ReversionHideGroupLayoutManager protected constructor() :
    GridLayoutManager(null, 0) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
