/*
 * Click handler that calls fetchIdentity on the activity's view model with the user's id.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class InitData10Click2(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.fetchIdentity(userInfo.id)
    }
}
