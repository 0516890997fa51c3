/*
 * Grid layout manager that never scrolls in either direction and leaves all scrolling to the
 * enclosing list.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MultiImgLayoutManager: GridLayoutManager {

    constructor(spanCount:Int, context: Context) : super(context,spanCount) {

    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
