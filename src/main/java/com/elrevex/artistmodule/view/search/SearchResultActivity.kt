/*
 * Inflates its view binding and nothing more: setupViews returns true and initData loads no data
 * into the screen.
 */
package com.elrevex.artistmodule.view.search

import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.artistmodule.databinding.ActivitySearchResultBinding

//搜索结果
class SearchResultActivity :BaseActivity<ActivitySearchResultBinding>(){
    override fun createBinding(): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        return true
    }

    override fun initData() {
    }
}
