package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityGoCopyrightIdentityBinding

class GoCopyrightIdentityActivity : BaseActivity<ActivityGoCopyrightIdentityBinding>() {

    override fun createBinding(): ActivityGoCopyrightIdentityBinding {
        return ActivityGoCopyrightIdentityBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun initData() {
        // Back is the only control wired. setupListeners just returns true.
        viewBinding.backView.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * 点击事件
     */
    fun onBackClick(view: View) {
        // Closing is all this screen does on back.
        finish()
    }

    override fun setupListeners() = true
}
