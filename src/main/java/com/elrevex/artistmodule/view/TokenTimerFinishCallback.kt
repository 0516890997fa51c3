/*
 * Timer refresh listener that, when the countdown ends, re-fetches the opened amber's detail using
 * the logged-in user's id and access token.
 */
package com.elrevex.artistmodule.view

import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.widget.AmberSmallTimerView

class TokenTimerFinishCallback(
    private val activity: ArtistDetailActivity,
    private val info: LoginInfo
) : AmberSmallTimerView.RefreshListener {
    override fun onRefresh() {
        activity.viewModel.fetchAmberDetail(activity.openedAmberId, info.id, info.tokens.access_token)
    }
}
