package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class VickreyReserveClick(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        // Reserves with openedAmberId; an absent salemartId becomes an empty string.
        activity.viewModel.reserve(activity.openedAmberId, userInfo.id,
            activity.artistDetail?.amber?.salemartId ?: "")
    }
}
