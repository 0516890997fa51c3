/*
 * Runs one screen that either publishes a new image set or edits an existing one, chosen by the
 * isEdit extra. It keeps image paths, the unlocked count, tags and lock mode in fields that every
 * handler mutates. In new mode imgPaths starts with an empty string for the add slot while fewer
 * than maxImgCount images are held, so most index math shifts by one for it. uploadedCount marks
 * how many leading images are unlocked and is pushed into the adapter after each picker, delete,
 * lock or count change. Publishing validates and shows the loader, then either sends edits, or
 * uploads local files through the view model, whose imgListUpdated result calls submitNewUpload.
 */
package com.elrevex.creator.view.upload.img

import com.elrevex.creator.adapter.LabelAdapter
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.elrevex.oldprojectmodule.entity.Img
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.lxj.xpopupext.popup.TimePickerPopup
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.ToastUtils
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.creator.R as CreatorR
import com.valmelio.creator.databinding.ActivityUploadImageBinding
import com.valmelio.creator.databinding.LayoutUploadImageFooterBinding
import com.elrevex.creator.dialog.ConfirmDialog
import com.elrevex.creator.view.createchannel.setup
import com.lxj.xpopupext.listener.TimePickerListener
import com.elrevex.creator.viewmodel.upload.UploadImageViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.text.Regex

class UploadImageActivity: BaseActivity<ActivityUploadImageBinding>() {

    /**
     * Grid adapter for imgPaths, with the footer attached as its last view; it gets a new limit
     * position whenever uploadedCount changes.
     */
    private var imgAdapter: UploadImageAdapter? = null

    private var labelAdapter: LabelAdapter? = null

    /**
     * Number of leading real images that are unlocked, not counting the empty add slot. The
     * picker, delete, lock and visible-count handlers all move it, and it is sent as the free
     * count in submitNewUpload.
     */
    private var uploadedCount = 0

    private var viewModel: UploadImageViewModel? = null

    private var isEdit: Boolean = false

    // 图片路径列表
    private var imgPaths: ArrayList<String> = arrayListOf()
    // 已上传的图片地址
    private var picUrls: ArrayList<String> = arrayListOf()
    // 标签集合
    private var tagList: ArrayList<String> = arrayListOf()

    // 编辑中用到的图片实体
    private var imgEntities: MutableList<Img> = arrayListOf()

    private val footerViewBinding by lazy { LayoutUploadImageFooterBinding.inflate(layoutInflater) }

    var pictureStyle = PictureSelectorStyle()
        private set

    override fun createBinding() = ActivityUploadImageBinding.inflate(layoutInflater)

    /**
     * Cap on real images; imgPaths may hold one more entry, the empty add slot, so several checks
     * compare against maxImgCount + 1.
     */
    private var maxImgCount = 30

    /**
     * 传递的专辑ID
     */
    private var specialId = ""
    /**
     * 传递的琥珀ID
     */
    private var amberId = ""

    private var lockMode = 1 //锁定模式 默认1
    /**
     * Parsed from the loaded detail in edit mode; submitEditedImgs sends the tvLockEdit text
     * instead.
     */
    private var limitPass = 1

    /**
     * Resolved once from the application context when the activity is constructed, and shared by
     * the four style helpers below.
     */
    private val selectedBg =
        ContextCompat.getDrawable(BaseApplication.instance, R.drawable.bg_radius14_eeb455)
    private val normalBg =
        ContextCompat.getDrawable(BaseApplication.instance, R.drawable.bg_radius14_f9fafd)
    private val selectedTextColor =
        ContextCompat.getColor(BaseApplication.instance, R.color.color_333333)
    private val normalTextColor =
        ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)

    /**
     * The four helpers differ only in which tab they restyle; each lock tab calls all four so
     * exactly one tab looks selected.
     */
    private fun styleLockOne(footer: LayoutUploadImageFooterBinding, selected: Boolean) {
        footer.tvLock1.setTextColor(if (selected) selectedTextColor else normalTextColor)
        footer.tvLock1.background = if (selected) selectedBg else normalBg
    }

    private fun styleLockThree(footer: LayoutUploadImageFooterBinding, selected: Boolean) {
        footer.tvLock3.setTextColor(if (selected) selectedTextColor else normalTextColor)
        footer.tvLock3.background = if (selected) selectedBg else normalBg
    }

    private fun styleLockFive(footer: LayoutUploadImageFooterBinding, selected: Boolean) {
        footer.tvLock5.setTextColor(if (selected) selectedTextColor else normalTextColor)
        footer.tvLock5.background = if (selected) selectedBg else normalBg
    }

    private fun styleLockSix(footer: LayoutUploadImageFooterBinding, selected: Boolean) {
        footer.tvLock6.setTextColor(if (selected) selectedTextColor else normalTextColor)
        footer.tvLock6.background = if (selected) selectedBg else normalBg
    }

    /**
     * Reads the extras, builds imgPaths, then wires the footer, image grid and label grid.
     * Example: three passed images in new mode give imgPaths = ["", a, b, c] and uploadedCount 3,
     * so all three start unlocked.
     */
    override fun setupViews(): Boolean {
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        amberId = intent?.extras?.getString("amberId", "") ?: ""
        val tempImgList = intent?.extras?.getStringArrayList("imgList")
        isEdit = intent?.extras?.getBoolean("isEdit") ?: false
        uploadedCount = tempImgList?.size ?: 0
        // The empty entry goes in before the passed images, so the add slot is grid position 0.
        // Edit mode never gets one here, and neither does a full list.
        if ((tempImgList?.size ?: 0) < maxImgCount && !isEdit) {
            imgPaths.add("")// 有足够的位置继续添加图片
        }

        tempImgList?.let { imgPaths.addAll(it) }

        mBinding.rootLayout.setup(this)
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        footerViewBinding.tvAllVisible.setOnClickListener { onCountClick(it) }
        // Set before countWatcher is attached, so this initial text does not run the watcher.
        footerViewBinding.etVisibleCount.setText(uploadedCount.toString())
        footerViewBinding.etVisibleCount.addTextChangedListener(countWatcher)
        footerViewBinding.etTitle.addTextChangedListener(titleWatcher)
        footerViewBinding.btnSureVisibleCount.setOnClickListener { onCountSureClick(it) }
        footerViewBinding.etProfile.addTextChangedListener(profileWatcher)
        // Runs after profileWatcher is attached, so the counter is filled as "0/500" at once.
        footerViewBinding.etProfile.setText("")


        // 锁定进度tab
        footerViewBinding.tvLock1.setOnClickListener {
            // Each lock tab restyles all four tabs, drops focus from the tvLock6 input and hides
            // the keyboard before recording its mode. tvLock6 keeps any typed number, and
            // submitNewUpload reads it only when lockMode is 6.
            styleLockOne(footerViewBinding, true)
            styleLockThree(footerViewBinding, false)
            styleLockFive(footerViewBinding, false)
            styleLockSix(footerViewBinding, false)
            footerViewBinding.tvLock6.clearFocus()
            KeyboardUtils.hideSoftInput(it)
            lockMode = 1
        }

        footerViewBinding.tvLock3.setOnClickListener {
            styleLockOne(footerViewBinding, false)
            styleLockThree(footerViewBinding, true)
            styleLockFive(footerViewBinding, false)
            styleLockSix(footerViewBinding, false)
            footerViewBinding.tvLock6.clearFocus()
            KeyboardUtils.hideSoftInput(it)
            lockMode = 3
        }

        footerViewBinding.tvLock5.setOnClickListener {
            styleLockOne(footerViewBinding, false)
            styleLockThree(footerViewBinding, false)
            styleLockFive(footerViewBinding, true)
            styleLockSix(footerViewBinding, false)
            footerViewBinding.tvLock6.clearFocus()
            KeyboardUtils.hideSoftInput(it)
            lockMode = 5
        }

        footerViewBinding.tvLock6.setOnClickListener {
            styleLockOne(footerViewBinding, false)
            styleLockThree(footerViewBinding, false)
            styleLockFive(footerViewBinding, false)
            styleLockSix(footerViewBinding, true)
            footerViewBinding.tvLock6.clearFocus()
            KeyboardUtils.hideSoftInput(it)
            lockMode = 6
        }

        // Focusing tvLock6 to type selects mode 6 without a click.
        footerViewBinding.tvLock6.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                styleLockOne(footerViewBinding, false)
                styleLockThree(footerViewBinding, false)
                styleLockFive(footerViewBinding, false)
                styleLockSix(footerViewBinding, true)
                lockMode = 6
            }
        }

        // Regex.matches needs the whole text to match, so only an exact "0" is cleared; "05"
        // stays.
        footerViewBinding.tvLock6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = footerViewBinding.tvLock6.text.toString()
                val regex = Regex("^0")
                if (regex.matches(content)) {
                    footerViewBinding.tvLock6.setText("")
                }
            }
        })


        // Same check for the edit-mode lock number, which submitEditedImgs sends as limitPass.
        footerViewBinding.tvLockEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = footerViewBinding.tvLockEdit.text.toString()
                val regex = Regex("^0")
                if (regex.matches(content)) {
                    footerViewBinding.tvLockEdit.setText("")
                }
            }
        })

        mBinding.btnSave.setOnClickListener(::onPublishBtnClickListener)

        footerViewBinding.layoutPublishTime.setOnClickListener { onPublishTimeClickListener(it) }

        // The third argument is true only in new mode; drag reordering is likewise attached only
        // in new mode.
        imgAdapter = UploadImageAdapter(
            CreatorR.layout.creator_item_img_layout,
            imgPaths,
            isEdit.not()
        )
        imgAdapter?.addFooterView(footerViewBinding.root)
        val callback = ItemDragCallback()
        imgAdapter?.let { callback.setAdapter(it) }
        // Starts at the number of passed images, so all of them begin unlocked.
        imgAdapter?.setLimitPosition(uploadedCount)
        val itemTouchHelper = ItemTouchHelper(callback)
        mBinding.rvImg.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvImg.adapter = imgAdapter
        if (isEdit.not()) itemTouchHelper.attachToRecyclerView(mBinding.rvImg)

        imgAdapter?.setOnImgClickListener(::onItemClickListener)
        imgAdapter?.setOnAddClickListener(::onAddImgClickListener)

        imgAdapter?.setOnDeleteClickListener(::onItemDeleteClickListener)
        imgAdapter?.setOnLockClickListener(::onItemLockClickListener)

        tagList.addAll(
            arrayListOf(
                "",
                "",
                "",
                ""
            )
        ) //四个标签
        // The four empty strings are four blank label slots; onAddLabelClickListener appends more.
        labelAdapter = LabelAdapter(CreatorR.layout.creator_item_type_label, tagList)
        footerViewBinding.rvLabel.layoutManager = GridLayoutManager(applicationContext, 3)
        footerViewBinding.rvLabel.adapter = labelAdapter
        labelAdapter?.setOnAddLabelClickListener(::onAddLabelClickListener)

        initPictureWindowAnimation()
        // The loader ignores outside touches and back, so it stays up until an observer calls
        // dismissLoading.
        getLoaderOrNull()?.setCanceledOnTouchOutside(false)
        getLoaderOrNull()?.setCancelable(false)
        return true
    }

    // 确认弹窗
    private fun showConfirmDialog(onConfirm: () -> Unit) {
        // onConfirm runs only when the dialog confirms. Any exception thrown by show is only
        // logged, and the caller's action is then not run.
        val dialog = ConfirmDialog.newInstance()
        dialog.setOnConfirm(onConfirm)
        val fm = supportFragmentManager
        try {
            dialog.show(fm, dialog.javaClass.simpleName)
        } catch (e: Exception) {
            Log.e("", "$e")
        }
    }

    // 时间选择器
    private fun showTimePicker(onSelected: (String, Long) -> Unit) {
        // The picker opens on the current time. The confirmed date is formatted with this pattern
        // and passed to onSelected with its epoch milliseconds.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE)
        val date = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(1970, 1, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, 1, 1)
        val pickerPopup = TimePickerPopup(this)
            .setMode(TimePickerPopup.Mode.YMDHMS)
            .setDefaultDate(date)
            .setDateRange(startDate, endDate)
            .setTimePickerListener(DateSelectCallback(onSelected, dateFormat))
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(pickerPopup)
            .show()
    }

    // 时间选中回调
    private class DateSelectCallback(
        private val onSelected: (String, Long) -> Unit,
        private val format: SimpleDateFormat,
    ) : TimePickerListener {
        /**
         * Hands both the formatted text and date.time to the caller; change and cancel events are
         * ignored.
         */
        override fun onTimeConfirm(date: Date, view: View?) {
            val selectTime = format.format(date)
            onSelected(selectTime, date.time)
        }

        override fun onTimeChanged(date: Date) {}

        override fun onCancel() {}
    }

    @SuppressLint("SetTextI18n")
    private fun refreshImgCountTitle() {
        // Leaves the add slot out of the count, e.g. ["", a, b] shows 2/30, while edit mode counts
        // every entry.
        if (imgPaths.size > 0 && TextUtils.isEmpty(imgPaths[0]) && isEdit.not()) {
            mBinding.tvImgCount.text = "上传图片 (${imgPaths.size - 1}/$maxImgCount)"
        } else {
            mBinding.tvImgCount.text = "上传图片 (${imgPaths.size}/$maxImgCount)"
        }
    }

    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            refreshSaveButton()
        }
    }

    private fun refreshSaveButton() {
        // In edit mode the button is relabelled and always enabled. In new mode it is disabled
        // only while imgPaths holds nothing but the empty add slot.
        val condition = if (isEdit) {
            mBinding.btnSave.text = "保存"
            false
        } else {
            imgPaths.size == 1 && TextUtils.isEmpty(imgPaths[0])

        }
        mBinding.btnSave.isEnabled = !condition
    }

    private val countWatcher = object : TextWatcher {
        override fun afterTextChanged(input: Editable?) {
            val amount = input?.toString() ?: "0"
            // The confirm button shows only while the typed count differs from uploadedCount;
            // onCountSureClick applies it.
            if (ValueOf.toInt(amount) == uploadedCount) {
                footerViewBinding.btnSureVisibleCount.visibility = View.GONE
            } else {
                footerViewBinding.btnSureVisibleCount.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    }

    @SuppressLint("SetTextI18n")
    private val profileWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Counts the field's current length against the 500 limit shown in the label.
            footerViewBinding.tvProfileCount.text = "${footerViewBinding.etProfile.text.length}/500"
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "NotifyDataSetChanged")
    override fun initData() {
        // Creates the view model and subscribes to its results. Loading the detail in edit mode
        // comes after viewModel is assigned, since loadAmberDetail calls it through a null-safe
        // reference.
        viewModel = ViewModelProvider(this)[UploadImageViewModel::class.java]

        refreshImgCountTitle()

        if (isEdit) {
            refreshSaveButton()
            loadAmberDetail()
        }

        viewModel?.toastMessage()?.observe(this) {
            // Error path: the toast also re-enables the save button that onPublishBtnClickListener
            // disabled.
            dismissLoading()
            ToastUtils.showToast(applicationContext, it)
            mBinding.btnSave.isEnabled = true

        }
        viewModel?.saveSuccess()?.observe(this) {
            dismissLoading()
            refreshSaveButton()
            ToastUtils.showToast(applicationContext, "保存成功！")
            finish()
        }

        viewModel?.uploadProgress()?.observe(this) {
            // A value of exactly 1.0 restores the label; otherwise it is shown as a truncated
            // percentage, e.g. 0.456 gives "上传中 45%".
            if (it == 1.0f) {
                mBinding.btnSave.text = "发布"
            } else {
                val progress = (it * 100).toInt()
                mBinding.btnSave.text = "上传中 ${progress}%"
            }
        }

        viewModel?.imgListUpdated()?.observe(this) {
            // Stores the uploaded urls so a later publish with a matching count can reuse them,
            // then continues straight to submitNewUpload.
            picUrls = it
            submitNewUpload()
        }
        viewModel?.amberDetail()?.observe(this) {
            // Local counter; it shadows the field and is copied into it at the end of this block.
            var uploadedCount = 0

            imgEntities.addAll(it.imgList ?: arrayListOf())
            imgAdapter?.notifyDataSetChanged()

            // Edit mode has no add slot, so loaded urls are appended as plain entries. Only images
            // with contentStatus 0 add to the unlocked count.
            it.imgList?.forEach {
                imgPaths.add(it.url ?: "")
                if (it.contentStatus == 0) {
                    uploadedCount += 1
                }
            }
            if (isEdit) {
                // A null or empty limitPass keeps the previous value; the raw text is still put
                // into tvLockEdit.
                if (it.limitPass.isNullOrEmpty().not()) {
                    limitPass = it.limitPass?.toInt() ?: 1
                }
                footerViewBinding.tvLockEdit.setText(it.limitPass.orEmpty())
            }

            this.uploadedCount = uploadedCount
            imgAdapter?.setLimitPosition(this.uploadedCount)
            imgAdapter?.setNewImgCount(uploadedCount)
            footerViewBinding.etTitle.setText(it.name)
            footerViewBinding.etProfile.setText(it.profileStr)
            // Loaded tags replace the four blank slots and get padded again. One tag gives 4
            // entries, two give 4, and three or more get one extra blank for adding.
            if (!it.tagList.isNullOrEmpty() && it.tagList!!.size > 0) {
                tagList.clear()
                tagList.addAll(it.tagList!!)
                when (tagList.size) {
                    0 -> tagList.addAll(
                        arrayListOf(
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                    1 -> tagList.addAll(arrayListOf("", "", ""))
                    2 -> tagList.addAll(arrayListOf("", ""))
                    else -> tagList.add("")
                }
                labelAdapter?.notifyDataSetChanged()
            }


            // Deploy time is shown as loaded and sent back unchanged unless the picker sets a new
            // one.
            footerViewBinding.tvPublishTime.setText(it.deployTime)

            refreshImgCountTitle()
        }

        // Deletion finishing closes the screen after dismissing the loader.
        viewModel?.deleteFinished()?.observe(this) {
            dismissLoading()
            finish()
        }
    }

    override fun onDestroy() {
        // Detaches the title and profile watchers; countWatcher is not removed here.
        footerViewBinding.etTitle.removeTextChangedListener(titleWatcher)
        footerViewBinding.etProfile.removeTextChangedListener(profileWatcher)
        super.onDestroy()
    }

    fun isToolbarEnabled() = false

    override fun onBackPressed() {
        // Leaving always goes through the confirm dialog, and super.onBackPressed runs only from
        // its confirm callback.
        showConfirmDialog {
            super.onBackPressed()
        }
    }

    /**
     * 图片点击 查看大图
     * @param position Int
     * @param imageView ImageView
     */
    private fun onItemClickListener(position: Int, imageView: ImageView) {
        // Passes a copy that still includes the add slot in new mode, so position matches the
        // adapter position.
        val paths = ArrayList(imgPaths)
        showBigPicture(position = position, imageView = imageView, dataList = paths)
    }

    private fun onAddImgClickListener() {
        // Hides the keyboard, then opens the picker 300 ms later on the main looper.
        KeyboardUtils.hideSoftInput(window)
        // 收起软键盘后延迟打开图片选择器
        Handler(Looper.getMainLooper()).postDelayed({ openImagePicker() }, 300L)
    }

    private fun openImagePicker() {
        // Selectable count allows for the add slot, e.g. ["", a, b] allows 30 - 3 + 1 = 28 more.
        // New images count as unlocked only if every real image already is, i.e. uploadedCount
        // equals size - 1.
        openPictureSelector(maxImgCount - imgPaths.size + 1, false, 0, null) { result ->
            if (uploadedCount == imgPaths.size - 1) {
                uploadedCount += result.size
            }
            imgPaths.addAll(result)

            // Reaching 31 entries means 30 real images, so the add slot at index 0 is dropped and
            // the grid fully refreshed.
            if (imgPaths.size < maxImgCount + 1) {
                imgAdapter?.notifyDataSetChanged()
                imgAdapter?.setLimitPosition(uploadedCount)
                imgAdapter?.notifyItemChanged(uploadedCount)
            } else {
                imgPaths.removeAt(0)
                imgAdapter?.notifyDataSetChanged()
            }
            refreshImgCountTitle()
            refreshSaveButton()
        }
    }

    private fun onAddLabelClickListener(position: Int) {
        // Appends a new blank slot; the clicked slot is refreshed and the new last item inserted.
        this.tagList.add("")
        labelAdapter?.notifyItemChanged(position)
        labelAdapter?.notifyItemInserted(tagList.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemDeleteClickListener(position: Int) {
        // If the first entry is now an image, the list was full, so the add slot is restored at
        // index 0. Positions then matched real indexes, hence the < comparison.
        imgPaths.removeAt(position)
        if (imgPaths.size > 0 && TextUtils.isEmpty(imgPaths[0]).not()) { // 添加占位的空符号
            imgPaths.add(0, "")
            imgAdapter?.notifyDataSetChanged()
            if (position < uploadedCount) {
                uploadedCount -= 1
            }
            imgAdapter?.setCheckedCount(uploadedCount)
        } else {
            // With the add slot already present, position p is real image p - 1, which was
            // unlocked when p - 1 < uploadedCount, i.e. p <= uploadedCount.
            if (position <= uploadedCount) {
                imgAdapter?.notifyItemRemoved(position)
                uploadedCount -= 1
                imgAdapter?.setCheckedCount(uploadedCount)
            } else {
                imgAdapter?.notifyItemRemoved(position)
            }
        }
        refreshImgCountTitle()
        refreshSaveButton()
    }

    private fun onItemLockClickListener(position: Int) {
        // limitIndex is the clicked image's real index, and offset is 1 when the add slot occupies
        // position 0, so positions and indexes line up.
        if (uploadedCount < 0) uploadedCount = 0

        val limitIndex = if (imgPaths.size > 0 && TextUtils.isEmpty(imgPaths[0]).not()) {
            position
        } else {
            position - 1
        }

        val offset = if (imgPaths.size > 0 && TextUtils.isEmpty(imgPaths[0]).not()) {
            0
        } else {
            1
        }

        // Clicking an unlocked image locks it. If it is the last unlocked one only the boundary
        // shrinks; otherwise it is swapped forward to the end of the unlocked block first.
        if (limitIndex < uploadedCount) {
            if (limitIndex == uploadedCount - 1) {
                uploadedCount -= 1
                imgAdapter?.setLimitPosition(uploadedCount) // 仅重置
                imgAdapter?.notifyItemChanged(position) // 刷新当前position 锁定状态
            } else {
                // Example with the add slot and uploadedCount 3: clicking position 1 swaps (1,2)
                // then (2,3). The image lands at position 3, uploadedCount becomes 2, and
                // positions 1 and 3 are redrawn.
                for (i in position until uploadedCount - 1 + offset) {
                    Collections.swap(imgPaths, i, i + 1)
                }
                imgAdapter?.notifyItemMoved(position, uploadedCount - 1 + offset) // 动画
                uploadedCount -= 1

                imgAdapter?.setLimitPosition(uploadedCount) // 重置锁定范围
                // 刷新当前position 锁定状态
                imgAdapter?.notifyItemChanged(position)
                // 刷新最后被锁定的Item状态
                imgAdapter?.notifyItemChanged(uploadedCount + offset)
            }
        } else if (limitIndex > uploadedCount) {
            // Only the first locked image may be unlocked; any later one is refused.
            ToastUtils.showToast(applicationContext, "请依次解锁！")
        } else if (limitIndex == uploadedCount) {
            // limitIndex equals uploadedCount, so the first locked image becomes unlocked by
            // extending the boundary by one.
            uploadedCount++
            imgAdapter?.setLimitPosition(uploadedCount)
            imgAdapter?.notifyItemChanged(position)
        }
        Log.d("---------", "$uploadedCount==${imgPaths.size}")
    }

    private fun validatePublish(): Pair<Boolean, String?> {
        // New mode needs at least one real image; both modes need a title.
        if (imgPaths.size == 1 && TextUtils.isEmpty(imgPaths[0]) && isEdit.not()) {
            return false to "请选择要发布的图片！"
        }
        if (TextUtils.isEmpty(footerViewBinding.etTitle.text)) {
            return false to "请添加图片的标题！"
        }
        return true to null
    }

    private fun onPublishBtnClickListener(view: View) {
        // The button is disabled before validation, so repeated taps during an upload do nothing.
        mBinding.btnSave.isEnabled = false
        val (valid, message) = validatePublish()
        if (valid.not()) {
            ToastUtils.showToast(applicationContext, message)
            return
        }
        showLoadingView()
        if (isEdit) {
            submitEditedImgs()
        } else {
            // When an earlier upload returned as many urls as imgPaths holds entries, those urls
            // are sent again without re-uploading the files.
            if (picUrls.size > 0 && picUrls.size == imgPaths.size) {
                submitNewUpload()
            } else {
                submitNewImgs()
            }
        }
    }

    private fun onCountClick(view: View) {
        // Fills the field with the number of real images, excluding the add slot; countWatcher
        // then shows the confirm button if this differs from uploadedCount.
        if (imgPaths.size < 1) footerViewBinding.etVisibleCount.setText("0")
        else {
            val amount =
                if (TextUtils.isEmpty(imgPaths[0]).not()) imgPaths.size else imgPaths.size - 1
            footerViewBinding.etVisibleCount.setText(amount.toString())
        }
    }

    private fun onCountSureClick(view: View) {
        // Applies the typed count as the new unlocked boundary, without bounds checks against the
        // image count.
        uploadedCount = ValueOf.toInt(footerViewBinding.etVisibleCount.text?.toString() ?: "0")
        imgAdapter?.setCheckedCount(uploadedCount)
        footerViewBinding.btnSureVisibleCount.visibility = View.GONE
    }

    private fun onPublishTimeClickListener(view: View) {
        // Only the formatted text is kept; the epoch milliseconds are ignored.
        showTimePicker { date, _ ->
            footerViewBinding.tvPublishTime.setText(date)
        }
    }


    private fun loadAmberDetail() {
        viewModel?.loadAmberDetail(amberId)
    }

    private fun submitEditedImgs() {
        val limitPass = footerViewBinding.tvLockEdit.text.toString()
        // The images are sent in their on-screen order, each with its loaded id matched by url:
        // the first uploadedCount unlocked (0), the rest locked (1).
        val ids = imgEntities.associate { it.url to it.id }
        // Filtering drops the empty add slot. A url not among the loaded images gets a null id,
        // and if two loaded images share a url, associate keeps the later id.
        val imgs = imgPaths.filter { it.isNotEmpty() }
            .mapIndexed { index, url -> Img(if (index < uploadedCount) 0 else 1, ids[url], url) }
        viewModel?.uploadEdit(
            amberId,
            footerViewBinding.tvPublishTime.text.toString(),
            imgs,
            footerViewBinding.etTitle.text.toString(),
            0,
            footerViewBinding.etProfile.text.toString(),
            tagList,
            limitPass,
        )
    }

    // 本地图片需要上传
    private fun submitNewImgs() {
        // The whole list, add slot included, is handed over; the resulting urls come back through
        // the imgListUpdated observer.
        viewModel?.uploadImgs(imgPaths)
    }

    // 上传结果，再进一步上传
    private fun submitNewUpload() {
        val limitPass = footerViewBinding.tvLock6.text.toString()
        // Mode 6 is replaced by the typed number, or 1 when empty. lockMode is then no longer 6,
        // so a retry reuses the resolved number even if tvLock6 changes.
        if (lockMode == 6) {
            lockMode = if (TextUtils.isEmpty(limitPass)) 1 else limitPass.toInt()
        }
        viewModel?.uploadNew(
            specialId,
            footerViewBinding.etTitle.text.toString(),
            footerViewBinding.etProfile.text.toString(),
            uploadedCount,
            tagList,
            picUrls,
            footerViewBinding.tvPublishTime.text.toString(),
            lockMode.toString()
        )
    }
}
