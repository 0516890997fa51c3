/*
 * Contract for a third-party platform that also observes an Android lifecycle. observe attaches it
 * to an owner, initData prepares it, and the action methods start auth, share or pay. Results go
 * to the PlatformActionListener, and most methods return the platform itself so calls can be
 * chained.
 */
package com.elrevex.resourcelib.platform

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

interface IPlatform : LifecycleObserver {

    fun getPlatformName(): String

    fun initData(context: Context): IPlatform

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    /**
     * Invoked for every lifecycle event, in addition to the specific callback for that event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)

    fun observe(owner: LifecycleOwner): IPlatform

    fun auth(context: Activity, authInfo: String = ""): IPlatform

    fun login(): IPlatform

    fun share(params: ShareParams): IPlatform

    fun shareImg(params: ShareParams): IPlatform

    fun pay(context: Activity): IPlatform

    fun setPlatFormActionListener(actionListener: PlatformActionListener): IPlatform

    fun isPlatformInstalled(): Boolean

    /**
     * Lets an Activity hand its result back to the platform.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
