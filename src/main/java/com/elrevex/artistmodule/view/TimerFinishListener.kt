/*
 * Timer refresh listener that makes the activity reload its detail when the timer fires.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.widget.AmberSmallTimerView

class TimerFinishListener(val activity: ArtistDetailActivity) : AmberSmallTimerView.RefreshListener {

    override fun onRefresh() {
        activity.reloadDetail()
    }
}
