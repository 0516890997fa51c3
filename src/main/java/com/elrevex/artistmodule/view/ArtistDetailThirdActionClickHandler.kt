/*
 * On click, asks the view model to reserve the opened item for this user. An empty auction id is
 * passed when the detail is not loaded.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

// 封装外部类引用，如activity，userInfo
class ArtistDetailThirdActionClickHandler(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.reserve(
            amberId = activity.openedAmberId,
            userId = userInfo.id,
            auctionId = activity.artistDetail?.amber?.salemartId ?: ""
        )
    }
}
