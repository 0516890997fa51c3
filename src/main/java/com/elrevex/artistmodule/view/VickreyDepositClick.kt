/*
 * Click handler that asks the view model for a guarantee order for the logged-in user's id.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class VickreyDepositClick(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.fetchGuaranteeOrder(userInfo.id)
    }
}
