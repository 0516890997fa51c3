/*
 * Shows the two language choices in a list and switches the app language when the user taps one.
 * Each entry's code is handed to LanguageSettingAdapter, which reports a tap back to
 * onItemMenuClickListener. That method skips malformed codes and the language already stored, then
 * splits the code into language and region parts. With no login email, it applies the change at
 * once and restarts at the home page. Otherwise it asks for confirmation first, and on confirm it
 * also runs the router logout actions, clears web storage and restarts at the login page.
 */
package com.elrevex.accountinfomodule.view.language

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebStorage
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountActivityLanguageSettingBinding
import com.elrevex.accountinfomodule.entity.ItemLanguageInfo
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.changeAppVersion
import com.valmelio.resourcelib.utils.changeLanguage
import com.valmelio.resourcelib.utils.currentAppIsSimpleVersion

class LanguageSettingActivity : BaseActivity<AccountActivityLanguageSettingBinding>() {
    private var menuAdapter: LanguageSettingAdapter? = null

    /**
     * Each entry pairs an icon, a label string id and a code of the form "language_region". The
     * adapter reports this code on tap, and it is split on "_" before the language is changed.
     */
    private var menuList: ArrayList<ItemLanguageInfo> = arrayListOf(
        ItemLanguageInfo(
            com.valmelio.resourcelib.R.mipmap.ic_language_zh,
            com.valmelio.resourcelib.R.string.language_setting_activity_option_zh,
            "zh_ZH"
        ),
        ItemLanguageInfo(
            com.valmelio.resourcelib.R.mipmap.ic_language_en,
            com.valmelio.resourcelib.R.string.language_setting_activity_option_en,
            "en_US"
        ),
    )


    override fun viewBinding(): AccountActivityLanguageSettingBinding {
        return AccountActivityLanguageSettingBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        menuAdapter = LanguageSettingAdapter(R.layout.account_item_view_choose_language, menuList)

        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = menuAdapter

        menuAdapter?.registerOnItemMenuClickListener(::onItemMenuClickListener)

        return false
    }

    fun onItemMenuClickListener(pos: Int, languageType: String) {
        // The code must contain "_" so that the split below yields a language part and a region
        // part.
        if (TextUtils.isEmpty(languageType) || !languageType.contains("_")) {
            return
        }

        /**
         * 如果是未登录，则直接切换成中版、英版
         */

        var  currentLanguage = MMKVUtils.mInstance.decodeString("app_change_language_for_language")
        // The stored language is matched as a prefix, so a stored value of "en" makes a tap on
        // "en_US" return without doing anything.
        if(languageType.startsWith(currentLanguage?:"")){
            return
        }

        // For example, "zh_ZH" becomes ["zh", "ZH"], and these are passed to changeLanguage as
        // arr[0] and arr[1].
        val arr = languageType.split("_")
        if (arr.size < 2) {
            return
        }
        val userInfo = getUserLoginInfo()
        // Login is judged only by a non-empty login_email, so a null userInfo counts as logged
        // out.
        val hasLogin = !TextUtils.isEmpty(userInfo?.login_email)
        if (!hasLogin) {
            // The loading view is made non-cancelable so it cannot be dismissed while the activity
            // stack is being replaced.
            loadingView?.setCanceledOnTouchOutside(false)
            loadingView?.setCancelable(false)

            showLoadingView()

            /**
             * Change Simple And Change Language
             */
            changeAppVersion(!currentAppIsSimpleVersion())
            // changeAppVersion is given the opposite of the current flag, so every language switch
            // also flips the app version.
            changeLanguage(applicationContext, arr[0], arr[1])

            // The stack is cleared before the home page opens, so the home page is built after the
            // language change and is the only screen left.
            BaseApplication.getInstance().clearStackAllActivity()
            openNewActivity("/app/HomePageActivity")
            return
        } else {
            showLogoutConfirmDialog(arr)
        }
    }

    /**
     * Builds a SimpleAlertDialog, shows it through XPopup at a maximum width of 292dp converted to
     * pixels, and sets its text and button handlers.
     */
    private fun showLogoutConfirmDialog(arr: List<String>) {
        SimpleAlertDialog(this).apply {

            // show() runs inside apply, before the chained content and button calls; those calls
            // then configure the same dialog object after apply returns.
            XPopup.Builder(this@LanguageSettingActivity)
                .maxWidth(
                    DisplayUtils.convertDp2Pixel(
                        292f,
                        BaseApplication.getInstance().applicationContext
                    ).toInt()
                )
                .isViewMode(true)
                .asCustom(this)
                .show()

        }
            .content(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.change_language_confirm_content_text
                )
            )
            .btnLeftText(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.change_language_dialog_btn_left
                )
            )
            .btnRightText(
                getResourceString(
                    applicationContext,
                    com.valmelio.resourcelib.R.string.change_language_dialog_btn_right
                )
            )
            .btnLeftClickListener {
                // The left button is the confirm path; the right button's listener is empty.
                showLoadingView()
                // Router actions are selected by these string keys; one runs before the version
                // and language change and the other after it.
                LogicRouter.asynExecute("退出腾讯IM登录")
                changeAppVersion(!currentAppIsSimpleVersion())
                changeLanguage(applicationContext, arr[0], arr[1])
                LogicRouter.asynExecute("退出登录并清除登录信息")
                val mainThreadHandler = Handler(Looper.getMainLooper())

                // The block runs on the main thread 500 ms after the router calls have been
                // issued, and the loading view stays visible until then.
                mainThreadHandler.postDelayed({
                    hideLoadingView()

                    BaseApplication.getInstance().clearStackAllActivity()
                    // deleteAllData removes the app-wide WebView storage before the login page
                    // opens.
                    WebStorage.getInstance().deleteAllData()
                    openNewActivity("/LoginModule/LoginActivity")
                }, 500)
            }
            .btnRightClickListener {

            }
    }
}
