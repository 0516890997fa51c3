/*
 * Click handler that cancels the reservation for the opened amber; a missing salemartId is sent as
 * an empty string.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class VickreyCancelReserveClick(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.cancelReserve(activity.openedAmberId, userInfo.id,
            activity.artistDetail?.amber?.salemartId ?: "")
    }
}
