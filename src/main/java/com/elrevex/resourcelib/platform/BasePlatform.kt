/*
 * Gives every IPlatform default behaviour, so a concrete platform only has to supply initData and
 * the action methods. The lifecycle callbacks and onActivityResult do nothing, the platform is
 * reported as installed, and the listener and observe setters return this so calls can be chained.
 */
package com.elrevex.resourcelib.platform

import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class BasePlatform : IPlatform {

    var actionListener: PlatformActionListener? = null

    /**
     * Uses the runtime subclass name, so a WBChat instance reports "WBChat".
     */
    override fun getPlatformName(): String {
        return javaClass.simpleName
    }

    override fun isPlatformInstalled(): Boolean {
        return true
    }

    override fun observe(owner: LifecycleOwner): IPlatform {
        owner.lifecycle.addObserver(this)
        return this
    }

    override fun onCreate() {

    }

    override fun onResume() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun setPlatFormActionListener(actionListener: PlatformActionListener): IPlatform {
        this.actionListener = actionListener
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
