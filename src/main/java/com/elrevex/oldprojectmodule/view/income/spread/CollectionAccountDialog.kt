/*
 * Collects payout account details in a bottom popup: holder name, account number, bank and branch.
 * When the confirm button is tapped, it passes them to a registered callback. Text watchers on the
 * account, bank and branch fields each update one slot of a three-flag LiveData. An observer
 * enables the button only when all three flags are true, and the holder name is never checked. The
 * observer is attached forever in onCreate and removed in onDismiss. The chainable setters write
 * through the binding, so they only have an effect after onCreate has bound the views.
 */
package com.elrevex.oldprojectmodule.view.income.spread

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogAccountCollectionBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * @description: 收款账户Dialog
 **/
class CollectionAccountDialog(context:Context) : BottomPopupView(context) {

    private var mBinding: CreatorDialogAccountCollectionBinding? = null
    /**
     * Receives the holder name, account number, bank and branch in that order, and a null field
     * text is passed as an empty string.
     */
    private var onSureClickListener: ((String, String, String, String) -> Unit)? =
        null
    /**
     * Holds the non-empty flags for the account, bank and branch fields. It starts with no value,
     * so the button keeps its layout state until a watched field first changes.
     */
    private val inputObs: MutableLiveData<Triple<Boolean, Boolean, Boolean>> = MutableLiveData()


    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_account_collection
    }


    override fun onCreate() {
        super.onCreate()

        // popupImplView is the inflated getImplLayoutId layout, and binding it here makes mBinding
        // non-null for the chainable setters.
        mBinding = CreatorDialogAccountCollectionBinding.bind(popupImplView)
        mBinding?.apply {
            mBinding?.shareTitle?.text = "添加收款信息"
            mBinding?.tvExample?.text = Html.fromHtml("<font color='#C50303'>*格式示例：</font>山东省潍坊市潍坊和平路支行" )
            closeBtn.setOnClickListener {
                dismiss()
            }
            // Does nothing until registerSureClickListener has been called, and the popup stays
            // open after the callback runs.
            btnSure.setOnClickListener {
                onSureClickListener?.invoke(
                    mBinding?.itemPersonName?.text?.toString()?:"",
                    mBinding?.itemBackAccount?.text?.toString()?:"",
                    mBinding?.itemBankCreator?.text?.toString()?:"",
                    mBinding?.itemBankSite?.text?.toString()?:"",
                )
            }
        }

        inputObs.observeForever(mObserver)
        mBinding?.itemBackAccount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Each watcher replaces only its own slot and copies the other two from the current
            // value, defaulting to false. For example, (true, true, false) becomes (true, true,
            // true) once the branch field gets text, which enables the button.
            override fun afterTextChanged(s: Editable) {
                inputObs.value = Triple(
                    !TextUtils.isEmpty(mBinding?.itemBackAccount?.text),
                    inputObs.value?.second ?: false,
                    inputObs.value?.third ?: false
                )
            }
        })

        mBinding?.itemBankCreator?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                inputObs.value = Triple(
                    inputObs.value?.first ?: false,
                    !TextUtils.isEmpty(mBinding?.itemBankCreator?.text),
                    inputObs.value?.third ?: false
                )
            }
        })

        mBinding?.itemBankSite?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                inputObs.value = Triple(
                    inputObs.value?.first ?: false,
                    inputObs.value?.second ?: false,
                    !TextUtils.isEmpty(mBinding?.itemBankSite?.text)
                )
            }
        })
    }


    override fun onDismiss() {
        // Pairs with observeForever in onCreate; without this call the LiveData keeps holding the
        // observer, and through it this popup.
        inputObs.removeObserver(mObserver)
        super.onDismiss()
    }

    /**
     * Declared after onCreate but initialised at construction, so it already exists when onCreate
     * registers it.
     */
    private val mObserver = Observer<Triple<Boolean, Boolean, Boolean>> {
        mBinding?.btnSure?.isEnabled = it.first && it.second && it.third
    }

    fun title(title: String): CollectionAccountDialog {
        mBinding?.shareTitle?.text = title
        return this
    }

    fun personName(name: String): CollectionAccountDialog {
        mBinding?.itemPersonName?.setText(name)
        return this
    }

    fun cardNum(num: String): CollectionAccountDialog {
        // setText fires the field's watcher, so filling in this field also refreshes the button
        // state.
        mBinding?.itemBackAccount?.setText(num)
        return this
    }

    fun bankCreator(name: String): CollectionAccountDialog {
        mBinding?.itemBankCreator?.setText(name)
        return this
    }

    fun bankSite(site: String): CollectionAccountDialog {
        mBinding?.itemBankSite?.setText(site)
        return this
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun registerSureClickListener(onSureClickListener: (String, String, String, String) -> Unit) {
        this.onSureClickListener = onSureClickListener

    }

}
