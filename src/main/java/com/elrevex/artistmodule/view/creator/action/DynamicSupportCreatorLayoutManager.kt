/*
 * Four-column grid layout manager that refuses vertical scrolling, so its list cannot scroll
 * vertically.
 */
package com.elrevex.artistmodule.view.creator.action

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class DynamicSupportCreatorLayoutManager(context: Context) :
    GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
