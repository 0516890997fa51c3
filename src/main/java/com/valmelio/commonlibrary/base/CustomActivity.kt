/*
 * Base activity that keeps the font scale at 1.0 and fixes the order of setup: onCreate inflates
 * getLayoutId, then calls initView with the saved state.
 */
package com.valmelio.commonlibrary.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

abstract class CustomActivity : PermissionsActivity() {

    override fun getResources(): Resources {
        val resources = super.getResources()
        // A system scale such as 1.3 is rewritten to 1.0 in place, so text ignores the user's font
        // setting; later calls skip the update.
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    // 布局ID
    abstract fun getLayoutId(): Int

    //初始化视图
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Runs after setContentView, so subclasses can find their views here.
        initView(savedInstanceState)
    }
}
