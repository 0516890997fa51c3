/*
 * On click, asks the view model to cancel this user's reservation for the opened item. An empty
 * auction id is passed when the detail is not loaded.
 */
package com.elrevex.artistmodule.view

import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

// 封装外部类引用，如activity，userInfo
class ArtistDetailSecondActionClickHandler(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.cancelReserve(
            amberId = activity.openedAmberId,
            userId = userInfo.id,
            auctionId = activity.artistDetail?.amber?.salemartId ?: ""
        )
    }
}
