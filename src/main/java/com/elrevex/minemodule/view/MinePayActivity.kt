package com.elrevex.minemodule.view

import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityMinePayBinding

class MinePayActivity: BaseActivity<ActivityMinePayBinding>() {

    override fun createBinding(): ActivityMinePayBinding {
        return ActivityMinePayBinding.inflate(layoutInflater)
    }

    /**
     * Uses the same -1 bar color and dark status-bar font as MineEntrustActivity.
     */
    override fun statusBarColor(): Int {
        return -1
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData() {

    }
}
