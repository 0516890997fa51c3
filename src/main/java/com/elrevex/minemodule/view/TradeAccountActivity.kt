/*
 * Shows the user's trade account: the phone number, the certified real name and ID number, and a
 * list of bank cards with a footer button for binding a new card. setupViews builds the list and
 * its footer, and links the trade-password text and card clicks to other screens. initData
 * registers observers on the view model's toast, certification and bank LiveData before it
 * requests cards and certification for the stored user id. Navigation uses openNewActivity with
 * route strings, passing the real name or the chosen card in a Bundle.
 */
package com.elrevex.minemodule.view

import com.elrevex.minemodule.adapter.BankCardAdapter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.BankCard
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.minemodule.databinding.MineActivityTradeAccountBinding
import com.elrevex.minemodule.databinding.MineFooterViewBankCardListBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.TradeAccountViewModel

class TradeAccountActivity : BaseActivity<MineActivityTradeAccountBinding>() {
    var viewModel: TradeAccountViewModel? = null
    var footerBinding: MineFooterViewBankCardListBinding? = null
    var adapter: BankCardAdapter? = null
    /**
     * Shared by reference with the adapter, so the bank observer clears and refills this same list
     * and then calls notifyDataSetChanged instead of building a new adapter.
     */
    var bankCards = arrayListOf<BankCard>()

    fun getTitleBarId(): Int = -1

    override fun createBinding(): MineActivityTradeAccountBinding {
        return MineActivityTradeAccountBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        mBinding.backView.setOnClickListener(this::onBackClick)
        mBinding.tradePwdView.apply {
            paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                isAntiAlias = true //抗锯齿
            }
            setOnClickListener(tradePwdClickListener)
        }

        adapter = BankCardAdapter(R.layout.mine_item_bank_card_layout, bankCards)
        mBinding.bankCardList.layoutManager =
            LinearLayoutManager(applicationContext)
        mBinding.bankCardList.adapter = adapter
        adapter?.setOnItemCardClick(this::onItemCardClickListener)
        footerBinding = MineFooterViewBankCardListBinding.bind(
            View.inflate(
                applicationContext,
                R.layout.mine_footer_view_bank_card_list,
                null
            )
        )

        // The footer holds the bind-card button, so its click listener is attached to the footer
        // mBinding.
        footerBinding?.root?.let { adapter?.addFooterView(it) }
        footerBinding?.bindCardButton?.setOnClickListener(bindCardClickListener)

        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(TradeAccountViewModel::class.java)
        viewModel?.toastMessage()?.apply {
            observe(this@TradeAccountActivity) {
                ToastUtils.showToast(applicationContext, it)
            }
        }
        val userInfo = UserUtils.getLoginInfo()
        // Falls back to an empty string when no login is stored; the fetches below likewise send
        // an empty id in that case.
        mBinding.phoneText.text=userInfo?.phonenumber ?: ""

        viewModel?.certificationInfo()?.apply {
            observe(this@TradeAccountActivity) {
                mBinding.nameText.text = it.indentity.real_name
                mBinding.idCardText.text = it.indentity.cert_code
            }
        }
        viewModel?.bankInfo()?.apply {
            observe(this@TradeAccountActivity) {
                bankCards.clear()
                // A null card list leaves bankCards empty after the clear, so no card rows are
                // shown, only the footer.
                it.bankCard?.apply { bankCards.addAll(this) }
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel?.fetchBankCards(UserUtils.getLoginInfo()?.id ?: "")
        viewModel?.fetchCertification(UserUtils.getLoginInfo()?.id ?: "")

    }

    override fun onResume() {
        super.onResume()
        // Certification is requested again each time the screen resumes, so the name and ID fields
        // reload after returning from another screen.
        viewModel?.fetchCertification(UserUtils.getLoginInfo()?.id ?: "")
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onBindCardClick(v: View) {
        // Does nothing until certification data has arrived; once it has, the real name is passed
        // to the bind-card screen under personRealName.
        viewModel?.certificationInfo()?.value?.apply {
            val bundle = Bundle();
            bundle.putString("personRealName", indentity.real_name)
            openNewActivity("/MineModule/BindBankCardActivity", bundle)
        }
    }

    private fun onTradePwdClick(v: View) {
        openNewActivity("/MineModule/TradePwdManagerActivity")
    }

    fun onItemCardClickListener(position: Int) {
        val bundle = Bundle()
        // The position indexes bankCards directly, so it must match the adapter's row order; the
        // footer row is not part of this list.
        bundle.putParcelable("cardInfo", bankCards[position])
        openNewActivity("/MineModule/EditBankCardActivity", bundle)
    }

    /**
     * Both listeners are property initializers, created when the activity is constructed, so they
     * already exist when setupViews passes them to the views.
     */
    private val bindCardClickListener: View.OnClickListener = View.OnClickListener {
        onBindCardClick(it)
    }

    private val tradePwdClickListener: View.OnClickListener = View.OnClickListener {
        onTradePwdClick(it)
    }

}
