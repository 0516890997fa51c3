/*
 * Click handler that sends a doMaterial request built from the activity's loaded detail and the
 * user id.
 */
package com.elrevex.artistmodule.view

import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

internal class DoMaterialClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A missing detail gives "" for the id and name and 0 for the price. The entrust price is
        // divided by 100, so 25000 becomes 250. TextUtils.isEmpty treats both null and "" as
        // empty, and a missing id falls back to "0".
        activity.viewModel.doMaterial(
            activity.artistDetail?.amber?.id ?: "",
            activity.artistDetail?.amber?.name ?: "",
            userInfo.id,
            activity.artistDetail?.amber?.entrustPrice?.div(100) ?: 0,
            "app",
            "4",
            // Collector id when present, otherwise the copyright id
            if (TextUtils.isEmpty(activity.artistDetail?.amber?.collectUserid)) activity.artistDetail?.amber?.copyrightId
                ?: "0" else activity.artistDetail?.amber?.collectUserid ?: "0"
        )
    }
}
