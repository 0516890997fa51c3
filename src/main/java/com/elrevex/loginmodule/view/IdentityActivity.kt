/*
 * Inflates its layout through view binding and does nothing more; initData is empty and setupViews
 * simply returns true.
 */
package com.elrevex.loginmodule.view

import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.loginmodule.databinding.ActivityIdentityBinding

class IdentityActivity : BaseActivity<ActivityIdentityBinding>() {
    override fun createBinding(): ActivityIdentityBinding {
        return ActivityIdentityBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        return true
    }

    fun getTitleBarLayoutId(): Int {
        return -1
    }

    override fun initData() {

    }

}
