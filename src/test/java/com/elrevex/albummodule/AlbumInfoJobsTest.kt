/*
 * Robolectric tests open an album page directly by route and check its info, number cards and
 * prize exchange. openAlbum stubs every album endpoint, logs in, launches to the home page and
 * navigates to album S1. It returns the page once the second track's name shows. Its prize list
 * can be replaced to set up different exchange outcomes. tap aims at the row-th view with a given
 * id, so a test can press a chosen prize's exchange button. Assertions check visible text and the
 * parameters recorded on backend requests.
 */
package com.elrevex.albummodule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.albummodule.view.AlbumInfoActivity
import com.syrovio.amber.AppDriver
import com.syrovio.amber.art_amber_app.view.HomePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An album's info, its number cards and its prize exchange, from the start (an album opens from a brand page or a creator's albums). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class AlbumInfoJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Builds a prize with a single card whose id is C plus the prize id, so P2's card is CP2. A
     * count of 1 means the card is held and 0 means it is missing.
     */
    private fun prize(id: String, name: String, card: String, count: Int) =
        mapOf("id" to id, "name" to name, "desc" to "$name 一份", "img" to "", "cards" to listOf(mapOf("id" to "C$id", "name" to card, "count" to count)))

    /**
     * By default P1 can be exchanged, since its card count is 1, and P2 cannot, since its count is
     * 0. Every reply is stubbed before login and launch.
     */
    private fun openAlbum(prizes: List<Any> = listOf(prize("P1", "签名海报", "卡一", 1), prize("P2", "限定唱片", "卡二", 0))): AlbumInfoActivity {
        driver.backend.put("/abc/special/get", mapOf("id" to "S1", "name" to "星河专辑", "profile_str" to "十二首歌的旅程", "mysterybox_status" to 1))
        driver.backend.put("/abc/special/amberlist", listOf(
            mapOf("id" to "A1", "name" to "第一首", "profile_str" to "序曲", "duration" to "03:20"),
            mapOf("id" to "A2", "name" to "第二首", "profile_str" to "夜航", "duration" to "04:05")))
        driver.backend.put("/abc/special/cardlist", listOf(mapOf("id" to "N1", "name" to "星卡", "img" to "")))
        driver.backend.put("/abc/special/prizelist", prizes)
        driver.backend.put("/abc/mysterybox/prizes", listOf(mapOf("nickname" to "小林", "prize_name" to "签名海报", "avatarurl" to "")))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity is HomePageActivity }
        ARouter.getInstance().build("/AlbumModule/AlbumInfoActivity").withString("albumId", "S1").navigation()
        driver.run()
        // The second track's name showing means the track list has loaded on the album page.
        driver.until { driver.activity is AlbumInfoActivity && "第二首" in driver.texts() }
        return driver.activity as AlbumInfoActivity
    }

    private fun tap(id: Int, row: Int = 0) {
        // skip is decremented each time the id matches, and only the match seen when it reaches
        // zero is chosen. With row 1, the first match compares 1 with 0 and is passed over, and
        // the second compares 0 with 0 and is clicked.
        var skip = row
        driver.find<View> { v -> v.id == id && skip-- == 0 }!!.performClick()
        driver.run()
    }

    @Test
    fun browseAnAlbumAndItsNumberCards() {
        openAlbum()
        val texts = driver.texts()
        // The texts must include 04:05, the duration of the second track.
        assertTrue(texts.containsAll(listOf("星河专辑", "十二首歌的旅程", "琥珀视频", "数字卡片", "兑换商城", "第一首", "序曲", "04:05")))
        assertEquals("S1", driver.backend.requests("/abc/special/get").single().param("special_id"))
        assertEquals("S1", driver.backend.requests("/abc/special/amberlist").single().param("special_id"))
        driver.assertOnScreen(driver.find<View> { it.id == R.id.backButton }, driver.find<TextView> { it is TextView && it.text.toString() == "返回" })
        // an album with a mystery box shows its number cards and exchange: both load for it
        driver.until { driver.backend.requests("/abc/special/cardlist").isNotEmpty() && driver.backend.requests("/abc/special/prizelist").isNotEmpty() }
        assertEquals("S1", driver.backend.requests("/abc/special/cardlist").single().param("special_id"))
    }

    @Test
    fun exchangeAPrizeForItsCardsShippedToANewAddress() {
        val album = openAlbum()
        // Moves the pager to its third page, where the prizes are listed.
        album.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 2
        driver.until { "签名海报" in driver.texts() }
        assertEquals("S1", driver.backend.requests("/abc/mysterybox/prizes").single().param("special_id"))
        // An empty address list makes the exchange ask for a new address, and the add reply's id
        // AD1 must then appear in the redeem request.
        driver.backend.put("/user/useraddress/list", emptyList<Any>())
        driver.backend.put("/user/useraddress/add", mapOf("id" to "AD1", "name" to "林一", "phone" to "13900000002"))
        tap(R.id.exchangeBtn, row = 0)
        driver.until { driver.find<View> { it.id == R.id.add_address_button } != null }
        tap(R.id.add_address_button)
        fun fill(id: Int, text: String) = driver.find<EditText> { it.id == id }!!.setText(text)
        fill(R.id.receiver_name_edit, "林一")
        fill(R.id.phone_edit, "13900000002")
        fill(R.id.city_text, "浙江省 杭州市 西湖区")
        fill(R.id.detail_edit, "文三路 1 号")
        tap(R.id.confirm_button)
        driver.until { driver.backend.requests("/abc/mysterybox/redeemprize").isNotEmpty() }
        val redeem = driver.backend.requests("/abc/mysterybox/redeemprize").single()
        assertEquals(listOf("S1", "P1", "AD1"), listOf(redeem.param("special_id"), redeem.param("prize_id"), redeem.param("address_id")))
        // The whole city text, with all three parts, is sent as the province parameter.
        assertEquals("浙江省 杭州市 西湖区", driver.backend.requests("/user/useraddress/add").single().param("province"))
        driver.until { "兑换成功" in driver.texts() }
    }

    @Test
    fun aPrizeWithAMissingCardIsNotExchangedAndItsHoldersAreListed() {
        val album = openAlbum()
        album.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 2
        driver.until { "限定唱片" in driver.texts() }
        // Card holders are stubbed only now, after the album has opened.
        driver.backend.put("/abc/mysterybox/cardusers", listOf(mapOf("id" to "U7", "nickname" to "阿青", "idnumber" to "No.7", "avatarurl" to "")))
        tap(R.id.exchangeBtn, row = 1)
        // Row 1 is P2, whose card count is 0, so the exchange fails without ever requesting the
        // address list.
        assertTrue("兑换失败" in driver.texts())
        driver.assertOnScreen(driver.find<View> { it.id == R.id.closeBtn }, driver.find<View> { it.id == R.id.askForBtn })
        assertTrue(driver.backend.requests("/user/useraddress/list").isEmpty())
        tap(R.id.askForBtn)
        driver.until { "阿青" in driver.texts() }
        // The ask button must be the one whose parent row also shows the holder's nickname.
        driver.assertOnScreen(driver.find<View> { it.id == R.id.askForBtn && "阿青" in driver.texts(it.parent as View) })
        // The missing card's id, CP2, is sent as card_ids.
        assertEquals("CP2", driver.backend.requests("/abc/mysterybox/cardusers").single().param("card_ids"))
    }

    @Test
    fun askingForAPrizeWithTwoMissingCardsAsksForBoth() {
        val two = mapOf("id" to "P2", "name" to "限定唱片", "desc" to "限定唱片 一份", "img" to "", "cards" to listOf(
            mapOf("id" to "CP2", "name" to "卡二", "count" to 0), mapOf("id" to "CP3", "name" to "卡三", "count" to 0)))
        val album = openAlbum(listOf(prize("P1", "签名海报", "卡一", 1), two))
        album.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 2
        driver.until { "限定唱片" in driver.texts() }
        driver.backend.put("/abc/mysterybox/cardusers", listOf(mapOf("id" to "U7", "nickname" to "阿青", "idnumber" to "No.7", "avatarurl" to "")))
        tap(R.id.exchangeBtn, row = 1)
        tap(R.id.askForBtn)
        driver.until { "阿青" in driver.texts() }
        // Both missing cards are sent, joined by a comma in prize order: CP2,CP3.
        assertEquals("CP2,CP3", driver.backend.requests("/abc/mysterybox/cardusers").single().param("card_ids"))
    }
}
