/*
 * Rebuilds a vertical column of ItemTeamView rows from a member list each time setData is called.
 */
package com.elrevex.minemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elrevex.minemodule.entity.MyTeamInfo

/** The team's members, one ItemTeamView each, in order. */
class TeamMembersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setData(members: List<MyTeamInfo>) {
        // Clearing first makes a repeated call replace the rows instead of appending to them. An
        // empty list leaves the view empty.
        removeAllViews()
        members.forEachIndexed { index, member -> addView(ItemTeamView(context).apply { bindData(index, member) }) }
    }
}
