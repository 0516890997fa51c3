package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import databinding.CopyrightIdentityBinding

class CopyrightIdentityActivity : BaseActivity<CopyrightIdentityBinding>() {

    override fun createViewBinding(): CopyrightIdentityBinding {
        return CopyrightIdentityBinding.inflate(layoutInflater)
    }
    override fun initData() {
        getViewBinding().btnBack.setOnClickListener {
            onCloseClick(it)
        }
    }
    /**
     * Bound to btnBack in initData. Finishing the activity is the only action this screen takes,
     * with no result returned.
     */
    fun onCloseClick(view: View){
        finish()
    }

    override fun initView(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return Color.WHITE
    }
}
