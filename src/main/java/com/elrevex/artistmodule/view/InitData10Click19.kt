/*
 * Click handler that asks the activity's view model to fetch identity for this user's id.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class InitData10Click19(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.viewModel.fetchIdentity(userInfo.id)
    }
}
