/*
 * Bottom sheet that collects an avatar and a nickname and reports them through the callbacks given
 * to setListeners. fillInfo stores the avatar URL and marks an avatar as present, and a watcher on
 * the nickname field tracks whether any text is entered. The confirm button is gold and clickable
 * only while both flags hold, and grey and unclickable otherwise. The avatar, bind and confirm
 * taps each only invoke their callback, and close dismisses the sheet.
 */
package com.elrevex.amber.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.syrovio.amber.art_amber_app.R
import com.elrevex.resourcelib.utils.loadImage
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.amber.databinding.AppDialogPerfectInfoBinding
import com.valmelio.resourcelib.utils.DisplayUtils

class PerfectInfoDialog(context: Context) : BottomPopupView(context) {

    private var avatarUrl = ""
    /**
     * Set only by fillInfo and never reset, so once an avatar is filled, nickname edits alone
     * decide the confirm state.
     */
    private var hasAvatar = false
    private var nicknameFilled = false
    private val mBinding by lazy  { AppDialogPerfectInfoBinding.bind(popupImplView) }

    private var onBindListener:(() -> Unit)? = null
    private var onSureListener:(() -> Unit)? = null
    private var onInHpListener:((img: String, nn: String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.app_dialog_perfect_info
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnConfirm.setOnClickListener {
            onInHpListener?.invoke(avatarUrl, mBinding.etNickname.text.toString())
        }
        mBinding.ivAvatar.setOnClickListener {
            onSureListener?.invoke()
        }
        mBinding.btnBind.setOnClickListener {
            onBindListener?.invoke()
        }

        mBinding.etNickname.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text counts, including text made only of spaces.
                nicknameFilled = !(s==null || s.isEmpty())
                if(nicknameFilled && hasAvatar){
                    mBinding.btnConfirm.isClickable = true
                    mBinding.btnConfirm.background = ContextCompat.getDrawable(context, R.drawable.bg_radius5_eeb455)
                }else{
                    mBinding.btnConfirm.isClickable = false
                    mBinding.btnConfirm.background = ContextCompat.getDrawable(context, R.drawable.bg_radius5_d1d3d5)
                }
            }
        })
    }

    fun setListeners(onSureListener: () -> Unit, onBindListener: () -> Unit, onInHPListener: (img: String, nn: String) -> Unit){
        this.onSureListener = onSureListener
        this.onBindListener = onBindListener
        this.onInHpListener = onInHPListener
    }

    fun fillInfo(img: String, nickname: String = ""){
        this.avatarUrl = img
        this.hasAvatar = true
        // The avatar is drawn with a 50 dp corner radius converted to pixels.
        mBinding.ivAvatar.loadImage(img, radius = DisplayUtils.convertDp2Pixel(50F, context).toInt())
        // setText fires afterTextChanged, which now sees hasAvatar as true and makes confirm
        // clickable. The background line below then sets the same gold drawable again.
        if(!TextUtils.isEmpty(nickname)){
            nicknameFilled = true
            mBinding.etNickname.setText(nickname)
            mBinding.btnConfirm.background = ContextCompat.getDrawable(context, R.drawable.bg_radius5_eeb455)
        } else if (nicknameFilled) {
            mBinding.btnConfirm.isClickable = true
            mBinding.btnConfirm.background = ContextCompat.getDrawable(context, R.drawable.bg_radius5_eeb455)
        }
    }
}
