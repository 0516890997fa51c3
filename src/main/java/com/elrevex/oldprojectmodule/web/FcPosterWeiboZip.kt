/*
 * Middle step of the Weibo chain: passes the String from saveAndZip to zipShareImg with the
 * application context, which hands its bytes on to FcPosterWeiboSend.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context
import com.valmelio.resourcelib.base.BaseApplication

class FcPosterWeiboZip(private val fragment: WebFragment) :
    (String) -> Unit {
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance as Context,
            bm,
            FcPosterWeiboSend(fragment)
        )
    }
}
