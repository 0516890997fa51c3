package com.elrevex.artistmodule.view

import am.a_2
import android.view.View
import binding.ArtistBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.lxj.xpopup.util.e_2
import imageutil.ImageUrlHelper

class CoverPopupListener(private val activity: ArtistDetailActivity, private val entity: ArtistDetailEntity):(View)->Unit{
    override fun invoke(p1: View) {
        // Previews the cover anchored on ivCover, with the save button turned off.
        val popupView = a_2.a_3(activity)
            .j(false)
            .d((activity.getBinding() as ArtistBinding).ivCover, ImageUrlHelper.buildUrl(entity.amber.coverUrl), e_2())
            .isShowSaveButton(false)
            .show()
        // The navigation bar is hidden again only after the popup has finished closing. This keeps
        // the activity's immersive state.
        popupView.dismissWith {
            ImmersionBar
                .with(activity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

}
