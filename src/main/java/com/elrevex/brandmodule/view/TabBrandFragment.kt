/*
 * Shows brands as a row of animated avatars above a ViewPager2 of pages, where each brand's
 * posters come first, followed by its specials. The brandList observer flattens every brand into
 * the shared specials list and records each brand's page span in pageRanges. Those spans drive
 * navigation in both directions: tapping an avatar jumps the pager to that brand's first page, and
 * swiping the pager selects the owning avatar. Tapping a card opens a full-screen image viewer
 * over all posters. The banner pauses while the viewer is open, and the viewer keeps the pager on
 * the same page.
 */
package com.elrevex.brandmodule.view

import com.elrevex.brandmodule.adapter.SpecialPagerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.brandmodule.entity.Special
import com.elrevex.brandmodule.widget.AnimGroupLayout
import com.elrevex.brandmodule.widget.AnimLayout
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.elrevex.brandmodule.databinding.TabBrandBinding
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.PerfectGlideImageLoader
import com.elrevex.brandmodule.viewmodel.BrandViewModel

class TabBrandFragment : BaseFragment<TabBrandBinding>() {
    private var viewModel: BrandViewModel? = null
    private var adapter: SpecialPagerAdapter? = null
    /**
     * SpecialPagerAdapter gets this same list in initView, and the observer fills it in place. It
     * has to be cleared and refilled rather than reassigned, or the adapter would keep showing the
     * old list.
     */
    private var specials = ArrayList<Special>() // 使用ArrayList<Special>
    /**
     * One pair per brand: the first value is the exclusive end page index of that brand, and the
     * second is its page count. For example, brands with 3 and 2 pages give [(3,3),(5,2)].
     */
    private var pageRanges = ArrayList<Pair<Int, Int>>()



    /**
     * Builds the viewer from every page's poster_img in pager order, so the index of a viewer
     * image matches a pager position. Each page turn inside the viewer moves the pager as well.
     */
    fun itemCardClickListener(position: Int, cardView: ImageView): Boolean {
        pauseBanner()
        XPopup.Builder(activity)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    // Banner resume is timed from the viewer's dismissal.
                    Handler(Looper.getMainLooper()).postDelayed({
                        resumeBanner()
                    }, 500)//毫秒
                }
            })
            .asImageViewer(
                cardView,
                position,
                ArrayList<Any>(specials.map { it.poster_img }),
                { popupView, position ->
                    setCurrentItemAndScroll(popupView, position)
                },
                PerfectGlideImageLoader()
            )
            .isShowSaveButton(false)
            .show()
        return false
    }

    private fun setCurrentItemAndScroll(popupView: ImageViewerPopupView, position: Int) {
        // The jump is made without animation, and the lookup is posted so that it runs after the
        // pager has laid out the new page.
        mBinding.viewPager.setCurrentItem(position, false)
        mBinding.viewPager.post {
            updateViewerSrc(position, popupView)
        }
    }

    private fun pauseBanner(){
        mBinding.banner.pause()
    }
    private fun resumeBanner(){
        mBinding.banner.resume()
    }

    private fun updateViewerSrc(position: Int, popupView: ImageViewerPopupView) {
        // A ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        val recyclerView = mBinding.viewPager.getChildAt(0) as RecyclerView

        // Looks up the view laid out for adapter position position. The item root must be a
        // ConstraintLayout with the ImageView first; a page without such a view is skipped.
        val itemView = recyclerView.layoutManager?.findViewByPosition(position) as? ConstraintLayout ?: return
        (itemView.getChildAt(0) as ImageView).let { imageView ->
            popupView.updateSrcView(imageView)
        }
    }

    /**
     * position indexes the flattened specials, so it can also point at a poster page.
     */
    fun itemCardLinkClickListener(position: Int) {
        val bundle = Bundle()
        bundle.putString("albumId", specials[position].id)
        openNewActivity("/AlbumModule/AlbumInfoActivity", bundle)
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // With no login info, initData returns at this point, so neither the brand list observer
        // nor the avatar click listener is installed.
        val info = UserUtils.getLoginInfo() ?: return
        viewModel?.loadBrandList(info.id, info.tokens.access_token)

        viewModel?.brandList?.observe(this) { brandList ->
            mBinding.animGroup.setBrandList(brandList)
            specials.clear()
            brandList.forEachIndexed { index, bi ->
                val brandSpecials = ArrayList<Special>(bi.specials)
                if (bi.posters.isNotEmpty()){
                    // Posters go to the head of this brand's pages, so they come before
                    // its other pages.
                    for (posterIndex in 0 until bi.posters.size){
                        brandSpecials.add(posterIndex, Special(poster_img = bi.posters[posterIndex].img))
                    }
                }
                // 计算当前品牌的特殊项范围
                if (index == 0) {
                    // The list is reset only while handling the first brand, so a new emission
                    // replaces the old spans instead of appending to them.
                    pageRanges.clear()
                    pageRanges.add(brandSpecials.size to brandSpecials.size) //第一个品牌从0开始
                } else {
                    // specials.size is read before this brand is appended, so the sum is this
                    // brand's exclusive end. For a second brand of 2 pages after 3 pages, it is
                    // 3+2=5.
                    pageRanges.add(specials.size+brandSpecials.size to brandSpecials.size)
                }
                specials.addAll(brandSpecials)
            }
            // 更新适配器数据
            adapter?.notifyDataSetChanged()
            // The click is posted so that it runs after the avatars created by setBrandList exist.
            // Clicking the first one expands it and, through the listener, moves the pager to page
            // 0.
            mBinding.animGroup.post {
                if (mBinding.animGroup.childCount <= 0) {
                    return@post
                }
                //默认选中第0个
                mBinding.animGroup.getChildAt(0).performClick()
            }
        }

        mBinding.animGroup.setOnItemClickListener { index ->
            if (index == 0) {
                mBinding.viewPager.setCurrentItem(0, false)
            } else {
                // The end of brand index-1 is the start of brand index. With [(3,3),(5,2)], index
                // 1 jumps to page 3.
                val range = pageRanges[index - 1]
                mBinding.viewPager.setCurrentItem(range.first, false)
            }
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(BrandViewModel::class.java)
        adapter = SpecialPagerAdapter(activity?:return, specials, ::itemCardLinkClickListener,::itemCardClickListener)
        mBinding.viewPager.adapter = adapter

        //广告位
        mBinding.viewPager.setOffscreenPageLimit(50)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The first span whose end is past position owns the page. For position 4 with
                // [(3,3),(5,2)], 4<3 fails, 4<5 matches, and brand 1 is selected. Positions past
                // the last end select nothing.
                pageRanges.forEachIndexed { index, range ->
                    if (position < range.first) {//第一个项目从0开始
                        (mBinding.banner.getChildAt(0) as AnimGroupLayout?)?.apply {
                            this.getChildAt(index)?.let { view ->
                                this.selectView(view as AnimLayout)
                            }
                        }
                        return
                    }
                }
            }
        })
    }

    override fun createBinding(): TabBrandBinding = TabBrandBinding.inflate(layoutInflater)

    companion object
}
