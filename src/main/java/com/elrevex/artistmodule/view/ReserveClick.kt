package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class ReserveClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A missing salemartId becomes an empty string here, whereas snapBuy receives null.
        activity.viewModel
            .reserve(
                activity.openedAmberId,
                userInfo.id,
                activity.artistDetail?.amber?.salemartId ?: ""
            )
    }
}
