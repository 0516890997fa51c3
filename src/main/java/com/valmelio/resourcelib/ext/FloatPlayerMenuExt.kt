package com.valmelio.resourcelib.ext

import android.view.ViewGroup
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.widget.music.MusicPlayMenuView

/**
 * Shows the floating music player menu in the page's music_player_menu_container, once: a container that already holds
 * the menu, or a page without the container, is left as it is.
 */
fun BaseActivity<*>.openFloatPlayerMenu() {
    val container = findViewById<ViewGroup>(R.id.music_player_menu_container) ?: return
    if (container.childCount > 0) return
    container.addView(
        MusicPlayMenuView(this),
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    )
}
