package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.databinding.CreatorActivityPayCopyrightIdentityBinding

class PayCopyrightIdentityActivity : BaseActivity<CreatorActivityPayCopyrightIdentityBinding>() {

    override fun createBinding(): CreatorActivityPayCopyrightIdentityBinding {
        return CreatorActivityPayCopyrightIdentityBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun initData() {
        mBinding.backView.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * The back button closes only this activity.
     */
    fun onBackClick(view: View) {
        finish()
    }

    override fun setupViews() = true
}
