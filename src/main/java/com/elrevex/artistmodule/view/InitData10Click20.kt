/*
 * Click handler that has the view model fetch identity for the logged-in user's id.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class InitData10Click20(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.fetchIdentity(userInfo.id)
    }
}
