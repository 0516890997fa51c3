/*
 * Click listener that submits a material request through the view model, using the current amber's
 * id, name and entrust price plus the user's id.
 */
package com.elrevex.artistmodule.view

import android.text.TextUtils
import android.view.View
import com.elrevex.resourcelib.entity.LoginInfo

class DoMaterialClickHandler(
    private val activity: ArtistDetailActivity,
    private val userInfo: LoginInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.doMaterial(
            activity.artistDetail?.amber?.id?:"",
            activity.artistDetail?.amber?.name?:"",
            userInfo.id,
            (activity.artistDetail?.amber?.entrustPrice ?: 0) / 100,
            "app",
            "4",
            if (!TextUtils.isEmpty(activity.artistDetail?.amber?.collectUserid))
                activity.artistDetail?.amber?.collectUserid ?: "0"
            else activity.artistDetail?.amber?.copyrightId ?: "0"
        )
    }
}
