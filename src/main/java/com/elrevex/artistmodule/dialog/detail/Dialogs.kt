/*
 * Builds the detail page's small dialogs as subclasses of DetailDialog. In each one, bind fills
 * the title, the message and any link texts and picks the two button labels, while onConfirm,
 * onCancel and onLink pass taps on to whatever listener was set through a setter. Factory methods
 * in the companion objects store their values with args under string keys, and bind and onConfirm
 * read them back under the same keys with arg, number or getInt. The common form `listener?.x() ?:
 * dismiss()` closes the dialog only when no listener is set, because a Unit result is never null.
 * CollectDialog and OptionDialog check the entered amount before the listener hears of it.
 */
package com.elrevex.artistmodule.dialog.detail

import androidx.fragment.app.FragmentManager
import com.elrevex.artistmodule.R

/** Told after a snap-buy went through: the order waits for payment. */
class TipDialog : DetailDialog() {
    /**
     * Null until setListener runs. While it stays null, the button just closes the dialog.
     */
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_tip_snapped))
        buttons(null, R.string.artist_record_know)
    }

    /**
     * When a listener is set, dismiss is skipped, so the listener has to close the dialog itself
     * if it should close.
     */
    override fun onConfirm() = listener?.invoke() ?: dismiss()

    companion object {
        fun newInstance() = TipDialog()
    }
}

/**
 * With a buyer and an amber: that amber was bought by that buyer. Without names, a caller that answers both buttons
 * ([Callback]) offers the service line, to call or to ask online; any other: trading needs a real-name certification
 * first.
 */
class ConfirmDialog : DetailDialog() {
    /**
     * Setting a Callback changes both the texts bind chooses and how cancel behaves. cancel has an
     * empty default, so an implementer can answer only the confirm button.
     */
    interface Callback {
        fun onConfirm()
        fun cancel() {}
    }

    interface ConfirmDialogListener {
        fun onConfirmClick()
    }

    interface Listener {
        fun onDismiss()
    }

    /**
     * Any number of these four can be set at once. onConfirm tells each one that is set, in this
     * order.
     */
    private var callback: Callback? = null
    private var confirmListener: ConfirmDialogListener? = null
    private var dismissListener: Listener? = null
    private var onConfirm: (() -> Unit)? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setListener(listener: ConfirmDialogListener) {
        confirmListener = listener
    }

    /**
     * The two setListener overloads are chosen by the argument's interface type. An object that
     * implements both ConfirmDialogListener and Listener would make the call ambiguous.
     */
    fun setListener(listener: Listener) {
        dismissListener = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun bind() {
        // The generic tip title comes first, and only the service-line branch overwrites it.
        show(R.id.tv_title, getString(R.string.artist_tip))
        val buyer = arg("buyer")
        // callback is read when bind runs, so setCallback must come before that. For example,
        // newInstance() plus setCallback gives the call title and the online/now buttons, while
        // newInstance() alone gives the certification prompt.
        if (buyer == null && callback != null) {
            show(R.id.tv_title, getString(R.string.artist_call_title))
            show(R.id.tv_message, getString(R.string.artist_call_message))
            buttons(R.string.artist_call_online, R.string.artist_call_now)
        } else if (buyer == null) {
            show(R.id.tv_message, getString(R.string.artist_certify_first))
            buttons(R.string.artist_cancel, R.string.artist_go_certify)
        } else {
            // buyer is non-null in this branch. A missing amber name leaves an empty slot in the
            // bought-by text.
            show(R.id.tv_message, getString(R.string.artist_bought_by, arg("amber") ?: "", buyer))
            buttons(R.string.artist_cancel, R.string.artist_record_ok)
        }
    }

    override fun onConfirm() {
        // Nothing here dismisses, so a listener must close the dialog when that is wanted.
        callback?.onConfirm()
        confirmListener?.onConfirmClick()
        // This is the nullable lambda property named onConfirm, not a recursive call of this
        // method.
        onConfirm?.invoke()
    }

    override fun onCancel() {
        // Callback.cancel is told first, and a dismiss listener then takes over the closing. The
        // dialog closes itself only when neither is set. With only a callback, the dialog stays
        // open unless Callback.cancel closes it.
        callback?.cancel()
        val listener = dismissListener
        if (listener != null) listener.onDismiss() else if (callback == null) dismiss()
    }

    companion object {
        fun newInstance() = ConfirmDialog()
        /**
         * A non-null buyer sends bind down the bought-by branch, whether or not a callback is set.
         */
        fun newInstance(buyer: String, amber: String) = ConfirmDialog().apply { args("buyer" to buyer, "amber" to amber) }
    }
}

/**
 * A purchase request (求购): the highest offer so far and the usable deposit, an offer to enter, the rules, and the deposit
 * to pay. An offer that does not beat the highest one is refused.
 */
class CollectDialog : DetailDialog() {
    interface SelectionDialogListener {
        fun onAmountSelected(money: Int)
        fun onFirstLinkClick()
        fun onSecondLinkClick()
    }

    interface CollectDialogListener {
        fun onGuaranteeClick()
    }

    /**
     * The two listener forms are separate. selection gets the amount and the first two links, and
     * collect gets only the third link.
     */
    private var selection: SelectionDialogListener? = null
    private var collect: CollectDialogListener? = null

    fun setListener(listener: SelectionDialogListener) {
        selection = listener
    }

    fun setListener(listener: CollectDialogListener) {
        collect = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_want_button_5))
        // Missing values show as 0 and 0.0. Bundle.getInt already gives 0 for an absent key, and
        // the Elvis covers a null arguments bundle.
        show(R.id.tv_message, getString(R.string.artist_collect_info, arguments?.getInt("top") ?: 0, number("useable") ?: 0.0))
        amountField(getString(R.string.artist_offer_hint))
        show(R.id.tv_link1, getString(R.string.artist_collect_rule))
        show(R.id.tv_link2, getString(R.string.artist_deposit_rule))
        show(R.id.tv_link3, getString(R.string.artist_pay_deposit))
        buttons(R.string.artist_cancel, R.string.artist_submit_offer)
    }

    override fun onConfirm() {
        // This reads the stored top again rather than a value kept from bind. newInstance stored a
        // null topAmount as 0.
        val top = arguments?.getInt("top") ?: 0
        val amount = enteredAmount()
        // The offer must be strictly above the top. With top 500, entering 500 is refused and 501
        // goes on. A null from enteredAmount is refused as well, and the listener is not told.
        if (amount == null || amount <= top) {
            refuse(getString(R.string.artist_offer_too_low, top))
            return
        }
        // A valid offer does not close the dialog here, so closing is up to the listener.
        selection?.onAmountSelected(amount)
    }

    override fun onLink(which: Int) {
        // Only 1, 2 and 3 are handled, and any other value does nothing.
        when (which) {
            1 -> selection?.onFirstLinkClick()
            2 -> selection?.onSecondLinkClick()
            3 -> collect?.onGuaranteeClick()
        }
    }

    companion object {
        /**
         * topAmount is stored as 0 when null, so the comparison in onConfirm always has a number
         * to compare against.
         */
        fun newInstance(depositUseable: Double?, totalAmount: Int?, topAmount: Int?, creditLimit: Double?) =
            CollectDialog().apply { args("useable" to depositUseable, "total" to totalAmount, "top" to (topAmount ?: 0), "limit" to creditLimit) }
    }
}

/**
 * A sealed (Vickrey) bid: the starting price and the usable deposit, a bid to enter, the rules and agreement, and the
 * deposit to pay. A bid below the starting price is refused.
 */
class OptionDialog : DetailDialog() {
    interface OptionListener {
        fun onSelected(position: Int)
        fun onOpenRule()
        fun onOpenAgreement()
        fun onGuaranteeOrder()
    }

    private var listener: OptionListener? = null

    fun setListener(listener: OptionListener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_sealed_price_title))
        show(R.id.tv_message, getString(R.string.artist_option_info, arguments?.getInt("start") ?: 0, number("useable") ?: 0.0))
        amountField(getString(R.string.artist_bid_hint))
        show(R.id.tv_link1, getString(R.string.artist_auction_rule))
        show(R.id.tv_link2, getString(R.string.artist_auction_agreement))
        show(R.id.tv_link3, getString(R.string.artist_pay_deposit))
        buttons(R.string.artist_cancel, R.string.artist_specials_button_want_mine_price)
    }

    override fun onConfirm() {
        // Unlike CollectDialog, the bound is inclusive. With start 1000, 999 is refused and 1000
        // is accepted.
        val start = arguments?.getInt("start") ?: 0
        val amount = enteredAmount()
        if (amount == null || amount < start) {
            refuse(getString(R.string.artist_bid_too_low, start))
            return
        }
        // The bid amount travels as the position argument of onSelected.
        listener?.onSelected(amount)
    }

    override fun onLink(which: Int) {
        when (which) {
            1 -> listener?.onOpenRule()
            2 -> listener?.onOpenAgreement()
            3 -> listener?.onGuaranteeOrder()
        }
    }

    companion object {
        fun newInstance(depositUseable: Double?, totalAmount: Int?, startingPrice: Int?, creditLimit: Double?) =
            OptionDialog().apply { args("useable" to depositUseable, "total" to totalAmount, "start" to (startingPrice ?: 0), "limit" to creditLimit) }
    }
}

/** Confirms a sealed bid: once made it can't be taken back. */
class ChoiceDialog : DetailDialog() {
    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_bid_final))
        buttons(R.string.artist_cancel, R.string.artist_record_ok)
    }

    /**
     * A set listener must close the dialog itself, because dismiss runs only without one.
     */
    override fun onConfirm() = listener?.onConfirm() ?: dismiss()

    companion object {
        fun newInstance() = ChoiceDialog()
    }
}

/** The sealed auction's rules; going on reads the user's own bid and deposit. */
class BuyDialog : DetailDialog() {
    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_sealed_price_title))
        show(R.id.tv_message, getString(R.string.artist_sealed_rule))
        buttons(R.string.artist_cancel, R.string.artist_specials_button_want_mine_price)
    }

    /**
     * The same rule holds here: dismiss runs only when no listener is set.
     */
    override fun onConfirm() = listener?.onConfirm() ?: dismiss()

    companion object {
        fun getInstance() = BuyDialog()
    }
}

/**
 * An order that waits for the user's payment. Its buttons go to the payment and to customer service; each listener form
 * answers the pair it knows.
 */
class PayOrderDialog : DetailDialog() {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Every method has an empty default, so an implementer overrides only what it needs. The pay
     * button brings both onConfirm and onPayClick, and the service button brings both onAddress
     * and onServiceClick.
     */
    interface PayOrderDialogListener {
        fun onConfirm() {}
        fun onAddress() {}
        fun onPayClick() {}
        fun onServiceClick() {}
    }

    private var listener: Listener? = null
    private var payListener: PayOrderDialogListener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setListener(listener: PayOrderDialogListener) {
        payListener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_order_to_pay))
        // Only non-null, non-empty parts are joined. Name "Amber" with special "Spring" gives
        // "Amber · Spring", name "Amber" with an empty special gives "Amber", and neither part
        // gives an empty message.
        show(R.id.tv_message, listOfNotNull(arg("name"), arg("special")).filter { it.isNotEmpty() }.joinToString(" · "))
        // The service label takes the first slot, the one the other dialogs here give to cancel,
        // which is why onCancel forwards to the service methods.
        buttons(R.string.artist_contact_service, R.string.artist_want_button_2)
    }

    override fun onConfirm() {
        listener?.onConfirm()
        // Both listener forms may be set, and each is told. A PayOrderDialogListener gets both of
        // its pay-side methods, one after the other.
        payListener?.apply { onConfirm(); onPayClick() }
        // The dialog closes itself only when no listener of either form is set.
        if (listener == null && payListener == null) dismiss()
    }

    override fun onCancel() {
        listener?.onCancel()
        payListener?.apply { onAddress(); onServiceClick() }
        // This mirrors onConfirm: the dialog closes only when neither listener form is set.
        if (listener == null && payListener == null) dismiss()
    }

    companion object {
        fun newInstance() = PayOrderDialog()
        fun newInstance(type: String, name: String?, special: String?) = PayOrderDialog().apply { args("type" to type, "name" to name, "special" to special) }
    }
}

/** Asks before the user's purchase request is withdrawn. */
class BuyConfirmDialog : DetailDialog() {
    interface BuyConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    private var listener: BuyConfirmListener? = null

    fun setListener(listener: BuyConfirmListener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_cancel_offer_ask))
        buttons(R.string.artist_cancel, R.string.artist_record_ok)
    }

    /**
     * Each button goes to its listener method when a listener is set, and otherwise closes the
     * dialog.
     */
    override fun onConfirm() = listener?.onConfirm() ?: dismiss()

    override fun onCancel() = listener?.cancel() ?: dismiss()

    companion object {
        fun newInstance() = BuyConfirmDialog()
    }
}

/** The seller took the user's request: buy before the close time, or withdraw the request. */
class OfferTakenDialog : DetailDialog() {
    /**
     * This has the same shape as BuyConfirmDialog.BuyConfirmListener but is a separate type. A
     * caller must implement the one nested in the dialog it shows.
     */
    interface BuyConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    private var listener: BuyConfirmListener? = null

    fun setListener(listener: BuyConfirmListener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_artist_make_sure_purchase))
        // A null close time leaves an empty slot in the message.
        show(R.id.tv_message, getString(R.string.artist_offer_taken, arg("close") ?: ""))
        buttons(R.string.artist_withdraw_offer, R.string.artist_artist_make_sure_purchase)
    }

    override fun onConfirm() = listener?.onConfirm() ?: dismiss()

    override fun onCancel() = listener?.cancel() ?: dismiss()

    companion object {
        fun newInstance(closeTime: String?) = OfferTakenDialog().apply { args("close" to closeTime) }
    }
}

/** The collection card of the amber, to share. */
class CardFormDialog : DetailDialog() {
    interface CardFormListener {
        fun onShare()
    }

    private var listener: CardFormListener? = null

    fun setListener(listener: CardFormListener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_card))
        buttons(R.string.artist_cancel, R.string.artist_share)
    }

    /**
     * The share tap goes to the listener, and only without one does it close the dialog.
     */
    override fun onConfirm() = listener?.onShare() ?: dismiss()

    companion object {
        fun newInstance() = CardFormDialog()
    }
}

/** The share text of the amber, to copy. */
class ShareDialog : DetailDialog() {
    interface Listener {
        fun onShare()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_share))
        show(R.id.tv_message, arg("title"))
        buttons(R.string.artist_cancel, R.string.artist_copy_link)
    }

    override fun onConfirm() = listener?.onShare() ?: dismiss()

    companion object {
        fun newInstance(title: String?) = ShareDialog().apply { args("title" to title) }
    }
}

/** The entrustment of the amber: its price, term and end. */
class EntrustInfoDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_want_button_7))
        show(R.id.tv_message, getString(R.string.artist_entrust_info, arg("price") ?: "", arg("term") ?: "", arg("end") ?: ""))
        buttons(null, R.string.artist_record_ok)
    }

    companion object {
        /**
         * The values arrive as Any? and are stored by args. bind shows an empty string for any
         * value that arg gives back as null.
         */
        fun newInstance(price: Any?, term: Any?, end: Any?) = EntrustInfoDialog().apply { args("price" to price, "term" to term, "end" to end) }
    }
}

/** Votes for the amber (as many as entered), or shares it to win votes. */
class VoteDialog : DetailDialog() {
    interface VoteListener {
        fun onVote(voteNum: String)
        fun onShare()
    }

    private var listener: VoteListener? = null

    fun setListener(listener: VoteListener) {
        this.listener = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_go_to_vote))
        show(R.id.tv_message, getString(R.string.artist_my_votes, arguments?.getInt("mine") ?: 0))
        amountField(getString(R.string.artist_vote_hint))
        show(R.id.tv_link1, getString(R.string.artist_share_for_votes))
        buttons(R.string.artist_cancel, R.string.artist_go_to_vote)
    }

    override fun onConfirm() {
        // Nothing is checked here. When enteredAmount gives null, the listener receives "0", and
        // the count always goes as text.
        listener?.onVote((enteredAmount() ?: 0).toString())
    }

    override fun onLink(which: Int) {
        // which is ignored. bind sets only the share link, so any link tap shares.
        listener?.onShare()
    }

    companion object {
        /**
         * The count is stored under "mine", and bind reads it with getInt, which shows 0 when it
         * is absent.
         */
        fun newInstance(myVote: Int) = VoteDialog().apply { args("mine" to myVote) }
    }
}

/** The first minutes of a sale are for the holders of the card it names. */
class CardFirstDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_card_first, arg("start") ?: ""))
        buttons(null, R.string.artist_record_know)
    }

    companion object {
        fun newInstance(startTimes: String) = CardFirstDialog().apply { args("start" to startTimes) }
    }
}

/** The user lacks the card that buys first. */
class CardTipDialog : DetailDialog() {
    /**
     * The listener is a lambda rather than an interface, set through setOnConfirmListener.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_card_missing, arg("card") ?: ""))
        buttons(null, R.string.artist_record_know)
    }

    /**
     * Inside this method, onConfirm?.invoke() resolves to the nullable property, so this is no
     * recursion.
     */
    override fun onConfirm() = onConfirm?.invoke() ?: dismiss()

    companion object {
        fun newInstance(cardName: String) = CardTipDialog().apply { args("card" to cardName) }
    }
}

/** Told after the user's purchase request was withdrawn. */
class PurchaseCancelledDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_offer_withdrawn))
        buttons(null, R.string.artist_record_ok)
    }

    companion object {
        fun newInstance() = PurchaseCancelledDialog()
    }
}

/** Shown while a fixed-price purchase waits for its order. */
class BuyNowDialog : DetailDialog() {
    /**
     * This dialog has a title only, with no message or listener. Its button keeps DetailDialog's
     * own onConfirm.
     */
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_direct_right_now))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Shown while the user's offer waits for its answer. */
class OfferDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_want_button_5))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Shown while a purchase request is being withdrawn. */
class PurchaseCancelDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_withdraw_offer))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Shown while the owner sets a direct sale. */
class SetDirectDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_direct_right_now))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Shown while an entrustment is being added. */
class EntrustAddDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_want_button_7))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Shown while an entrustment is being changed. */
class EntrustDialog : DetailDialog() {
    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_want_button_7))
        buttons(null, R.string.artist_record_ok)
    }
}

/** Asks before a comment is deleted. */
class CommentInputDialog : DetailDialog() {
    interface ConfirmCallback {
        fun onConfirm()
    }

    private var callback: ConfirmCallback? = null

    fun setConfirmCallback(callback: ConfirmCallback) {
        this.callback = callback
    }

    override fun bind() {
        show(R.id.tv_title, getString(R.string.artist_tip))
        show(R.id.tv_message, getString(R.string.artist_delete_comment_ask))
        buttons(R.string.artist_cancel, R.string.artist_delete)
    }

    /**
     * The delete tap goes to the callback. Without one, the dialog only closes.
     */
    override fun onConfirm() = callback?.onConfirm() ?: dismiss()

    companion object {
        fun newInstance() = CommentInputDialog()
    }
}
