/*
 * Hosts the circle feed screen. It reads an optional "circleID" string extra from the launching
 * intent and puts a CoterieCircleFragment built from it into the container layout. A missing ID is
 * passed on as an empty string.
 */
package com.elrevex.chatmodule.view.coterie.circle

import android.os.Bundle
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityCoterieCirclePageBinding
import com.valmelio.resourcelib.base.BaseActivity

class CoterieCircleActivity:BaseActivity<ChatActivityCoterieCirclePageBinding>() {
    override fun initView(savedInstanceState: Bundle?): Boolean {
        val circleID = intent?.extras?.getString("circleID")
        val currentFragment = CoterieCircleFragment.getInstances(circleID ?: "")
        // commitAllowingStateLoss lets the replace still run if the activity's state has already
        // been saved, instead of throwing.
        supportFragmentManager.beginTransaction().replace(R.id.container_layout,currentFragment).commitAllowingStateLoss()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun viewBinding(): ChatActivityCoterieCirclePageBinding = ChatActivityCoterieCirclePageBinding.inflate(layoutInflater)
}
