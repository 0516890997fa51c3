/*
 * Click handler that sends the opened amber's id, name and price, plus the user id, "app" and "4",
 * to the view model's doMaterial.
 */
package com.elrevex.artistmodule.view

import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class InitData10Click4(val activity: ArtistDetailActivity, val userInfo: LoginInfo) : (View) -> Unit {

    override fun invoke(it: View) {
        // Null detail fields fall back to an empty string or 0, and the price is divided by 100.
        activity.viewModel.doMaterial(
                activity.artistDetail?.amber?.id ?: "", activity.artistDetail?.amber?.name ?: "",
                userInfo.id,
                (activity.artistDetail?.amber?.entrustPrice ?: 0) / 100,
                "app",
                "4",
                if (!TextUtils.isEmpty(activity.artistDetail?.amber?.collectUserid)) {
                    activity.artistDetail?.amber?.collectUserid ?: "0"
                } else {
                    activity.artistDetail?.amber?.copyrightId ?: "0"
                })
    }
}
