/*
 * Common contract that each third-party platform implements. As a DefaultLifecycleObserver, a
 * platform can be added to a host's lifecycle through observe(). In WeChat, initData() must run
 * before any auth, login or share call, because those calls use the SDK object it creates.
 */
package com.valmelio.businessmudule.wechat

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 第三方平台（微信、微博）的统一入口。设置与动作方法返回平台本身，便于链式调用。
 */
interface IPlatform : DefaultLifecycleObserver {

    fun initData(context: Context): IPlatform

    /** 观察宿主生命周期，宿主销毁时 onDestroy(owner) 释放平台。 */
    fun observe(owner: LifecycleOwner): IPlatform

    fun setPlatFormActionListener(actionListener: PlatformActionListener): IPlatform

    /**
     * authInfo defaults to empty, and WeChat never reads it.
     */
    fun auth(context: Activity, authInfo: String = ""): IPlatform

    fun login(): IPlatform

    fun share(params: ShareParams): IPlatform

    fun shareImg(params: ShareParams): IPlatform

    fun pay(context: Activity): IPlatform

    fun isPlatformInstalled(): Boolean
}
