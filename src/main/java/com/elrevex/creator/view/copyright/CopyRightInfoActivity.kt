package com.elrevex.creator.view.copyright

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.creator.entity.CopyRightEntity
import com.elrevex.creator.entity.CopyrightDicEntity
import com.elrevex.creator.entity.CopyrightDownEntity
import com.elrevex.creator.entity.DataBean
import com.elrevex.creator.entity.MyWorkListEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.LoginInfo
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR
import com.elrevex.creator.viewmodel.copyright.CopyRightViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CopyRightInfoBinding
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Extends BaseActivity with the generated view binding; the binding built in createBinding is
 * later read through the private binding property.
 */
class CopyRightInfoActivity : BaseActivity<CopyRightInfoBinding>() {

    companion object {

        /**
         * Closes the screen without sending anything that was entered.
         */
        @JvmStatic
        private fun onBackClick(activity: CopyRightInfoActivity, view: View) {
            activity.finish()
        }

        /**
         * Validates the form, then sends every field plus the user id, access token and sourceId
         * to the view model; the result comes back through the addSuccess, updateSuccess or
         * errorMessage observers.
         */
        @JvmStatic
        private fun submitCopyright(
            binding: CopyRightInfoBinding,
            activity: CopyRightInfoActivity,
            userInfo: LoginInfo,
            view: View
        ) {
            val title = binding.titleEdit.text.toString()
            val name = binding.authorNameEdit.text.toString()
            val holdName = binding.rightsHolderEdit.text.toString()
            val remark = binding.remarkEdit.text.toString()
            val cardId = binding.idCardEdit.text.toString()
            // The checks run in a fixed order that mixes text fields and spinner codes, and the
            // first empty one shows its toast and stops. For example, with a title but an empty
            // creativeNature, only the creative-nature toast appears and nothing is sent.
            if(TextUtils.isEmpty(title)) {
                ToastUtils.showToast(activity, "请添加作品名称")
                return
            }
            if(TextUtils.isEmpty(activity.creativeNature)) {
                ToastUtils.showToast(activity, "请选择创作性质")
                return
            }
            if(TextUtils.isEmpty(activity.workType)) {
                ToastUtils.showToast(activity, "请选择作品类型")
                return
            }
            if(TextUtils.isEmpty(name)) {
                ToastUtils.showToast(activity, "请添加作者姓名")
                return
            }
            if(TextUtils.isEmpty(holdName)) {
                ToastUtils.showToast(activity, "请添加著作权人")
                return
            }
            if(TextUtils.isEmpty(cardId)) {
                ToastUtils.showToast(activity, "请添加身份证号")
                return
            }
            if(TextUtils.isEmpty(activity.rightsBelong)) {
                ToastUtils.showToast(activity, "请选择权利归属方式")
                return
            }
            if(TextUtils.isEmpty(activity.rightsCategory)) {
                ToastUtils.showToast(activity, "请选择权利类别")
                return
            }
            if(TextUtils.isEmpty(activity.rightsObtain)) {
                ToastUtils.showToast(activity, "请选择权利获取方式")
                return
            }
            // Mode 1 creates a new record; every other value, including 2 from the intent, takes
            // the update path.
            if(activity.pageMode == 1) {
                activity.viewModel.addCopyright(
                    title,
                    name,
                    holdName,
                    cardId,
                    activity.workType,
                    activity.creativeNature,
                    activity.rightsBelong,
                    activity.rightsObtain,
                    activity.rightsCategory,
                    remark,
                    activity.fileUrl,
                    userInfo.id, userInfo.tokens.access_token, activity.sourceId
                )
            }else {
                activity.viewModel.updateCopyright(
                    title,
                    name,
                    holdName,
                    cardId,
                    activity.workType,
                    activity.creativeNature,
                    activity.rightsBelong,
                    activity.rightsObtain,
                    activity.rightsCategory,
                    remark,
                    activity.fileUrl,
                    userInfo.id, userInfo.tokens.access_token, activity.sourceId,
                    activity.copyrightEntity?.id ?: ""
                )
            }
        }

        /**
         * Reserves 130dp of space at the bottom of the scrolling content, using the pixel value
         * DisplayUtils returns truncated by toInt().
         */
        @JvmStatic
        private fun applyBottomPadding(
            activity: CopyRightInfoActivity
        ) {
            // Sets all four paddings, so any left, top or right padding from the layout becomes
            // zero.
            activity.binding.contentLayout.setPadding(
                0, 0, 0,
                DisplayUtils.convertDp2Pixel(130f, BaseApplication.instance.applicationContext).toInt()
            )
        }
    }

    /**
     * Each label array is shown in its spinner, and position i must correspond to entry i of the
     * matching asset dictionary, because the listeners store that entry's number rather than the
     * label.
     */
    private val creativeNatures = arrayOf("原创", "改编", "翻译", "汇编", "注释", "整理", "其他")
    private val workTypes = arrayOf(
        "文字", "口述", "音乐", "曲艺", "舞蹈", "美术", "建筑", "戏剧",
        "电影", "摄影", "杂技", "类似摄制电影方法创作", "工程设计图", "地图", "模型", "录音", "录像", "其他", "示意图"
    )
    private val authorshipTypes = arrayOf("个人作品", "法人作品", "职务作品", "委托作品", "合作作品")
    private val rightNames = arrayOf(
        "发表权", "署名权", "修改权", "保护作品完整权", "汇编权", "复制权", "发行权",
        "出租权", "展览权", "表演权", "放映权", "广播权", "信息网络传播权",
        "摄制权", "改编权", "翻译权", "其他权利"
    )
    private val acquireModes = arrayOf("原始取得", "继受取得", "其他")

    /**
     * Selected dictionary codes as strings. They start empty, and submitCopyright rejects any that
     * are still empty; when Android reports a spinner's initial selection, the field is normally
     * set to the first entry's code.
     */
    private var creativeNature = ""
    private var workType = ""
    private var rightsBelong = ""
    private var rightsCategory = ""
    private var rightsObtain = ""

    /**
     * 1 means add and any other value means update; it comes from the "page" extra and defaults to
     * 1.
     */
    private var pageMode = 1
    private var title = ""
    private var sourceId = ""
    private var fileUrl = ""

    private var dicEntity: CopyrightDicEntity? = null
    private var workEntity: MyWorkListEntity? = null
    private var copyrightEntity: CopyRightEntity? = null

    /**
     * Parsed asset dictionaries, indexed by spinner position; each stays null if its asset could
     * not be read or parsed.
     */
    private var creatorPropertyData: DataBean<CopyrightDownEntity>? = null
    private var creatorTypeData: DataBean<CopyrightDownEntity>? = null
    private var ownershipData: DataBean<CopyrightDownEntity>? = null
    private var acquireData: DataBean<CopyrightDownEntity>? = null
    private var categoryData: DataBean<CopyrightDownEntity>? = null

    /**
     * Created on first access in initData and scoped to this activity by ViewModelProvider.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(CopyRightViewModel::class.java)
    }

    override fun createBinding(): CopyRightInfoBinding = CopyRightInfoBinding.inflate(layoutInflater)

    private val binding: CopyRightInfoBinding get() = mBinding

    fun onRequestedOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    fun useImmersiveStatusBar(): Boolean = true

    override fun initData() {
        // A missing "entity" extra leaves this null.
        workEntity = intent.getParcelableExtra("entity") as MyWorkListEntity?
        pageMode = intent.getIntExtra("page", 1)

        title = intent.getStringExtra("title") ?: ""
        fileUrl = intent.getStringExtra("fileUrl") ?: ""
        sourceId = intent.getStringExtra("sourceId") ?: ""

        binding.titleEdit.setText(title)

        // Edit mode requests the existing record and relabels the header and the submit button.
        // The request is sent before the observers are registered, but LiveData still hands its
        // latest value to an observer that attaches later.
        if(pageMode == 2) {
            requestCopyrightInfo()
            binding.headerTitle.text = getString(R.string.creator_copyright_identity)
            binding.submitButton.text = getString(R.string.creator_copyright_identity_give)
        }

        scheduleBottomPadding()
        // The spinner setups parse the asset dictionaries synchronously, before observeViewModel
        // runs, so the observers can map loaded codes to spinner positions.
        setupCreativeNatureSpinner()
        setupWorkTypeSpinner()
        setupOwnershipSpinner()
        setupRightNameSpinner()
        setupAcquireModeSpinner()
        setupCopyrightNotice()
        bindClickListeners()
        observeViewModel()

        // Requested last, once the dictionaries and observers are in place; dicDetail then
        // prefills the author, holder and ID-card fields and the spinners.
        viewModel.loadDic(sourceId)
    }

    private fun bindClickListeners() {
        // If no login info is stored, neither button gets a listener, so back and submit do
        // nothing. The info captured here is reused for every submit.
        val info = UserUtils.getLoginInfo() ?: return
        binding.backButton.setOnClickListener { onBackClick(this, it) }
        binding.submitButton.setOnClickListener { submitCopyright(binding, this, info, it) }
    }

    private fun setupCopyrightNotice() {
        // The notice is set as a hint rather than as text, so it disappears once the user types
        // into the field.
        var content = "本作品/文件由中国版权链服务平台存证，版权（或其他权利）属于（权利人名称、证件号及权利人名称、证件号）共同所有。未经授权，任何单位及个人禁止以任何方式使用本作品。"
        val spannableString = SpannableString(content)
        // The span offsets are fixed character indexes into content: characters 22 to 26 and 31 to
        // 49 get the highlight color. Any change to the wording shifts which characters are
        // highlighted.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff9328")),
            22, 27,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff9328")),
            31, 50,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.copyrightNoticeInput.hint = spannableString
    }

    private fun requestCopyrightInfo() {
        // Returns silently when no login info is stored, so edit mode then shows no existing data.
        val info = UserUtils.getLoginInfo() ?: return

        viewModel.loadCopyright(info.id, info.tokens.access_token, sourceId)
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(this) {
            ToastUtils.showToast(this, it)
        }

        viewModel.addSuccess.observe(this) {
            finish()
        }

        // Fills the form from an existing record. setSelection(index, true) makes each spinner's
        // listener rewrite the matching code field, which keeps the visible selection and the
        // stored code in step.
        viewModel.copyrightDetail.observe(this) {
            copyrightEntity = it
            binding.authorNameEdit.setText(it.author)
            binding.rightsHolderEdit.setText(it.author_name)
            binding.idCardEdit.setText(it.author_id_card)

            binding.remarkEdit.setText(it.ev_remark)

            // Codes are compared as strings; for example, an entry with number 3 matches
            // rights_range "3". With no match the spinner keeps its current position, and with a
            // null dictionary this step is skipped.
            categoryData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == it.rights_range) {
                    binding.rightCategorySpinner.setSelection(index, true)
                }
            }

            acquireData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == it.rights_obtain) {
                    binding.rightsObtainSpinner.setSelection(index, true)
                }
            }

            ownershipData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == it.rights_belong) {
                    binding.rightsBelongSpinner.setSelection(index, true)
                }
            }

            creatorTypeData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == it.work_type) {
                    binding.workTypeSpinner.setSelection(index, true)
                }
            }

            creatorPropertyData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == it.creative_nature) {
                    binding.creativeNatureSpinner.setSelection(index, true)
                }
            }
        }

        viewModel.updateSuccess.observe(this) {
            finish()
        }

        viewModel.dicDetail.observe(this) { entity ->
            dicEntity = entity

            binding.authorNameEdit.setText(entity.author_name)
            binding.rightsHolderEdit.setText(entity.author_name)
            binding.idCardEdit.setText(entity.author_id_card)

            categoryData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == entity.rights_range) {
                    binding.rightCategorySpinner.setSelection(index, true)
                }
            }

            acquireData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == entity.rights_obtain) {
                    binding.rightsObtainSpinner.setSelection(index, true)
                }
            }

            ownershipData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == entity.rights_belong) {
                    binding.rightsBelongSpinner.setSelection(index, true)
                }
            }

            creatorTypeData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == entity.work_type) {
                    binding.workTypeSpinner.setSelection(index, true)
                }
            }

            creatorPropertyData?.data?.forEachIndexed { index, item ->
                if(item.number.toString() == entity.creative_nature) {
                    binding.creativeNatureSpinner.setSelection(index, true)
                }
            }

        }
    }

    private fun setupCreativeNatureSpinner() {
        val jsonString = readAssetText(this, "CreatorProperty.json")
        val listType = object : TypeToken<DataBean<CopyrightDownEntity>>() {}.type
        creatorPropertyData = Gson().fromJson(jsonString, listType)

        val adapter = ArrayAdapter(this, CreatorR.layout.creator_item_spinner_select, creativeNatures)
        adapter.setDropDownViewResource(CreatorR.layout.creator_item_spinner_select)
        binding.creativeNatureSpinner.adapter = adapter
        binding.creativeNatureSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Requires CreatorProperty.json to hold at least seven entries, one for each label
                // in creativeNatures, because get(position) is indexed by the label's position.
                creativeNature = creatorPropertyData?.data?.get(position)?.number.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupAcquireModeSpinner() {
        val jsonString = readAssetText(this, "WayOfAcquiringRights.json")
        val listType = object : TypeToken<DataBean<CopyrightDownEntity>>() {}.type
        acquireData = Gson().fromJson(jsonString, listType)

        val adapter = ArrayAdapter(this, CreatorR.layout.creator_item_spinner_select, acquireModes)
        adapter.setDropDownViewResource(CreatorR.layout.creator_item_spinner_select)
        binding.rightsObtainSpinner.adapter = adapter
        binding.rightsObtainSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Three labels here, so WayOfAcquiringRights.json needs entries at positions 0 to
                // 2.
                rightsObtain = acquireData?.data?.get(position)?.number.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupOwnershipSpinner() {
        val jsonString = readAssetText(this, "OwnershipOfRights.json")
        val listType = object : TypeToken<DataBean<CopyrightDownEntity>>() {}.type
        ownershipData = Gson().fromJson(jsonString, listType)

        val adapter = ArrayAdapter(this, CreatorR.layout.creator_item_spinner_select, authorshipTypes)
        adapter.setDropDownViewResource(CreatorR.layout.creator_item_spinner_select)
        binding.rightsBelongSpinner.adapter = adapter
        binding.rightsBelongSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Five labels here, so OwnershipOfRights.json needs entries at positions 0 to 4.
                rightsBelong = ownershipData?.data?.get(position)?.number.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupRightNameSpinner() {
        val jsonString = readAssetText(this, "CategoryOfRights.json")
        val listType = object : TypeToken<DataBean<CopyrightDownEntity>>() {}.type
        categoryData = Gson().fromJson(jsonString, listType)

        val adapter = ArrayAdapter(this, CreatorR.layout.creator_item_spinner_select, rightNames)
        adapter.setDropDownViewResource(CreatorR.layout.creator_item_spinner_select)
        binding.rightCategorySpinner.adapter = adapter
        binding.rightCategorySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Seventeen labels here, so CategoryOfRights.json needs entries at positions 0 to
                // 16.
                rightsCategory = categoryData?.data?.get(position)?.number.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupWorkTypeSpinner() {
        val jsonString = readAssetText(this, "CreatorType.json")
        val listType = object : TypeToken<DataBean<CopyrightDownEntity>>() {}.type
        creatorTypeData = Gson().fromJson(jsonString, listType)

        val adapter = ArrayAdapter(this, CreatorR.layout.creator_item_spinner_select, workTypes)
        adapter.setDropDownViewResource(CreatorR.layout.creator_item_spinner_select)
        binding.workTypeSpinner.adapter = adapter
        binding.workTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Nineteen labels here, so CreatorType.json needs entries at positions 0 to 18.
                workType = creatorTypeData?.data?.get(position)?.number.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    /**
     * Reads the whole asset into one buffer sized by available(). On any exception it prints the
     * stack trace and returns an empty string, which leaves the caller's parsed dictionary null.
     */
    private fun readAssetText(
        context: Context,
        fileName: String
    ): String {
        try {
            // use closes the stream even when the return happens inside the block.
            context.resources.assets.open(fileName).use { stream ->
            val length = stream.available()
            val buffer = ByteArray(length)
            stream.read(buffer)
            return String(buffer, Charsets.UTF_8)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Posting delays the padding until the view's message queue runs it, after initData has
     * returned and the layout is attached.
     */
    private fun scheduleBottomPadding() {
        binding.contentLayout.post { applyBottomPadding(this) }
    }

}
