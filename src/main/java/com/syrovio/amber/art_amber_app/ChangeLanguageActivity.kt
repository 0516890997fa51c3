/*
 * Screen that switches the app locale. Each language tab stores a language and region through
 * changeLanguage on the application context. It then asks BaseApplication to recreate every open
 * activity so they load the new locale. A third tab only shows a toast with a click count.
 */
package com.syrovio.amber.art_amber_app

import android.os.Bundle
import android.util.Log

import com.syrovio.amber.databinding.AppActivityChangeLanguageBinding
import com.hjq.toast.Toaster
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.changeLanguage

class ChangeLanguageActivity : BaseActivity<AppActivityChangeLanguageBinding>() {

    /**
     * Click counter for the test tab; it lives in this instance only, so it starts again at zero
     * after recreation.
     */
    private var index = 0

    override fun viewBinding(): AppActivityChangeLanguageBinding {
        return AppActivityChangeLanguageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.tabChinese.setOnClickListener {
            applicationContext.changeLanguage("zh", "ZH")
            BaseApplication.instance.recreateAllActivity()


        }
        mBinding.tabEnglish.setOnClickListener {
            applicationContext.changeLanguage("en", "US")
            BaseApplication.instance.recreateAllActivity()
        }
       mBinding.tabTest.setOnClickListener {
           // Pre-increment, so the first click shows 1 and the second shows 2.
           Toaster.show("====${++index}")
       }


        return false
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        Log.e("devtag", "====销毁了啊")
        super.onDestroy()

    }
}
