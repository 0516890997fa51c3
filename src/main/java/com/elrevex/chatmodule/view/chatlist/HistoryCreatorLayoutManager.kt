/*
 * Four-column grid layout with vertical scrolling switched off, so the grid never scrolls by
 * itself.
 */
package com.elrevex.chatmodule.view.chatlist

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class HistoryCreatorLayoutManager(context: Context): GridLayoutManager(context, 4) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
