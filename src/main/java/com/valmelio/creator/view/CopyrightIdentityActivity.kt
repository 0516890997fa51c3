/*
 * Shows a screen whose only action is a back button that closes it; createBinding inflates the
 * layout, initData wires the button to onCloseClick, and the status bar is set to white.
 */
package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.databinding.CreatorActivityCopyrightIdentityBinding

class CopyrightIdentityActivity : BaseActivity<CreatorActivityCopyrightIdentityBinding>() {

    override fun createBinding(): CreatorActivityCopyrightIdentityBinding {
        return CreatorActivityCopyrightIdentityBinding.inflate(layoutInflater)
    }
    override fun initData() {
        mBinding.btnBack.setOnClickListener {
            onCloseClick(it)
        }
    }
    fun onCloseClick(view: View){
        finish()
    }

    override fun setupViews(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
