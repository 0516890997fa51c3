/*
 * Inflates the pay layout through BaseActivity and adds no behaviour: setupViews returns true and
 * initData is empty, so what the screen does comes from the base class and layout.
 */
package com.elrevex.minemodule.view

import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.databinding.MineActivityMinePayBinding

class MinePayActivity: BaseActivity<MineActivityMinePayBinding>() {

    override fun createBinding(): MineActivityMinePayBinding {
        return MineActivityMinePayBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor(): Int {
        return -1
    }

    fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun setupViews(): Boolean = true

    override fun initData() {

    }
}
