/*
 * Bottom popup form that collects a bank account number, a payee name and a bank site, shows a
 * holder name set by the caller, and passes all four strings to a callback supplied by the caller.
 * Each of the three edit fields has a text watcher that rewrites one slot of a shared LiveData
 * triple of non-empty flags. A forever observer turns that triple into the sure button's enabled
 * state. The view binding exists only after onCreate has run, so the chainable setters take effect
 * only from then on, and prefilling a field through them goes through the same watchers. The
 * observer is registered in onCreate and removed in onDismiss.
 */
package com.elrevex.minemodule.dialog.account

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elrevex.minemodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.minemodule.databinding.MineDialogAccountCollectionBinding

class CollectionAccountDialog(context: Context) : BottomPopupView(context) {
    /**
     * Null until onCreate binds the popup view; every access uses a safe call, so calls made
     * before then do nothing.
     */
    private var binding: MineDialogAccountCollectionBinding? = null
    /**
     * Receives the holder name, account number, payee name and bank site, in that order.
     */
    private var sureClickListener: ((String, String, String, String) -> Unit)? = null

    // Whether the account number, payee name and bank site fields are filled in
    private var stateLiveData = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()
    /**
     * Example: once only the account number is typed the triple is (true, false, false) and the
     * button stays disabled; it becomes enabled once all three fields are non-empty. Until the
     * first edit the LiveData has no value, so the observer does not run and the button keeps the
     * state set in its layout.
     */
    private var stateObserver = Observer<Triple<Boolean, Boolean, Boolean>> {
        binding?.sureButton?.isEnabled = it.first && it.second && it.third
    }

    override fun getImplLayoutId(): Int {
        return R.layout.mine_dialog_account_collection
    }

    override fun onCreate() {
        super.onCreate()
        binding = MineDialogAccountCollectionBinding.bind(popupImplView)
        binding?.run {
            titleText.text = "添加收款信息"
            formatHint.text = Html.fromHtml("<font color='#C50303'>*格式示例：</font>山东省潍坊市潍坊和平路支行")
            closeIcon.setOnClickListener(::onCancelClick)
            sureButton.setOnClickListener(::onSureClick)
        }
        // observeForever needs no lifecycle owner, so the matching removeObserver in onDismiss is
        // what detaches it.
        stateLiveData.observeForever(stateObserver)
        binding?.run {
            accountNumEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    stateLiveData.apply {
                        // Only the first slot is recomputed; the other two are carried over from
                        // the current value, or become false when no value has been set yet.
                        value = Triple(
                            !TextUtils.isEmpty(binding?.accountNumEdit?.text),
                            value?.second ?: false,
                            value?.third ?: false
                        )
                    }
                }
            })
            payeeNameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    stateLiveData.apply {
                        value = Triple(
                            value?.first ?: false,
                            !TextUtils.isEmpty(binding?.payeeNameEdit?.text),
                            value?.third ?: false
                        )
                    }
                }
            })
            bankSiteEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    stateLiveData.apply {
                        value = Triple(
                            value?.first ?: false,
                            value?.second ?: false,
                            !TextUtils.isEmpty(binding?.bankSiteEdit?.text)
                        )
                    }
                }
            })
        }

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // Each value falls back to an empty string when the binding is null; the popup stays open,
        // so closing it is up to the callback.
        sureClickListener?.invoke(
            binding?.holderNameText?.text?.toString() ?: "",
            binding?.accountNumEdit?.text?.toString() ?: "",
            binding?.payeeNameEdit?.text?.toString() ?: "",
            binding?.bankSiteEdit?.text?.toString() ?: ""
        )
    }

    fun setHolderName(name: String): CollectionAccountDialog {
        binding?.holderNameText?.text = name
        return this
    }

    fun setBankSite(site: String): CollectionAccountDialog {
        // setText fires the field's watcher, so a prefilled site also updates the button state.
        binding?.bankSiteEdit?.setText(site)
        return this
    }

    fun setPayeeName(name: String): CollectionAccountDialog {
        binding?.payeeNameEdit?.setText(name)
        return this
    }

    fun setAccountNum(num: String): CollectionAccountDialog {
        binding?.accountNumEdit?.setText(num)
        return this
    }

    fun setSureClickListener(onSureClickListener: (String, String, String, String) -> Unit) {
        this.sureClickListener = onSureClickListener
    }

    fun setTitle(title: String): CollectionAccountDialog {
        binding?.titleText?.text = title
        return this
    }

    override fun onDismiss() {
        stateLiveData.removeObserver(stateObserver)
        super.onDismiss()
    }
}
