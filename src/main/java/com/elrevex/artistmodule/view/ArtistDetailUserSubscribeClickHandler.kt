/*
 * On click, asks the view model to fetch the guarantee order for the logged-in user, passing only
 * the user id.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

// 封装外部类引用，如activity，userInfo
class ArtistDetailUserSubscribeClickHandler(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.fetchGuaranteeOrder(userInfo.id)
    }
}
