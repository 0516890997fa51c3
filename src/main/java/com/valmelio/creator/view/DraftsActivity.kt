package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityDraftsBinding

class DraftsActivity : BaseActivity<ActivityDraftsBinding>() {

    override fun createBinding(): ActivityDraftsBinding {
        return  ActivityDraftsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Listeners are attached in initData, and setupListeners only returns true.
        viewBinding.backView.setOnClickListener {
            onBackClick(it)
        }
        viewBinding.createSpecialView.setOnClickListener {
            onCreateSpecialClick(it)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCreateSpecialClick(view: View) {
        // This screen is not finished here, so back returns to drafts.
        openRoute("/CreatorModule/CreateSpecialActivity")
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun setupListeners() = true
}
