package com.elrevex.minemodule.view.subscribe

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.ResultEntity
import com.elrevex.resourcelib.platform.WBChat
import com.elrevex.resourcelib.platform.WbChatInfo
import com.elrevex.resourcelib.platform.sendMessage
import com.elrevex.minemodule.databinding.MineActivitySubscribeUpBinding
import com.elrevex.minemodule.viewmodel.UserViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import androidx.core.content.ContextCompat

/**
 * This screen gates the upgrade on a bound Weibo account and an approved application.
 */
class SubscribeUpActivity : BaseActivity<MineActivitySubscribeUpBinding>(), PlatformActionListener {
    var platform: IPlatform? = null
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    fun initPlatform() {
        // A new WBChat is built only when none is held yet, so repeated calls keep the same
        // listener registration.
        if (platform == null || platform !is WBChat) {
            platform = WBChat().initData(application).observe(this)
                .setPlatFormActionListener(this@SubscribeUpActivity)
        }
    }

    override fun setupViews(): Boolean {
        // This runs before the click handlers so that the bind-Weibo click has a platform to call.
        initPlatform()
        mBinding.ivBack.setOnClickListener { c ->
            finish()
        }
        mBinding.tvUpgrade.setOnClickListener { c ->
            viewModel.upgrade()
        }
        mBinding.llApply.setOnClickListener {
            viewModel.submitApply()
        }
        mBinding.llBindWeibo.setOnClickListener {
            platform?.auth(this, "")
        }
        return true
    }

    override fun initData() {
        viewModel.memberDetail().observe(this) {
            // The bind hint stays visible for every weiboStatus except 2.
            mBinding.tvBindWx.visibility = if (it.weiboStatus == null || it.weiboStatus != 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
            var drawable: Drawable?
            if (it.weiboStatus == null || it.weiboStatus != 3) {
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_subscribe_up_x)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.tvWeiboStatus.setCompoundDrawables(drawable, null, null, null)
            } else {
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_sb_up_yes)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.tvWeiboStatus.setCompoundDrawables(drawable, null, null, null)
            }
            // && binds tighter than ||. Binding is enabled when the status is null, or when it is
            // neither 3 nor 2.
            mBinding.llBindWeibo.isEnabled = it.weiboStatus == null || it.weiboStatus != 3 && it.weiboStatus != 2
            // An applyStatus of 3 shows the approved icon and hides the action. A status of 1
            // shows "pending", and anything else offers "apply now".
            if (it.applyStatus == null || it.applyStatus != 3) {
                mBinding.tvAudit.visibility = View.VISIBLE
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_subscribe_up_x)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.tvApplyStatus.setCompoundDrawables(drawable, null, null, null)
                if (it.applyStatus == null || it.applyStatus != 1) {
                    mBinding.tvAudit.text = "立即申请"
                    mBinding.tvAudit.setTextColor(ContextCompat.getColor(this, R.color.color_EEB455))
                } else {
                    mBinding.tvAudit.text = "申请中..."
                    mBinding.tvAudit.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                }
            } else {
                mBinding.tvAudit.visibility = View.GONE
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_sb_up_yes)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBinding.tvApplyStatus.setCompoundDrawables(drawable, null, null, null)
            }
            // Upgrade is clickable when the application is approved (3), or otherwise when Weibo
            // is bound (3).
            if (it.applyStatus == null || it.applyStatus != 3) {
                if (it.weiboStatus == null || it.weiboStatus != 3) {
                    mBinding.tvUpgrade.isClickable = false
                    mBinding.tvUpgrade.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius3_ededed)
                } else {
                    mBinding.tvUpgrade.isClickable = true
                    mBinding.tvUpgrade.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius3_ff9328)
                }
            } else {
                mBinding.tvUpgrade.isClickable = true
                mBinding.tvUpgrade.background = ContextCompat.getDrawable(this, R.drawable.bg_radius3_ff9328)
            }
            mBinding.llApply.isEnabled = it.applyStatus == null || it.applyStatus != 3
        }
        viewModel.upgradeResult().observe(this) {
            ToastUtils.showToast(this, "升级成功")
            openNewActivity("/MineModule/SubscribeDetailActivity")
        }
        viewModel.applyResult().observe(this) {
            ToastUtils.showToast(this, "申请发送成功")
            // After a successful apply, the status is refreshed, as onResume also does.
            viewModel.refresh()
        }
        viewModel.refreshEvent().observe(this) {
            viewModel.refresh()
        }
        viewModel.toastMessage().observe(this) {
            ToastUtils.showToast(this, it)
        }
    }

    override fun createBinding(): MineActivitySubscribeUpBinding {
        return MineActivitySubscribeUpBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is forwarded to the platform layer only when it carries extras. This is how the
        // Weibo auth started at the bind click gets its answer.
        if (data != null && data.extras != null) {
            sendMessage(
                25,
                ResultEntity(requestCode, resultCode, data, this)
            )
        }
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {
        if (platform is WBChat) {
            // The cast assumes a WBChat response is always WbChatInfo. Any other type throws
            // ClassCastException.
            val wbChatInfo = resp as WbChatInfo
            Log.d("---------", "wbChatInfo=${wbChatInfo.uid}")
            // A missing uid or token is saved as an empty string rather than null.
            viewModel.saveWeiboToken(wbChatInfo.uid ?: "", wbChatInfo.accessToken ?: "")
            viewModel.saveSocialAccount("微博", "https://weibo.com/u/" + wbChatInfo.uid)
        }
    }

    override fun onError(platform: IPlatform, throwable: Throwable) {

    }

    /**
     * A refresh happens on every resume, including the return from Weibo authorization.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
