package com.elrevex.minemodule.view

import android.graphics.Paint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.minemodule.entity.MyTeamInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import databinding.ActivityTeamInfoBinding
import transformation.BlurTransformation
import viewmodel.TeamInfoViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class TeamInfoActivity : BaseActivity<ActivityTeamInfoBinding>() {
    var teamMembers = arrayListOf<MyTeamInfo>()
    private var viewModel: TeamInfoViewModel? = null

    override fun getTitleBarId(): Int = -1

    override fun inflateBinding(): ActivityTeamInfoBinding {
        return ActivityTeamInfoBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        binding.backView.setOnClickListener(this::onBackClick)
        //设置团队成员列表空样式。
        binding.root.findViewById<View>(R.id.empty_layout_view).visibility=View.GONE
        setViewPaddingNavigation(binding.teamGroupView, this)
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TeamInfoViewModel::class.java)
        // Without login info, the method returns before styling, fetching or observing, so the
        // screen stays unpopulated.
        val userInfo = UserUtils.getLoginInfo() ?: return
        binding.ruleText.paint.apply {
            // Assigning flags replaces every paint flag, including anti-aliasing, so it is turned
            // back on in the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            isAntiAlias = true //抗锯齿
        }
        viewModel?.fetchTeamInfo(userInfo.id, userInfo.tokens.access_token)
        viewModel?.fetchTeamMembers(userInfo.id, userInfo.tokens.access_token, userInfo.id)
        viewModel?.teamInfoData()?.apply {
            observe(this@TeamInfoActivity) {
                Glide.with(this@TeamInfoActivity)
                    .asBitmap().load(it.avatarurl)
                    .transform(BlurTransformation(35))
                    .into(binding.avatarBackground)
                Glide.with(this@TeamInfoActivity)
                    .load(it.avatarurl)
                    .into(binding.avatarView)
                binding.nicknameText.text = it.nickname
                binding.groupSummaryText.text =
                    "您的团队人数已经达到 ${it.member_countall ?: 0}" +
                            " 人，总获取积分数量为 ${it.integral_frommember ?: 0} 分"
                binding.integralText.text = "${it.integral_frommember ?: 0}"
                binding.memberCountText.text = "${it.member_countall ?: 0}"
            }
        }
        viewModel?.membersData()?.apply {
            observe(this@TeamInfoActivity) {
                // Clearing first makes each emission replace the list rather than append to it.
                teamMembers.clear()
                teamMembers.addAll(it)
                binding.teamMembersView.setData(teamMembers)
                binding.root.findViewById<View>(R.id.empty_layout_view)
                    .visibility= if (teamMembers.size>=1) View.GONE else View.VISIBLE
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
