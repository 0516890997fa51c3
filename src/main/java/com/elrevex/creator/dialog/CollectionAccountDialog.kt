/*
 * Bottom popup that collects bank collection details from three text fields and hands them to a
 * caller-supplied callback. Each field's text watcher rewrites one flag of a shared LiveData
 * triple of non-empty checks, and an observer turns that triple into the confirm button's enabled
 * state. The observer is attached with observeForever in onCreate and detached in onDismiss. The
 * chainable setters write straight into the bound views, so they only take effect after onCreate
 * has created the binding.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.creator.R
import com.elrevex.oldprojectmodule.databinding.CreatorDialogAccountCollectionBinding

class CollectionAccountDialog(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView; every use goes through safe calls, so setters
     * called before onCreate change nothing.
     */
    private var binding: CreatorDialogAccountCollectionBinding? = null

    /**
     * First flag tracks itemBackAccount, second itemBankCreator, third itemBankSite; the value
     * starts null, so any flag not yet set reads as false.
     */
    private var validState = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    private val validObserver = Observer<Triple<Boolean, Boolean, Boolean>> {
        updateConfirmButton(it)
    }

    private var onSureClickListener: ((accountName: String, accountNumber: String, accountDeposit: String, accountSite: String) -> Unit)? = null

    override fun getImplLayoutId() = R.layout.creator_dialog_account_collection

    override fun onCreate() {
        super.onCreate()
        binding = CreatorDialogAccountCollectionBinding.bind(popupImplView)
        binding?.shareTitle?.text = "添加收款信息"
        binding?.tvExample?.text = Html.fromHtml("<font color='#C50303'>*格式示例：</font>山东省潍坊市潍坊和平路支行")
        binding?.closeBtn?.setOnClickListener { onCancelClick(it) }
        binding?.btnSure?.setOnClickListener { onConfirmClick(it) }
        // observeForever needs no lifecycle owner, so the observer stays attached until onDismiss
        // removes it.
        validState.observeForever(validObserver)
        binding?.itemBackAccount?.addTextChangedListener {
            // Each watcher rebuilds the triple, replacing only its own flag and copying the other
            // two; typing into itemBackAccount while the others are empty gives (true, false,
            // false), so the button stays disabled.
            validState.setValue(
                Triple(
                    !TextUtils.isEmpty(binding?.itemBackAccount?.text) ,
                    validState.value?.second ?: false,
                    validState.value?.third ?: false
                )
            )
        }
        binding?.itemBankCreator?.addTextChangedListener {
            validState.setValue(
                Triple(
                    validState.value?.first ?: false,
                    !TextUtils.isEmpty(binding?.itemBankCreator?.text) ,
                    validState.value?.third ?: false
                )
            )
        }
        binding?.itemBankSite?.addTextChangedListener {
            validState.setValue(
                Triple(
                    validState.value?.first ?: false,
                    validState.value?.second ?: false,
                    !TextUtils.isEmpty(binding?.itemBankSite?.text)
                )
            )
        }
    }

    override fun onDismiss() {
        // Balances the observeForever in onCreate so the LiveData no longer holds this popup's
        // observer after dismissal.
        validState.removeObserver(validObserver)
        super.onDismiss()
    }

    private fun updateConfirmButton(data: Triple<Boolean, Boolean, Boolean>) {
        // Enabled only when all three fields are non-empty; clearing any one field disables it
        // again.
        binding?.btnSure?.isEnabled = data.first && data.second && data.third
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onSureClickListener?.let {
            // Arguments go in this order: label text, itemBackAccount, itemBankCreator,
            // itemBankSite, with "" for a missing view; the popup is not dismissed here.
            it.invoke(binding?.tvNameLabel?.text?.toString() ?: "",binding?.itemBackAccount?.text?.toString() ?: "",binding?.itemBankCreator?.text?.toString() ?: "", binding?.itemBankSite?.text?.toString() ?: "")
        }
    }

    fun setAccountName(name: String): CollectionAccountDialog {
        // setText fires the text watcher on itemBankCreator, so prefilling also updates the second
        // validity flag.
        binding?.itemBankCreator?.setText(name)
        return this
    }

    fun setSite(site: String): CollectionAccountDialog {
        binding?.itemBankSite?.setText(site)
        return this
    }

    fun setAccountNumber(num: String): CollectionAccountDialog {
        binding?.itemBackAccount?.setText(num)
        return this
    }

    fun setNameLabel(name:String):CollectionAccountDialog{
        binding?.tvNameLabel?.text = name
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained.
     */
    fun setOnSureClickListener(onSureClickListener: (accountName: String, accountNumber: String,  accountDeposit: String, accountSite: String) -> Unit) {
        this.onSureClickListener = onSureClickListener
    }

    fun setTitle(title: String): CollectionAccountDialog {
        binding?.shareTitle?.text = title
        return this
    }
}
