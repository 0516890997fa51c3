package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class SnapBuyClick14(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        // salemartId is null when the entity or amber is missing, and it is passed on as null.
        activity.viewModel.snapBuy(
            activity.openedAmberId, userInfo.id,
            activity.artistDetail?.amber?.salemartId
        )
    }
}
