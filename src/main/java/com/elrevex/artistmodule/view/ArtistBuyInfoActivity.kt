package com.elrevex.artistmodule.view

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ArtistBuyInfoBinding

/**
 * Sets up a vertical list with a white status bar, laid out to fit system windows.
 */
class ArtistBuyInfoActivity : BaseActivity<ArtistBuyInfoBinding>() {
    override fun initData() {
        getBinding().recyclerView.run {
            layoutManager = LinearLayoutManager(this@ArtistBuyInfoActivity)
        }
    }

    override fun createBinding() = ArtistBuyInfoBinding.inflate(layoutInflater)

    override fun shouldFitSystemWindows(): Boolean {
        return true
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }
}
