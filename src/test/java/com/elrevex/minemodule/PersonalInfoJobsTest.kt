/*
 * Opens the profile page by route after logging in, with both the profile answer and the save
 * answer stubbed. It checks that the page asks for the logged-in user's profile and shows the
 * stubbed fields, with gender m shown as its label. It then checks that saving without edits sends
 * back the same nickname, gender and birthday.
 */
package com.elrevex.minemodule

import com.syrovio.amber.AppDriver
import com.valmelio.resourcelib.ext.openNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile page shows the profile of the data and saves what it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w400dp-h800dp")
class PersonalInfoJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theProfilePageShowsTheProfileAndSavesIt() {
        driver.backend.put("/user/getuserinfo", mapOf("id" to "10001", "nickname" to "Ada", "idnumber" to "A10001",
            "phonenumber" to "13900000001", "gender" to "m", "birthday" to "1995-06-15", "profile_str" to "Hello there", "wechat_unionid" to "u1"))
        driver.backend.put("/user/userupdate", mapOf("id" to "10001", "nickname" to "Ada", "gender" to "m", "birthday" to "1995-06-15", "profile_str" to "Hello there"))
        driver.logIn()
        driver.launch()
        driver.until { driver.activity?.javaClass?.simpleName == "HomePageActivity" }
        openNewActivity("/MineModule/PersonalInfoActivity")
        driver.run()
        // All six values must show together; gender "m" must appear as 男 rather than as the raw
        // code.
        driver.until { listOf("Ada", "A10001", "13900000001", "男", "1995-06-15", "Hello there").all { it in driver.texts() } }
        assertEquals("10001", driver.backend.requests("/user/getuserinfo").last().param("to_userid"))

        // Save is clicked with no field edited, so each sent value must equal the one loaded.
        driver.activity!!.findViewById<android.view.View>(R.id.btn_save).performClick()
        driver.until { driver.backend.requests("/user/userupdate").isNotEmpty() }
        val saved = driver.backend.requests("/user/userupdate").last()
        assertEquals("Ada", saved.param("nickname"))
        assertEquals("m", saved.param("gender"))
        assertEquals("1995-06-15", saved.param("birthday"))
    }
}
