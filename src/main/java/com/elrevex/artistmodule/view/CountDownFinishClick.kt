/*
 * Click handler that asks the activity's view model for a snap purchase of the opened amber.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class CountDownFinishClick(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        // salemartId is passed as is, so it is null when the detail or its amber is absent.
        activity.viewModel.snapBuy(
                activity.openedAmberId, userInfo.id,
                activity.artistDetail?.amber?.salemartId)
    }
}
