/*
 * Lays out items in a four-column grid that always refuses vertical scrolling through
 * canScrollVertically.
 */
package com.elrevex.artistmodule.view.creator.action

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CreatorInfoGridLayoutManager(context: Context?) : GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
