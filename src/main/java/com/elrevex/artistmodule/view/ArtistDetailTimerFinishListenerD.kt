/*
 * When the timer refreshes, it only asks the activity to reload the item status.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.widget.AmberSmallTimerView

class ArtistDetailTimerFinishListenerD(private val activity: ArtistDetailActivity): AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        activity.refreshAmberStatus()
    }
}
