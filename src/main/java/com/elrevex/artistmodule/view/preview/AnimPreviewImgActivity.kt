/*
 * Shows the image URLs passed in the intent as a swipeable pager that opens on a chosen page.
 * setupViews copies the "img_url" list and reads "img_index", and initData then builds the adapter
 * over that list and jumps to the page. A tap on any item, or a back press, ends the activity
 * through finishAfterTransition so any exit transition runs.
 */
package com.elrevex.artistmodule.view.preview

import com.elrevex.artistmodule.adapter.ImagePreviewAdapter
import com.elrevex.artistmodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.artistmodule.databinding.ActivityAnimPreviewImgBinding

class AnimPreviewImgActivity : BaseActivity<ActivityAnimPreviewImgBinding>() {
    private var imageUrls= arrayListOf<String>()
    private var adapter: ImagePreviewAdapter? = null

    // Starting position from Intent
    private var initialPosition: Int = 0

    override fun createBinding(): ActivityAnimPreviewImgBinding {
        return ActivityAnimPreviewImgBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        val urls = intent.extras?.getStringArrayList("img_url")
        initialPosition= intent.extras?.getInt("img_index", 0) ?:0

        if (urls != null && urls.size > 0) {
            // Copy the passed image urls
            this.imageUrls.addAll(urls)
        }
        return false
    }

    override fun initData() {
        // Initialize adapter and set to ViewPager2
        adapter = ImagePreviewAdapter(R.layout.artist_item_anim_preview_img,imageUrls)
        this.mBinding.viewPager.adapter = adapter
        // An index at or past the list size is ignored and the pager stays on page 0; for example,
        // index 5 with 3 URLs.
        if (initialPosition < imageUrls.size){
            this.mBinding.viewPager.setCurrentItem(initialPosition,false)
        }
        adapter?.registerItemClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        finishAfterTransition()
    }

}
