/*
 * A drafts screen with a back button and an entry that opens the create-special screen by route
 * path. Its listeners are attached in initData, and setupViews only returns true.
 */
package com.valmelio.creator.view

import android.graphics.Color
import android.view.View
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.databinding.CreatorActivityDraftsBinding

class DraftsActivity : BaseActivity<CreatorActivityDraftsBinding>() {

    override fun createBinding(): CreatorActivityDraftsBinding {
        return  CreatorActivityDraftsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding.backView.setOnClickListener {
            onBackClick(it)
        }
        mBinding.createSpecialView.setOnClickListener {
            onCreateSpecialClick(it)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCreateSpecialClick(view: View) {
        // The route is opened with no extras, so the target screen gets no special id.
        openNewActivity("/CreatorModule/CreateSpecialActivity")
    }

    override fun getStatusBarColor() = Color.WHITE

    override fun setupViews() = true
}
