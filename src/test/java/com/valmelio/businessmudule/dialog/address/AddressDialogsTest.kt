/*
 * Exercises the address dialogs over the address manager screen, which setup opens through its
 * ARouter path after launching the app. Each test builds a dialog, registers lambdas that count or
 * collect its callbacks, and shows it with XPopup. It then types and taps by view id through the
 * local helpers. The shipping dialog test covers its rows, selection and empty state. The add
 * dialog test covers the order of its refusals and the values it hands back once it saves.
 */
package com.valmelio.businessmudule.dialog.address

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.ItemAddressInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The address dialogs that the card pick-up dialogs show, on the address screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class AddressDialogsTest {
    private val driver = AppDriver()

    @Before
    fun openAddresses() {
        driver.launch()
        driver.run()
        ARouter.getInstance().build("/BusinessMudule/AddressManagerActivity").navigation(driver.activity)
        driver.run()
    }

    @After
    fun stop() = driver.stop()

    /**
     * Returns the first shown view matching the predicate, searching parent before children.
     */
    private fun <T : View> View.find(predicate: (View) -> Boolean): T? {
        if (isShown && predicate(this)) @Suppress("UNCHECKED_CAST") return this as T
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find<T>(predicate)?.let { return it }
        return null
    }

    /**
     * setText bypasses typing. click runs the driver after each tap, so listeners and toasts have
     * fired before the next check.
     */
    private fun View.type(id: Int, text: String) = find<EditText> { it.id == id }!!.setText(text)
    private fun View.click(id: Int) = find<View> { it.id == id }!!.performClick().also { driver.run() }

    @Test
    fun theShippingDialogListsTheAddressesAndMarksTheChosenOne() {
        val chosen = mutableListOf<Int>()
        var addClicks = 0
        val dialog = ShippingAddressDialog(driver.activity!!)
        // The listeners are, in order: add, which the empty state's button calls; choose, which
        // gets the row position; and a third that this test ignores.
        dialog.registerListener({ addClicks++ }, { chosen += it }, {})
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        // Only the first address has status 1. A row joins province and address with a space, as
        // "上海市 世纪大道2号" shows.
        dialog.setData(arrayListOf(ItemAddressInfo(id = "a1", name = "张三", province = "浙江省", address = "文三路1号", status = 1),
            ItemAddressInfo(id = "a2", name = "李四", province = "上海市", address = "世纪大道2号")))
        driver.run()
        assertTrue(driver.texts().containsAll(listOf("张三", "李四", "上海市 世纪大道2号")))
        val rows = dialog.find<RecyclerView> { it.id == R.id.mRecyclerView }!!
        // Tapping the second row's card reports position 1 and moves the selection, so the radio
        // buttons read false, then true.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemCardBg).performClick()
        driver.run()
        assertEquals(listOf(1), chosen)
        assertEquals(listOf(false, true), (0..1).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.radioBtn).isSelected
        })

        // An empty list replaces the rows with the empty-state text and its own add button, and
        // that button calls the add listener.
        dialog.setData(arrayListOf())
        driver.run()
        assertTrue(dialog.find<TextView> { it is TextView && it.text.toString() == "暂无收货地址" } != null)
        dialog.click(R.id.addAddressForEmptyBtn)
        assertEquals(1, addClicks)
    }

    @Test
    fun theAddDialogRefusesAnEmptyFieldOrAnEmojiName() {
        var saved = 0
        val dialog = AddAddressDialog(driver.activity!!)
        // The first listener answers a tap on the area field by filling in the region. The second
        // counts saves.
        dialog.registerListener({ dialog.setCityInfo("浙江省 杭州市 滨江区") }, { saved++ })
        XPopup.Builder(driver.activity).asCustom(dialog).show()
        driver.run()
        dialog.type(R.id.receiverNameEt, "王五")
        dialog.type(R.id.detailAddressEt, "文二路3号")
        // With the phone empty, save shows the phone toast and the save listener is not called.
        dialog.click(R.id.exchangeBtn)
        assertEquals("请填写收货人联系电话", ShadowToast.getTextOfLatestToast())
        assertEquals(0, saved)

        dialog.type(R.id.linkPhoneEt, "13800000003")
        dialog.click(R.id.currentAreaEt)
        // The escape is a surrogate pair forming one emoji. With every other field filled, this
        // name still blocks the save and shows the name error view.
        dialog.type(R.id.receiverNameEt, "王五\uD83D\uDE00")
        dialog.click(R.id.exchangeBtn)
        assertEquals(0, saved)
        assertTrue(dialog.find<View> { it.id == R.id.nick_name_err_msg } != null)

        // Once the name is plain again, save goes through once, the getters return the four values
        // and the error view is gone.
        dialog.type(R.id.receiverNameEt, "王五")
        dialog.click(R.id.exchangeBtn)
        assertEquals(1, saved)
        assertEquals(listOf("王五", "13800000003", "浙江省 杭州市 滨江区", "文二路3号"),
            listOf(dialog.receiveName(), dialog.linkPhone(), dialog.cityInfo(), dialog.detailAddress()))
        assertFalse(dialog.find<View> { it.id == R.id.nick_name_err_msg } != null)
    }
}
