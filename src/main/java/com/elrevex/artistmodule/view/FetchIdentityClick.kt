package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class FetchIdentityClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    /**
     * Uses the userInfo captured at construction, so later login changes are not seen.
     */
    override fun invoke(it: View) {
        activity.viewModel.fetchIdentity(userInfo.id)
    }
}
