/*
 * Acts as the launch screen and decides where the app goes next. initData first filters out
 * launches where the splash is not the task root. It then records third-party launch data and IM
 * notification extras, and attaches observers to SplashViewModel LiveData before any work starts.
 * Once the privacy prompt has been accepted (a flag stored in MMKV), startOpenBusiness waits two
 * seconds and calls jVerifyPreOperate. That result triggers a version check, which either shows
 * UpgradeVersionDialog or goes to openNextPage, while checkNfcScanResult can end the activity
 * early by handing "h5.jump" links to a WeChat mini-program or a web page.
 */
package com.syrovio.amber.loginmodule.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.syrovio.amber.loginmodule.databinding.LoginActivitySplashLayoutBinding
import com.syrovio.amber.loginmodule.dialog.PrivacyProtectionDialog
import com.syrovio.amber.loginmodule.dialog.UpgradeVersionDialog
import com.syrovio.amber.loginmodule.entity.IMBundle
import com.syrovio.amber.loginmodule.entity.VersionInfo
import com.syrovio.amber.loginmodule.viewmodel.SplashViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.analyzeThirdAppLaunchArgs
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getAppDefaultResourceString
import com.valmelio.resourcelib.ext.getPackageInfo
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.changeAPPLanguage
import com.valmelio.resourcelib.utils.changeAppVersion
import com.valmelio.resourcelib.utils.getSysPreferredLocale
import java.net.URLDecoder

class SplashActivity : BaseActivity<LoginActivitySplashLayoutBinding>() {

    /**
     * Created in initData only when the splash is the task root; every use goes through ?. so
     * calls made before that point are skipped.
     */
    private var viewModel: SplashViewModel? = null



    override fun overrideOnCreate() = true

    override fun viewBinding(): LoginActivitySplashLayoutBinding = LoginActivitySplashLayoutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) = true


    /**
     * Observers are attached before startOpenBusiness posts its delayed call, so the chain
     * jVerifyPreObs → checkVersionInfo → versionInfoObs or checkVersionErrObs → openNextPage is in
     * place when results arrive.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //唤起app时传递的from参数
        val from = intent?.data?.getQueryParameter("from")
        // If the splash is not the root, another activity of the app is already in the task. It
        // then only passes "cat" launch data to analyzeThirdAppLaunchArgs and closes, with no
        // version check or routing.
        if (!isTaskRoot){//splash不是栈底页面
            if ("cat" == from) {
                intent?.data?.let {
                    analyzeThirdAppLaunchArgs(it)
                }
            }
            finish()
            return
        }else{//splash为栈底页面，保存第三方app跳转参数
            if ("cat" == from) {
                // In the root case the data URI is stored on the application for later handling
                // instead of being parsed here.
                BaseApplication.instance.thirdAppJumpArgs = intent?.data
            }
        }
        processImNotification()
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // A failed version check does not block startup; it routes exactly like "no new version".
        viewModel?.checkVersionErrObs?.observe(this){
            openNextPage()
        }
        viewModel?.versionInfoObs?.observe(this){ versionInfoEntity ->
            if (versionInfoEntity.buildHaveNewVersion){
                showUpgradeDialog(versionInfoEntity)
            }else{
                openNextPage()
            }
        }

        viewModel?.downloadingProgressObs?.observe(this){ progress ->
            val strPrefix = getAppDefaultResourceString(applicationContext,R.string.upgrade_dialog_dowloading)
            // Progress is truncated, not rounded: 42.9 becomes "42%", which is substituted into
            // the placeholder of the resource string.
            val strProgress = progress.toInt().toString()+"%"
            val formatStr = String.format(strPrefix,strProgress)
            upgradeDialog?.updateDownLoadProgress(formatStr)
        }

        // False or null leaves the dialog unchanged; only true updates the text and enables the
        // upgrade button.
        viewModel?.downloadStatusObs?.observe(this){ isOk ->
            if (isOk == true){
                upgradeDialog?.updateDownLoadProgress(getAppDefaultResourceString(applicationContext,R.string.upgrade_dialog_dowload_complete))
                upgradeDialog?.enableBtnUpgrade()
            }
        }
        viewModel?.jVerifyPreObs?.observe(this){
            // Falls back to "1.0.0" when the package has no versionName.
            viewModel?.checkVersionInfo(this.getPackageInfo().versionName?:"1.0.0")
        }
        //语言初始化控制
        if (TextUtils.isEmpty(MMKVUtils.mInstance.decodeString("app_change_language_for_language"))){//属于第一次使用app，尚未设置过语言
            // Any language other than "zh" takes the first branch, so "fr" gets
            // changeAppVersion(true) and changeAPPLanguage(..., false), while "zh" gets the
            // opposite pair.
            val lang = getSysPreferredLocale().language ?: "en"
            //手机系统语言如果为非中文,全部当作英文处理。
            if ("zh" != lang) {
                changeAppVersion(true)
                changeAPPLanguage(applicationContext,false)
            } else {
                changeAppVersion(false)
                changeAPPLanguage(applicationContext,true)
            }
            Log.e("devtag","====首次启动，设置完语言后recreate" )
        }
        //拦截显示隐私声明弹框
        val firstShowPrivacyDialog = MMKVUtils.mInstance.decodeBoolean("privacy_protection_show_info")
        // Only a stored true skips the dialog; agreePrivacyProtectionListener is what writes that
        // value.
        if (true == firstShowPrivacyDialog){
            BaseApplication.instance.initThirdPart()
            // The deep-link check runs after initThirdPart, and if it hands off, the activity
            // finishes without any version check or routing.
            if (checkNfcScanResult()){//属于NFC相关的处理
                finish()
                return
            }
            startOpenBusiness()
        }else{
            showPrivacyProtectionDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reads the LiveData's current value rather than waiting for a new emission, so a download
        // that finished earlier re-enables the button whenever the activity becomes visible again.
        val isDownloadComplete = viewModel?.downloadStatusObs?.value == true
        if (isDownloadComplete){
            upgradeDialog?.enableBtnUpgrade()
        }
    }

    private fun startOpenBusiness() {
        // Badges and notifications are cleared only when getUserLoginInfo returns non-null;
        // jVerifyPreOperate runs in either case after 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            //启动业务：清除极光通知的数量
            getUserLoginInfo()?.run {
                JPushInterface.setBadgeNumber(applicationContext, 0)
                JPushInterface.clearAllNotifications(applicationContext)
            }
            viewModel?.jVerifyPreOperate()
        }, 2000)
    }
    private var upgradeDialog : UpgradeVersionDialog? = null

    private fun openNextPage() {
        // There are three destinations: logged in and online goes to the home page, logged in and
        // offline goes to the offline music home, and no login info goes to the login page. Each
        // path finishes the splash.
        getUserLoginInfo()?.apply {
            if (NetUtils.isNetConnected(RouterFrameApplication.instance)) {
                openNewActivity("/app/HomePageActivity")
                finish()
            } else {
                openNewActivity("/OffLineMusicModule/OffLineMusicHomePageActivity")
                finish()
            }
        } ?: kotlin.run {
            openNewActivity("/LoginModule/LoginActivity")
            finish()
        }

    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so checkNfcScanResult reads the new data URI rather than the
        // original launch one.
        this.intent = intent
        if (checkNfcScanResult()){
            finish()
            return
        }
    }
    private fun showPrivacyProtectionDialog(){
        // The dialog cannot be dismissed by tapping outside or pressing back, so startup continues
        // only through its agree callback. Its width is capped at 300 dp converted to pixels.
        XPopup.Builder(this)
            .maxWidth(DisplayUtils.convertDp2Pixel(300f,BaseApplication.instance.applicationContext).toInt())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyProtectionDialog(this,::agreePrivacyProtectionListener))
            .show()
    }
    //点了获悉并同意了隐私声明
    private fun agreePrivacyProtectionListener(){
        BaseApplication.instance.initThirdPart()
        if (checkNfcScanResult()){//属于NFC相关的处理
            finish()
            return
        }
        // The flag is written only if the deep-link check did not finish the activity, so on that
        // path the prompt appears again on the next launch.
        MMKVUtils.mInstance.encode("privacy_protection_show_info",true)
        startOpenBusiness()
    }
    private fun showUpgradeDialog(versionInfoEntity: VersionInfo){
        // Each call creates a new dialog that replaces upgradeDialog; the progress and status
        // observers update whichever instance is current.
        upgradeDialog = UpgradeVersionDialog(this@SplashActivity)
        val dialogWidth = DisplayUtils.convertDp2Pixel(292f,applicationContext)
        XPopup.Builder(this@SplashActivity)
            .isViewMode(true)
            .maxWidth(dialogWidth.toInt())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(upgradeDialog)
            .show()

        upgradeDialog?.setUpgradeInfo(versionInfoEntity)
        upgradeDialog?.registerOnBtnCancelUpgradeClickListener(::onCancelUpgradeClickListener)
        upgradeDialog?.registerOnBtnConfirmUpgradeClickListener(::onConfirmDownloadClickListener)
    }
    private fun onCancelUpgradeClickListener(){
        openNextPage()
    }
    private fun onConfirmDownloadClickListener(){
        // Uses the latest versionInfoObs value; if there is none, the click does nothing.
        val versionInfoEntity = viewModel?.versionInfoObs?.value ?: return
        viewModel?.download(versionInfoEntity.download_url,versionInfoEntity.version)
    }

    /**
     * Returns true only after opening WeChat or a web page, and callers then finish the splash.
     * Both branches require the authority "h5.jump", and "amberPath" is checked before "abc".
     */
    private fun checkNfcScanResult(): Boolean {
        val content = intent?.data?.encodedAuthority
        val patchPath = intent?.data?.getQueryParameter("amberPath")
        val transferNfcParams = intent?.data?.getQueryParameter("abc")
        val launchUri = intent?.data.toString()
        val wechatAcIsInstalled = isWxAppInstalledAndSupported(BaseApplication.instance)
        // With a non-empty amberPath but no WeChat, the else-if is not evaluated and the method
        // returns false.
        if ("h5.jump" == content && !patchPath.isNullOrEmpty()) {
            if (wechatAcIsInstalled) {
                val path = URLDecoder.decode(patchPath, "UTF-8")
                openWeChatAppletPageForPay(path, "PASS")//跳转至微信付款
                return true
            }
        } else if ("h5.jump" == content && !transferNfcParams.isNullOrEmpty() && launchUri.length >= 20) {
            val queenTag = launchUri.substring(20)//用NFC标签内容
            val path = "page/nfcEntry/nfcEntry?encrypt=$queenTag"
            //判断是否从添加卡页面进入NFC
            val activityStack = BaseApplication.instance.activityStack
            // True only when exactly three activities are tracked and the class name of the second
            // contains "AddPassCardActivity"; that case appends "&from=hupoApp" to the target.
            val isFromPassAddPage = if (activityStack.size == 3) (activityStack[1].javaClass.simpleName.contains("AddPassCardActivity")) else false
            if (wechatAcIsInstalled) {//微信存在
                if (isFromPassAddPage) {
                    openWeChatAppletPageForPay("$path&from=hupoApp", "PASS")
                } else {
                    openWeChatAppletPageForPay(path, "PASS")
                }
                return true
            } else {//微信不存在
                val queenTag = launchUri.substring(20)

                if (isFromPassAddPage){
                    val bundle = Bundle()
                    // The constant is a format string whose placeholder receives the tag; the
                    // suffix is appended before formatting.
                    val formatStr = String.format(Constants.H5_NFC_CARD_WEB_PAGE+"&from=hupoApp" , queenTag)
                    bundle.putString("webUrl",formatStr)
                    openNewActivity("/OldProjectModule/WebActivity",bundle)
                    return true
                }else {
                    // Without WeChat and with more than one tracked activity, the tag opens the
                    // web page. Otherwise it is saved on the application and false is returned, so
                    // startup continues normally.
                    if (BaseApplication.instance.activityStack.size >1){
                        val bundle = Bundle()
                        val formatStr = String.format(Constants.H5_NFC_CARD_WEB_PAGE , queenTag)
                        bundle.putString("webUrl",formatStr)
                        openNewActivity("/OldProjectModule/WebActivity",bundle)
                        return true

                    }else{//保存NFC卡信息
                        BaseApplication.instance.saveNfcCardInfo(queenTag)
                    }
                }
            }
        }

        return false
    }

    private fun processImNotification() {
        // Parses the "ext" string extra as JSON into IMBundle. Sender info is stored only when
        // both sender and nickname are non-null, and each early return exits processImNotification
        // entirely.
        intent?.extras?.getString("ext")?.let {
            Log.e("devtag_im","====IM消息啊" + it)
            val imBundle = GsonUtils.mInstance.toObject(it, IMBundle::class.java)
            imBundle?.run {
                val senderId = entity?.sender ?: return
                val nickName = entity?.nickname ?: return
                BaseApplication.instance.imNotificationSenderInfo = Pair(senderId, nickName)
            }
        }
    }


}
