/*
 * Lets a logged-in user link a WeChat account to their login and then moves on to the home page.
 * Tapping the bind button starts a WeChat login through a platform object that is created once and
 * reused. Its listener passes the returned union and open ids to the view model, whose bind result
 * is observed in initData. On success, the stored login info gets the WeChat fields and the home
 * page opens. The user's avatar is then downloaded, compressed and stored with the user's id and
 * nickname in the local database on a thread pool.
 */
package com.elrevex.loginmodule.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import top.zibin.luban.OnCompressListener
import com.elrevex.loginmodule.databinding.ActivityWxAuthorizeBinding
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.platform.IPlatform
import com.elrevex.resourcelib.platform.PlatformActionListener
import com.elrevex.resourcelib.platform.PlatformResp
import com.elrevex.resourcelib.platform.WeChat
import com.elrevex.resourcelib.platform.WeChatInfo
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.oldprojectmodule.room.download.UserInfo
import com.elrevex.resourcelib.utils.SPUtils
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.oldprojectmodule.view.personinfo.PersonalInfoViewModel
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import com.valmelio.commonlibrary.utils.ToastUtils

class WxAuthorizeActivity : BaseActivity<ActivityWxAuthorizeBinding>() {
    override fun initData() {
        viewModel = ViewModelProvider(this).get(PersonalInfoViewModel::class.java)
        mBinding.btnBind.setOnClickListener {
            startWeChatLogin()
        }

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.ivJump.setOnClickListener {
            openNewActivity("/app/HomePageActivity")
            finish()
        }

        // The checkbox gates both ways forward: while it is unchecked, the skip icon is hidden and
        // the bind button is disabled.
        mBinding.cbAutoJump.setOnCheckedChangeListener { _, isChecked ->
            mBinding.ivJump.visibility = if (isChecked) View.VISIBLE else View.GONE
            mBinding.btnBind.isEnabled = isChecked
        }


        // Runs once the view model reports a successful bind. The WeChat fields are copied onto
        // the cached login info and saved back, so later reads of UserUtils see the account as
        // bound.
        viewModel?.bindWeChatObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "绑定成功！")
            val loginInfo = UserUtils.getLoginInfo()
            loginInfo?.unionid = it.unionid
            loginInfo?.wechat_unionid = it.wechat_unionid
            loginInfo?.wechat_nickname = it.wechat_nickname
            loginInfo?.let { UserUtils.saveLoginInfo(it) }
            openNewActivity("/app/HomePageActivity")

            // An empty avatar URL still goes through the download, and a failed load hands a null
            // file to the callback. That null becomes an empty path for compression.
            val avatarUrl = UserUtils.getLoginInfo()?.avatarurl ?: ""
            downloadAvatar(avatarurl = avatarUrl) { localFile ->
                BaseApplication.getInstance().compressImage(localFile?.absolutePath ?: "") { compressedPath ->
                    val userInfo = UserInfo(
                        userId = UserUtils.getLoginInfo()?.id ?: "",
                        userName = UserUtils.getLoginInfo()?.nickname,
                        avatar = compressedPath
                    )
                    saveUserInfoAsync(userInfo)
                }
            }



            // finish() runs right after the avatar chain starts, not after it ends. The download
            // uses Glide bound to the application instance, so it is not cancelled when this
            // activity is destroyed.
            finish()
        }

        SPUtils.mInstance.put("first_login_alert_bind_wechat", true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving this screen with back always reopens the login screen after the default back
        // handling.
        openNewActivity("/LoginModule/LoginActivity")
    }

    var viewModel: PersonalInfoViewModel? = null

    var platform: IPlatform? = null

    /**
     * Only a WeChatInfo response leads to a bind request; any other response type from onComplete
     * is ignored without feedback.
     */
    var authListener = object : PlatformActionListener {
        override fun onComplete(platform: IPlatform, resp: PlatformResp) {
            if (resp is WeChatInfo) {
                bindWeChat(resp)
            }
        }

        override fun onCancel(platform: IPlatform) {
            ToastUtils.showToast(applicationContext, "取消绑定")
        }

        override fun onError(platform: IPlatform, throwable: Throwable) {
            ToastUtils.showToast(applicationContext, throwable.message)
        }
    }

    private fun bindWeChat(resp: WeChatInfo) {
        // Without cached login info there is no user id or token to bind against, so the request
        // is silently skipped. Its result arrives later through bindWeChatObs.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.bindWechat(
            loginInfo.id,
            loginInfo.tokens.access_token,
            loginInfo.phonenumber,
            resp.unionid,
            resp.openid)
    }


    /**
     * 微信登录
     */
    private fun startWeChatLogin() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // An account that already has a WeChat union id is not sent through login again, so
        // pressing the button does nothing.
        if (!loginInfo.wechat_unionid.isNullOrEmpty()) {
            return
        }
        // The WeChat platform is built and wired to authListener only on first use. Later presses
        // reuse it, so the listener is not registered twice.
        if (platform == null || platform !is WeChat) {
            platform =
                WeChat().initData(applicationContext).observe(this).setPlatFormActionListener(authListener)
        }
        platform?.login()
    }

    override fun createBinding() = ActivityWxAuthorizeBinding.inflate(layoutInflater)

    override fun setupViews() = true

    override fun getStatusBarColor() = Color.WHITE


    // 压缩图片
    private fun Context.compressImage(
        path: String, callback: (String?) -> Unit) {
        // Luban leaves images under 128 KB uncompressed. Output goes to the external cache dir, or
        // to the internal cache when external storage is unavailable.
        Luban.with(this)
            .load(path)
            .ignoreBy(128)
            .setTargetDir((externalCacheDir ?: cacheDir).absolutePath)
            .filter {
                // GIF files and empty paths are skipped
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
                    .endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                // A missing result file is reported as null, the same as an error, so callers get
                // either an existing file path or null.
                override fun onSuccess(index: Int, file: File?) {
                    if (file != null && file.exists()) {
                        callback(file.absolutePath)
                    } else {
                        callback(null)
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    callback(null)
                }
            }).launch()
    }

    private fun downloadAvatar(avatarurl: String, callback: (File?) -> Unit) {
        // SimpleTarget receives the decoded bitmap in memory. It is then written to disk because
        // the compression step works on file paths.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(avatarurl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // 保存资源至本地
                val saveBitmapToFile = saveBitmapToFile(resource)
                callback(saveBitmapToFile)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback(null)
            }

        })
    }

    //把bitmap转换成文件
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        try {
            val outStream = ByteArrayOutputStream()
            // The quality value 100 has no effect for PNG, which is lossless. The whole image is
            // encoded into memory before anything is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            var path = BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + "/amber/download/" + UserUtils.getLoginInfo()?.id
            if (!File(path).exists()) {
                File(path).mkdirs()
            }
            // Each file is named with the current time in milliseconds inside a per-user folder,
            // so repeated downloads do not overwrite each other.
            path = path + "/amber_" + Date().time + ".png"
            FileOutputStream(path).use { fileOutputStream ->
                fileOutputStream.write(outStream.toByteArray())
                fileOutputStream.flush()
            }

            outStream.close()
            return File(path)
        } catch (e: Exception) {
            // Any failure while encoding or writing is only logged. Returning null sends the
            // caller down the same path as a failed download.
            e.printStackTrace()
        }
        return null
    }

    //使用线程池异步保存用户信息
    private fun saveUserInfoAsync(userInfo: UserInfo) {
        // The DAO insert runs on the shared thread pool so that database I/O does not block the
        // main thread.
        ThreadPollUtils.instance.execute {
            val musicOfflineDownLoadDataBase = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance())
            musicOfflineDownLoadDataBase.userDao().insertUserInfo(userInfo)
        }
    }
}
