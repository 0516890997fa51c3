// Stand-in for JVerification (cn.jiguang.verifysdk), not the real SDK: look of the one-tap auth page
// (sizes and offsets in dp; images are drawable names).
package cn.jiguang.verifysdk.api

import android.view.View

class JVerifyUIConfig internal constructor(b: JVerifyUIConfig.Builder) {
    internal val authBgImg = b.authBgImg
    /**
     * navHidden, checkedImg, uncheckedImg and privacyLinkColor are kept but never read by
     * showAuthPage, so the stub page has no navigation bar, uses the default checkbox look and
     * shows no links in the privacy text.
     */
    internal val navHidden = b.navHidden
    internal val numberColor = b.numberColor
    internal val numberSize = b.numberSize
    internal val numberOffsetY = b.numberOffsetY
    internal val sloganColor = b.sloganColor
    internal val sloganSize = b.sloganSize
    internal val sloganOffsetY = b.sloganOffsetY
    internal val logBtnText = b.logBtnText
    internal val logBtnTextColor = b.logBtnTextColor
    internal val logBtnTextSize = b.logBtnTextSize
    internal val logBtnImg = b.logBtnImg
    internal val logBtnWidth = b.logBtnWidth
    internal val logBtnHeight = b.logBtnHeight
    internal val logBtnOffsetY = b.logBtnOffsetY
    internal val checkedImg = b.checkedImg
    internal val uncheckedImg = b.uncheckedImg
    internal val privacyTextSize = b.privacyTextSize
    internal val privacyColor = b.privacyColor
    internal val privacyLinkColor = b.privacyLinkColor
    internal val privacyChecked = b.privacyChecked
    internal val privacyOffsetY = b.privacyOffsetY
    internal val customViews = b.customViews.toList()

    internal class Custom(val view: View, val finish: Boolean, val callback: JVerifyUIClickCallback?)

    open class Builder {
        internal var authBgImg: String? = null
        internal var navHidden = false
        internal var numberColor = 0xFF333333.toInt()
        internal var numberSize = 24f
        internal var numberOffsetY = 200
        internal var sloganColor = 0xFF999999.toInt()
        internal var sloganSize = 12
        internal var sloganOffsetY = 246
        internal var logBtnText = "本机号码一键登录"
        internal var logBtnTextColor = 0xFFFFFFFF.toInt()
        internal var logBtnTextSize = 15
        internal var logBtnImg: String? = null
        internal var logBtnWidth = 320
        internal var logBtnHeight = 50
        internal var logBtnOffsetY = 310
        internal var checkedImg: String? = null
        internal var uncheckedImg: String? = null
        internal var privacyTextSize = 12
        internal var privacyColor = 0xFF999999.toInt()
        internal var privacyLinkColor = 0xFFFF9328.toInt()
        internal var privacyChecked = false
        internal var privacyOffsetY = 446
        internal val customViews = mutableListOf<Custom>()

        fun setAuthBGImgPath(name: String) = apply { authBgImg = name }
        fun setNavHidden(hidden: Boolean) = apply { navHidden = hidden }
        // These four accept their argument and ignore it; the SDK applies them to the status bar,
        // the virtual buttons and the logo, and this stub page shows no logo.
        fun setStatusBarDarkMode(dark: Boolean) = this
        fun setStatusBarTransparent(transparent: Boolean) = this
        fun setVirtualButtonTransparent(transparent: Boolean) = this
        fun setLogoHidden(hidden: Boolean) = this
        fun setNumberColor(color: Int) = apply { numberColor = color }
        fun setNumberSize(size: Number) = apply { numberSize = size.toFloat() }
        fun setNumFieldOffsetY(dp: Int) = apply { numberOffsetY = dp }
        fun setSloganTextColor(color: Int) = apply { sloganColor = color }
        fun setSloganTextSize(sp: Int) = apply { sloganSize = sp }
        fun setSloganOffsetY(dp: Int) = apply { sloganOffsetY = dp }
        fun setLogBtnText(text: String) = apply { logBtnText = text }
        fun setLogBtnTextColor(color: Int) = apply { logBtnTextColor = color }
        fun setLogBtnTextSize(sp: Int) = apply { logBtnTextSize = sp }
        fun setLogBtnImgPath(name: String) = apply { logBtnImg = name }
        fun setLogBtnHeight(dp: Int) = apply { logBtnHeight = dp }
        fun setLogBtnWidth(dp: Int) = apply { logBtnWidth = dp }
        fun setLogBtnOffsetY(dp: Int) = apply { logBtnOffsetY = dp }
        fun setCheckedImgPath(name: String) = apply { checkedImg = name }
        fun setUncheckedImgPath(name: String) = apply { uncheckedImg = name }
        // Ignored, like setPrivacyTextCenterGravity below; the SDK sizes the checkbox and centers
        // the privacy text with them.
        fun setPrivacyCheckboxSize(dp: Int) = this
        fun setPrivacyTextSize(sp: Int) = apply { privacyTextSize = sp }
        fun setPrivacyTextCenterGravity(center: Boolean) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = apply { privacyColor = baseColor; privacyLinkColor = linkColor }
        fun setPrivacyState(checked: Boolean) = apply { privacyChecked = checked }
        fun setPrivacyTopOffsetY(dp: Int) = apply { privacyOffsetY = dp }
        // The stand-in opens no separate privacy page; its look is accepted and not used.
        fun setPrivacyNavColor(color: Int) = this
        fun setPrivacyNavReturnBtn(view: View?) = this
        fun setPrivacyStatusBarDarkMode(dark: Boolean) = this
        fun setPrivacyStatusBarTransparent(transparent: Boolean) = this
        fun setPrivacyVirtualButtonTransparent(transparent: Boolean) = this
        fun setPrivacyNavTitleTextColor(color: Int) = this

        /** Adds [view] (with its RelativeLayout params) to the auth page; a click calls [callback], then closes the page if [finish]. */
        fun addCustomView(view: View, finish: Boolean, callback: JVerifyUIClickCallback?) =
            apply { customViews += Custom(view, finish, callback) }

        fun build() = JVerifyUIConfig(this)
    }
}
