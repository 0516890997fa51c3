/*
 * Handles a path sent from the web page's JavaScript bridge. It launches a mini program at that
 * path using the application context.
 */
package com.elrevex.amber.web

import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.valmelio.commonlibrary.base.BaseApplication

class JsOpenPathInterface : JsInterface.WxPayCardListener {
    override fun open(path: String) {
        MiniProgramLauncher.launch(
            BaseApplication.appContext,
            path,
        )
    }
}
