package com.syrovio.amber

import android.view.LayoutInflater
import com.syrovio.amber.loginmodule.databinding.LoginActivityLoginLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun treeLayoutInflatesUnderTheTreeIds() {
        val context = RuntimeEnvironment.getApplication()
        val binding = LoginActivityLoginLayoutBinding.inflate(LayoutInflater.from(context))
        assertEquals(com.syrovio.amber.loginmodule.R.id.btn_normal_login, binding.btnNormalLogin.id)
    }
}
