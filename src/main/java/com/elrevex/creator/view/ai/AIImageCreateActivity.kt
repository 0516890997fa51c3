/*
 * Lets the user pick a style keyword (or type a custom one) and a difference percentage, then asks
 * AIImageCreateViewModel to generate an AI image from the image at localUrl, showing the results
 * in a two-column grid. Each create click puts an empty placeholder at position 0 and sets
 * isGenerating. The view model's image or error LiveData later fills or drops that placeholder.
 * selectedImageIndex is shifted whenever the head of imageList changes so it keeps pointing at the
 * chosen item. Confirming posts the chosen URL on EventBus and closes the screen, and onDestroy
 * cancels any pending generation.
 */
package com.elrevex.creator.view.ai

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elrevex.creator.entity.ItemAiImgInfo
import com.elrevex.creator.entity.ItemAiKeywordInfo
import com.elrevex.creator.viewmodel.ai.AIImageCreateViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.tencent.mm.opensdk.utils.Log
import com.valmelio.creator.R
import org.greenrobot.eventbus.EventBus
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.creator.databinding.CreatorActivityAiImageCreateBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.creator.adapter.AiImageAdapter
import com.elrevex.creator.adapter.AiKeywordAdapter

class AIImageCreateActivity : BaseActivity<CreatorActivityAiImageCreateBinding>(){
  private var keywordAdapter: AiKeywordAdapter? = null
  private var imageAdapter:AiImageAdapter? = null
  private var viewModel:AIImageCreateViewModel ?= null
  /**
   * Index into keywordList; the last index is the custom-keyword slot whose text comes from
   * inputKeyword. It starts at 0, matching the first entry, which initData creates already
   * selected.
   */
  private var selectedKeywordIndex = 0
  /**
   * Position of the chosen image in imageList. It is shifted when items are inserted or removed at
   * index 0.
   */
  private var selectedImageIndex = 0
  /**
   * Set by onCreateClick and cleared by either LiveData callback or by a delete. While set,
   * further create clicks are refused.
   */
  private var isGenerating = false
  private var localUrl = ""
  /**
   * The adapters are built on these same list instances, so each change here followed by a notify
   * call is what updates the grids.
   */
  private var keywordList = ArrayList<ItemAiKeywordInfo>()
  private var imageList = ArrayList<ItemAiImgInfo>()

  override fun createBinding(): CreatorActivityAiImageCreateBinding {
    return CreatorActivityAiImageCreateBinding.inflate(layoutInflater)
  }

  override fun setupViews(): Boolean {
    mBinding.btmMenuLayout.adjustForNavigationBar(this)
    localUrl = intent?.extras?.getString("localUrl","")?:""
    mBinding.ivBack.setOnClickListener {
       finish()
    }
    keywordAdapter = AiKeywordAdapter(R.layout.creator_item_view_ai_keyword,keywordList)
    mBinding.filterKeyRecyclerView.layoutManager = GridLayoutManager(applicationContext,4)
    mBinding.filterKeyRecyclerView.adapter = keywordAdapter
    keywordAdapter?.setOnKeywordSelectedClickListener {
      onKeywordSelectedClickListener(it)
    }

    imageAdapter = AiImageAdapter(R.layout.creator_item_view_ai_create_img,imageList)
    mBinding.imageRecyclerView.layoutManager = GridLayoutManager(applicationContext,2)
    mBinding.imageRecyclerView.adapter = imageAdapter
    // A null animator turns off insert, remove and change animations for the image grid.
    mBinding.imageRecyclerView.itemAnimator = null
    imageAdapter?.setOnShowBigImageClickListener {
      onItemShowBigAiImageClickListener(it)
    }
    imageAdapter?.setOnImageSelectedClickListener {
      onItemAiImgSelectedClickListener(it)
    }
    imageAdapter?.setOnItemDeleteClickListener {
      onItemDeleteClickListener(it)
    }
    mBinding.inputKeyword.addTextChangedListener(object :TextWatcher{
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int
      ) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Shows the typed length against 50 and mirrors the text into the collapsed keyword
        // summary.
        mBinding.inputKeywordWatchDog.text = "${mBinding.inputKeyword.length()}/50"
        mBinding.keywordPackupLayout.text = "关键词：${mBinding.inputKeyword.text}"
      }

    })
    // setText fires afterTextChanged, so the counter reads 0/50 before any typing.
    mBinding.inputKeyword.setText("")
    mBinding.btnUpload.setOnClickListener {
      onCreateClick(it)
    }
    mBinding.btnReCreate.setOnClickListener {
      onCreateClick(it)
    }
    mBinding.btnSureSelected.setOnClickListener {
      onSureSelectedClick(it)
    }
    mBinding.differentPackupLayout.setOnClickListener {
      hideDifferentPanel(it)
    }
    mBinding.keywordPackupLayout.setOnClickListener {
      hideKeywordPanel(it)
    }
    mBinding.touchSeekBar.setOnSeekChangeListener {
      onSeekBarChangeListener(it)
    }
    return true
  }

  override fun initData() {
    viewModel = ViewModelProvider(this)[AIImageCreateViewModel::class.java]
    Glide.with(this)
      .load(localUrl)
      .into(mBinding.ivAiImage)
    keywordList.add(ItemAiKeywordInfo("水墨画", com.elrevex.resourcelib.R.mipmap.ai_keyword_one,true))
    keywordList.add(ItemAiKeywordInfo("小人书", com.elrevex.resourcelib.R.mipmap.ai_keyword_two,false))
    keywordList.add(ItemAiKeywordInfo("插画", com.elrevex.resourcelib.R.mipmap.ai_keyword_three,false))
    keywordList.add(ItemAiKeywordInfo("卡通", com.elrevex.resourcelib.R.mipmap.ai_keyword_four,false))
    keywordList.add(ItemAiKeywordInfo("水彩画", com.elrevex.resourcelib.R.mipmap.ai_keyword_five,false))
    keywordList.add(ItemAiKeywordInfo("涂鸦风格", com.elrevex.resourcelib.R.mipmap.ai_keyword_six,false))
    keywordList.add(ItemAiKeywordInfo("漫画风格", com.elrevex.resourcelib.R.mipmap.ai_keyword_seven,false))
    keywordList.add(ItemAiKeywordInfo("线条风格", com.elrevex.resourcelib.R.mipmap.ai_keyword_eight, false))
    keywordList.add(ItemAiKeywordInfo("古典主义", com.elrevex.resourcelib.R.mipmap.ai_keyword_nine, false))
    keywordList.add(ItemAiKeywordInfo("极简动漫", com.elrevex.resourcelib.R.mipmap.ai_keyword_ten, false))
    keywordList.add(ItemAiKeywordInfo("赛博朋克", com.elrevex.resourcelib.R.mipmap.ai_keyword_eleven, false))
    // The trailing entry with an empty keyword and icon 0 is the custom-keyword slot. Every size-1
    // check in this class relies on it staying last.
    keywordList.add(ItemAiKeywordInfo("", 0, false))
    keywordAdapter?.notifyDataSetChanged()
    // On failure, the empty placeholder at the head is removed and the selection moves back.
    // Example: [A selected], create gives [P, A] with index 1; the error removes P, giving [A],
    // and index 1 becomes 0.
    viewModel?.errorLiveData?.observe(this) {
      ToastUtils.showToast(applicationContext,it)
      isGenerating = false
      if(imageList.isNotEmpty() && TextUtils.isEmpty(imageList[0].img)){
        imageList.removeAt(0)
        imageAdapter?.notifyItemRemoved(0)
        if(imageList.isNotEmpty() && selectedImageIndex > 0){
          selectedImageIndex--
        }
      }
    }
    // The URL goes into the empty placeholder at the head, or becomes a new unselected head item
    // if the head already holds an image. The head is marked selected only when selectedImageIndex
    // is 0: a first create on an empty list leaves index 0, so the first result becomes the
    // selection.
    viewModel?.imageUrlLiveData?.observe(this) {
      isGenerating = false
      if(TextUtils.isEmpty(imageList[0].img)){
        imageList[0].img = it
        imageList[0].isSelected = selectedImageIndex == 0
      }else{
        imageList.add(0, ItemAiImgInfo(it,false))
      }
      imageAdapter?.notifyItemChanged(0)
      mBinding.btnReCreate.visibility = View.VISIBLE
      mBinding.btnUpload.visibility = View.GONE
      mBinding.btnSureSelected.visibility = View.VISIBLE
    }
    mBinding.keywordPackupLayout.text = "关键词：${keywordList[0].keyword}"
  }

  /**
   * Preset keywords always pass. The custom slot passes only with non-empty input, and shows a
   * toast otherwise.
   */
  private fun isCustomKeywordValid():Boolean{
    //最后一项为自定义关键词
    if(selectedKeywordIndex == keywordList.size -1){
      if(TextUtils.isEmpty(mBinding.inputKeyword.text)){
        ToastUtils.showToast(applicationContext,"请输入自定义关键词")
      }
      return !TextUtils.isEmpty(mBinding.inputKeyword.text)
    }
    return true
  }

  /**
   * first tells whether the custom slot is chosen; second is the keyword text to send.
   */
  private fun getCurrentKeywordPair():Pair<Boolean,String>{
    return if(selectedKeywordIndex == keywordList.size - 1){
      Pair(true,mBinding.inputKeyword.text.toString())
    }else{
      Pair(false,keywordList[selectedKeywordIndex].keyword)
    }
  }

  private fun onCreateClick(view:View){
    if(isGenerating){
      ToastUtils.showToast(applicationContext,"AI图片正在生成中，请稍后再试")
      return
    }else{
      if(!isCustomKeywordValid()){
        return
      }
    }
    val keyword = getCurrentKeywordPair()
    val progress = mBinding.touchSeekBar.currentProgress
    isGenerating = true
    // A preset keyword goes in the third argument and custom text in the fourth, with the other
    // left empty.
    viewModel?.createAIImage(localUrl,progress,if(keyword.first) "" else keyword.second,if(keyword.first) keyword.second else "")
    // Collapses the keyword and difference controls into their one-line summaries.
    mBinding.differentPackupLayout.visibility = View.VISIBLE
    mBinding.keywordPackupLayout.visibility = View.VISIBLE
    mBinding.tvDifferentNum.visibility = View.GONE
    mBinding.touchSeekBar.visibility = View.GONE
    mBinding.tvInputFilterKey.visibility = View.GONE
    mBinding.filterKeyRecyclerView.visibility = View.GONE
    mBinding.inputKeyword.visibility = View.GONE
    mBinding.inputKeywordWatchDog.visibility = View.GONE
    mBinding.differentPackupLayout.setText("差异度：${mBinding.touchSeekBar.currentProgress}%")
    // The placeholder at 0 pushes every item down one place, so the index is bumped to follow the
    // old selection. It is reset at 10: index 9 becomes 10, which becomes 0, the new placeholder.
    imageList.add(0, ItemAiImgInfo("",false))
    if(imageList.size >1){
      selectedImageIndex++
    }
    if(selectedImageIndex >= 10){
      selectedImageIndex = 0
    }
    imageAdapter?.notifyItemInserted(0)
  }


  private fun onSureSelectedClick(view:View){
    // getOrNull turns an out-of-range index into null, which TextUtils.isEmpty treats as empty, so
    // both missing and still-generating items are rejected.
    if(TextUtils.isEmpty(imageList.getOrNull(selectedImageIndex)?.img)){
      ToastUtils.showToast(applicationContext,"未选择任何图片！")
      return
    }
    //EventBus通知选中的AI图片
    EventBus.getDefault().post(JSInterfaceEvent("choosed_ai_img", imageList[selectedImageIndex].img))
    if(isGenerating){
      viewModel?.cancelCreate()
    }
    finish()
  }

  /**
   * Expands the keyword picker by hiding its summary row. The text input reappears only when the
   * custom slot is selected.
   */
  private fun hideKeywordPanel(view:View){
    mBinding.keywordPackupLayout.visibility = View.GONE
    mBinding.tvInputFilterKey.visibility = View.VISIBLE
    mBinding.filterKeyRecyclerView.visibility = View.VISIBLE
    val isCustomSelected = selectedKeywordIndex == keywordList.size-1
    mBinding.inputKeyword.visibility = if(isCustomSelected) View.VISIBLE else View.GONE
    mBinding.inputKeywordWatchDog.visibility = if(isCustomSelected) View.VISIBLE else View.GONE
  }

  /**
   * Expands the difference seek bar by hiding its summary row.
   */
  private fun hideDifferentPanel(view: View){
    mBinding.differentPackupLayout.visibility = View.GONE
    mBinding.tvDifferentNum.visibility = View.VISIBLE
    mBinding.touchSeekBar.visibility = View.VISIBLE
  }

  private fun onSeekBarChangeListener(progress:Int){
    Log.e("dev", "进度条变化==="+progress)
    // Posting defers the summary update to the view's message queue.
    mBinding.differentPackupLayout.post {
      mBinding.differentPackupLayout.text = ("差异度："+progress+"%")
    }
  }

  /**
   * pos is not used: the head item is always the one removed, and generation is cancelled. If more
   * than 10 items exist and item 10 is selected, the index is first set to 10. Any index above 0
   * is then reduced by one to follow the removal at the head.
   */
  private fun onItemDeleteClickListener(pos:Int){
    if(imageList.size >10 ){
      if(imageList[10].isSelected){
        selectedImageIndex = 10
      }
    }
    if(selectedImageIndex > 0){
      selectedImageIndex--
    }
    if(imageList.size >0){
      imageList.removeAt(0)
      imageAdapter?.notifyItemRemoved(0)
    }
    viewModel?.cancelCreate()
    isGenerating = false
  }

  /**
   * Re-tapping the current keyword does nothing. Otherwise both rows' flags are swapped and
   * redrawn, the input is shown only for the custom slot, and the summary takes either the typed
   * text or the preset name.
   */
  private fun onKeywordSelectedClickListener(pos:Int){
    if(selectedKeywordIndex == pos){
      return
    }
    keywordList[selectedKeywordIndex].isSelected = false
    keywordAdapter?.notifyItemChanged(selectedKeywordIndex)
    keywordList[pos].isSelected = true
    keywordAdapter?.notifyItemChanged(pos)
    selectedKeywordIndex = pos
    mBinding.inputKeyword.visibility = if(pos ==keywordList.size-1) View.VISIBLE else View.GONE
    mBinding.inputKeywordWatchDog.visibility = if(pos ==keywordList.size-1) View.VISIBLE else View.GONE
    if(selectedKeywordIndex == keywordList.size-1){
      mBinding.keywordPackupLayout.text = "关键词：${mBinding.inputKeyword.text}"
    }else{
      mBinding.keywordPackupLayout.text = "关键词：${keywordList[pos].keyword}"
    }
  }

  /**
   * Placeholders and the current selection are ignored. The try covers an old index that no longer
   * exists in imageList after removals.
   */
  private fun onItemAiImgSelectedClickListener(pos:Int){
    if(TextUtils.isEmpty(imageList[pos].img)){
      ToastUtils.showToast(applicationContext,"AI图片正在生成中")
      return
    }
    if(selectedImageIndex == pos){
      return
    }
    imageList[pos].isSelected = true
    try {
      imageList[selectedImageIndex].isSelected = false
    }catch (e:Exception){

    }

    imageAdapter?.notifyItemChanged(selectedImageIndex)
    imageAdapter?.notifyItemChanged(pos)
    selectedImageIndex = pos
  }

  /**
   * Opens the gallery route with a one-image list and downloading allowed. Placeholders with no
   * URL are skipped.
   */
  private fun onItemShowBigAiImageClickListener(pos:Int){
    val imgStr = imageList[pos].img
    if(TextUtils.isEmpty(imgStr)){ return }
    val b = Bundle()
    b.putStringArrayList("imgList", arrayListOf(imgStr))
    b.putBoolean("canDownload",true)
    ARouter.getInstance().build("/app/H5GalleryActivity").with(b).navigation()
  }

  /**
   * Cancels any generation still running before teardown so no result arrives for a destroyed
   * screen.
   */
  override fun onDestroy() {
    viewModel?.cancelCreate()
    super.onDestroy()
  }
}
