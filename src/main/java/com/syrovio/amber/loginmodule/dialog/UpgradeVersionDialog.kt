/*
 * Shows a centered upgrade prompt where only optional updates get a cancel button. Tapping the
 * confirm button locks that button and collapses the cancel button. onCreate binds the layout and
 * wires both buttons. The public setters reach views through the nullable binding, so they only
 * take effect after onCreate has run. Callers register both callbacks and feed in version data,
 * then push progress text into the confirm button and re-enable it when another tap is needed.
 */
package com.syrovio.amber.loginmodule.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import com.syrovio.amber.loginmodule.R
import com.syrovio.amber.loginmodule.databinding.LoginDialogUpgradeLayoutBinding
import com.syrovio.amber.loginmodule.entity.VersionInfo
import com.lxj.xpopup.core.CenterPopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getAppDefaultResourceImg
import com.valmelio.resourcelib.ext.getAppDefaultResourceString

/**
 * 版本更新提示框
 * 提供普通更新提示、强制更新提示两种方式
 */
class UpgradeVersionDialog(context: Context) : CenterPopupView(context) {

    /**
     * Null until onCreate binds popupImplView. All view access uses safe calls, so calls made
     * before then are silently ignored.
     */
    private var mBinding: LoginDialogUpgradeLayoutBinding? = null

    /***
     * 取消按钮点击监听器
     */
    private var onBtnCancelUpgradeClickListener: (() -> Unit)? = null

    /***
     * 确认按钮点击监听器
     */
    private var onBtnConfirmUpgradeClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.login_dialog_upgrade_layout
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = LoginDialogUpgradeLayoutBinding.bind(popupImplView)
        // Dismisses first, then runs the registered cancel callback, if any.
        mBinding?.btnCancelUpgrade?.setOnClickListener {
            dismiss()
            onBtnCancelUpgradeClickListener?.invoke()
        }
        mBinding?.btnConfirmUpgrade?.setOnClickListener {
            // Disabled so repeated taps cannot start the callback again; only enableBtnUpgrade
            // turns it back on.
            mBinding?.btnConfirmUpgrade?.isEnabled = false
            // Shrinks the cancel button from its current width to zero. When the button is already
            // hidden, as for forced updates, playBtnWithAnim returns at once.
            mBinding?.btnCancelUpgrade?.let { btnCancelUpgrade ->
                this.playBtnWithAnim(
                    btnCancelUpgrade,
                    this.mBinding?.btnCancelUpgrade?.width ?: 0,
                    0
                )
            }
            onBtnConfirmUpgradeClickListener?.invoke()
        }
        mBinding?.btnCancelUpgrade?.text =
            getAppDefaultResourceString(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.string.upgrade_dialog_btn_cancel
            )
        mBinding?.btnConfirmUpgrade?.text =
            getAppDefaultResourceString(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.string.upgrade_dialog_btn_confirm
            )
        mBinding?.imgTitle?.setImageDrawable(
            getAppDefaultResourceImg(
                BaseApplication.getInstance().applicationContext,
                com.valmelio.resourcelib.R.drawable.ic_tv_new_version
            ))
    }

    /***
     * 使用属性动画会消失控件
     * @param view          需要处理的button
     * @param startValue    button宽度的初始值
     * @param endValue      button宽度的终止值
     */
    private fun playBtnWithAnim(view: View, startValue: Int, endValue: Int) {
        // Hidden views are left untouched: nothing animates and nothing is switched to GONE.
        if (view.visibility != View.VISIBLE) {
            return
        }
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(startValue, endValue)
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        // Width and alpha follow the same value. With startValue 200, a frame value of 100 gives
        // width 100 and alpha 0.5, ending at width 0 and fully transparent.
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val anmatedValue: Int = animation.animatedValue as Int
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.width = anmatedValue
            view.layoutParams = layoutParams
            view.alpha = 1.0f * anmatedValue / startValue
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Set to GONE once the animation finishes, so the view no longer takes layout space.
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        valueAnimator.start()
    }

    /***
     * 外部调用，传入参数数据,是否为强制更新，版本号，更新日志
     * @param versionInfo  版本更新信息
     */
    fun setUpgradeInfo(versionInfo: VersionInfo) {
        // isforce 0 means an optional update with a visible cancel button. Any other value hides
        // it, leaving confirm as the only button.
        mBinding?.btnCancelUpgrade?.visibility = if (versionInfo.isforce==0) View.VISIBLE else View.GONE
        mBinding?.tvVersionName?.text = "V" + versionInfo.version
        mBinding?.tvUpgradeContent?.text = versionInfo.descstr
    }

    /***
     * 外部调用，设置下载提示
     * @param str  下载提示全过程内容
     */
    fun updateDownLoadProgress(str: String) {
        // Only the label changes; the disabled state set on click stays as it is.
        mBinding?.btnConfirmUpgrade?.text = str
    }

    /***
     * 恢复确认按钮可点击
     */
    fun enableBtnUpgrade() {
        mBinding?.btnConfirmUpgrade?.isEnabled = true
    }

    /***
     * 注册点击监听器
     */
    fun registerOnBtnCancelUpgradeClickListener(onBtnCancelUpgradeClickListener: () -> Unit) {
        // Replaces any earlier listener, since only one is kept per button.
        this.onBtnCancelUpgradeClickListener = onBtnCancelUpgradeClickListener
    }

    fun registerOnBtnConfirmUpgradeClickListener(onBtnConfirmUpgradeClickListener: () -> Unit) {
        this.onBtnConfirmUpgradeClickListener = onBtnConfirmUpgradeClickListener
    }
}
