package com.valmelio.creator.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.MiniProgramLauncher
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.creator.entity.AddSpecialEntity
import com.valmelio.creator.databinding.CreatorActivityWorkAuditBinding
import com.valmelio.creator.viewmodel.CreateSpecialViewModel

class WorkAuditActivity : BaseActivity<CreatorActivityWorkAuditBinding>() {

    /**
     * A missing extra becomes an empty id, which is still passed to loadWorkAudit.
     */
    private var specialId = ""

    /**
     * The view model is created on first use in initData. ViewModelProvider scopes it to this
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CreateSpecialViewModel::class.java] }

    override fun createBinding(): CreatorActivityWorkAuditBinding {
        return CreatorActivityWorkAuditBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColor():Int = Color.WHITE

    @SuppressLint("SetTextI18n")
    override fun initData() {
        specialId = intent.getStringExtra("specialId") ?: ""
        // With no login info the method returns before any listener or observer is set, so even
        // the back button stays inert.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel.loadWorkAudit(userInfo.id, userInfo.tokens.access_token, specialId)
        mBinding.apply {
            // 返回
            backView.setOnClickListener {
                onBackClick(it)
            }
            refreshView.setOnClickListener {
                onRefreshClick(it)
            }
            // 版权身份信息
            copyrightView.apply {
                // While the view stays disabled, the click listener below does not fire.
                isEnabled = false
                setOnClickListener {
                    onCopyrightClick(it)
                }
            }
            // 创建专辑
            createSpecialView.setOnClickListener {
                onCreateSpecialClick(it)
            }
        }
        // Because it observes with this activity as owner, messages are delivered only while the
        // screen is at least started.
        viewModel.getToastMessage().observe(this, WorkAuditActivityObserver {
            // This is an unchecked cast, and the emitted value must be a Pair. A null second
            // element is shown as an empty string.
            val msg = it as Pair<String, String>
            Toast.makeText(this@WorkAuditActivity, msg.second ?: "", Toast.LENGTH_SHORT).show()
        })
        viewModel.getSpecialInfo().observe(this, WorkAuditActivityObserver {
            // If the stream emits anything other than AddSpecialEntity, this unchecked cast throws
            // ClassCastException.
            val specialInfo = it as AddSpecialEntity
            mBinding.apply {
                // A null profileImg is passed to the loader as an empty string.
                ivCover.loadImage(specialInfo.profileImg ?: "")
                nameText.text = specialInfo.name
                profileText.text = specialInfo.profileStr
                timeText.text = "提交时间：${specialInfo.updateTime}"
            }
        })
    }

    /**
     * 点击事件
     */
    fun onBackClick(view: View) {
        finish()
    }

    fun onRefreshClick(view: View) {
        // No user or special id is passed here. The refresh relies on state already held by the
        // view model.
        viewModel.refresh()
    }


    fun onCopyrightClick(view: View) {
        openNewActivity("/CreatorModule/CopyrightIdentityActivity")
    }

    fun onCreateSpecialClick(view: View) {
        openNewActivity("/CreatorModule/CreateSpecialActivity")
    }

    override fun setupViews() = true
}
