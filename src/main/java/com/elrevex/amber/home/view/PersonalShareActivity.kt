/*
 * Shows one shared image, then sends the user to the home page route and finishes, either on a tap
 * or after five seconds. initData reads a JSON string extra for the image URL and pixel size, plus
 * an isSquare flag. A missing URL, or any exception while parsing or laying out, goes home at
 * once. Non-square images get a view as wide as the screen, with the height scaled to keep the
 * image's aspect; square ones are center-cropped. The timer field holds the single countdown,
 * which onDestroy cancels.
 */
package com.elrevex.amber.home.view

import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrovio.amber.art_amber_app.R
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.amber.databinding.ActivityPersonalShareBinding
import com.elrevex.resourcelib.utils.message.navigateTo
import org.json.JSONObject
import com.valmelio.resourcelib.utils.DisplayUtils

class PersonalShareActivity : BaseActivity<ActivityPersonalShareBinding>() {

    /**
     * Only startAutoReturnTimer sets this; it is kept so the countdown can be cancelled.
     */
    private var timer: CountDownTimer? = null

    private var isSquare: Boolean = false

    override fun setupViews(): Boolean {
        return false
    }

    override fun createBinding(): ActivityPersonalShareBinding {
        return ActivityPersonalShareBinding.inflate(layoutInflater)
    }

    override fun getStatusBarStyle(): Pair<Boolean, Boolean> {
        return Pair(true, true)
    }

    override fun initData() {
        val imgInfo = intent?.extras?.getString("personal_share_img_info")
        // Defaults to false when there are no extras or the key is absent.
        isSquare = intent?.extras?.getBoolean("isSquare", false) ?: false

        try {
            val wechatShareInfo = JSONObject(imgInfo)
            // optString gives an empty string for a missing key, and the check below then sends
            // the user home.
            val imgUrl = wechatShareInfo.optString("boot_screen_url")
            if (TextUtils.isEmpty(imgUrl)) {
                navigateTo("/app/HomePageActivity")
                finish()
                return
            }

            //图片尺寸
            val imgHeight = wechatShareInfo.optInt("height")
            val imgWidth = wechatShareInfo.optInt("width")
            if (isSquare) {
                mBinding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                //获取屏幕宽度
                val screenWidth: Int = DisplayUtils.getScreenWidth(this)
                // This is the ratio of image width to screen width. For example, a 1080x1920 image
                // on a 720-px-wide screen gives 1.5, so the view becomes 720x1280.
                val imgRate: Float = imgWidth.toFloat() * 1f / (screenWidth.toFloat() * 1f)
                val imgMatchHeight = (imgHeight.toFloat() / imgRate).toInt()
                val layoutParams = ConstraintLayout.LayoutParams(screenWidth, imgMatchHeight)
                mBinding.ivImage.layoutParams = layoutParams
            }
            Glide.with(applicationContext).load(imgUrl).into(mBinding.ivImage)

            // 单独启动5秒倒计时
            startAutoReturnTimer()

        } catch (e: Exception) {
            navigateTo("/app/HomePageActivity")
            finish()
        }

        mBinding.ivImage.setOnClickListener {
            navigateTo(
                "/app/HomePageActivity"
            )
            overridePendingTransition(R.anim.anim_act_in, R.anim.anim_act_out)
            finish()
        }
    }

    private fun startAutoReturnTimer() {
        // Cancelling first means a repeat call leaves only one countdown running.
        timer?.cancel()

        // Runs five seconds in total with one-second ticks; the ticks do nothing, and only
        // onFinish acts.
        timer = object : CountDownTimer(5000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                navigateTo(
                    "/app/HomePageActivity"
                )
                overridePendingTransition(R.anim.anim_act_in, R.anim.anim_act_out)
                finish()
            }

        }
        timer?.start()
    }

    override fun onDestroy() {
        // Stops onFinish from navigating and finishing after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }
}
