package com.elrevex.chatmodule.view.coterie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityCoterieMainPageBinding
import com.elrevex.chatmodule.view.coterie.chat.CoterieChatFragment
import com.elrevex.chatmodule.view.coterie.circle.CoterieCircleFragment
import com.elrevex.chatmodule.view.coterie.group.CoterieGroupFragment
import com.elrevex.chatmodule.view.coterie.setting.SmartMsgSettingFragment
import com.valmelio.resourcelib.base.BaseActivity

/**
 * 工作台（粉丝连接）：底部 tab 切换聊天、群发、圈子、智能消息四页；页面切换时隐藏其他页
 */
class CoterieMainPageActivity : BaseActivity<ChatActivityCoterieMainPageBinding>() {

    private val fragments = arrayOfNulls<Fragment>(4)
    private var currentPosition = -1

    override fun viewBinding(): ChatActivityCoterieMainPageBinding {
        return ChatActivityCoterieMainPageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.mHomeBtmTabLayoutView.setOnItemTabClickListener { position ->
            showPage(position)
            true
        }
        showPage(0)
        mBinding.mHomeBtmTabLayoutView.switch(0)
        // each tab pads its own title under the transparent bar
        return true
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> = Pair(true, true)

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun showPage(position: Int) {
        if (position == currentPosition) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.getOrNull(currentPosition)?.let { transaction.hide(it) }
        val fragment = fragments[position]
        if (fragment == null) {
            val created = when (position) {
                0 -> CoterieChatFragment.getInstances()
                1 -> CoterieGroupFragment.getInstances()
                2 -> CoterieCircleFragment.getInstances()
                else -> SmartMsgSettingFragment.getInstances()
            }
            fragments[position] = created
            transaction.add(R.id.frameContainer, created)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        currentPosition = position
    }

    /**
     * 底部 tab 的未读数
     */
    fun updateBtmMenuUnReadCount(pos: Int, count: Int) {
        mBinding.mHomeBtmTabLayoutView.updateUnReadCount(pos, count)
    }
}
