/*
 * Collects an artist's entry profile (head image, poster, name, tags, intro and region, plus an
 * optional video and signature) and submits it through ArtistInfoEntryViewModel. initData reads
 * the artist ID, subscribes to the view model's LiveData and requests the existing profile;
 * showArtistInfo then writes that profile into the views and into the activity's media and tag
 * fields. Picking media runs from showCameraOrAlbumDialog to a callback that previews the local
 * file and calls startUploadTask. The view model's uploadState result is then stored by type in
 * headImg, posterImg, homeVideo or signImg. Preview and submit both run validateInfo first, and
 * tags come back from a separate tag screen through onActivityResult with request code 101.
 */
package com.valmelio.creator.view.entry

import com.elrevex.resourcelib.utils.message.navigateTo
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.dialog.CommonPromptDialog
import com.valmelio.resourcelib.dialog.btmlistdialog.CommonBtmListDialog
import com.elrevex.resourcelib.utils.UserUtils
import com.lxj.xpopupext.popup.CityPickerPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.lxj.xpopup.util.KeyboardUtils
import com.valmelio.creator.entity.ArtistEntryInfo
import com.valmelio.creator.entity.PreviewArtistInfo
import com.valmelio.creator.databinding.ActivityArtistInfoEntryBinding
import java.io.File
import com.valmelio.creator.entity.ArtistEntryRequest
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.viewmodel.ArtistInfoEntryViewModel

class ArtistInfoEntryActivity : BaseActivity<ActivityArtistInfoEntryBinding>() {

    private var viewModel: ArtistInfoEntryViewModel? = null

    /**
     * tags drives both the tag group and the validation check, while chooseTagList and
     * inputTagList keep the two sources apart so submitArtistInfo can send them as separate
     * fields; every change is followed by a fresh setTags call.
     */
    private var tags = ArrayList<String>()  // 选中标签，用于显示，确定
    private var chooseTagList = ArrayList<String>()  // 从列表中选择的标签
    private var inputTagList = ArrayList<String>()  // 输入标签

    val pictureStyle = PictureSelectorStyle()

    /**
     * Each media slot holds the string returned for that upload. All start empty and are filled by
     * showArtistInfo from the loaded profile or by updateUploadState after an upload; validateInfo
     * treats an empty headImg or posterImg as unfilled.
     */
    private var headImg = ""
    private var posterImg = ""
    private var homeVideo = ""
    private var signImg = ""
    /**
     * The %s takes the formatted percent and %% yields a literal percent sign, placed on a second
     * line under the uploading text.
     */
    private var uploadProgressFormat = "上传中...\n%s%%"

    /**
     * Stays empty when the launching intent has no "artistID" extra, and is passed unchanged to
     * loadArtistInfo and into the submit request.
     */
    private var artistId = ""

    override fun createBinding(): ActivityArtistInfoEntryBinding {
        return ActivityArtistInfoEntryBinding.inflate(layoutInflater)
    }

    fun getLayoutId(): Int {
        return -1
    }

    override fun setupViews(): Boolean {
        mBinding.btnBack.setOnClickListener { onBackClick(it) }
        // Only the bottom margin grows, by the navigation bar height, so the button clears the
        // system bar; for example, a bottom margin of 16 plus a bar height of 48 gives 64.
        val layoutParams =
            mBinding.btnSubmit.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin + DisplayUtils.getNavigationBarHeight(this)
        )
        // Assigning the params back is what makes the button apply the changed margin.
        mBinding.btnSubmit.layoutParams = layoutParams
        mBinding.btnAddTags.setOnClickListener { onAddTagsClick(it) }
        mBinding.btnEditName.setOnClickListener(editNameClickListener)
        mBinding.btnPreview.setOnClickListener(previewClickListener)
        mBinding.headImgView.setOnClickListener(onHeadImgClickListener)
        // Any tag tap opens the same tag screen; the position is forwarded but
        // onItemTagsClickListener does not read it.
        mBinding.personalTagGroup.setTagClickListener { position ->
            onItemTagsClickListener(
                position
            )
        }
        mBinding.posterCardLayout.setOnClickListener(posterCardLayoutClickListener)
        mBinding.currentAreaValue.setOnClickListener(cityClickListener)
        mBinding.videoCardLayout.setOnClickListener(videoCardLayoutClickListener)
        mBinding.signCardLayout.setOnClickListener(signCardLayoutClickListener)
        mBinding.btnSubmit.setOnClickListener(submitClickListener)
        mBinding.btnReviseReason.setOnClickListener(reviseClickListener)
        // Prefills the logged-in nickname, or an empty string with no login; showArtistInfo
        // overwrites it once a profile loads.
        mBinding.nameEdit.setText(UserUtils.getLoginInfo()?.nickname ?: "")
        val activityArtistInfoEntryBinding = mBinding
        // Losing focus hides the keyboard and disables the field again, so the name can only be
        // typed after btnEditName turns editing on.
        activityArtistInfoEntryBinding.nameEdit.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onNameFocusChange(v, hasFocus) }
        initPictureStyle()
        return true
    }

    override fun initData() {
        artistId = intent?.extras?.getString("artistID", "") ?: ""
        viewModel = ViewModelProvider(this).get(ArtistInfoEntryViewModel::class.java)
        mBinding.personalTagGroup.setTags(tags)
        viewModel?.uploadState?.observe(this) { updateUploadState(it) }
        viewModel?.headUploadProgress?.observe(this) {}
        // Each progress observer writes the same integer into the label and the progress bar, so
        // both show one value.
        viewModel?.posterUploadProgress?.observe(this) {
            mBinding.posterUploadMsg.text  =
                String.format(uploadProgressFormat, formatPercent(it));
            mBinding.posterProgress.progress = it
        }
        viewModel?.videoUploadProgress?.observe(this) {
            mBinding.videoUploadMsg.text = String.format(uploadProgressFormat, formatPercent(it))
            mBinding.videoProgress.progress = it
        }
        viewModel?.signUploadProgress?.observe(this) {
            mBinding.signUploadMsg.text = String.format(uploadProgressFormat, formatPercent(it))
            mBinding.signProgress.progress = it
        }
        viewModel?.uploadStatus?.observe(this) { mBinding.updateUploadStatus(it) }
        viewModel?.artistInfo?.observe(this) { showArtistInfo(it) }
        // Each save success shows a toast and passes 3 to updateAuthStatus.
        viewModel?.saveSuccess?.observe(this) {
            ToastUtils.showToast(applicationContext, "保存成功")
            mBinding.updateAuthStatus(this, 3)
        }
        viewModel?.toastMessage?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        // Without login info the observers stay registered but no load is requested, so the form
        // keeps its defaults.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadArtistInfo(loginInfo.id, loginInfo.tokens.access_token, artistId)
    }

    private fun onNameFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtils.hideSoftInput(window)
            mBinding.nameEdit.isEnabled = false
        }
    }

    private fun onSignClick(v: View?) {
        // The signature is cropped at 16:9. The local file is previewed at once and upload type 3
        // starts, but signImg only changes when uploadState later reports type 3.
        showCameraOrAlbumDialog("上传签名照", 0, Pair(16f, 9f)) { file ->
            Glide.with(this).load(file).into(mBinding.signImgView)
            mBinding.signProgress.visibility = View.VISIBLE
            mBinding.signUploadMsg.visibility = View.VISIBLE
            startUploadTask(3, file.absolutePath)
        }
    }

    private fun onVideoClick(v: View?) {
        // The video uses picker type 1 with no crop ratio, so cutRatio stays null; the file URI is
        // loaded into the cover view and upload type 2 starts.
        showCameraOrAlbumDialog("上传视频", 1, callBack = { file ->
            Glide.with(this).load(Uri.fromFile(file)).into(mBinding.videoCoverView)
            mBinding.videoProgress.visibility = View.VISIBLE
            mBinding.videoUploadMsg.visibility = View.VISIBLE
            startUploadTask(2, file.absolutePath)
        })
    }

    private fun onCityClick(v: View?) {
        showCityPicker()
    }

    private fun onPosterClick(v: View?) {
        // The poster is cropped at 84:107 and uploaded as type 1, with its progress views revealed
        // before the upload begins.
        showCameraOrAlbumDialog("上传形象照", 0, Pair(84f, 107f)) { file ->
            Glide.with(this).load(file).into(mBinding.posterImgView)
            mBinding.posterProgress.visibility = View.VISIBLE
            mBinding.posterUploadMsg.visibility = View.VISIBLE
            startUploadTask(1, file.absolutePath)
        }
    }

    private fun onHeadImgClick(v: View?) {
        // The head image is cropped square and uploaded as type 0; unlike the other slots, it
        // shows no progress views.
        showCameraOrAlbumDialog("上传头像", 0, Pair(1f, 1f)) { file ->
            Glide.with(this).load(file).into(mBinding.headImgView)
            startUploadTask(0, file.absolutePath)
        }
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    private fun onAddTagsClick(v: View?) {
        onItemTagsClickListener(0)
    }

    private fun onEditNameClick(v: View?) {
        // Each tap toggles editing. When enabled, the keyboard opens and the cursor moves to the
        // end, so a five-character name puts the cursor at index 5.
        mBinding.nameEdit.isEnabled = !mBinding.nameEdit.isEnabled
        if (mBinding.nameEdit.isEnabled) {
            KeyboardUtils.showSoftInput(mBinding.nameEdit)
            mBinding.nameEdit.setSelection(mBinding.nameEdit.text.length)
        }
    }

    private var previewClickListener = View.OnClickListener { onPreviewClick(it) }

    private fun onPreviewClick(v: View?) {
        // first tells whether all required fields are filled, second names the first missing
        // field, and third carries the preview data, which is only populated on success.
        val triple = validateInfo()
        if (!triple.first) {
            showUnEditedPrompt(triple.second)
            return
        }
        val bundle = Bundle()
        bundle.putParcelable("previewInfo", triple.third)
        navigateTo("/CreatorModule/ArtistInfoPreviewActivity", bundle)
    }

    /**
     * The checks run in a fixed order and return at the first gap, so the prompt names one missing
     * field at a time. Video and signature are not checked, so neither blocks preview or submit.
     * On success only name, head image, intro, tags and poster are copied into the preview.
     */
    private fun validateInfo(): Triple<Boolean, String, PreviewArtistInfo> {
        if (TextUtils.isEmpty(headImg)) {
            return Triple(false, "头像", PreviewArtistInfo())
        }
        if (TextUtils.isEmpty(posterImg)) {
            return Triple(false, "形象照", PreviewArtistInfo())
        }
        if (TextUtils.isEmpty(mBinding.nameEdit.text)) {
            return Triple(false, "艺名", PreviewArtistInfo())
        }
        if (tags?.size!! < 1) {
            return Triple(false, "个性化标签", PreviewArtistInfo())
        }
        if (TextUtils.isEmpty(mBinding.introEdit.text)) {
            return Triple(false, "艺术家简介", PreviewArtistInfo())
        }
        if (TextUtils.isEmpty(mBinding.currentAreaValue.text)) {
            return Triple(false, "地区", PreviewArtistInfo())
        }
        val previewArtistInfo = PreviewArtistInfo()
        previewArtistInfo.name = mBinding.nameEdit.text.toString()
        previewArtistInfo.headImg = headImg
        previewArtistInfo.desc = mBinding.introEdit.text.toString()
        previewArtistInfo.tagList = tags
        previewArtistInfo.posterImg = posterImg
        return Triple(true, "", previewArtistInfo)
    }

    private fun onItemTagsClickListener(position: Int) {
        val bundle = Bundle()
        // The current tags are passed under "defaultSelectedTags", and request code 101 is the one
        // onActivityResult matches.
        bundle.putStringArrayList("defaultSelectedTags", tags)
        openNewActivityForResult("/CreatorModule/PersonalTagsActivity", bundle, 101)
    }

    // 个性化标签页返回选择的标签和输入的标签
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 101 with RESULT_OK changes anything; a cancelled tag screen leaves the tags as
        // they were.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Missing extras count as empty lists, so a result carrying neither key clears all
            // tags.
            val chooseTags = data?.extras?.getStringArrayList("chooseTags") ?: ArrayList()
            val inputTags = data?.extras?.getStringArrayList("inputTags") ?: ArrayList()
            tags.clear()
            chooseTagList.clear()
            inputTagList.clear()
            // Input tags come first, then chosen ones: inputs ["a"] and choices ["b","c"] give
            // ["a","b","c"], while the two source lists are also kept separately.
            tags.addAll(inputTags)
            tags.addAll(chooseTags)
            chooseTagList.addAll(chooseTags)
            inputTagList.addAll(inputTags)
            // The add button shows only when there are no tags; otherwise the tag group itself
            // opens the tag screen.
            mBinding.btnAddTags.visibility = if (tags.size == 0) View.VISIBLE else View.GONE
            mBinding.personalTagGroup.setTags(tags)
        }
    }

    private fun startUploadTask(type: Int, filePath: String) {
        // With no login the upload does not start, even though the caller has already shown the
        // preview.
        val loginInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.uploadMediaFile(type, loginInfo.id, loginInfo.tokens.access_token, filePath)
    }

    private fun onReviseClick(v: View?) {
        // Acts only after a profile has loaded and its limitStatus equals 4, then shows its
        // reviseMessage in an error dialog.
        val artistInfo = viewModel?.artistInfo?.value ?: return
        if (artistInfo.limitStatus != 4) return
        showErrorDialog(
            artistInfo.reviseMessage
        )
    }

    private fun submitArtistInfo() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        val entryData = ArtistEntryRequest()
        entryData.artistId = artistId
        entryData.name = mBinding.nameEdit.text.toString()
        entryData.headImg = headImg
        entryData.desc = mBinding.introEdit.text.toString()
        entryData.posterImg = posterImg
        entryData.homeVideo = homeVideo
        // Media slots never uploaded or loaded are sent as empty strings.
        entryData.signImg = signImg
        // The tags are joined into a comma list: ["rock", "jazz"] becomes "rock,jazz". A space
        // inside a tag is kept.
        entryData.chooseTags = chooseTagList.joinToString(",")
        entryData.inputTags = inputTagList.joinToString(",")
        // The region text must split into exactly three parts on "-". "A-B-C" gives province A,
        // city B and region C, while "A-B" gives two parts, shows a toast and sends nothing.
        val cityRegion = mBinding.currentAreaValue.text
        val split =
            cityRegion.split("-")
        if (split.size != 3) {
            ToastUtils.showToast(
                applicationContext,
                "数据异常"
            )
            return
        }
        entryData.province = split[0]
        entryData.city = split[1]
        entryData.region = split[2]
        viewModel?.submit(loginInfo.id, loginInfo.tokens.access_token, entryData)
    }

    // first 为上传类型：0 头像，1 形象照，2 视频，3 签名照
    private fun updateUploadState(uploadInfoState: Pair<Int, String>) {
        // Type values other than 0 to 3 are ignored. For poster, video and signature, the label
        // switches from progress text to a re-upload prompt once the result arrives.
        when (uploadInfoState.first) {
            0 -> headImg = uploadInfoState.second
            1 -> {
                mBinding.posterUploadMsg.text = "重新上传"
                posterImg = uploadInfoState.second
            }
            2 -> {
                mBinding.videoUploadMsg.text = "重新上传"
                homeVideo = uploadInfoState.second
            }
            3 -> {
                mBinding.signUploadMsg.text = "重新上传"
                signImg = uploadInfoState.second
            }
        }
    }

    private var editNameClickListener = View.OnClickListener { onEditNameClick(it) }
    private var onHeadImgClickListener = View.OnClickListener { onHeadImgClick(it) }
    private var posterCardLayoutClickListener = View.OnClickListener { onPosterClick(it) }
    private var cityClickListener = View.OnClickListener { onCityClick(it) }
    private var videoCardLayoutClickListener = View.OnClickListener { onVideoClick(it) }
    private var signCardLayoutClickListener = View.OnClickListener { onSignClick(it) }
    private var submitClickListener = View.OnClickListener { onSubmitClick(it) }
    private var reviseClickListener = View.OnClickListener { onReviseClick(it) }

    private fun onSubmitClick(v: View?) {
        val triple = validateInfo()
        // Submit goes through the same validation as preview; submitArtistInfo can still stop
        // afterwards on a malformed region string.
        if (!triple.first) { showUnEditedPrompt(triple.second); return }
        submitArtistInfo()
    }

    private fun showArtistInfo(artistInfo: ArtistEntryInfo) {
        // Clearing first makes a reload replace the tags rather than append to them.
        tags.clear()
        Glide.with(this).load(artistInfo.profileImg).into(mBinding.headImgView)
        mBinding.nameEdit.setText(artistInfo.name)
        mBinding.phoneText.text = "手机号：" + artistInfo.loginPhonenumber
        mBinding.updateAuthStatus(this, artistInfo.limitStatus, artistInfo.reviseMessage)
        // personalTags is a comma-separated string. "rock" with no comma is added whole, and
        // "rock,,jazz" gives ["rock","jazz"] because empty pieces are dropped.
        if (!TextUtils.isEmpty(artistInfo.personalTags)) {  // tags 渲染
            if (!artistInfo.personalTags.contains(",")) {
                tags.add(artistInfo.personalTags)
            } else {
                artistInfo.personalTags.split(",").forEach { tag ->
                    if (!TextUtils.isEmpty(tag)) tags.add(tag)
                }
            }
        }
        // All loaded tags count as chosen tags; inputTagList is left as it was.
        chooseTagList.clear(); chooseTagList.addAll(tags)
        mBinding.btnAddTags.visibility = if (tags.size == 0) View.VISIBLE else View.GONE
        mBinding.personalTagGroup.setTags(tags);
        mBinding.introEdit.setText(artistInfo.profileStr)
        Glide.with(this).load(artistInfo.homeBgimg).into(mBinding.posterImgView)

        // Builds the same province-city-region form that the city picker writes and that
        // submitArtistInfo splits. An empty province leaves the field blank, which validateInfo
        // then reports as a missing region.
        mBinding.currentAreaValue.text = if (TextUtils.isEmpty(artistInfo.province)) "" else "${artistInfo.province}-${artistInfo.city}-${artistInfo.region}"
        Glide.with(this).load(artistInfo.homeVideo).into(mBinding.videoCoverView)

        Glide.with(this).load(artistInfo.signImg).into(mBinding.signImgView)
        // The add icon is hidden once a signature exists.
        mBinding.signImgAddIco.visibility = if (!TextUtils.isEmpty(artistInfo.signImg)) View.GONE else View.VISIBLE
        // Storing the loaded values means a resubmit without new uploads sends the loaded media
        // back unchanged.
        headImg = artistInfo.profileImg
        posterImg = artistInfo.homeBgimg
        homeVideo = artistInfo.homeVideo
        signImg = artistInfo.signImg
    }

    private fun showUnEditedPrompt(msg: String) {
        // The dialog is shown first and then given its title, text and button. The missing-field
        // label is placed inside a colored HTML span.
        val commonPromptDialog = CommonPromptDialog(this)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(commonPromptDialog)
            .show()
        commonPromptDialog.setTitle("温馨提示")
            .setContentSequence(
                Html.fromHtml(
                    "您尚有<font color='#cf0a0a'>「${msg}」</font>未编辑",
                )
            )
            .setContentTextSize(12f)
            .setPrimaryText("我知道了")
    }

    /**
     * Camera and album appear as two list items. Both call checkPermission with the same type,
     * optional crop ratio and callback, differing only in isCamera; the calls above pass type 0
     * for images and 1 for the video.
     */
    private fun showCameraOrAlbumDialog(haederText: String, type: Int, cutRatio: Pair<Float, Float>? = null, callBack: (File) -> Unit) {
        val commonBtmListDialog =
            CommonBtmListDialog(this, haederText, arrayListOf("相机", "相册"))
        commonBtmListDialog.registerListener({
            // 相机
            checkPermission(
                isCamera = true,
                type,
                cutRatio,
                callBack
            )
        }, {
            // 相册
            checkPermission(
                isCamera = false,
                type,
                cutRatio,
                callBack
            )
        })

        // Dragging is disabled, so the sheet closes only through its own handling.
        XPopup.Builder(this).enableDrag(false).asCustom(commonBtmListDialog).show()
    }

    private fun showCityPicker() {
        // Confirming writes "province-city-area", the three-part form that submitArtistInfo
        // expects; change and cancel do nothing.
        val cityPickerPopup = CityPickerPopup(this)
        cityPickerPopup.setCityPickerListener(object : CityPickerListener {
            override fun onCityConfirm(
                province: String,
                city: String,
                area: String,
                view: View?
            ) {
                mBinding.currentAreaValue.text = "$province-$city-$area"
            }

            override fun onCityChange(province: String, city: String, area: String) {}

            override fun onCancel() {}

        })
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(cityPickerPopup).show()
    }

    /**
     * Sets the enter and exit animations held in pictureStyle.
     */
    private fun initPictureStyle() {
        val pictureWindowAnimationStyle = PictureWindowAnimationStyle()
        pictureWindowAnimationStyle.setActivityEnterAnimation(com.valmelio.resourcelib.R.anim.ps_anim_up_in)
        pictureWindowAnimationStyle.setActivityExitAnimation(com.valmelio.resourcelib.R.anim.ps_anim_down_out)
        pictureStyle.setWindowAnimationStyle(pictureWindowAnimationStyle)
    }
}
