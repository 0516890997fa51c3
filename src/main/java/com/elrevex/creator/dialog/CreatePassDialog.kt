/*
 * Shows a bottom popup where the user enters a PASS title, intro, cover and tags, then creates a
 * new channel or updates an existing one through CreateChannelViewModel. onCreate binds the views,
 * seeds the tag grid and wires listeners, and initData then creates the view model and observes
 * its LiveData. Picking a cover uploads it. A successful upload stores coverUrl, re-checks the
 * submit button and starts AI image generation. An EventBus event can also set the AI image. On
 * submit the input is validated, empty tag slots are dropped, and either the uploaded or the AI
 * cover is chosen before calling update or create.
 */
package com.elrevex.creator.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.ChannelInfoEntity
import com.elrevex.creator.viewmodel.createchannel.CreateChannelViewModel
import com.elrevex.resourcelib.R as ResourceR
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R
import com.elrevex.creator.adapter.LabelAdapter
import java.io.File
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorDialogCreatePassLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 创建或修改PASS的底部弹窗：封面上传、AI封面生成、标签维护与提交。
 */
class CreatePassDialog :BottomPopupView{
    /**
     * Stays null until onCreate binds it, and every access goes through ?., so UI calls made
     * before then do nothing.
     */
    private var binding: CreatorDialogCreatePassLayoutBinding? = null
    private var labelAdapter: LabelAdapter? = null
    /**
     * Decides the button text, whether initData loads existing channel info, and whether submit
     * calls updateChannel or createChannel.
     */
    var currentOperateIsChange: Boolean = false
    /**
     * Sent to queryChannelInfo and updateChannel, while the create path passes null instead.
     */
    var channelID: String
    private var viewModel: CreateChannelViewModel? = null
    private var createOrSaveListener: (() -> Unit)? = null
    /**
     * Called with the new channel ID from createdChannelIdLiveData, after the popup is dismissed.
     */
    private var onSaveSuccess: ((String) -> Unit)? = null
    /**
     * The same list instance is handed to LabelAdapter, so each change here must be followed by a
     * notify call. Empty strings are placeholder slots that submit filters out.
     */
    private var tagList = ArrayList<String>()
    /**
     * %s takes the formatPercent result and %% prints a literal percent sign, so a value of 42
     * displays as 上传中... then 42% on the next line.
     */
    private val uploadProgressFormat = "上传中...\n%s%%"
    /**
     * An empty value means no cover yet. It is set only by onUploadResult for type 0, and both
     * validateInput and updateSubmitEnabled depend on it.
     */
    private var coverUrl: String = ""
    var selectorStyle: PictureSelectorStyle = PictureSelectorStyle()

    constructor(context: Context, currentOperateIsChange: Boolean, channelID: String) : super(context) {
        this.currentOperateIsChange = currentOperateIsChange
        this.channelID = channelID
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // popupImplView is inflated from getImplLayoutId, so it matches this binding class.
        binding = CreatorDialogCreatePassLayoutBinding.bind(popupImplView)
        // 标签列表默认留出4个空位
        tagList.addAll(listOf("", "", "", ""))
        // The adapter shares tagList, which starts with four blank slots.
        labelAdapter = LabelAdapter(R.layout.creator_item_type_label, tagList)
        binding?.rvTag?.layoutManager = GridLayoutManager(context, 3)
        binding?.rvTag?.adapter = labelAdapter
        labelAdapter?.setOnAddLabelClickListener(::onAddLabelClickListener)
        // 简介字数统计
        binding?.etIntro?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only counts characters; for example 120 characters shows 120/2000. The limit
                // itself is not enforced here.
                binding?.tvIntroNum?.text = "${binding?.etIntro?.text?.length ?: 0}/2000"
            }
        })
        // 标题字数统计，并刷新提交按钮的可用状态
        binding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding?.tvPassnameNum?.text = "${binding?.etTitle?.text?.length ?: 0}/50"
                // The title is one of the two conditions for submitting, so every edit
                // re-evaluates the button.
                updateSubmitEnabled()
            }
        })
        binding?.ivCover?.setOnClickListener { posterCardLayoutClickListener(it) }
        binding?.btnCreate?.setOnClickListener { onSubmitClick(it) }
        // 提交按钮文案按是否为修改模式切换
        binding?.btnCreate?.text = if (currentOperateIsChange) "确认修改" else "确认创建"
        binding?.btnPreview?.setOnClickListener { onPreviewClick(it) }
        binding?.llUploadOption?.setOnClickListener { this.selectFirstOption(it) }
        binding?.llAiOption?.setOnClickListener { this.selectSecondOption(it) }
        // 默认选中上传的封面
        binding?.ivUploadCheck?.isSelected = true
        binding?.ivAiCheck?.isSelected = false
        binding?.tvAiEdit?.setOnClickListener { openAiImageCreate(it) }
        setupSelectorStyle()
        // Runs last so observers find the views already bound, and fillFromEntity can write into
        // them.
        initData()
    }

    /**
     * 处理提交操作：
     * 1. 校验标题与封面，不满足条件时提前退出；
     * 2. 收集非空标签并禁用提交按钮；
     * 3. 根据是否为修改模式调用修改或新建接口。
     */
    fun onSubmitClick(view: View) {
        if (!validateInput()) {
            return
        }
        // Blank slots are dropped; for example ["a","","b",""] becomes ["a","b"].
        val toList = ArrayList<String>()
        for (item in tagList) {
            if(TextUtils.isEmpty(item)){
                continue
            }
            toList.add(item)
        }
        // Disabled to block a double submit. It is enabled again by the messageLiveData observer
        // or by the AI-pending branch, and on success the popup dismisses.
        binding?.btnCreate?.setEnabled(false)
        if (currentOperateIsChange) {
            saveChannelWithId(toList)
        } else {
            saveChannelNew(toList)
        }
    }

    /**
     * 选中上传的封面。
     */
    fun selectFirstOption(view: View) {
        binding?.ivAiCheck?.isSelected = false
        binding?.ivUploadCheck?.isSelected = true
    }

    /**
     * 选中AI生成的封面。
     */
    fun selectSecondOption(view: View) {
        binding?.ivAiCheck?.isSelected = true
        binding?.ivUploadCheck?.isSelected = false
    }

    /**
     * 跳转到AI生图页面，携带上传成功的封面地址。
     */
    fun openAiImageCreate(view: View) {
        // Uses the stored path from the last successful upload; if nothing has uploaded yet, the
        // tap does nothing.
        viewModel?.uploadSuccessLiveData?.value?.second?.let {
            val bundle = Bundle()
            bundle.putString("localUrl", it)
            ARouter.getInstance().build("/CreatorModule/AIImageCreateActivity").with(bundle).navigation()
        }
    }

    fun onPreviewClick(view: View) {
        previewCover()
    }

    private fun showCameraOrAlbumDialog(
        title: String,
        type: Int,
        cutRatio: Pair<Float, Float>?,
        callBack: (File) -> Unit
    ) {
        // 选项：相机、相册
        val list = arrayListOf("相机", "相册")
        // The callbacks are matched to the list by order, so the first (camera) passes true and
        // the second (album) passes false.
        val bottomPopupView = CommonBtmListDialog(context, title, list)
        bottomPopupView.registerListener(
            {
                requestMediaPermission(true, type, cutRatio, callBack)
            },
            {
                requestMediaPermission(false, type, cutRatio, callBack)
            }
        )
        XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .asCustom(bottomPopupView)
            .show()
    }

    /**
     * 使用当前登录信息上传封面文件。
     */
    private fun uploadCover(type: Int, path: String) {
        // Returns silently when no user is logged in, so no upload request is made.
        val userInfoEntity = UserUtils.getLoginInfo() ?: return
        viewModel?.uploadLargeFile(type, userInfoEntity.id, userInfoEntity.tokens.access_token, path)
    }

    /**
     * 类型为0时更新状态文字并缓存封面地址。
     */
    private fun onUploadResult(data: Pair<Int, String>) {
        // Only type 0 is the cover upload; other types leave the state text and coverUrl
        // unchanged.
        if (data.first == 0) {
            binding?.tvState?.text = "重新上传"
            coverUrl = data.second
        }
    }

    /**
     * 创建ViewModel并订阅各LiveData，修改模式下查询频道信息。
     */
    private fun initData() {
        viewModel = CreateChannelViewModel()
        // Observers are bound to this popup as LifecycleOwner, so they stop once it is destroyed.
        viewModel?.uploadFailureLiveData?.observe(this) { result ->
            try {
                binding?.let { it.showUploadResult(result) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel?.uploadProgressLiveData?.observe(this) {
            try {
                binding?.tvState?.text = String.format(uploadProgressFormat, formatPercent(it))
                binding?.pbUpload?.setProgress(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // onUploadResult must run before updateSubmitEnabled so the fresh coverUrl counts toward
        // enabling the button.
        viewModel?.uploadSuccessLiveData?.observe(this) {
            try {
                onUploadResult(it)
                updateSubmitEnabled()
                // 上传成功后展示AI封面入口并生成AI图
                showEditPanel(it.second)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Any message from the view model re-enables the button, which recovers from failed create
        // or update calls.
        viewModel?.messageLiveData?.observe(this@CreatePassDialog) { it: String ->
            binding?.btnCreate?.setEnabled(true)
            try {
                ToastUtils.showToast(context, it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel?.saveSuccessLiveData?.observe(this) {
            try {
                // A false result is ignored; only true closes the popup and notifies the listener.
                if(it) {
                    ToastUtils.showToast(context, "保存成功！")
                    createOrSaveListener?.invoke()
                    dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast(context, "保存失败！")
            }
        }
        // Create success dismisses first, then passes the new ID to onSaveSuccess, then calls the
        // generic listener.
        viewModel?.createdChannelIdLiveData?.observe(this) {
            try {
              ToastUtils.showToast(context, "保存成功！")
              dismiss()
              onSaveSuccess?.invoke(it)
              createOrSaveListener?.invoke()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast(context, "保存失败！")
            }
        }
        viewModel?.channelInfoLiveData?.observe(this) {
            try {
                // 回填PASS信息
                fillFromEntity(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 展示AI生成的图片
        viewModel?.generatedImageUrlLiveData?.observe(this) { url ->
            try {
                binding?.ivAiImage?.let { Glide.with(BaseApplication.instance).load(url).into(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // In edit mode the fields are filled when channelInfoLiveData fires. In create mode,
        // clearing the intro fires its watcher, so the counter reads 0/2000.
        if(currentOperateIsChange) {
            viewModel?.queryChannelInfo(channelID)
        } else {
            binding?.etIntro?.setText("")
        }
    }

    /**
     * 修改频道：选中AI封面时使用AI图，否则使用上传的封面。
     */
    private fun saveChannelWithId(tags: ArrayList<String>) {
        // The uploaded cover is the default. If the AI option is selected but no AI URL exists yet
        // (null or empty), the user is told it is still generating, the button is re-enabled and
        // nothing is sent. If an AI URL exists, it replaces the cover.
        var apiUrl = coverUrl
        val aiValue = viewModel?.generatedImageUrlLiveData?.value
        val isChecked = binding?.ivAiCheck?.isSelected == true
        if(isChecked && TextUtils.isEmpty(aiValue)) {
            ToastUtils.showToast(BaseApplication.instance, "AI图片正在生成中~")
            binding?.btnCreate?.setEnabled(true)
            return
        } else if(isChecked && !TextUtils.isEmpty(aiValue)) {
            apiUrl = aiValue ?: ""
        }
        viewModel?.updateChannel(channelID, binding?.etTitle?.text?.toString() ?: "", apiUrl, binding?.etIntro?.text?.toString() ?: "", tags)
    }

    /**
     * 新建频道：封面的选取规则与修改时相同。
     */
    private fun saveChannelNew(tags: ArrayList<String>) {
        // The cover is chosen exactly as in saveChannelWithId; only the final call differs,
        // passing null as the ID to createChannel.
        var apiUrl = coverUrl
        val aiValue = viewModel?.generatedImageUrlLiveData?.value
        val isChecked = binding?.ivAiCheck?.isSelected == true
        if(isChecked && TextUtils.isEmpty(aiValue)) {
            ToastUtils.showToast(BaseApplication.instance, "AI图片正在生成中~")
            binding?.btnCreate?.setEnabled(true)
            return
        } else if(isChecked && !TextUtils.isEmpty(aiValue)) {
            apiUrl = aiValue ?: ""
        }
        viewModel?.createChannel(null, binding?.etTitle?.text?.toString() ?: "", apiUrl, binding?.etIntro?.text?.toString() ?: "", tags)
    }

    /**
     * 设置图片选择器的窗口进出动画。
     */
    private fun setupSelectorStyle() {
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle)
    }

    /**
     * 选择封面图片，显示后展示上传进度并开始上传。
     */
    private fun posterCardLayoutClickListener(view: View) {
        // Type 0 marks this as the cover upload that onUploadResult accepts, and Pair(1f, 1f) asks
        // for a square crop.
        showCameraOrAlbumDialog("上传频道封面", 0, Pair(1f, 1f)) { file ->
            binding?.ivCover?.let { Glide.with(this).load(file).into(it) }
            binding?.pbUpload?.setVisibility(View.VISIBLE)
            binding?.tvState?.setVisibility(View.VISIBLE)
            uploadCover(0, file.absolutePath)
        }
    }

    /**
     * 校验标题和封面，不满足时提示。
     */
    private fun validateInput(): Boolean {
        // Mirrors updateSubmitEnabled but also tells the user which field is missing.
        val input = binding?.etTitle?.text
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(context, "请完善PASS名称！")
            return false
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showToast(context, "请上传PASS封面！")
            return false
        }
        return true
    }

    /**
     * 标题和封面都不为空时提交按钮可用。
     */
    private fun updateSubmitEnabled() {
        val enable = !TextUtils.isEmpty(binding?.etTitle?.text) && !TextUtils.isEmpty(coverUrl)
        binding?.btnCreate?.setEnabled(enable)
    }

    /**
     * 将频道信息回填到界面，并补齐标签空位。
     */
    private fun fillFromEntity(channelInfo: ChannelInfoEntity) {
        tagList.clear()
        binding?.etTitle?.setText(channelInfo.title)
        binding?.etIntro?.setText(channelInfo.description)
        if(!TextUtils.isEmpty(channelInfo.img)) {
            binding?.ivCover?.let {
                Glide.with(this)
                    .load(channelInfo.img)
                    .into(it)
            }
            binding?.pbUpload?.setVisibility(View.VISIBLE)
            binding?.tvState?.setVisibility(View.VISIBLE)
            binding?.pbUpload?.setProgress(1f)
            // Reuses the upload handler so an existing cover counts as uploaded and passes
            // validation without uploading again. Because this skips uploadSuccessLiveData, the AI
            // panel is not shown.
            onUploadResult(Pair(0, channelInfo.img))
        }
        updateSubmitEnabled()
        tagList.clear()
        tagList.addAll(channelInfo.tagList)
        // 标签不足3个时补齐空位，否则追加一个空位
        if (tagList.size == 0) {
            tagList.addAll(listOf("", "", "", ""))
        } else if (tagList.size == 1) {
            tagList.addAll(listOf("", "", ""))
        } else if (tagList.size == 2) {
            tagList.addAll(listOf("", ""))
        } else {
            tagList.add("")
        }
        // The whole list was replaced, so a full refresh is needed instead of item notifications.
        labelAdapter?.notifyDataSetChanged()
    }

    /**
     * Adds a blank slot at the end, refreshes the tapped item, then announces the inserted last
     * position; for example, a list of 4 becomes 5 and inserts at index 4.
     */
    private fun onAddLabelClickListener(position: Int) {
        tagList.add("")
        labelAdapter?.notifyItemChanged(position)
        labelAdapter?.notifyItemInserted(tagList.size - 1)
    }

    /**
     * 在图片浏览页预览AI生成的图片。
     */
    private fun previewCover() {
        // Does nothing when no AI image exists, whether the value is null or empty.
        viewModel?.generatedImageUrlLiveData?.value?.let {
            if(TextUtils.isEmpty(it)) {
                return@let
            }
            val bundle = Bundle()
            bundle.putStringArrayList("imgList", arrayListOf(it))
            ARouter.getInstance().build("/app/H5GalleryActivity").with(bundle).navigation()
        }
    }

    /**
     * Delivered on the main thread, which setValue on LiveData requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JSInterfaceEvent?) {
        if ("choosed_ai_img" == event?.type) {
            // A null value becomes an empty string, which the submit paths then treat as still
            // generating.
            val result = event?.value ?: ""
            // 写入选中的AI图片地址，并切换到AI封面选项
            viewModel?.generatedImageUrlLiveData?.setValue(result)
            // Goes through selectSecondOption, so the AI cover becomes the one that is submitted.
            binding?.llAiOption?.performClick()
        }
    }

    /**
     * Unregisters from EventBus and cancels any pending AI generation before the base class tears
     * down the popup.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        viewModel?.cancelAiCreate()
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.creator_dialog_create_pass_layout
    }

    /**
     * Called after both a successful update and a successful create.
     */
    fun setCreateOrSaveListener(createOrSaveListener: () -> Unit) {
        this.createOrSaveListener = createOrSaveListener
    }

    /**
     * 展示AI封面相关入口，并根据上传的封面生成AI图。
     */
    private fun showEditPanel(localPath: String) {
        // Clears the previous AI result first, so submitting with the AI option selected is
        // blocked until the new image arrives.
        viewModel?.generatedImageUrlLiveData?.setValue("")
        binding?.clAi?.setVisibility(View.GONE)
        binding?.btnPreview?.setVisibility(View.VISIBLE)
        binding?.llUploadOption?.setVisibility(View.VISIBLE)
        binding?.llAiOption?.setVisibility(View.VISIBLE)
        binding?.tvAiEdit?.setVisibility(View.VISIBLE)
        // Generation starts from the path just uploaded, and its result arrives through
        // generatedImageUrlLiveData.
        viewModel?.createAIImg(localPath, 50, "卡通", "")
    }
}
