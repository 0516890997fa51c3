package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityPayCopyrightIdentityBinding

class PayCopyrightIdentityActivity : BaseActivity<ActivityPayCopyrightIdentityBinding>() {

    override fun createBinding(): ActivityPayCopyrightIdentityBinding {
        return ActivityPayCopyrightIdentityBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun initData() {
        // Back is the only control wired. setupListeners just returns true.
        viewBinding.backView.setOnClickListener {
            onBackClick(it)
        }
    }

    fun onBackClick(view: View) {
        // Closing is all this screen does on back.
        finish()
    }

    override fun setupListeners() = true
}
