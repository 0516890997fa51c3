package com.valmelio.resourcelib.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valmelio.resourcelib.dialog.LoadingView

/**
 * Base of the binding-backed fragments: the binding is the fragment's view; initView and then
 * initData run once it exists. Loading and permissions go through the host page.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var mBinding: VB

    private var ownLoadingView: LoadingView? = null

    abstract fun viewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = viewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    /**
     * A new intent that reached the host page (e.g. an NFC tag), handed on by the host.
     */
    open fun onNewIntent(intent: Intent?) {
    }

    override fun onDestroy() {
        ownLoadingView?.dismiss()
        super.onDestroy()
    }

    /**
     * The host page's loader, or one of its own when the host is no BaseActivity.
     */
    private fun loader(): LoadingView? {
        val host = activity ?: return null
        if (host is BaseActivity<*>) return host.loadingView
        if (ownLoadingView == null) ownLoadingView = LoadingView.create(host)
        return ownLoadingView
    }

    fun showLoadingView(outCancel: Boolean = false) {
        loader()?.setCanceledOnTouchOutside(outCancel)
        loader()?.show()
    }

    fun hideLoadingView() {
        loader()?.dismiss()
    }

    /**
     * See BaseActivity.requestPermissions; needs a BaseActivity host.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, permissionsCallback: (Int) -> Unit) {
        (activity as? BaseActivity<*>)?.requestPermissions(permissions, permissionsCallback)
    }
}
