package com.elrevex.oldprojectmodule.web

import android.content.Context
import com.valmelio.resourcelib.base.BaseApplication

class TypeBuyPassPosterShare2_3_1(private val fragment: WebFragment) :
    (String) -> Unit {
    /**
     * Runs with the String that saveAndZip hands back. The application context is used, not the
     * fragment's.
     */
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance as Context,
            bm,
            BuyPassPosterWeiboSend(fragment)
        )
    }
}
