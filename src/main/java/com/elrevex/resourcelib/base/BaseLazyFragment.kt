package com.elrevex.resourcelib.base

import androidx.viewbinding.ViewBinding

/**
 * A fragment that builds its views and loads its data the first time it is resumed (shown), not
 * when it is created: lazyInitView runs before lazyInitData, once.
 */
abstract class BaseLazyFragment<V : ViewBinding> : BaseFragment<V>() {

    private var loaded = false

    abstract fun lazyInitView()
    abstract fun lazyInitData()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyInitView()
            lazyInitData()
        }
    }
}
