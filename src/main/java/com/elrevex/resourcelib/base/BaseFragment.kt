/*
 * Gives fragments a shared base that builds the view from a subclass binding, then calls initView
 * and initData once the view exists, and reports a design size for width-based screen adaptation.
 * It also wraps ARouter navigation and shows or hides a loading dialog owned by the host
 * BaseActivity. For runtime permissions, requestPermissions may first show an explanatory popup,
 * then passes the set to b_2, and PermissionResultCallback turns the single combined answer into
 * the code 0, 1 or 2.
 */
package com.elrevex.resourcelib.base

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valmelio.resourcelib.dialog.RequestPermissionsDialog
import com.tbruyelle.rxpermissions3.RxPermissions as b_2
import androidx.core.app.ActivityOptionsCompat as c_2
import io.reactivex.rxjava3.functions.Consumer as g_2
import com.valmelio.resourcelib.utils.DisplayUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions3.Permission
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment<V : ViewBinding> : Fragment(), CustomAdapt {

    lateinit var mBinding: V

    /**
     * Holds the screen width in pixels, cached on the first getSizeInDp call; 0f means not yet
     * measured, and screenHeight is filled at the same time.
     */
    private var screenWidth = 0f

    private var screenHeight = 0f

    private var permissionHelper: b_2? = null

    /**
     * Adaptation is width-based, so the value from getSizeInDp is read as a design width.
     */
    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float {
        if (screenWidth == 0f) {
            screenWidth = DisplayUtils.getScreenWidth(requireContext()) * 1f
            screenHeight = DisplayUtils.getScreenHeight(requireContext()) * 1f
        }
        // Long side over short side, so orientation does not matter: 1080x1920 gives 1.78, which
        // yields 375, while 1600x1800 gives 1.125, which yields 562.5.
        val w = if (screenWidth > screenHeight) screenWidth / screenHeight else screenHeight / screenWidth

        // 长短边比例小于 1.25 时使用更大的设计尺寸
        return if (w < 1.25f) 562.5f else 375f
    }

    /**
     * The inflater and container are not used, so createBinding must inflate on its own. Reading
     * the lateinit mBinding before this runs throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = createBinding()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views that are already set
        // up.
        initView()
        initData()
    }

    abstract fun createBinding(): V

    abstract fun initView()
    abstract fun initData()


    /**
     * Navigates with ARouter's default context and attaches the bundle only when it is non-null.
     */
    fun openNewActivity(path: String, bundle: Bundle? = null) {

        val post = ARouter.getInstance().build(path)

        if (bundle != null) {
            post.with(bundle)
        }

        post.navigation()
    }

    /**
     * Navigates from the host activity, so the fragment must be attached, because requireActivity
     * throws otherwise. A non-null options object is applied before navigating.
     */
    fun navigateWithCallback(path: String, bundle: Bundle?, callBack: c_2?) {

        val post = ARouter.getInstance().build(path)

        if (bundle != null) {
            post.with(bundle)
        }

        if (callBack != null) {
            post.withOptionsCompat(callBack).navigation(requireActivity())
        } else {
            post.navigation(requireActivity())
        }
    }

    /**
     * If any permission is not granted, the request waits until the user presses the dialog
     * button. If all are granted, or the array is empty, it goes straight to
     * requestPermissionsInternal.
     */
    fun requestPermissions(permissions: Array<out String>,permissionsCallback: (result: Int) -> Unit) {

        var needShowRequestDialog = false

        // The loop does not stop early; a single missing permission is enough to set the flag.
        for (permission in permissions) {
            val result = ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                needShowRequestDialog = true
            }
        }

        if (needShowRequestDialog) {
            this.showRequestPermissionDialog {
                this.requestPermissionsInternal(permissionsCallback, *permissions)
            }
        } else {
            this.requestPermissionsInternal(permissionsCallback, *permissions)
        }
    }

    private fun requestPermissionsInternal(permissionsCallback: (result: Int) -> Unit, vararg permissions: String) {
        // 没有需要申请的权限时直接视为已同意
        if (permissions.isEmpty()) {
            permissionsCallback(0)
            return
        }
        // A new b_2 is bound to this fragment on every request and replaces the previous one in
        // permissionHelper.
        permissionHelper = b_2(this@BaseFragment)

        val observable = permissionHelper?.requestEachCombined(*permissions)

        // The subscription is not kept; the set is answered once, so permissionsCallback runs once.
        observable?.subscribe(PermissionResultCallback<Any>(permissionsCallback))
    }

    // 回调结果：0、1、2 分别对应权限的三种申请结果
    class PermissionResultCallback<T>(private val callback: (result: Int) -> Unit) : g_2<Permission> {
        override fun accept(permission: Permission) {
            handlePermission(permission)
        }

        /**
         * The checks run in order: granted is tested first, then rationale, and every other
         * outcome falls through to 2.
         */
        private fun handlePermission(permission: Permission) {
            if (permission.granted) {
                // 同意权限
                callback.invoke(0)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied, but the system still allows a rationale, so a later request can ask
                // again.
                callback.invoke(1)
            } else {
                // 禁止授权
                callback.invoke(2)
            }
        }
    }

    /**
     * callBack runs only when the dialog's button listener fires.
     */
    private fun showRequestPermissionDialog(callBack: () -> Unit) {

        val requestPermissionsDialog = RequestPermissionsDialog(requireActivity())
        requestPermissionsDialog.registerOnBtnClickListener {
            callBack.invoke()
        }
        // The popup width is capped at 292dp, converted to pixels for the current device.
        XPopup.Builder(requireActivity()).isViewMode(true).maxWidth(DisplayUtils.convertDp2Pixel(292f, requireContext()).toInt())
            .asCustom(requestPermissionsDialog).show()
    }

    /**
     * If the host is not a BaseActivity, or the fragment is detached, loader stays null and
     * nothing is shown. cancelable controls only dismissal by an outside touch.
     */
    fun showLoadingView(cancelable: Boolean = false) {

        var loader: Dialog? = null
        try {

            val baseActivity = activity as? BaseActivity<*>
            loader = baseActivity?.loader
        } catch (e: Exception) {

            e.printStackTrace()
        }
        loader?.setCanceledOnTouchOutside(cancelable)
        loader?.show()
    }

    /**
     * Uses the same host lookup as showLoadingView; with no BaseActivity host it does nothing.
     */
    fun dismissDialog() {

        var loader: Dialog? = null
        try {

            val baseActivity = activity as? BaseActivity<*>
            loader = baseActivity?.loader
        } catch (e: Exception) {

            e.printStackTrace()
        }
        loader?.dismiss()
    }
}
