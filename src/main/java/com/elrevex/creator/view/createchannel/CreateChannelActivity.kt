/*
 * Screen for creating a channel or, when the intent flag is set, editing an existing one.
 * setupViews reads the intent extras and wires the text fields, cover picker and tag grid;
 * initData then binds the view model's LiveData and, in edit mode, asks for the existing channel
 * info. A chosen cover image is previewed, uploaded through the view model, and its returned URL
 * is kept in posterUrl. Submitting drops blank tags and calls create or update, and a successful
 * save closes the screen. tagList is the same list object the adapter displays, so changes to it
 * need adapter notifications.
 */
package com.elrevex.creator.view.createchannel

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.ChannelInfoEntity
import com.elrevex.creator.viewmodel.createchannel.CreateChannelViewModel
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.elrevex.creator.adapter.LabelAdapter
import com.lxj.xpopup.XPopup
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityCreateChannelBinding
import java.io.File

/**
 * 创建频道
 * 注：isChange：是否是修改频道信息，false创建频道
 */
class CreateChannelActivity : BaseActivity<CreatorActivityCreateChannelBinding>() {
    private var viewModel: CreateChannelViewModel? = null
    /**
     * Chooses the title text, whether existing info is loaded, and whether submit updates or
     * creates.
     */
    private var isChange = false
    private var copyrightCode: String = ""//版权code
    private var channelId: String = ""//频道ID
    private var adapter: LabelAdapter? = null

    val pictureStyle = PictureSelectorStyle()

    private var uploadProgressFormat: String = "上传中...\n%s%%"

    /**
     * Empty until an upload reports success or edit mode loads an existing image; submit stays
     * disabled and validation fails while it is empty.
     */
    private var posterUrl = ""
    /**
     * Handed to LabelAdapter by reference, so edits here change what the grid shows once the
     * adapter is notified.
     */
    private var tagList = ArrayList<String>()

    // 点击封面区域：选择图片后显示预览并上传
    private val posterCardLayoutClickListener = View.OnClickListener {
        // Upload type 0 and the 84 by 107 crop ratio are passed on; the callback receives the
        // chosen file, shows it at once, and starts its upload.
        showCameraOrAlbumDialog("上传频道封面", 0, Pair(84f, 107f)) {
            Glide.with(this).load(it).into(mBinding.etUploadFilelogo)
            mBinding.posterProgress.visibility = View.VISIBLE
            mBinding.posterUploadMsg.visibility = View.VISIBLE
            uploadPoster(type = 0, path = it.absolutePath)
        }
    }

    override fun createBinding() = CreatorActivityCreateChannelBinding.inflate(layoutInflater)

    fun getLayoutId(): Int = -1

    fun isFullScreen(): Boolean = false

    override fun setupViews(): Boolean {
        // Missing extras fall back to create mode with empty code and channel ID.
        isChange = intent?.extras?.getBoolean("currentOperateIsChange", false) ?: false
        copyrightCode = intent?.extras?.getString("copyrightCode", "") ?: ""
        channelId = intent?.extras?.getString("channelID", "") ?: ""

        if (isChange) {
            mBinding.tvTopName.text = "修改频道"
        }
        mBinding.ivBackImg.setOnClickListener { finish() }
        mBinding.rootLayout.setup(this)
        mBinding.etUploadFileCover.setOnClickListener(posterCardLayoutClickListener)

        mBinding.inputChannelDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200, for example "37/200".
                mBinding.tvIntroductionsWordNumber.text = mBinding.inputChannelDes.text.length.toString()+"/200"
                updateSubmitButton()
            }
        })
        mBinding.inputChannelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        // Runs after the watcher is attached, so the counter starts at "0/200" and the submit
        // button state is computed once.
        mBinding.inputChannelDes.setText("")
        mBinding.tvSubmit.setOnClickListener(this::onSubmitClick)

        initPictureStyle()

        // Starts the grid with four blank tag slots.
        tagList.addAll(mutableListOf("", "", "", ""))

        adapter = LabelAdapter(com.valmelio.creator.R.layout.creator_item_type_label, tagList)

        mBinding.rvTypeLabel.layoutManager = GridLayoutManager(applicationContext, 3)
        mBinding.rvTypeLabel.adapter = adapter
        adapter?.setOnAddLabelClickListener(this::onAddLabelClickListener)

        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(CreateChannelViewModel::class.java)
        // All observers are registered before the edit-mode query so the loaded info is received
        // and filled.
        viewModel?.uploadFailureLiveData?.observe(this) { pair -> mBinding.showUploadResult(pair) }
        viewModel?.uploadProgressLiveData?.observe(this) { progress ->
            mBinding.posterUploadMsg.text =
                String.format(uploadProgressFormat, formatPercent(progress))
            mBinding.posterProgress.progress = progress
        }
        // A success pair updates posterUrl only when its first value is 0, then rechecks whether
        // submit can be enabled.
        viewModel?.uploadSuccessLiveData?.observe(this) { pair ->
            onPosterUploaded(pair)
            updateSubmitButton()
        }
        viewModel?.messageLiveData?.observe(this) { res -> ToastUtils.showToast(applicationContext, res) }
        // A false value is ignored; only true shows the toast and closes the screen.
        viewModel?.saveSuccessLiveData?.observe(this) { res ->
            if (res) {
                ToastUtils.showToast(applicationContext, "保存成功！")
                finish()
            }
        }
        viewModel?.channelInfoLiveData?.observe(this) { entity -> fillChannelInfo(entity) }
        if (isChange) {
            viewModel?.queryChannelInfo(channelId)
        }
    }

    /* 创建频道 */
    private fun createChannel(tagList: ArrayList<String>) {
        viewModel?.createChannel(
            code = copyrightCode,
            title = mBinding.inputChannelName.text.toString(),
            coverUrl = posterUrl,
            des = mBinding.inputChannelDes.text.toString(),
            tagArray = tagList
        )
    }

    private fun initPictureStyle() {
        val animationStyle = PictureWindowAnimationStyle()
        animationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        animationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        pictureStyle.setWindowAnimationStyle(animationStyle)
    }

    /* 编辑模式填充现有信息 */
    private fun fillChannelInfo(entity: ChannelInfoEntity) {
        tagList.clear()
        mBinding.inputChannelName.setText(entity.title)
        mBinding.inputChannelDes.setText(entity.description)
        // An existing cover is treated as already uploaded: progress is shown full and the URL
        // goes through onPosterUploaded with a success code of 0.
        if (!TextUtils.isEmpty(entity.img)) {
            Glide.with(this).load(entity.img).into(mBinding.etUploadFilelogo)
            mBinding.posterProgress.visibility = View.VISIBLE
            mBinding.posterUploadMsg.visibility = View.VISIBLE
            mBinding.posterProgress.progress = 1f
            onPosterUploaded(Pair(0, entity.img))
        }
        // Runs after the name and posterUrl are set, so an existing channel with a title and image
        // can be submitted right away.
        updateSubmitButton()
        tagList.clear()
        tagList.addAll(entity.tagList)
        // Pads the loaded tags so at least four slots show and at least one is blank: 0 tags
        // become 4 blanks, 1 tag gets 3 blanks, 2 tags get 2, and 3 or more get 1 (5 tags become 6
        // slots).
        if (tagList.size == 0) {
            tagList.addAll(mutableListOf("", "", "", ""))
        } else if (tagList.size == 1) {
            tagList.addAll(mutableListOf("", "", ""))
        } else if (tagList.size == 2) {
            tagList.addAll(mutableListOf("", ""))
        } else {
            tagList.add("")
        }
        // The list is refilled in place, so the whole grid is refreshed.
        adapter?.notifyDataSetChanged()
    }

    private fun onAddLabelClickListener(position: Int) {
        // Adds a blank slot at the end; the clicked row is refreshed and the new last row is
        // announced as inserted.
        tagList.add("")
        adapter?.notifyItemChanged(position)
        adapter?.notifyItemInserted(tagList.size - 1)
    }

    private fun onSubmitClick(v: View) {
        if (!validateInput()) {
            return
        }
        // Blank slots are filler for input, so only non-empty labels are sent; an empty result
        // sends an empty tag list.
        val tags: ArrayList<String> = ArrayList()
        for (label: String in tagList) {
            if (!TextUtils.isEmpty(label)) {
                tags.add(label)
            }
        }
        if (isChange) {
            updateChannel(tags)
        } else {
            createChannel(tags)
        }
    }

    /* 验证输入参数是否合法 */
    private fun validateInput(): Boolean {
        // Repeats the submit button's condition and explains with a toast which field is missing.
        if (TextUtils.isEmpty(mBinding.inputChannelName.text)) {
            ToastUtils.showToast(applicationContext, "请完善频道名称！")
            return false
        }
        if (TextUtils.isEmpty(posterUrl)) {
            ToastUtils.showToast(applicationContext, "请上传频道封面！")
            return false
        }
        return true
    }

    private fun updateSubmitButton() {
        // Enabled only when the channel name is non-empty and a cover URL is known; the
        // description is optional.
        mBinding.tvSubmit.isEnabled =
            !TextUtils.isEmpty(mBinding.inputChannelName.text) && !TextUtils.isEmpty(posterUrl)
    }

    private fun showCameraOrAlbumDialog(
        title: String?, type: Int, cutRatio: Pair<Float, Float>?, callBack: ((File) -> Unit)
    ) {
        // Offers camera and album; the first listener requests the camera path (true) and the
        // second the album path (false), both with the same type, crop ratio and callback.
        val dialog = CommonBtmListDialog(
            this, title, arrayListOf("相机", "相册")
        )
        dialog.registerListener({
            checkPermission(
                true, type, cutRatio, callBack
            )
        }, {
            checkPermission(
                false, type, cutRatio, callBack
            )
        })
        // The popup is kept on dismiss rather than destroyed.
        XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(dialog).show()
    }

    private fun uploadPoster(type: Int, path: String) {
        val user = UserUtils.getLoginInfo()
        // With no login info the upload is not started and no message is shown.
        user?.let {
            viewModel?.uploadLargeFile(
                type, it.id, it.tokens.access_token, path
            )
        }
    }

    private fun onPosterUploaded(pair: Pair<Int, String>) {
        // Any other first value leaves posterUrl unchanged, so an earlier successful cover stays
        // in use.
        if (pair.first == 0) {
            mBinding.posterUploadMsg.text = "重新上传"
            posterUrl = pair.second
        }
    }

    /* 修改频道信息 */
    private fun updateChannel(tagList: ArrayList<String>) {
        viewModel?.updateChannel(
            specialId = channelId,
            title = mBinding.inputChannelName.text.toString(),
            coverUrl = posterUrl,
            des = mBinding.inputChannelDes.text.toString(),
            tagArray = tagList
        )
    }
}
