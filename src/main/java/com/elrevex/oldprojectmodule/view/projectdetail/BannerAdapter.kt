/*
 * Supplies pages to a ViewPager, one per entry in mData. Each page is inflated from a card layout,
 * filled with the entry's title, nickname and cover image, and added to the container. Clicks on
 * the cover report the page position to the single callback set through registerListener. The page
 * view is also the key object, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.BatchCoverEntity
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class BannerAdapter(private val mContext: Context, private val mData: List<BatchCoverEntity>) : PagerAdapter() {

    override fun getCount(): Int {
        return mData.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val canvasView: View =
            View.inflate(container.context, R.layout.mine_item_project_detail_card, null)
        // Any missing id in the card layout would make these lookups return null and crash on the
        // assignments below.
        val iv = canvasView.findViewById<ImageView>(R.id.iv_pass)
        val tvTitle = canvasView.findViewById<TextView>(R.id.tv_pass)
        val tvAuthor = canvasView.findViewById<TextView>(R.id.tv_author)
        tvTitle.text = mData[position].specialName
        tvAuthor.text = mData[position].userNickname
        iv.loadImage(
            mData[position].batchCover.addUrlZipParams(),
            0, cornerRadius = DisplayUtils.convertDp2Pixel(5f, mContext).toInt()
        )
        // 预览
        iv.setOnClickListener {
            // The position is captured when the page is built, but the listener is read at click
            // time, so registering after pages exist still takes effect; with none registered a
            // click does nothing.
            onOpenPassDetailListener?.invoke(position)
        }
        // The pager expects instantiateItem to attach the view itself; the returned view is only
        // used as its key.
        container.addView(canvasView)
        return canvasView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Holds a single callback, and each registerListener call replaces the previous one.
     */
    private var onOpenPassDetailListener: ((Int) -> Unit)? = null
    fun registerListener(onOpenPassDetailListener: ((position: Int) -> Unit)) {
        this.onOpenPassDetailListener = onOpenPassDetailListener
    }
}
