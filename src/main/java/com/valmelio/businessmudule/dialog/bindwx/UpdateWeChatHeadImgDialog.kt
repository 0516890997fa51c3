/*
 * Bottom popup that lets the user either authorize through WeChat or pick an avatar and type a
 * nickname, then reports a Boolean result to the registered listener. The dialog is its own
 * ViewModelStoreOwner: initObs creates the view model in mViewModelStore at the end of onCreate,
 * and onDismiss clears that store. Each action shows the top activity's loading view and calls the
 * view model. The observers in initObs pass the result to the listener and dismiss. WeChat
 * authorization results come back through onComplete, which forwards them to the view model.
 */
package com.valmelio.businessmudule.dialog.bindwx

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.load
import coil.transform.CircleCropTransformation
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogUpdateWeChatHeadImgBinding
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.WeChatInfo
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.album.PhotoAlbumUtils
import java.io.File

class UpdateWeChatHeadImgDialog(context: Context) : BottomPopupView(context),
    PlatformActionListener, ViewModelStoreOwner {
    private var onOperateResultListener: ((Boolean) -> Unit)? = null
    private var viewModel: BusinessDialogUpdateWeChatHeadImgViewModel? = null
    private val mViewModelStore: ViewModelStore = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    var mBinding: BusinessDialogUpdateWeChatHeadImgBinding? = null

    /**
     * Stays empty until an image is picked, and the submit button cannot be enabled while it is
     * empty.
     */
    var chooseImgFilePath: String = ""

    /**
     * Returns without calling the view model when resp is not a WeChatInfo or no login info
     * exists. Otherwise it passes the user id, the access token and resp.scope as the code.
     */
    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        if (resp !is WeChatInfo) return
        val loginInfo = getUserLoginInfo() ?: return
        (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.showLoadingView()
        viewModel?.updateWxHeadImg(
            loginInfo.id,
            loginInfo.tokens.access_token, resp.scope
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_update_we_chat_head_img
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogUpdateWeChatHeadImgBinding.bind(popupImplView)
        mBinding?.tvJump?.let { v ->
            v.setOnClickListener {
                dismiss()
            }
        }
        mBinding?.ivAvatar?.let { v ->
            v.setOnClickListener {
                openPhotoAlbum {
                    chooseImgFilePath = it.absolutePath
                    mBinding?.ivAvatar?.load(it) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                    // Submit is enabled only when both the nickname and the image path are
                    // non-empty. The text watcher applies the same check, but it is repeated here
                    // because picking an image does not change the text.
                    mBinding?.tvIn?.isEnabled = !TextUtils.isEmpty(mBinding?.etNickname?.text)
                            && !TextUtils.isEmpty(chooseImgFilePath)
                }
            }
        }
        mBinding?.constraintWx?.let { v ->
            v.setOnClickListener {

                (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.showLoadingView()
                // The platform is null until initWX runs, so initWX must come before auth.
                initWX()
                BaseApplication.getInstance().topActivity()?.let { activity ->
                    platform?.auth(
                        activity,
                        ""
                    )
                }
            }
        }
        mBinding?.tvIn?.let { v ->
            v.setOnClickListener {
                (BaseApplication.getInstance().topActivity() as? BaseActivity<*>)?.showLoadingView()
                viewModel?.editAvatarAndNickName(
                    chooseImgFilePath,
                    mBinding?.etNickname?.text?.toString() ?: ""
                )
            }
        }


        mBinding?.etNickname?.addTextChangedListener(onInputViewTextChangeListener)
        // Enables the nickname field on the main looper 500 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.etNickname?.isEnabled = true
        }, 500)
        // The watcher is already attached, so this prefill re-evaluates the submit state. With no
        // image chosen yet, submit stays disabled.
        mBinding?.etNickname?.setText(getUserLoginInfo()?.nickname ?: "")
        // The view model is created only here, so viewModel?. calls made before this point do
        // nothing.
        initObs()
    }


    override fun onDismiss() {
        // Clearing the store triggers onCleared on the view model. Removing the watcher stops it
        // from touching the binding after dismiss.
        mViewModelStore.clear()
        mBinding?.etNickname?.removeTextChangedListener(
            onInputViewTextChangeListener
        )
        super.onDismiss()
    }


    override fun onCancel(platform: IPlatform) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }


    private fun initObs() {
        // ViewModelProvider(this) uses this dialog's own store, so each dialog instance gets its
        // own view model.
        viewModel = ViewModelProvider(this).get(BusinessDialogUpdateWeChatHeadImgViewModel::class.java)
        viewModel?.updateWxHeadImgObs()?.observe(this) {
            onOperateResultListener?.invoke(it)
            dismiss()
        }

        viewModel?.editAvatarAndNickNameObs()?.observe(this) {
            onOperateResultListener?.invoke(it)
            dismiss()
        }
    }

    private var platform: IPlatform? = null
    private fun initWX() {
        // Builds the WeChat platform once and reuses it on later clicks; it is observed with this
        // dialog as the owner, and this dialog receives its callbacks.
        if (platform == null || platform !is WeChat) {
            platform = WeChat()
                .initData(BaseApplication.getInstance().applicationContext)
                .observe(this)
                .setPlatFormActionListener(this)
        }
    }

    private fun openPhotoAlbum(callBack: (File) -> Unit) {
        // Returns without invoking the callback when there is no top activity or it is not a
        // BaseActivity. The album dialog crops to a 1:1 ratio.
        val activity = BaseApplication.getInstance().topActivity() ?: return
        if (activity !is BaseActivity<*>) return
        PhotoAlbumUtils.mInstance
            .showCameraOrAlbumDialog(
                activity,
                getResourceString(BaseApplication.getInstance().applicationContext, com.valmelio.resourcelib.R.string.phone_choose_title_upload_avatar),
                type = 0,
                cutRatio = Pair(1.0f, 1.0f)
            ) {
                callBack.invoke(it)
            }
    }

    private val onInputViewTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mBinding?.tvIn?.isEnabled = !TextUtils.isEmpty(mBinding?.etNickname?.text)
                    && !TextUtils.isEmpty(chooseImgFilePath)
        }
        override fun afterTextChanged(s: Editable?) {}
    }


    fun registerOnOperateResultListener(onOperateResultListener: ((Boolean) -> Unit)) {
        // Only the most recently registered listener is kept; a new one replaces the previous one.
        this.onOperateResultListener = onOperateResultListener
    }
}
