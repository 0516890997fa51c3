/*
 * Screen whose only behavior is a button that opens ChangeLanguageActivity, wired in initView;
 * initData does nothing.
 */
package com.syrovio.amber.art_amber_app

import android.content.Intent
import android.os.Bundle

import com.syrovio.amber.databinding.AppActivityMainBinding
import com.valmelio.resourcelib.base.BaseActivity

class MainActivity : BaseActivity<AppActivityMainBinding>() {


    override fun viewBinding(): AppActivityMainBinding {
        return AppActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {

        mBinding.btnJump.setOnClickListener {
            startActivity( Intent(applicationContext,ChangeLanguageActivity::class.java))

        }


        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
