/*
 * Runs the launch screen: it copies deep-link and extra arguments into the application, caches the
 * logged-in user's avatar as a compressed local file recorded in the database, and drives a chain
 * of LiveData observers on VersionControlViewModel. The chain runs from the version check to
 * either the upgrade dialog or, after a delay, the privacy dialog. From there it goes to
 * JVerification init and preLogin, whose result routes to the advertise, login, home, offline home
 * or creator share page. checkVersionInfo must run before any other observer is attached, because
 * it is what creates viewModel. The upgrade dialog's button and progress bar are kept in fields so
 * the download observers can update them.
 */
package com.elrevex.amber.home.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.alibaba.fastjson.JSON
import com.syrovio.amber.art_amber_app.R
import com.bumptech.glide.Glide
import com.elrevex.amber.dialog.UpgradeVersionRevisionDialog
import com.elrevex.amber.viewmodel.VersionControlViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonCenterDialog
import com.elrevex.resourcelib.dialog.PrivacyProtectionDialog
import com.elrevex.resourcelib.entity.H5OpenPageArgsInfo
import com.elrevex.resourcelib.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.resourcelib.room.download.UserInfo
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.openAppSettings
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.commonlibrary.base.BaseApplication

import databinding.ActivitySplashBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.util.Date
import java.util.Locale

import compress.CompressListener
import network.NetworkUtils
import popup.Popup
import share.WechatShareInfo
import storage.CacheDirUtils
import target.ImageTarget
import transition.ImageTransition

import me.jessyan.autosize.internal.CancelAdapt

import top.zibin.luban.Luban
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Splash screen that owns the whole launch sequence; it finishes itself after it opens whichever
 * page the routing picks.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(), CancelAdapt {

    private var viewModel: VersionControlViewModel? = null
    /**
     * Both views come from the upgrade dialog and stay null until the user taps upgrade, so
     * progress and state updates before that do nothing through the safe calls.
     */
    private var downloadButton: AppCompatButton? = null
    private var downloadProgress: ProgressBar? = null

    override fun createBinding() = ActivitySplashBinding.inflate(layoutInflater)

    /**
     * Order matters here: parseIntentArgs stores the page arguments before any routing, and
     * checkVersionInfo assigns viewModel, so only observers attached after it ever register.
     */
    override fun initData() {
        // 解析 Intent 参数
        parseIntentArgs()
        // 处理头像缓存
        if (UserUtils.getLoginInfo() != null) {
            // Avatar caching runs independently of routing: download the bitmap, write it as a
            // PNG, compress it, then store the id, nickname and compressed path. A failed step
            // passes null onward, so the stored path can be null, and the id falls back to an
            // empty string.
            loadAvatarFile(UserUtils.getLoginInfo()?.avatarurl ?: "") { avatarFile ->
                compressImage(BaseApplication.getInstance(), avatarFile?.absolutePath ?: "") { compressedPath ->
                    // 构建UserInfo并异步存入数据库
                    val userInfo = UserInfo(
                        UserUtils.getLoginInfo()?.id ?: "",
                        UserUtils.getLoginInfo()?.nickname,
                        compressedPath
                    )
                    saveUserInfoInBackground(userInfo)
                }
            }
        }
        // 初始化ViewModel并检查版本
        checkVersionInfo()

        // 主动设置角标为0
        if (UserUtils.getLoginInfo() != null) {
            // The badge reset and notification clearing happen only for a logged-in user.
            JPushInterface.setBadgeNumber(this.applicationContext, 0)
            JPushInterface.clearAllNotifications(this.applicationContext)
        }

        // 根据登录状态跳转
        viewModel?.preLoginLiveData()?.observe(this) {
            // Routing priority: a pending advertise beats everything, then a missing login, then
            // the creator checks; the advertise is marked shown right after its page is opened.
            if (UserUtils.needShowAdvertise()) {
                openPage("/app/AdvertiseActivity")
                UserUtils.markAdvertiseShown()
                finish()
            } else if (UserUtils.getLoginInfo() == null) {
                openPage("/LoginModule/LoginActivity")
                finish()
            } else {
                // Runs posted to the main looper, right after initProcessName. A creator id in the
                // share info takes precedence over the saved previous_look_creator_id; with
                // neither, the user goes straight home. Any exception while reading the share info
                // falls back to the same previous-creator-or-home choice.
                Handler(Looper.getMainLooper()).post {
                    BaseApplication.getInstance().initProcessName()
                    val processName = BaseApplication.getInstance().processName
                    val previousLookCreatorId = SPUtils.mInstance.getString("previous_look_creator_id")
                    try {
                        val creatorID = WechatShareInfo(processName).getString("creator_id")
                        if (TextUtils.isEmpty(creatorID)) {
                            if (TextUtils.isEmpty(previousLookCreatorId)) {
                                navigateToHome()
                            } else {
                                viewModel?.fetchUserInfo(
                                    UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", previousLookCreatorId ?: ""
                                )
                            }
                        } else {
                            viewModel?.fetchUserInfo(
                                UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", creatorID
                            )
                            // A fresh share link also records the visit, and it follows the
                            // creator when page is focusOnCreator or autoFocusOn is true.
                            viewModel?.saveVisitRecord(creatorID)
                            val page = WechatShareInfo(processName).getString("page")
                            if ("focusOnCreator" == page || WechatShareInfo(processName).getBoolean("autoFocusOn", false)) {
                                viewModel?.followUser(creatorID)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (TextUtils.isEmpty(previousLookCreatorId)) {
                            navigateToHome()
                        } else {
                            viewModel?.fetchUserInfo(
                                UserUtils.getLoginInfo()?.id ?: "", UserUtils.getLoginInfo()?.tokens?.access_token ?: "", previousLookCreatorId ?: ""
                            )
                        }
                    }
                }
            }
        }

        // A failed creator lookup falls back to the normal home route rather than leaving the
        // splash open.
        viewModel?.personInfoErrorLiveData()?.observe(this) {
            navigateToHome()
        }

        viewModel?.personInfoLiveData()?.observe(this) { personInfo ->
            if (personInfo?.boot_screen_info == null) {
                navigateToHome()
            } else {
                val bundle = Bundle()
                val screenHeight = DisplayUtils.getScreenHeight(this@SplashActivity.applicationContext)
                val screenWidth = DisplayUtils.getScreenWidth(this@SplashActivity.applicationContext)
                // 宽高比大于 20 : 30 时使用方屏启动图
                if (1.0f * screenWidth / screenHeight > 20 / 30f) {
                    bundle.putBoolean("isSquare", true)
                    bundle.putString("personal_share_img_info", JSON.toJSONString(personInfo.boot_screen_x_info))
                } else {
                    bundle.putString("personal_share_img_info", JSON.toJSONString(personInfo.boot_screen_info))
                }
                openPageWithArgs("/app/PersonalShareActivity", bundle)
                finish()
            }
        }
    }

    /**
     * Picks the online home when the network is connected and the offline music home otherwise,
     * then always finishes the splash.
     */
    private fun navigateToHome() {
        if (NetworkUtils.isConnected(applicationContext)) {
            openPage("/app/HomePageActivity")
        } else {
            openPage("/OffLineMusicModule/OffLineMusicHomePageActivity")
        }
        finish()
    }

    /**
     * On Android 12 and later, a stretched background image is added straight onto the decor view
     * before super.onCreate. Link handling also runs before super, so a matching link can call
     * finish before the base setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 创建一个ImageView
            val imageView = ImageView(this)
            // 设置ImageView的缩放类型为FIT_XY，让图片拉伸填充整个区域
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // 从资源文件夹加载图片，并设置给ImageView
            imageView.setImageResource(R.drawable.bg_splash_background)
            // 获取当前Activity的window的decorView，并将ImageView添加到其中
            (window.decorView as FrameLayout).addView(imageView)
        }
        handleIntentLinks()

        super.onCreate(savedInstanceState)
    }

    /**
     * Links with authority h5.jump open a mini program and finish the splash. The amberPath
     * parameter is URL-decoded and used as the page, and it is checked before abc.
     */
    private fun handleIntentLinks() {
        val authority = intent?.data?.encodedAuthority
        val miniProgramPath = intent?.data?.getQueryParameter("amberPath")
        val path2 = intent?.data?.getQueryParameter("abc")
        if ("h5.jump" == authority
            && !TextUtils.isEmpty(miniProgramPath)
        ) {
            val decodedPath = URLDecoder.decode(miniProgramPath, "UTF-8")
            MiniProgramLauncher.open(this, decodedPath, "PASS")
            finish()
        }else if("h5.jump" == authority
            && !TextUtils.isEmpty(path2)){
            // The encrypt value is the whole URI string with its first 20 characters dropped,
            // passed without decoding.
            MiniProgramLauncher.open(this, "page/nfcEntry/nfcEntry?encrypt=${intent?.data.toString().substring(20)}", "PASS")
            finish()
        }
    }

    /**
     * 处理通过 scheme 传入的跳转链接
     *
     * @param intent 新的启动 Intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored first because handleIntentLinks reads this.intent, not the
        // parameter.
        this.intent = intent
        handleIntentLinks()
    }

    override fun onStart() {
        super.onStart()
        // If the download state is already true but the button does not yet show the finished
        // label, the button's click handler is replayed; once the label is set, nothing happens.
        if (viewModel?.downloadingState()?.value == true) {
            if ("下载完成,点击安装" != downloadButton?.text) {
                downloadButton?.performClick()
            }
        }
    }

    /**
     * Once accepted, the stored flag skips the dialog and runs the same init as the accept button.
     * Otherwise the dialog cannot be closed by touching outside or pressing back.
     */
    private fun showPrivacyProtectionDialog() {
        if (SPUtils.mInstance.get("privacy_protection_show_info") == true) {
            BaseApplication.getInstance().initProcessName()
            //JVerification Init
            initJVerification()
            return
        }

        Popup.Builder(this)
            .destroyOnDismiss(true)
            .popupWidth(DisplayUtils.convertDp2Pixel(300f, BaseApplication.getInstance().applicationContext).toInt())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyProtectionDialog(this@SplashActivity, ::onSureClickListener))
            .show()
    }

    /**
     * Called by the upgrade dialog with its own button and progress bar. The button is kept before
     * the permission result so the download observers can relabel it in every case.
     */
    private fun upgradeClickListener(mUpgradeVerButton: AppCompatButton, mUpgradeProgress: ProgressBar) {
        checkAllPermissionsGranted(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { result ->
            downloadButton = mUpgradeVerButton
            when (result) {
                // 已授权
                0 -> {
                    // The download starts only if the version info is already loaded, and the
                    // progress bar is bound only then.
                    viewModel?.versionInfoObs()?.value?.let {
                        viewModel?.downloadApk(it.download_url, it.version)
                        downloadProgress = mUpgradeProgress
                    }
                }

                // 拒绝授权
                1 -> {
                    // On denial the button is re-enabled so the user can tap upgrade again.
                    ToastUtils.showToast(applicationContext, "未获取到存储权限！")
                    //恢复按钮状态
                    mUpgradeVerButton.isEnabled = true
                }

                // 拒绝且不再询问
                2 -> {
                    //弹窗提示 用户手动去设置里开启权限
                    showSettingDialog()
                    //恢复按钮状态
                    mUpgradeVerButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Cancelling the upgrade continues the launch, showing the privacy dialog 300 ms later.
     */
    private fun onCancelClickListener() {
        Handler(Looper.getMainLooper()).postDelayed({
            showPrivacyProtectionDialog()
        }, 300)
    }

    private fun checkVersionInfo() {
        // Assigns the field every other method reads; before this line, all viewModel calls are
        // no-ops.
        viewModel = ViewModelProvider(this).get(VersionControlViewModel::class.java)
        // Pauses download tasks keyed by the user id, or by an empty string when nobody is logged
        // in.
        viewModel?.pauseDownloadTasks(UserUtils.getLoginInfo()?.id ?: "")
        // Each lastUpdateTime emission triggers a new upgrade check.
        viewModel?.lastUpdateTimeLiveData()?.observe(this) {
            viewModel?.checkVersionUpgrade()
        }
        // With a new version, the upgrade dialog takes over and the launch resumes through its
        // cancel path; otherwise the privacy step follows after 1600 ms.
        viewModel?.versionInfoObs()?.observe(this) {
            if (it.buildHaveNewVersion) {
                showUpgradeDialog()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    showPrivacyProtectionDialog()
                }, 1600)
            }
        }
        // Only a true state changes the button; it is relabelled as ready to install and
        // re-enabled.
        viewModel?.downloadingState()?.observe(this) {
            if (it) {
                downloadButton?.text = "下载完成,点击安装"
                downloadButton?.isEnabled = true
            }
        }
        // Fractional progress is truncated, so 42.7 shows as 42% and sets the bar to 42.
        viewModel?.progressLiveData()?.observe(this) { progress ->
            downloadButton?.text = "新版本下载中...(${progress.toInt()}%)"
            downloadProgress?.progress = progress.toInt()
        }
        // A version check error still continues the launch after the same 1600 ms delay, so
        // startup does not stall.
        viewModel?.errorLiveData()?.observe(this) { error ->
            Handler(Looper.getMainLooper()).postDelayed({
                showPrivacyProtectionDialog()
            }, 1600)
        }
    }

    /**
     * Does nothing when no version info has been loaded yet.
     */
    private fun showUpgradeDialog() {
        viewModel?.versionInfoObs()?.value?.let {
            Popup.Builder(this)
                .destroyOnDismiss(true)
                .popupWidth(DisplayUtils.convertDp2Pixel(333f, BaseApplication.getInstance().applicationContext).toInt())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(UpgradeVersionRevisionDialog(this, it,
                    ::onCancelClickListener,
                    ::upgradeClickListener))
                .show()
        }
    }

    /**
     * Any result code other than 8000 is only logged, and preLogin runs either way, so routing
     * never waits on verification success.
     */
    private fun initJVerification() {
        JVerificationInterface.init(this) { code, msg ->
            if (code != 8000) {
                Log.e("xiang", "初始化极光验证失败！")
            }
            viewModel?.preLogin()
        }
    }

    /**
     * Extras are applied first and URI data second, so a URI overwrites the arguments taken from
     * url_params. A non-numeric tab or amber_detail_page_index makes toInt throw; the catch
     * swallows it, and the URI arguments are then not stored.
     */
    private fun parseIntentArgs(): Any = try {
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("url_params")) {
                BaseApplication.getInstance().h5OpenPageArgs =
                    JSON.parseObject(bundle.getString("url_params", ""), H5OpenPageArgsInfo::class.java)
            }
        }
        intent?.data?.let { uri ->
            val h5OpenPageArgsInfo = H5OpenPageArgsInfo(
                uri.getQueryParameter("page"),
                uri.getQueryParameter("artist_id"),
                uri.getQueryParameter("tab")?.toInt(),
                uri.getQueryParameter("album_id"),
                uri.getQueryParameter("amber_id"),
                uri.getQueryParameter("amber_detail_page_index")?.toInt(),
                uri.getQueryParameter("active_id"),
                uri.getQueryParameter("card_id"),
            )
            BaseApplication.getInstance().h5OpenPageArgs = h5OpenPageArgsInfo
        }
        Log.e("xiang", "url参数:${intent?.data}")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Same init as an already-accepted launch, plus it persists the flag so later launches skip
     * the dialog.
     */
    private fun onSureClickListener() {
        BaseApplication.getInstance().initProcessName()
        //JVerification Init
        initJVerification()
        SPUtils.mInstance.put("privacy_protection_show_info", true)
    }

    /**
     * The cancel action is empty and the confirm action opens this app's settings page; the title
     * and button texts are set after show.
     */
    private fun showSettingDialog() {
        val dialog = CommonCenterDialog(this)
        dialog.setClickListeners(
            { },
            { openAppSettings(this@SplashActivity) })
        Popup.Builder(this).destroyOnDismiss(true).asCustom(dialog).show()
        dialog.setTitle("尚未开启存储权限，升级功能暂时无法使用，请前往设置里点击「应用权限」开启权限吧~").setCancelText("取消").setSureText("同意")
    }

    /**
     * Dark status bar content on black, full-screen, with no top margin, to go with the
     * full-window splash image.
     */
    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return Color.BLACK
    }

    override fun needsStatusBarMargin(): Boolean {
        return false
    }
    override fun isImmersive() = true

    private fun saveUserInfoInBackground(userInfo: UserInfo) {
        // Keeps the database insert off the main thread.
        ThreadPollUtils.instance.execute {
            writeUserInfoToDb(userInfo)
        }
    }

    private fun writeUserInfoToDb(userInfo: UserInfo) {
        with(MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance())) {
            userDao().insertUserInfo(userInfo)
        }
    }

    private fun loadAvatarFile(avatarUrl: String, callback: (File?) -> Unit) {
        // Loads through the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(avatarUrl)
            .into(BitmapLoadTarget(callback, this))
    }

    /**
     * Every outcome ends in one callback call: a saved file, or null on load or save failure.
     */
    private // 所有分支最终调用回调
    class BitmapLoadTarget(
        private val callback: (File?) -> Unit,
        private val activity: SplashActivity
    ) : ImageTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
            handleBitmapSuccess(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback(null)
        }

        private // 辅助方法：仅处理成功逻辑
        fun handleBitmapSuccess(resource: Bitmap) {
            // saveBitmapToFile can return null, and that null is forwarded as-is.
            activity.saveBitmapToFile(resource).let { file ->
                callback(file)
            }
        }
    }

    private fun compressImage(
        context: Context,
        imagePath: String,
        callback: (String?) -> Unit
    ) {
        // Writes into the image cache directory and reports the outcome only through
        // CompressCallback.
        Luban.with(context)
            .load(imagePath)
            .ignoreBy(128) // 最终压缩到128KB以下
            .setTargetDir(CacheDirUtils.getImageCacheDir(context))
            .filter { isNotGifPath(imagePath, it) }
            .setCompressListener(CompressCallback(callback)) // 处理所有回调
            .launch()
    }

    /**
     * True only for a non-empty imagePath that does not end in .gif, ignoring case, so a.GIF
     * returns false.
     */
    private fun isNotGifPath(imagePath: String, path: String?) =
        !TextUtils.isEmpty(imagePath) && !imagePath.lowercase(Locale.getDefault()).endsWith(".gif")

    // 压缩回调处理类（抽取回调逻辑）
    private class CompressCallback(private val callback: (String?) -> Unit) : CompressListener {
        override fun onStart() {
        }

        override fun onSuccess(file: File?) {
            // Passes the path only when the file exists; a missing or null file is reported as
            // null.
            callback(if (file != null && file.exists()) file.absolutePath else null)
        }

        override fun onError(e: Throwable?) {
            callback(null)
        }
    }

    /**
     * Saves the bitmap as a PNG under the external files directory in amber/download/<user id>,
     * creating the folders when needed. Any exception returns null.
     */
    private fun saveBitmapToFile(image: Bitmap): File? = try {
        ByteArrayOutputStream().use { stream ->
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val userDirPath =
                "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}${File.separator}amber${File.separator}download${File.separator}${UserUtils.getLoginInfo()?.id}"
            File(userDirPath).let { dir ->
                if (!dir.exists()) dir.mkdirs()
            }
            // The name carries the current time in milliseconds, so repeated saves in one folder
            // get distinct names unless two land in the same millisecond.
            val filePath = "$userDirPath${File.separator}amber_${Date().time}.png"
            FileOutputStream(filePath).use { fileStream ->
                fileStream.write(stream.toByteArray())
                fileStream.flush()
            }
            File(filePath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}
