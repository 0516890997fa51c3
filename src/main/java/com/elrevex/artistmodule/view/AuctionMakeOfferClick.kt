/*
 * Click handler that asks the activity's view model to fetch identity data for the id in the
 * supplied LoginInfo.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

internal class AuctionMakeOfferClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.viewModel.fetchIdentity(userInfo.id)
    }
}
