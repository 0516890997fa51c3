/*
 * Base for platform objects. It holds the listener that results go to. Because observe() adds the
 * platform as a lifecycle observer, destroying the host clears that listener through onDestroy().
 */
package com.valmelio.businessmudule.wechat

import androidx.lifecycle.LifecycleOwner

/**
 * 平台基类：保存回调，宿主销毁时调用 onDestroy()。
 */
abstract class BasePlatform : IPlatform {

    var actionListener: PlatformActionListener? = null

    override fun observe(owner: LifecycleOwner): IPlatform {
        owner.lifecycle.addObserver(this)
        return this
    }

    override fun setPlatFormActionListener(actionListener: PlatformActionListener): IPlatform {
        this.actionListener = actionListener
        return this
    }

    override fun isPlatformInstalled(): Boolean = true

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    /**
     * Subclass overrides call super so the listener is dropped; WeChat does this after leaving
     * EventBus.
     */
    open fun onDestroy() {
        actionListener = null
    }
}
