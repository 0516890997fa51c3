package com.elrevex.ambermodule

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elrevex.resourcelib.base.BaseActivity

/**
 * Hosts a tab page of the other generation whose host page is not in the tree (its home page's tabs), as that host
 * would: the fragment named by the intent, its extras as the fragment's arguments, on one of the generation's pages.
 */
class FragmentHostActivity : BaseActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding = FrameLayout(this).apply { id = View.generateViewId() }.let { root -> ViewBinding { root } }

    override fun initData() {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(mBinding.root.id, fragment).commitNow()
    }

    companion object {
        private const val FRAGMENT = "host.fragment"

        fun intent(context: Context, fragment: Class<out Fragment>, vararg extras: Pair<String, String>): Intent =
            Intent(context, FragmentHostActivity::class.java).putExtra(FRAGMENT, fragment.name)
                .apply { extras.forEach { (key, value) -> putExtra(key, value) } }
    }
}
