/*
 * Click handler that shows the artist cover in an XPopup image viewer, anchored to the background
 * image view. When the viewer closes, it hides the navigation bar again through ImmersionBar.
 */
package com.elrevex.artistmodule.view

import com.valmelio.resourcelib.ext.addUrlZipParams
import com.lxj.xpopup.XPopup
import android.view.View
import com.elrevex.artistmodule.databinding.ArtistBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CoverPopupListener(private val activity: ArtistDetailActivity, private val entity: ArtistDetailEntity):(View)->Unit{
    override fun invoke(p1: View) {
        // isDestroyOnDismiss(false) keeps the popup instance alive after it is dismissed.
        val popupView = XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Closing the viewer re-runs the immersion setup that hides the navigation
                    // bar.
                    ImmersionBar
                        .with(activity)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .init()
                }
            })
            .asImageViewer((activity.mBinding as ArtistBinding).ivBackground, entity.amber.coverUrl.addUrlZipParams(), SmartGlideImageLoader())
            .isShowSaveButton(false)
            .show()
    }

}
