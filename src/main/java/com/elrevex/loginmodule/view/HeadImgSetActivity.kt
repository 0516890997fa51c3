/*
 * Shows the head-image screen; its only setup sets the title text view, found by id inside the
 * inflated layout, to the head-image string resource.
 */
package com.elrevex.loginmodule.view

import android.widget.TextView
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.loginmodule.databinding.ActivityHeadImgSetBinding

class HeadImgSetActivity : BaseActivity<ActivityHeadImgSetBinding>(){

    override fun createBinding(): ActivityHeadImgSetBinding {
        return ActivityHeadImgSetBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        return true
    }
    override fun initData() {
        val titleTV: TextView = mBinding.root.findViewById(R.id.titleNameTv)
        titleTV.text = getString(R.string.login_set_headimg)
    }

    fun getTitleBarLayoutId(): Int {
        return -1
    }
}
