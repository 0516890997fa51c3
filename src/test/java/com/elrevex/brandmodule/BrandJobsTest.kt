/*
 * Covers the brand hall tabs, each hosted alone in FragmentHostActivity after a logged-in launch.
 * openBrandTab seeds /abc/brandhall with two brands, each with one poster and one album. It then
 * opens the given tab class and waits until the hall has been requested. TabBrandFragment must
 * turn this into a four-page pager and a two-item brand strip. TabBrandForWebFragment must turn it
 * into one web page per brand.
 */
package com.elrevex.brandmodule

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elrevex.albummodule.view.AlbumInfoActivity
import com.elrevex.ambermodule.FragmentHostActivity
import com.elrevex.brandmodule.view.TabBrandForWebFragment
import com.elrevex.brandmodule.view.TabBrandFragment
import com.elrevex.brandmodule.widget.AnimGroupLayout
import com.elrevex.oldprojectmodule.web.WebFragment
import com.lxj.xpopup.core.ImageViewerPopupView
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The brand hall (a tab of the other generation's home page, hosted by its class), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class BrandJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openBrandTab(tab: Class<out androidx.fragment.app.Fragment>) {
        driver.backend.put("/abc/brandhall", listOf(
            mapOf("id" to "B1", "name" to "青木", "profile_img" to "", "posters" to listOf(mapOf("img" to "", "link" to "https://brand.example/b1")),
                "specials" to listOf(mapOf("id" to "S1", "name" to "星河专辑", "poster_img" to ""))),
            mapOf("id" to "B2", "name" to "远山", "profile_img" to "", "posters" to listOf(mapOf("img" to "", "link" to "https://brand.example/b2")),
                "specials" to listOf(mapOf("id" to "S2", "name" to "远山专辑", "poster_img" to "")))))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        driver.open(FragmentHostActivity.intent(driver.app, tab))
        // It waits on the request rather than on a view, so each test waits itself for the layout
        // it checks.
        driver.until { driver.backend.requests("/abc/brandhall").isNotEmpty() }
    }

    @Test
    fun browseTheBrandsAndOpenAnAlbum() {
        openBrandTab(TabBrandFragment::class.java)
        val pager = driver.activity!!.findViewById<ViewPager2>(R.id.viewPager)
        // each brand's posters come before its albums: 青木's poster, 星河专辑, 远山's poster, 远山专辑
        driver.until { pager.adapter?.itemCount == 4 }
        // One strip item per brand, so two brands give two children.
        driver.until { driver.activity!!.findViewById<AnimGroupLayout>(R.id.animGroup).childCount == 2 }
        // the second brand of the strip turns the pager to where its pages begin
        driver.activity!!.findViewById<AnimGroupLayout>(R.id.animGroup).getChildAt(1).performClick()
        driver.run()
        // Pages 0 and 1 belong to 青木 (its poster, then its album), so 远山's pages begin at index 2.
        assertEquals(2, pager.currentItem)
        // The album answer is seeded only now, just before the album link is tapped.
        // mysterybox_status 0 is the case the last assertions cover.
        driver.backend.put("/abc/special/get", mapOf("id" to "S1", "name" to "星河专辑", "mysterybox_status" to 0))
        driver.find<View> { it.id == R.id.specialLink }!!.performClick()
        driver.run()
        driver.until { driver.activity is AlbumInfoActivity && "星河专辑" in driver.texts() }
        // The album id reaches AlbumInfoActivity as its albumId extra, and the backend answered
        // for S1.
        assertEquals("S1", driver.activity!!.intent.getStringExtra("albumId"))
        // an album without a mystery box has no number cards or exchange to switch to
        assertTrue("数字卡片" !in driver.texts())
        assertTrue(driver.backend.requests("/abc/special/cardlist").isEmpty() && driver.backend.requests("/abc/special/prizelist").isEmpty())
    }

    @Test
    fun aTapOnAPageShowsItsPictureLarge() {
        openBrandTab(TabBrandFragment::class.java)
        val pager = driver.activity!!.findViewById<ViewPager2>(R.id.viewPager)
        driver.until { pager.adapter?.itemCount == 4 }
        // Taps the first specialCard found. The viewer is then looked up among the views and must
        // report isShow.
        driver.find<View> { it.id == R.id.specialCard }!!.performClick()
        driver.run()
        // the viewer stays open until it is closed
        assertTrue(driver.find<ImageViewerPopupView> { it is ImageViewerPopupView }?.isShow == true)
    }

    @Test
    fun browseEachBrandsWebPage() {
        openBrandTab(TabBrandForWebFragment::class.java)
        val pager = driver.activity!!.findViewById<ViewPager2>(R.id.viewPager)
        // The web tab has one page per brand: two pages here, against four in TabBrandFragment.
        driver.until { pager.adapter?.itemCount == 2 }
        // The host must hold exactly one fragment, the tab itself, or single() fails. Its web
        // pages live in that tab's child fragment manager.
        val tab = driver.activity!!.let { it as androidx.fragment.app.FragmentActivity }.supportFragmentManager.fragments.single()
        driver.until { tab.childFragmentManager.fragments.any { it is WebFragment } }
        // The first WebFragment must receive the first brand's poster link as its webUrl argument.
        assertEquals("https://brand.example/b1", tab.childFragmentManager.fragments.first { it is WebFragment }.arguments?.getString("webUrl"))
        // hiding the brand strip shows the button that brings it back
        driver.assertOnScreen(driver.find<View> { it.id == R.id.btnClose })
        driver.find<View> { it.id == R.id.btnClose }!!.performClick()
        driver.run()
        driver.assertOnScreen(driver.find<View> { it.id == R.id.btnOpen })
    }
}
