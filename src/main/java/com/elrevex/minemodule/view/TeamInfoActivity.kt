/*
 * Shows the logged-in user's team as a header and a member list; the header has a blurred and a
 * plain avatar, the nickname and the totals. setupViews wires the back button and hides the empty
 * placeholder. initData creates the view model and starts both fetches with the stored login's id
 * and token. It then registers observers that fill the header and the list whenever each LiveData
 * emits.
 */
package com.elrevex.minemodule.view

import android.graphics.Paint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.minemodule.entity.MyTeamInfo
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityTeamInfoBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import com.elrevex.minemodule.viewmodel.TeamInfoViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
class TeamInfoActivity : BaseActivity<MineActivityTeamInfoBinding>() {
    /**
     * Backing list handed to the members view; every members emission clears and refills this same
     * list instead of replacing it.
     */
    var teamMembers = arrayListOf<MyTeamInfo>()
    private var viewModel: TeamInfoViewModel? = null

    fun getTitleBarId(): Int = -1

    override fun createBinding(): MineActivityTeamInfoBinding {
        return MineActivityTeamInfoBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.backView.setOnClickListener(this::onBackClick)
        //设置团队成员列表空样式。
        mBinding.root.findViewById<View>(R.id.empty_layout_view).visibility=View.GONE
        setViewPaddingNavigation(mBinding.teamGroupView, this)
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TeamInfoViewModel::class.java)
        // Without login info the method returns here, so no request is sent, no observer is
        // registered and the screen keeps its layout defaults.
        val userInfo = UserUtils.getLoginInfo() ?: return
        mBinding.ruleText.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            isAntiAlias = true //抗锯齿
        }
        viewModel?.fetchTeamInfo(userInfo.id, userInfo.tokens.access_token)
        viewModel?.fetchTeamMembers(userInfo.id, userInfo.tokens.access_token, userInfo.id)
        viewModel?.teamInfoData()?.apply {
            observe(this@TeamInfoActivity) {
                // The same avatar URL is loaded twice: once as a bitmap blurred with radius 35 for
                // the background, and once unchanged for the avatar view.
                Glide.with(this@TeamInfoActivity)
                    .asBitmap().load(it.avatarurl)
                    .transform(BlurTransformation(35))
                    .into(mBinding.avatarBackground)
                Glide.with(this@TeamInfoActivity)
                    .load(it.avatarurl)
                    .into(mBinding.avatarView)
                mBinding.nicknameText.text = it.nickname
                // Counts that come back null are shown as 0, both in this summary sentence and in
                // the two number fields below.
                mBinding.groupSummaryText.text =
                    "您的团队人数已经达到 ${it.member_countall ?: 0}" +
                            " 人，总获取积分数量为 ${it.integral_frommember ?: 0} 分"
                mBinding.integralText.text = "${it.integral_frommember ?: 0}"
                mBinding.memberCountText.text = "${it.member_countall ?: 0}"
            }
        }
        viewModel?.membersData()?.apply {
            observe(this@TeamInfoActivity) {
                teamMembers.clear()
                teamMembers.addAll(it)
                mBinding.teamMembersView.setData(teamMembers)
                // An empty list shows the placeholder that setupViews hid; one or more members
                // hide it again.
                mBinding.root.findViewById<View>(R.id.empty_layout_view)
                    .visibility= if (teamMembers.size>=1) View.GONE else View.VISIBLE
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
