/*
 * Lets the user enter a phone number and an SMS code, request that code, and submit a phone login
 * that also carries the third-party credentials from the launching intent. Text watchers enable
 * the submit button only while both fields have text. They enable the send-code button only for
 * 11-character numbers outside the countdown. When the view model reports login success, the
 * activity opens the home page and finishes, then downloads the user's avatar with Glide, writes
 * it as a PNG, compresses it with Luban and stores id, nickname and path in the Room database on a
 * worker thread.
 */
package com.elrevex.loginmodule.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.elrevex.oldprojectmodule.room.download.UserInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.thread.ThreadPollUtils
import com.valmelio.resourcelib.base.BaseApplication
import top.zibin.luban.OnCompressListener
import com.elrevex.loginmodule.databinding.ActivityBindPhoneBinding
import com.bumptech.glide.request.target.SimpleTarget
import top.zibin.luban.Luban
import com.bumptech.glide.request.transition.Transition
import com.syrovio.amber.loginmodule.viewmodel.LoginViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import com.valmelio.commonlibrary.utils.ToastUtils

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {
    /**
     * Held so onDestroy can cancel a countdown that is still running; each call to startCountDown
     * replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    val viewModel by lazy {
        ViewModelProvider(this@BindPhoneActivity).get(
            LoginViewModel::class.java
        )
    }

    override fun initData() {
        mBinding.titleIv.setOnClickListener(View.OnClickListener { v -> backClick(v) })
        mBinding.bindPhoneBtn.setOnClickListener(View.OnClickListener { v -> bindPhoneClick(v) })
        mBinding.sendCodeBtn.setOnClickListener(View.OnClickListener { v -> sendCodeClick(v) })
        // The phone and code watchers both recompute the submit state, so the button follows
        // whichever field changed last.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mBinding.bindPhoneBtn.isEnabled = canSubmit()
            }
        })
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mBinding.bindPhoneBtn.isEnabled = canSubmit()
            }
        })
        // A second watcher on the same phone field; it only drives the send-code button,
        // separately from the submit state above.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // 倒计时期间按钮文字带 "s"，此时不改变按钮状态
                if (!mBinding.sendCodeBtn.text.toString().contains("s")){
                    // Requires exactly 11 characters, so 10 or 12 leave it disabled; it counts
                    // characters, not digits.
                    mBinding.sendCodeBtn.isEnabled = mBinding.etPhone.text.length == 11
                }
            }
        })
        viewModel.errorMsg.observe(
            this@BindPhoneActivity
        ) { s ->
            ToastUtils.showToast(this@BindPhoneActivity, s)
        }
        // Fires once the login succeeds; the navigation and finish come first, and the avatar
        // chain after them still runs through callbacks.
        viewModel.loginForSmsObs.observe(
            this@BindPhoneActivity
        ) {
            openNewActivity("/app/HomePageActivity")
            finish()
            // Falls back to an empty string when there is no login info or avatar URL, and that
            // empty path goes straight to Glide.
            val avatarUrl = UserUtils.getLoginInfo()?.avatarurl?:""
            // File, then compressed path, then database row: each step runs from the previous
            // step's callback, and a null from any step carries on as an empty path or a null URL.
            loadAvatarFile(avatarUrl){ file ->
                compressImage(BaseApplication.getInstance(),file?.absolutePath?:""){ url ->
                    val info =  UserInfo(UserUtils.getLoginInfo()?.id?:"", UserUtils.getLoginInfo()?.nickname, url)
                    saveUserInfoAsync(info)
                }
            }
        }
    }

    override fun createBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    fun getTitleBarLayoutId(): Int {
        return -1
    }

    override fun setupViews(): Boolean {
        return true
    }

    private fun backClick(view: View?) {
        finish()
    }

    /**
     * 提交校验,只验证有效性
     * 只有当两个输入框都有内容的时候才允许提交
     *
     * @return 是否能够提交
     */
    private fun canSubmit(): Boolean {
        val phoneCheck: Boolean = !TextUtils.isEmpty(mBinding.etPhone.text)
        val verifyCodeCheck: Boolean = !TextUtils.isEmpty(mBinding.etCode.text)
        return phoneCheck && verifyCodeCheck
    }

    /**
     * 请求验证码
     *
     * @param view 触发控件
     */
    private fun sendCodeClick(view: View) {
        // With an empty number, no request is sent and no countdown starts; focus moves to the
        // field instead.
        if (mBinding.etPhone.text.isEmpty()) {
            mBinding.etPhone.requestFocus()
            return
        }
        // Disabled at once, before the first timer tick, so a second tap cannot send another
        // request.
        mBinding.sendCodeBtn.isEnabled = false
        viewModel.getPhoneVerifyCode(mBinding.etPhone.text.toString())
        mBinding.etPhone.isSelected = false
        // The countdown starts whether or not the request later succeeds.
        startCountDown()
    }

    /**
     * 提交绑定请求
     *
     * @param view 触发控件
     */
    private fun bindPhoneClick(view: View) {
        val phone: String = mBinding.etPhone.text.toString()
        val verifyCode: String = mBinding.etCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号")
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(this, "请输入验证码")
            return
        }
        // Each missing intent extra becomes an empty string; the result arrives through errorMsg
        // or loginForSmsObs, which initData observes.
        viewModel.loginForPhone(mBinding.etPhone.text.toString(),
            mBinding.etCode.text.toString(),
            intent.getStringExtra("accessToken") ?: "",
                intent.getStringExtra("unionId") ?: "",
                intent.getStringExtra("openId") ?: "",
                    intent.getStringExtra("avatarurl") ?: "",
                        intent.getStringExtra("nickname") ?: "")
    }

    private fun startCountDown() {
        // Runs for 60000 ms in 1000 ms ticks, and integer division shows whole seconds, e.g. 59400
        // ms left gives "59s". onFinish re-enables the button and restores its text whatever the
        // phone length is.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                mBinding.sendCodeBtn.isEnabled = false
                mBinding.sendCodeBtn.text = "${millisUntilFinished/1000}s"
            }

            override fun onFinish() {
                mBinding.sendCodeBtn.isEnabled = true
                mBinding.sendCodeBtn.text = getString(R.string.login_get_verifycode)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no tick writes to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun loadAvatarFile(path: String, callback: (File?) -> Unit){
        // Loads through the application context rather than the activity, so the load is not bound
        // to this activity's lifecycle even though it starts after finish().
        Glide.with(BaseApplication.getInstance()).asBitmap().load(path).into(AvatarTarget(callback,this))
    }

    /**
     * Files of 128 KB or less are left uncompressed, and the filter skips empty paths and GIFs.
     * The callback gets the compressed file's absolute path, or null on error.
     */
    private fun compressImage(context: Context, path: String, callback: (String?) -> Unit){
        Luban.with(context)
            .load(path)
            .ignoreBy(128)
            .setTargetDir((context.externalCacheDir ?: context.cacheDir).absolutePath)            //缓存压缩图片路径
            .filter { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }  //忽略不压缩图片的请求，例如.gif格式的图片
            .setCompressListener(object: OnCompressListener {
                override fun onStart() {

                }
                override fun onSuccess(index: Int, file: File?) {
                    // Null when Luban hands back no file or the file is no longer on disk.
                    val resultPath = if (file == null || !file.exists()) null else file.absolutePath
                    callback(resultPath)
                }
                override fun onError(index: Int, e: Throwable?) {
                    callback(null)
                }
            }).launch()
    }

    /**
     * 保存用户信息
     */
    private fun saveUserInfoAsync(info:UserInfo){
        // The Room insert goes to a pool thread, because Room rejects database access on the main
        // thread by default.
        ThreadPollUtils.instance.execute {
            MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).userDao().insertUserInfo(info)
        }
    }

    /**
     * Glide target that turns the loaded bitmap into a saved file through the activity, and
     * reports null to the callback when the load fails.
     */
    private class AvatarTarget(private val callback: (File?) -> Unit,
                               private val activity: BindPhoneActivity): SimpleTarget<Bitmap>(){
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
           val file = activity.saveBitmapToFile(resource)
            callback(file)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback(null)
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect. It
     * writes under the app's external files dir in amber/download/<user id>, creating that folder
     * if needed. Any exception is printed and gives null.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // 创建一个文件名
            var fileBg = BaseApplication.getInstance()
                .getExternalFilesDir(null)?.absolutePath + "/amber/download/" + UserUtils.getLoginInfo()?.id
            if (!File(fileBg).exists()) {
                File(fileBg).mkdirs()
            }
            // The name carries the current time in milliseconds, e.g. amber_<millis>.png, so each
            // save writes a new file instead of overwriting an older one.
            fileBg = fileBg + "/amber_" + Date().time + ".png"
            // 将 ByteArrayOutputStream 转换为输出流并写入文件
            FileOutputStream(fileBg).use { fileOutputStream ->
                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                fileOutputStream.flush()
            }
            // Only the file stream is closed by use; the in-memory buffer is closed separately
            // here.
            byteArrayOutputStream.close()
            val file = File(fileBg)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
