/*
 * Covers the address manager and edit screens against stubbed backend paths. Each test saves a
 * log-in, registers replies for the list, remove, add and update paths, opens a screen by its
 * ARouter path and waits on the driver's texts. The manager lists the stubbed addresses and
 * deletes rows through its view model. Both the add row and a tap on a row open the edit activity,
 * which checks its fields before sending and finishes after a successful save. The recorded
 * requests show the exact params each path got.
 */
package com.valmelio.businessmudule.ui.address

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.saveLoginInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The shipping addresses of the signed-in user, listed, added, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ManageAddressesTest {
    private val driver = AppDriver()
    /**
     * Two addresses shaped as the list reply carries them. Their status differs, 1 and 2, and the
     * list shows a single 默认 label for the pair.
     */
    private val home = mapOf("id" to "a1", "name" to "张三", "phone" to "13800000001", "province" to "浙江省 杭州市 西湖区",
        "address" to "文三路1号", "status" to 1)
    private val office = mapOf("id" to "a2", "name" to "李四", "phone" to "13800000002", "province" to "上海市 上海市 浦东新区",
        "address" to "世纪大道2号", "status" to 2)

    @Before
    fun signIn() = saveLoginInfo(LoginInfo(id = "u1", tokens = Tokens(access_token = "tok")), updateToken = true)

    @After
    fun stop() = driver.stop()

    /**
     * The app is launched first so ARouter has a started activity to navigate from.
     */
    private fun open(path: String) {
        driver.launch()
        driver.run()
        ARouter.getInstance().build(path).navigation(driver.activity)
        driver.run()
    }

    private fun <T : View> View.find(predicate: (View) -> Boolean): T? {
        if (isShown && predicate(this)) @Suppress("UNCHECKED_CAST") return this as T
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find<T>(predicate)?.let { return it }
        return null
    }

    /**
     * text fails with the missing text named. saved taps whatever shown 保存 view is in the current
     * activity's window.
     */
    private fun View.text(text: String) = find<TextView> { it is TextView && it.text.toString() == text } ?: error("no \"$text\"")
    private fun View.type(id: Int, text: String) = find<EditText> { it.id == id }!!.setText(text)
    private fun saved() = driver.activity!!.window.decorView.text("保存").performClick()

    @Test
    fun addressesAreListedAddedEditedAndDeleted() {
        driver.backend.put("/user/useraddress/list", listOf(home, office))
        driver.backend.put("/user/useraddress/remove", true)
        driver.backend.put("/user/useraddress/add", mapOf("id" to "a3", "name" to "王五"))
        driver.backend.put("/user/useraddress/update", home)
        open("/BusinessMudule/AddressManagerActivity")
        val manager = driver.activity as AddressManagerActivity
        val list = manager.window.decorView
        // The list counts as loaded once the office row's joined province and address appear.
        driver.until { driver.texts().contains("上海市 上海市 浦东新区 世纪大道2号") }
        // Filtering keeps the driver's order, so this also checks that the home row comes before
        // the office row.
        assertEquals(listOf("张三", "李四"), driver.texts().filter { it == "张三" || it == "李四" })
        assertEquals(1, driver.texts().count { it == "默认" })
        assertEquals("tok", driver.backend.requests("/user/useraddress/list").last().param("access_token"))

        // delete the second address
        val rows = list.find<RecyclerView> { it.id == R.id.mRecyclerView }!!
        // The delete sends the row's id, a2. A true reply drops the adapter to one row.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_delete).performClick()
        driver.until { rows.adapter!!.itemCount == 1 }
        assertEquals("a2", driver.backend.requests("/user/useraddress/remove").single().param("id"))

        // add one, its region picked in the region picker
        list.text("新增收货地址").performClick()
        // 新增收货地址 opens the edit activity in add mode, titled 添加收货地址.
        driver.run()
        val add = driver.activity as EditAddressActivity
        val form = add.window.decorView
        assertTrue(driver.texts().contains("添加收货地址"))
        form.type(R.id.receiverNameEt, "王五")
        form.type(R.id.linkPhoneEt, "13800000003")
        form.type(R.id.detailAddressEt, "文二路3号")
        form.find<View> { it.id == R.id.currentAreaEt }!!.performClick()
        driver.run()
        // The region picker's three fields are found by their hints 省, 市 and 区. 确定 joins their
        // values with spaces into the area field.
        listOf("省" to "浙江省", "市" to "杭州市", "区" to "滨江区").forEach { (hint, value) ->
            form.find<EditText> { it is EditText && it.hint?.toString() == hint }!!.setText(value)
        }
        form.text("确定").performClick()
        assertEquals("浙江省 杭州市 滨江区", form.find<TextView> { it.id == R.id.currentAreaEt }!!.text.toString())
        saved()
        driver.until { add.isFinishing }
        val sent = driver.backend.requests("/user/useraddress/add").single()
        // A new address is sent with status "2", and the region text goes in as province.
        assertEquals(listOf("王五", "13800000003", "浙江省 杭州市 滨江区", "文二路3号", "2"),
            listOf("name", "phone", "province", "address", "status").map { sent.param(it) })
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())

        // edit the first: the form comes filled in
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemCardBg).performClick()
        // The manager's list still exists under the finished edit page. Its first row is home, so
        // the edit form opens filled from it.
        driver.run()
        val edit = driver.activity as EditAddressActivity
        assertTrue(driver.texts().containsAll(listOf("修改收货地址", "张三", "浙江省 杭州市 西湖区", "文三路1号")))
        edit.window.decorView.type(R.id.linkPhoneEt, "13900000009")
        saved()
        driver.until { edit.isFinishing }
        val update = driver.backend.requests("/user/useraddress/update").single()
        // The update keeps home's id and status, with only the phone changed.
        assertEquals(listOf("a1", "13900000009", "1"), listOf("id", "phone", "status").map { update.param(it) })
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheAddress() {
        driver.backend.put("/user/useraddress/list", listOf(home, office))
        // With a false reply to remove, the row must stay.
        driver.backend.put("/user/useraddress/remove", false)
        open("/BusinessMudule/AddressManagerActivity")
        val manager = driver.activity as AddressManagerActivity
        driver.until { driver.texts().contains("上海市 上海市 浦东新区 世纪大道2号") }
        val rows = manager.window.decorView.find<RecyclerView> { it.id == R.id.mRecyclerView }!!
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_delete).performClick()
        // Waiting on the delete LiveData ensures the reply has been handled. The extra 300 ms lets
        // work posted after it run before both rows are checked.
        val deleted = ViewModelProvider(manager).get(AddressManagerViewModel::class.java).deleteAddressObs()
        driver.until { deleted.value != null }
        driver.run(Duration.ofMillis(300))
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(driver.texts().contains("上海市 上海市 浦东新区 世纪大道2号"))
    }

    @Test
    fun anEmptyFieldIsRefused() {
        // Opened straight on its path, the form is in add mode. With no phone, a toast names the
        // missing field, nothing is sent and the page stays open.
        open("/BusinessMudule/EditAddressActivity")
        val form = driver.activity!!.window.decorView
        form.type(R.id.receiverNameEt, "王五")
        form.type(R.id.detailAddressEt, "文二路3号")
        saved()
        driver.run(Duration.ofMillis(300))
        assertEquals("请填写收货人联系电话", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.backend.requests("/user/useraddress/add").isEmpty())
        assertTrue(driver.activity!!.isFinishing.not())
    }

    @Test
    fun aTooShortDetailAddressIsMarkedAndNotSent() {
        open("/BusinessMudule/EditAddressActivity")
        val form = driver.activity!!.window.decorView
        form.type(R.id.receiverNameEt, "王五")
        form.type(R.id.linkPhoneEt, "13800000003")
        // The area is set on the TextView directly, skipping the picker.
        form.find<TextView> { it.id == R.id.currentAreaEt }!!.text = "浙江省 杭州市 滨江区"
        // One character is below the 2 to 120 range the error text states, so the error shows and
        // no add request is sent.
        form.type(R.id.detailAddressEt, "甲")
        saved()
        driver.run(Duration.ofMillis(300))
        assertTrue(driver.texts().contains("详细地址为2到120个字"))
        assertTrue(driver.backend.requests("/user/useraddress/add").isEmpty())
    }

    @Test
    fun theServersRefusalIsShown() {
        // A code of 500 on the list reply surfaces its msg as a toast.
        driver.backend.put("/user/useraddress/list", mapOf("\$envelope" to mapOf("code" to 500, "msg" to "地址服务繁忙")))
        open("/BusinessMudule/AddressManagerActivity")
        driver.until { ShadowToast.getTextOfLatestToast() == "地址服务繁忙" }
    }
}
