/*
 * Shows a bottom sheet of share targets and carries out the chosen one: sending to a WeChat
 * friend, posting to WeChat Moments, posting to Weibo, copying a link, showing a poster, or saving
 * that poster. setShareItems turns integer item codes into the icon list, and a tap goes to
 * itemClickListener. A tap either captures the visible poster as a bitmap and shares or saves it
 * at once, or asks the view model to download images. The view model's LiveData result then drives
 * the share in the onCreate observer, or hands off to the host's edit callback, which comes back
 * through finishEditAndShare. The dialog owns its ViewModelStore, so the view model lives only
 * until the dialog is dismissed.
 */
package com.valmelio.businessmudule.dialog.share.revesion

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogAmberShareLayoutBinding
import com.valmelio.businessmudule.entity.AmberShareDialogEntity
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.utils.openWeiboSharePage
import com.valmelio.businessmudule.utils.shareToMinProgram
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.copyToClipBoard
import java.io.File
import java.util.Date

/**
 * It is its own ViewModelStoreOwner so that ViewModelProvider(this) scopes
 * AmberShareDialogViewModel to this popup. It is also its own PlatformActionListener for the
 * WeChat platform it creates.
 */
class AmberShareDialog(context: Context) : BottomPopupView(context),
	PlatformActionListener,
	ViewModelStoreOwner {

	private var mBinding: BusinessDialogAmberShareLayoutBinding? = null
	private var viewModel: AmberShareDialogViewModel? = null
	/**
	 * Each entry holds an icon resource, a label and an item code (0 to 5, as listed above
	 * setShareItems), in display order. The poster item (code 4) rewrites this list in place.
	 */
	private var dataList = ArrayList<Triple<Int, String, Int>>()
	/**
	 * Created lazily by initWX the first time a WeChat share actually runs, then reused.
	 */
	private var platform: IPlatform? = null
	/**
	 * Set by setShareItems and replaced by finishEditAndShare with the host's edited copy. Later
	 * shares read whichever one was stored last.
	 */
	private var shareInfo: AmberShareDialogEntity? = null
	/**
	 * Cleared in onDismiss, which disposes of the view model that ViewModelProvider created here.
	 */
	private var mViewModelStore = ViewModelStore()

	override fun getImplLayoutId(): Int {
		return R.layout.business_dialog_amber_share_layout
	}

	//    dt.second 分享渠道 0:微信好友 1:微信朋友圈 2:微博  dt.third 分享内容的类型
	override fun onCreate() {
		super.onCreate()
		mBinding = BusinessDialogAmberShareLayoutBinding.bind(popupImplView).apply {
			closeBtn.setOnClickListener {
				dismiss()
			}
		}
		// The observed Triple carries the downloaded files, the channel (0 friend, 1 Moments, 2
		// Weibo) and the content type. Content type 0 sends a link card with the image, 1 sends
		// the image alone, and 2 (friend only) sends a mini program. An empty file list only hides
		// the loading view and leaves the dialog open.
		viewModel = ViewModelProvider(this).get(AmberShareDialogViewModel::class.java).apply {
			downloadImgObs()?.observe(this@AmberShareDialog) { dt ->
				if (dt.first.size < 1) {
					hideLoading()
					return@observe
				}
				when (dt.second) {
					0 -> {
						// 微信好友
						if (shareInfo?.weChatFriendsShareInfo?.editShareTitle == true) {
							// When title editing is on, the host gets the channel and the type; a
							// null type defaults to 2 here and to 0 for Moments. The host calls
							// finishCall, which re-enters finishEditAndShare. That method reads
							// the same LiveData value again, so the download is not repeated.
							onItemEditShareListener?.invoke(0, dt.third ?: 2) {
								finishEditAndShare(it)
							}
						} else {
							val shareTitle = shareInfo?.weChatFriendsShareInfo?.shareTitle ?: ""
							val shareDes = shareInfo?.weChatFriendsShareInfo?.shareDes ?: ""
							val shareLink = shareInfo?.weChatFriendsShareInfo?.shareLink ?: ""
							when (dt.third) {
								0 -> {
									shareToWeChat(0, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), false)
									Log.e("ShareDebug", "===最后分享的图片地址" + dt.first[0].absolutePath)
								}
								1 -> {
									shareToWeChat(0, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), true)
								}
								2 -> {
									// The loading view is hidden and the dialog dismissed whether
									// or not WeChat is installed. isInstallWeChat has already
									// shown a toast in that case.
									if (isInstallWeChat()) {
										BaseApplication.getInstance().topActivity()?.let {
											it.shareToMinProgram(getShareMinProgramArguments(dt.first[0]))
										}
									}
									hideLoading()
									dismiss()
								}
							}
						}
					}
					1 -> {
						// 微信朋友圈
						if (shareInfo?.weChatMomentsShareInfo?.editShareTitle == true) {
							onItemEditShareListener?.invoke(1, dt.third ?: 0) {
								finishEditAndShare(it)
							}
						} else {
							val shareTitle = shareInfo?.weChatMomentsShareInfo?.shareTitle ?: ""
							val shareDes = shareInfo?.weChatMomentsShareInfo?.shareDes ?: ""
							val shareLink = shareInfo?.weChatMomentsShareInfo?.shareLink ?: ""
							when (dt.third) {
								0 -> {
									shareToWeChat(1, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), false)
								}
								1 -> {
									shareToWeChat(1, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), true)
								}
							}
						}
					}
					2 -> {
						// 微博
						BaseApplication.getInstance().topActivity()?.let {
							// Weibo gets every downloaded file. The WeChat branches use only the
							// first one.
							it.openWeiboSharePage(shareInfo?.weiboShareInfo?.shareText ?: "", dt.first)
						}
						hideLoading()
						dismiss()
					}
				}
			}
		}
	}

	override fun onDismiss() {
		// The store is cleared before super.onDismiss, so the view model is released on every
		// dismiss path, including the close button.
		mViewModelStore.clear()
		super.onDismiss()
	}

	override val viewModelStore: ViewModelStore
		get() = mViewModelStore

	private fun getString(id: Int): String {
		return context.applicationContext.getResourceString(id)
	}

	private fun initWX() {
		// The platform is rebuilt only when it is missing or is not a WeChat instance; otherwise
		// the existing one is reused.
		if (platform == null || platform !is WeChat) {
			platform = WeChat().initData(context.applicationContext).observe(this).setPlatFormActionListener(this)
		}
	}

	private fun showLoading() {
		// The loading view is tied to the top activity. If that activity is not a BaseActivity,
		// the call does nothing.
		val activity = BaseApplication.getInstance().topActivity() ?: return
		if (activity !is BaseActivity<*>) return
		activity.showLoadingView()
	}

	private fun hideLoading() {
		val activity = BaseApplication.getInstance().topActivity() ?: return
		if (activity !is BaseActivity<*>) return
		activity.hideLoadingView()
	}

	/**
	 * Reads the mini program path, title, description and origin id from the friend share info.
	 * The image file's full contents become the thumbnail bytes.
	 */
	private fun getShareMinProgramArguments(imgFile: File): ShareImgInfo {
		val minProgramPath = shareInfo?.weChatFriendsShareInfo?.miniProgramPath ?: ""
		val shareThumbData = imgFile.readBytes()
		val shareTitle = shareInfo?.weChatFriendsShareInfo?.shareTitle ?: ""
		val shareDes = shareInfo?.weChatFriendsShareInfo?.shareDes ?: ""
		val shareOriginId = shareInfo?.weChatFriendsShareInfo?.miniProgramOriginID ?: ""
		return ShareImgInfo(
			path = minProgramPath,
			title = shareTitle,
			description = shareDes,
			minProgramThumbnailImgArray = shareThumbData,
			primitiveId = shareOriginId,
		)
	}

	/**
	 * Only shareType 0 maps to target 0; any other value becomes 1. Loading is always hidden and
	 * the dialog always dismissed afterward, even when WeChat is missing and nothing is sent.
	 */
	private fun shareToWeChat(shareType: Int, shareTitle: String, shareDes: String, shareLink: String, shareImgBitmap: Bitmap, onlyShareImg: Boolean) {
		if (isInstallWeChat()) {
			initWX()
			if (onlyShareImg) {

				platform?.shareImg(
					ShareParams(
						shareTitle,
						shareLink,
						shareDes,
						shareImgBitmap,
						if (shareType == 0) {
							0
						} else {
							1
						}
					)
				)
			} else {
				platform?.share(
					ShareParams(
						shareTitle,
						shareLink,
						shareDes,
						shareImgBitmap,
						if (shareType == 0) {
							0
						} else {
							1
						}
					)
				)
			}
		}
		hideLoading()
		dismiss()
	}

	/**
	 * Runs just before the poster is captured for sharing or saving, letting the host prepare the
	 * poster view.
	 */
	private var beforeSavePosterListener: (() -> Unit)? = null

	/**
	 * When set, and the share entity asks for title editing, this takes over the share. It
	 * receives the channel, the content type and a callback that must be invoked with the edited
	 * entity.
	 */
	private var onItemEditShareListener: ((shareChannel: Int, shareType: Int, finishCall: (AmberShareDialogEntity?) -> Unit) -> Unit)? = null
	private var viewLayoutCaptureListener: (() -> View)? = null
	/**
	 * Picks the view to capture in this order: the host-supplied view first, then the first child
	 * of shareLayout if that layout is visible and has a child. Otherwise the callback gets null,
	 * and every caller treats null as "do nothing". The drawing cache is read synchronously, so
	 * the callback runs before this method returns.
	 */
	private fun getShareLayoutCapture(call: (bitmap: Bitmap?) -> Unit) {
		val needCaptureView = viewLayoutCaptureListener?.invoke()
		if (needCaptureView != null) {
			needCaptureView.isDrawingCacheEnabled = true
			call.invoke(needCaptureView.drawingCache)
		} else {
			mBinding?.let {
				if (it.shareLayout.visibility == View.VISIBLE && it.shareLayout.childCount >= 1) {
					with(it.shareLayout.getChildAt(0)) {
						isDrawingCacheEnabled = true
						call.invoke(drawingCache)
					}
				} else {
					call.invoke(null)
				}
			}
		}
	}

	private var adapter: ItemAmberShareAdapter? = null
	private fun initAdapter() {
		// From 2 to 4 items, a grid whose span equals the item count gives each item an equal
		// column; for example, 3 items give 3 columns. One item, or 5 or more, use a horizontally
		// scrolling row with the other item layout.
		if (2 <= dataList.size && dataList.size < 5) {
			mBinding?.mRecyclerView?.layoutManager = GridLayoutManager(context, dataList.size)
			adapter = ItemAmberShareAdapter(R.layout.business_dialog_item_amber_share_match_layout, dataList) {
				itemClickListener(it)
			}
			mBinding?.mRecyclerView?.adapter = adapter
		} else {
			mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			adapter = ItemAmberShareAdapter(R.layout.business_dialog_item_amber_share_layout, dataList) {
				itemClickListener(it)
			}
			mBinding?.mRecyclerView?.adapter = adapter
		}
	}

	private fun showShareLayout(view: View) {
		view.visibility = View.VISIBLE
		// Fades the poster area in from fully transparent over 400 ms.
		ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
			interpolator = AccelerateDecelerateInterpolator()
			duration = 400
		}.start()
	}

	private fun isInstallWeChat(): Boolean {
		// A toast is shown whenever WeChat is missing or unsupported, so callers show no message
		// of their own.
		return if (isWxAppInstalledAndSupported(BaseApplication.getInstance().applicationContext)) {
			true
		} else {
			Toaster.show(context.applicationContext.getResourceString(com.valmelio.resourcelib.R.string.share_dialog_un_install_wechat))
			false
		}
	}

	private fun itemClickListener(pos: Int) {
		// Positions outside dataList are ignored. In the channel branches, a visible poster area
		// means the captured poster is shared; otherwise the channel's images are downloaded
		// first.
		if (pos in 0 until dataList.size) {
			when (dataList[pos].third) {
				0 -> {
					//微信好友
					if (mBinding?.shareLayout?.visibility == View.VISIBLE) {
						beforeSavePosterListener?.invoke()
						getShareLayoutCapture { bitmap ->
							bitmap?.let {
								// 需要先截图，然后再保存分享
								shareToWeChat(0, shareTitle = shareInfo?.weChatFriendsShareInfo?.shareTitle ?: "", shareDes = shareInfo?.weChatFriendsShareInfo?.shareDes
									?: "", shareLink = shareInfo?.weChatFriendsShareInfo?.shareLink ?: "", shareImgBitmap = bitmap, onlyShareImg = true)
							}
						}
					} else {
						shareInfo?.weChatFriendsShareInfo?.let {
							val shareType = it.shareContentType
							showLoading()
							// The file name is made unique with the current epoch milliseconds.
							// Channel 0 and the content type go along with the request so the
							// observer can route the result.
							viewModel?.downloadAndZipImg(true, shareInfo?.weChatFriendsShareInfo?.shareImageUrl ?: "", Date().time.toString() + ".jpg", 0, shareType)
						}
					}
				}
				1 -> {
					//微信朋友圈
					if (mBinding?.shareLayout?.visibility == View.VISIBLE) {
						beforeSavePosterListener?.invoke()
						getShareLayoutCapture { bitmap ->
							bitmap?.let {
								shareToWeChat(1, shareTitle = shareInfo?.weChatFriendsShareInfo?.shareTitle ?: ""
									, shareDes = shareInfo?.weChatFriendsShareInfo?.shareDes ?: ""
									, shareLink = shareInfo?.weChatFriendsShareInfo?.shareLink ?: "", shareImgBitmap = it, onlyShareImg = true)
							}
						}
					} else {
						shareInfo?.weChatMomentsShareInfo?.let {
							val shareType = it.shareContentType
							showLoading()
							// The Moments channel (1) and its content type are passed, so the
							// observer handles the result with the Moments share info.
							viewModel?.downloadAndZipImg(true, shareInfo?.weChatMomentsShareInfo?.shareImageUrl ?: "", Date().time.toString() + ".jpg", 1, shareType)
						}
					}
				}
				2 -> {
					//微博分享
					if (mBinding?.shareLayout?.visibility == View.VISIBLE) {
						beforeSavePosterListener?.invoke()
						getShareLayoutCapture { bitmap ->
							bitmap?.let {
								// 此处也需要放到ViewModel中取处理
								viewModel?.saveAndZipWeiBoSharePoster(it, 2, null)
							}
						}
					} else {
						// 微博点完直接跳出去，所以不存在什么编辑的情况
						val listImg = shareInfo?.weiboShareInfo?.shareImages ?: arrayListOf()
						// With no images, Weibo opens with text only. The loading view is never
						// shown, and the dialog stays open.
						if (listImg.size > 0) {
							showLoading()
							viewModel?.downloadWeiBoShareImgs(listImg, 2, null)
						} else {
							//可能没有图片，所以做个判断，如果没有图片就发送到微博
							BaseApplication.getInstance().topActivity()?.let {
								it.openWeiboSharePage(shareInfo?.weiboShareInfo?.shareText
									?: "", arrayListOf())
							}
						}
					}
				}
				3 -> {
					//复制链接
                    context.applicationContext.copyToClipBoard(shareInfo?.copyLink ?: "")
					// The link is copied even when it is empty, and the success toast is still
					// shown.
					Toaster.show(getString(com.valmelio.resourcelib.R.string.share_dialog_copy_success))
					dismiss()
				}
				4 -> {
					// 生成海报
					mBinding?.shareLayout?.let {
						showShareLayout(it)
					}
					var isContainsMomentsItem = false
					var posterIndex = -1
					var wechatFriendsIndex = -1
					var copyLinkIndex = -1
					dataList.forEachIndexed { index, t ->
						if (4 == t.third) {
							posterIndex = index
						}
						if (t.third == 0) {
							wechatFriendsIndex = index
						}
						if (1 == t.third) {
							isContainsMomentsItem = true
						}
					}
					if (posterIndex >= 0) {
						dataList.removeAt(posterIndex)
						dataList.add(posterIndex, Triple(com.valmelio.resourcelib.R.mipmap.ico_share_save_img, getString(com.valmelio.resourcelib.R.string.share_dialog_item_save_ime), 5))
					}
					// 没有朋友圈入口时，补在微信好友后面
					if (!isContainsMomentsItem) {
						dataList.add(if (wechatFriendsIndex >= 0) wechatFriendsIndex + 1 else 0, Triple(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, getString(com.valmelio.resourcelib.R.string.share_dialog_item_wechat_cirlce), 1))
					}
					// The copy-link index is searched only after the Moments insertion, because
					// that insertion can shift positions.
					dataList.forEachIndexed { index, t ->
						if (3 == t.third) {
							copyLinkIndex = index
						}
					}
					if (copyLinkIndex >= 0) {
						dataList.removeAt(copyLinkIndex)
					}
					initAdapter()
				}
				5 -> {
					// Captures the poster and saves it to the album. The dialog is dismissed only
					// through the save callback, and only when a bitmap was captured.
					beforeSavePosterListener?.invoke()
					getShareLayoutCapture { bitmap ->
						bitmap?.let {
							saveBitmapToAlbum(it) {
								dismiss()
							}
						}
					}
				}
			}
		}
	}

	private fun finishEditAndShare(editShareInfo: AmberShareDialogEntity?) {
		// The edited entity is stored first, because getShareMinProgramArguments reads shareInfo
		// rather than its parameter. If the view model has no download result, nothing happens and
		// the loading view stays as it is.
		shareInfo = editShareInfo
		val dt = viewModel?.downloadImgObs()?.value ?: return
		if (dt.first.size < 1) {
			hideLoading()
			return
		}
		when (dt.second) {
			0 -> {
				// 微信好友
				val shareTitle = editShareInfo?.weChatFriendsShareInfo?.shareTitle ?: ""
				val shareDes = editShareInfo?.weChatFriendsShareInfo?.shareDes ?: ""
				val shareLink = editShareInfo?.weChatFriendsShareInfo?.shareLink ?: ""
				when (dt.third) {
					0 -> {
						shareToWeChat(0, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), false)
					}
					1 -> {
						shareToWeChat(0, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), true)
					}
					2 -> {
						if (isInstallWeChat()) {
							BaseApplication.getInstance().topActivity()?.let {
								it.shareToMinProgram(getShareMinProgramArguments(dt.first[0]))
							}
						}
						hideLoading()
						dismiss()
					}
				}
			}
			1 -> {
				// 微信朋友圈
				val shareTitle = editShareInfo?.weChatMomentsShareInfo?.shareTitle ?: ""
				val shareDes = editShareInfo?.weChatMomentsShareInfo?.shareDes ?: ""
				val shareLink = editShareInfo?.weChatMomentsShareInfo?.shareLink ?: ""
				when (dt.third) {
					0 -> {
						shareToWeChat(1, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), false)
					}
					1 -> {
						shareToWeChat(1, shareTitle, shareDes, shareLink, BitmapFactory.decodeFile(dt.first[0].absolutePath), true)
					}
				}
			}
			2 -> {
				// 微博
				BaseApplication.getInstance().topActivity()?.let {
					it.openWeiboSharePage(editShareInfo?.weiboShareInfo?.shareText
						?: "", dt.first)
				}
				hideLoading()
				dismiss()
			}
		}
	}

	fun title(text: String): AmberShareDialog {
		// Has no effect while mBinding is null, that is, before onCreate has bound the layout.
		mBinding?.shareTitle?.setText(text)
		return this
	}

	fun setPosterLayout(view: View): AmberShareDialog {
		view.apply {
			val layoutParams: ViewGroup.LayoutParams = ViewGroup
				.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				)
			// The poster area is emptied first. If the view already has a parent, the method
			// returns without adding it, so the area stays empty.
			mBinding?.shareLayout?.removeAllViews()
			if (parent != null) {
				return this@AmberShareDialog
			}
			mBinding?.shareLayout?.addView(
				this@apply,
				layoutParams
			)
		}
		return this
	}

	// 0:微信好友， 1:微信朋友圈，2:微博， 3: 复制链接, 4:生成海报，5:保存海报
	fun setShareItems(items: ArrayList<Int>, shareInfo: AmberShareDialogEntity) {
		// The title is applied even when the item list is empty. An empty list returns before
		// shareInfo and dataList are touched, so any previous items remain. Unknown codes are
		// skipped, and duplicate codes produce duplicate entries.
		if (!(TextUtils.isEmpty(shareInfo.dialogShareTitle))) {
			title(shareInfo.dialogShareTitle)
		}
		if (items.size < 1) {
			return
		}
		this.shareInfo = shareInfo
		dataList.clear()
		items.forEach {
			when (it) {
				0 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.wechat_login_ico, getString(com.valmelio.resourcelib.R.string.share_dialog_item_wechat_friends), 0))
				}
				1 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_wechat_friends, getString(com.valmelio.resourcelib.R.string.share_dialog_item_wechat_cirlce), 1))
				}
				2 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_share_to_weibo, getString(com.valmelio.resourcelib.R.string.share_dialog_item_weibo), 2))
				}
				3 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ic_share_item_copy_link, getString(com.valmelio.resourcelib.R.string.share_dialog_item_copy_link), 3))
				}
				4 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ic_share_download, getString(com.valmelio.resourcelib.R.string.share_dialog_item_create_poster), 4))
				}
                5 -> {
					dataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_share_save_img, getString(com.valmelio.resourcelib.R.string.share_dialog_item_save_ime), 5))
				}
			}
		}
		// The adapter is attached only if mBinding exists, so the list shows only when this runs
		// after onCreate.
		initAdapter()
	}

	fun justSharePosterImg() {
		// Shows the poster area without changing the item list. From then on, channel taps share
		// the captured poster instead of downloading images.
		mBinding?.shareLayout?.let {
			showShareLayout(it)
		}
	}

	/**
	 * The WeChat outcome callbacks are empty, so a cancel, success or error produces no feedback
	 * here. The dialog has already been dismissed in shareToWeChat.
	 */
	override fun onCancel(platform: IPlatform) {
	}

	override fun onComplete(platform: IPlatform, resp: PlatformResp) {
	}

	override fun onError(platform: IPlatform, throwable: Throwable) {
	}

	/* 在截图分享或保存海报之前回调 */
	fun registerBeforeSavePosterListener(beforeSavePosterListener: () -> Unit) {
		// Stores a single listener; a later registration replaces the earlier one.
		this.beforeSavePosterListener = beforeSavePosterListener
	}

	fun registerOnItemEditShareListener(onItemEditShareListener: (shareChannel: Int, shareType: Int, finishCall: (AmberShareDialogEntity?) -> Unit) -> Unit) {
		// The host must call the passed finishCall to complete the share; until it does, the
		// loading view stays visible.
		this.onItemEditShareListener = onItemEditShareListener
	}

	fun registerViewLayoutCaptureListener(viewLayoutCaptureListener: () -> View) {
		// When registered, this view takes precedence over shareLayout's child for every poster
		// capture.
		this.viewLayoutCaptureListener = viewLayoutCaptureListener
	}
}
