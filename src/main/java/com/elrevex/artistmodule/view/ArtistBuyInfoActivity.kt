/*
 * Screen with a white status bar and top padding, whose list gets a vertical linear layout
 * manager. No adapter is attached in initData, so the list stays empty.
 */
package com.elrevex.artistmodule.view

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.artistmodule.databinding.ArtistBuyInfoBinding

class ArtistBuyInfoActivity : BaseActivity<ArtistBuyInfoBinding>() {
    override fun initData() {
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ArtistBuyInfoActivity)
        }
    }

    override fun createBinding() = ArtistBuyInfoBinding.inflate(layoutInflater)

    override fun shouldApplyTopPadding(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
