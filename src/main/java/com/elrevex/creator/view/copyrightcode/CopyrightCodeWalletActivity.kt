package com.elrevex.creator.view.copyrightcode

import com.elrevex.resourcelib.utils.message.navigateTo
import com.lxj.xpopup.XPopup
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.creator.entity.ItemCopyrightCodeEntity
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.creator.widget.SingleChooseBtmDialog
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.creator.databinding.CopyrightCodeWalletBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.creator.viewmodel.copyright.CopyrightCodeViewModel
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class CopyrightCodeWalletActivity : BaseActivity<CopyrightCodeWalletBinding>() {

    /**
     * Created in initData, so every click handler uses a safe call and does nothing while this is
     * still null.
     */
    private var viewModel: CopyrightCodeViewModel? = null
    /**
     * Mirrors the input field, whether typed or chosen from the dialog, so the next dialog opens
     * with the current value preselected.
     */
    private var copyrightCode: String = ""
    /**
     * Holds the most recent code list and is refilled on each emission; dialog item positions
     * index into it.
     */
    private var codeList: ArrayList<ItemCopyrightCodeEntity> = arrayListOf()
    private var videoUrl: String = ""
    private var workId: String = ""

    override fun createBinding(): CopyrightCodeWalletBinding {
        return CopyrightCodeWalletBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        // Falls back to an empty string when the intent has no extras or no "videoUrl" entry.
        videoUrl = intent?.extras?.getString("videoUrl", "") ?: ""
        workId = (intent?.extras?.getParcelable<Parcelable>("entity") as? MyWorkListEntity)?.id ?: ""
        setViewPaddingStatus(mBinding.rootLayout, this)
        setViewPaddingNavigation(mBinding.btnGetCodeLayout, this)

        mBinding.backBtn.setOnClickListener {
            finish()
        }
        mBinding.openWebBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("webUrl", Constants.getCopyrightCodeWebUrl())
            navigateTo("/app/WebActivity", bundle)
        }
        // Sends the logged-in user's id and access token, or empty strings when there is no login
        // info; the list arrives through the getCodeList observer, which opens the dialog.
        mBinding.getCodeBtn.setOnClickListener {
            viewModel?.requestCodeList(
                UserUtils.getLoginInfo()?.id ?: "",
                UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
            )
        }
        mBinding.submitBtn.setOnClickListener {
            // Blank input only shows a toast, and no request is sent.
            if (TextUtils.isEmpty(mBinding.inputCopyrightCode.text.toString())) {
                ToastUtils.showToast(applicationContext, "请选择或输入版权码！")
                return@setOnClickListener
            }
            viewModel?.submitCode(
                mBinding.inputCopyrightCode.text.toString(),
                UserUtils.getLoginInfo()?.id ?: "",
                UserUtils.getLoginInfo()?.tokens?.access_token ?: ""
            )
        }
        mBinding.inputCopyrightCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                copyrightCode = mBinding.inputCopyrightCode.text.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mBinding.videoPreview.setupPlayer(this,videoUrl,videoUrl)
        return false
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(CopyrightCodeViewModel::class.java)
        val str = "版权码是星原平台视频作品确权的唯一认证标识，用户售卖视频作品版权或发售视频作品订阅卡，版权存证是必须前提。完成版权存证的作品，用户可通过平台第三方机构“中国版权链”获取《作品存证证书》电子版。每个版权码仅可使用一次。"
        val builder = SpannableStringBuilder(str)
        // The phrase appears in str, so the span covers that 11-character sentence from its found
        // index.
        val index = str.indexOf("每个版权码仅可使用一次", 0)
        // Shows the one-time-use notice in grey
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                // The colour is set after super, so the grey replaces the default link colour.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.color_737373)
            }
        }, index, index + "每个版权码仅可使用一次".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.agreementText.text = builder
        // The ClickableSpan only receives touches when LinkMovementMethod is set; the transparent
        // highlight hides the press flash.
        mBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.agreementText.highlightColor = Color.TRANSPARENT
        mBinding.tipsText.text =
            "1、可通过购买页面中“星原官方教学”视频订阅卡获得（如需对多个作品版权确权，可重复进行购买）\n" +
                    "2、可像周围拥有版权码好友索要，在版权确认时采用手工输入方式，对该码进行核销，对应认证相应视频作品，被索要版权码使用后对应好友用户中的订阅卡将无法将以。"
        // Each emission replaces the whole list and opens a new dialog.
        viewModel?.getCodeList()?.observe(this) {
            codeList.clear()
            codeList.addAll(it)
            showCodeDialog()
        }
        viewModel?.getSubmitSuccess()?.observe(this) { state ->
            if (state) {
                val bundle = Bundle()
                // Forwards the same entity Parcelable this screen received, plus the code
                // currently in the input field.
                bundle.putParcelable("entity", intent?.extras?.getParcelable("entity"))
                bundle.putString("code", mBinding.inputCopyrightCode.text.toString())
                navigateTo("/CreatorModule/CopyRightInfoActivity", bundle)
                // Finishing means Back from the info screen does not return here.
                finish()
            }
        }
        viewModel?.getToastMsg()?.observe(this) { errMsg ->
            ToastUtils.showToast(applicationContext, errMsg)
        }
    }

    private fun showCodeDialog() {
        // Receives the current code so the matching option can be preselected.
        val dialog = SingleChooseBtmDialog(this, copyrightCode)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        // Title, options and listener are set after show() on the same dialog instance.
        dialog.setTitle("选择版权码")
        dialog.updateOptions(codeList)
        dialog.setItemClickListener {
            // The clicked position indexes codeList, the same list that was just passed to
            // updateOptions.
            copyrightCode = codeList[it].inviteCode
            mBinding.inputCopyrightCode.setText(codeList[it].inviteCode)
        }
    }

}
