package com.elrevex.artistmodule.view

import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

internal class DoMaterialClick(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Missing amber id and name are sent as empty strings.
        activity.getViewModelOf().doMaterial(
            activity.getArtistDetail()?.amber?.id ?: "",
            activity.getArtistDetail()?.amber?.name ?: "",
            userInfo.id,
            activity.getArtistDetail()?.amber?.entrustPrice?.div(100) ?: 0,
            "app",
            "4",
            // Collector id when present, otherwise the copyright id
            if (TextUtils.isEmpty(activity.getArtistDetail()?.amber?.collectUserid)) activity.getArtistDetail()?.amber?.copyrightId
                ?: "0" else activity.getArtistDetail()?.amber?.collectUserid ?: "0"
        )
    }
}
