/*
 * Exposes native app features to JavaScript running in a WebView, so each annotated method is a
 * call a web page can make. The WebView runs these calls off the main thread, which is why UI work
 * is posted to a main-looper Handler. Calls reach the host in four ways: nullable listener fields
 * the host assigns, JSInterfaceEvent messages on the default EventBus keyed by a string tag, route
 * navigation through ARouter or openNewActivity, and named LogicRouter actions. Offline-download
 * calls share the DownloadingStatus singleton's flag and album fields. Their results return to the
 * page as a "load_web_function" event carrying a javascript:getDownload(...) string.
 */
package com.elrevex.oldprojectmodule.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.elrevex.offline.room.DownloadingStatus
import com.elrevex.offline.room.queryAlbumInfoByID
import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.elrevex.oldprojectmodule.databinding.DialogSharePosterForPassDetailBinding
import com.elrevex.oldprojectmodule.entity.MusicInputEntity
import com.elrevex.oldprojectmodule.entity.OpenBatchCardDetailArgument
import com.lxj.xpopup.XPopup
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.businessmudule.dialog.share.onEditPosterTextListener
import com.valmelio.businessmudule.dialog.share.revesion.AmberShareDialog
import com.valmelio.businessmudule.entity.AmberShareDialogEntity
import com.valmelio.businessmudule.entity.AmberShareForWeChatFriends
import com.valmelio.businessmudule.entity.AmberShareForWeibo
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.entity.JsShareArgumentsEntity
import com.valmelio.businessmudule.entity.OfflineCallBackInfo
import com.elrevex.resourcelib.entity.ShareImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.businessmudule.wechat.isWxAppInstalledAndSupported
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.commonlibrary.utils.ManifestUtil
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.addUrlZipParams256
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.isAlipayAppInstalledAndSupported
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.ext.loadBlurImage
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.NetworkListener
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File
import java.net.URLDecoder
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds no state of its own besides the listener fields at the bottom. A method that delegates to
 * an unset listener does nothing, so the host must assign the listeners it needs before the page
 * calls them.
 */
class JsInterface {

	@JavascriptInterface
	fun getUserInfo(): String {
		// Gson turns a null login result into the text "null", so the page receives either a JSON
		// object or that literal.
		val userInfo=getUserLoginInfo()
		val gson=Gson()
		return gson.toJson(userInfo).toString()
	}

	/**
	 * Closes one page, not the whole web flow: the scan stops at the first match from the top of
	 * the stack.
	 */
	@JavascriptInterface
	fun back(){
		//获取要关闭的activity
		val activityStack = BaseApplication.getInstance().activityStack  //activity栈
		// Counts down from the top of the stack, so the most recent WebActivity or
		// LogOffProtocolActivity is the one finished. An empty stack skips the loop and nothing
		// closes.
		for (i in activityStack.size-1 downTo 0){
			if (activityStack[i] is WebActivity || activityStack[i].javaClass.simpleName == "LogOffProtocolActivity") {
				(activityStack[i] as Activity?)?.finish()
				break
			}
		}
	}

	@JavascriptInterface
	fun close(isPurchase:Boolean){
		// Like the other one-line delegates below, this has no effect until the host has set the
		// matching listener.
		closeListener?.close()
	}

	@JavascriptInterface
	fun openAlbum(id :String){
		openAlbumListener?.openAlbum(id)
	}

	@JavascriptInterface
	fun openAmber(amberId :String, specialId: String,activeId: String,cardId: String){
		openAmberListener?.open(amberId,specialId,activeId,cardId)
	}

	@JavascriptInterface
	fun openMaterial(amberId :String, activeId: String,cardId: String){
		openMaterialListener?.openMaterial(amberId,activeId,cardId)
	}

	@JavascriptInterface
	fun share(entity :String){
		// The WeChat check runs before the listener, so without WeChat the user gets a toast and
		// the share listener is never reached.
		val check=isWxAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装微信app")
			return
		}
		shareListener?.share(entity)
	}

	@JavascriptInterface
	fun openAlbumAndClose(id :String,tab:Int){
		openAlbumListener?.openAlbumAndClose(id,tab)
	}

	@JavascriptInterface
	fun openNewWebPage(url :String){
		// The URL goes unchanged into the bundle under "webUrl" for the WebActivity route.
		val bd= Bundle()
		bd.putString("webUrl",url)
		ARouter.getInstance()
				.build("/OldProjectModule/WebActivity")
				.with(bd)
				.navigation()
	}

	@JavascriptInterface
	fun openWeChatAppletPageForPay(path: String) {
		val check=isWxAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		// Unlike the other payment entry points, a missing WeChat is reported as a "pay_ok" event
		// with "noWechat" rather than a toast, so a subscriber can tell the page that payment
		// could not start.
		if (!check){
			EventBus.getDefault().post(JSInterfaceEvent("pay_ok","noWechat"))
			return
		}

		// "set_tag" is posted before the mini program opens, so any subscriber sees it before the
		// app switches away.
		EventBus.getDefault().post(JSInterfaceEvent("set_tag"))
		// The page sends the path URL-encoded. For example, "pages%2Fpay%3Fid%3D1" becomes
		// "pages/pay?id=1" before it is handed on with the "PASS" argument.
		val decodePath = URLDecoder.decode(path, "UTF-8")

		(BaseApplication.getInstance() as Context).openWeChatAppletPageForPay(decodePath,"PASS")
	}

	@JavascriptInterface
	fun openWXService() {
		openWXServiceListener?.openWXService()
	}

	@JavascriptInterface
	fun openArtistOwn(artistId:String,activeId:String,cardId:String){
		openArtistOwnListener?.open(artistId,activeId,cardId)
	}

	//imgList 需要预览的图片链接列表
	//index 当前点击图片的索引值，越界时按 0 处理
	@JavascriptInterface
	fun openH5Gallery(imgList:Array<String>?, index:Int, seeAll: Boolean, encryptIndex:Int){
		// A null or empty list returns with nothing opened.
		if (imgList.isNullOrEmpty()){
			return
		}

		var currentIdx = index
		// An index past the end falls back to the first image. For example, with three images and
		// index 5, currentIdx becomes 0.
		if (index >= imgList.size){
			currentIdx = 0
		}
		GlobalScope.launch(Dispatchers.IO) {
			// The fully qualified name targets the package-level function. An unqualified call
			// here would resolve to this member, which has the same parameters, and call itself.
			// The work runs on the IO dispatcher in GlobalScope, so it outlives the page that
			// asked.
			com.elrevex.oldprojectmodule.web.openH5Gallery(imgList, currentIdx, seeAll, encryptIndex)
		}
	}

	@JavascriptInterface
	fun openMyRedPacketPage() {
	}

	@JavascriptInterface
	fun openMyBuyPage(){
		openMyBuyPageListener?.open()
	}

	@JavascriptInterface
	fun openWXPay(pay :String){
		val check=isWxAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装微信app")
			return
		}

		// As in the applet payment path, "set_tag" is posted after the WeChat check passes and
		// before the listener starts the payment.
		EventBus.getDefault().post(JSInterfaceEvent("set_tag"))

		wxPayListener?.open(pay)
	}

	@JavascriptInterface
	fun openWXPayForCard(path :String){
        Log.d("---------","openWXPayForCard")

		val check=isWxAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装微信app")
			return
		}

		EventBus.getDefault().post(JSInterfaceEvent("set_tag"))

		wxPayForCardListener?.open(path)
	}

	@JavascriptInterface
	fun openAlipayPay(pay :String){
		// The Alipay entry points below share one pattern: check that Alipay is installed, show a
		// toast and stop if it is not, otherwise hand the raw string to a listener.
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)

		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}

		aliPayListener?.open(pay)
	}

	@JavascriptInterface
	fun openAlipayPayForCard(pay :String){
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}

		aliPayForCardListener?.open(pay)
	}

	@JavascriptInterface
	fun openAlipayPayForSell(pay :String){
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}
		aliPayForSellListener?.open(pay)
	}

	@JavascriptInterface
	fun openAliPay(pay :String){
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}
		aliPayForSellListener?.open(pay)
	}

	@JavascriptInterface
	fun openAlipayPayForSubscribe(pay :String){
		Log.d("------------","openAlipayPayForSubscribe")
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}
		aliPayForSubscribeListener?.open(pay)
	}

	@JavascriptInterface
	fun openAlipayPayForPostage(eagerPrice: String,buyOrder: String){
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)
		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}
		// This listener is a Kotlin function rather than an interface, and it is read and invoked
		// on the main thread. Whatever value the field holds when the post runs is the one called.
		Handler(Looper.getMainLooper()).post{
			aliPayForPostageListener?.invoke(eagerPrice,buyOrder)
		}

	}

	@JavascriptInterface
	fun jumpToMusicAlbum(str: String) {
		val gson=Gson()
		// Of the parsed entity, only albumId goes to the album list page.
		val musicInputEntity=gson.fromJson(str,MusicInputEntity::class.java)
		val bd = Bundle()
		bd.putString("albumId", musicInputEntity.albumId)

		openNewActivity("/PlayerModule/AlbumMusicListActivity", bd)
	}

	@JavascriptInterface
	fun jumpToMusicPlayer(json: String) {
		// A malformed string makes the JSONObject constructor throw JSONException. A missing key
		// yields an empty compositionId because of optString's default.
		val objJson = JSONObject(json)
		val compositionId = objJson.optString("compositionId", "")
		LogicRouter.asynExecute("新-音乐播放器-任意位置打开播放器页面", mapOf("musicId" to compositionId))
	}

	/**
	 * 用系统浏览器打开外部链接
	 */
	@JavascriptInterface
	fun openExternalLink(url: String) {
		//调起浏览器
		val intent = Intent()
		intent.action = Intent.ACTION_VIEW
		val content_url = Uri.parse(url)
		intent.data = content_url
		// NEW_TASK is required because the intent starts from the application context, which has
		// no task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		BaseApplication.getInstance().startActivity(intent)
	}

	@JavascriptInterface
	fun scanCode(jsonStr: String){
		val bd = Bundle()
		// The JSON text is passed on unparsed, so the scan page is responsible for reading it.
		bd.putString("jsonStr", jsonStr)
		openNewActivity("/OldProjectModule/ScanActivity", bd)
	}

	@JavascriptInterface
	fun openMyPassDetail(jsonStr: String) {
		// The getX calls throw JSONException when a key is absent or has the wrong type, so the
		// page must send all eight fields or no page opens.
		val jsonObject = JSONObject(jsonStr)
		val page = jsonObject.getInt("page")
		val specialId = jsonObject.getString("specialId")
		val specialName = jsonObject.getString("specialName")
		val albumImg = jsonObject.getString("albumImg")
		val albumId = jsonObject.getString("albumId")
		val artistName = jsonObject.getString("artistName")
		val albumDescription = jsonObject.getString("albumDescription")
		val livePassFlag = jsonObject.getBoolean("livePassFlag")

		val bd = Bundle()
		bd.putInt("page", page)
		bd.putString("specialId", specialId)
		bd.putString("specialName", specialName)
		bd.putString("albumImg", albumImg)
		bd.putString("albumId", albumId)
		bd.putString("artistName", artistName)
		bd.putString("albumDescription", albumDescription)
		bd.putBoolean("livePassFlag", livePassFlag)
		openNewActivity("/OldProjectModule/MyPassDetailActivity", bd)
	}

	@JavascriptInterface
	fun openSealOrderAlipayPay(pay: String){
		val check=isAlipayAppInstalledAndSupported(BaseApplication.getInstance() as Context)

		if (!check){
			ToastUtils.showToast(BaseApplication.getInstance().applicationContext, "请安装支付宝app")
			return
		}

		aliPaySealOrderListener?.open(pay)
	}

	//跳转到主页，默认第 0 页
	@JavascriptInterface
	fun openHomePageActivity() {
		val bd = Bundle()
		bd.putInt("default_page", 0)
		ARouter.getInstance().build("/app/HomePageActivity").with(bd).navigation()
	}

	@JavascriptInterface
	fun openHomePageActivity(pageIndex : Int) {
		// Same route as the no-argument overload, but it opens the home page at the tab index the
		// caller passes.
		val bd = Bundle()
		bd.putInt("default_page", pageIndex)
		ARouter.getInstance().build("/app/HomePageActivity").with(bd).navigation()
	}

	/**
	 * 跳转提现页面
	 */
	@JavascriptInterface
	fun openWithDrawActivity(amount: String,type:String) {
		val bd = Bundle()
		// The amount string is stored under "notExchangeRmb", which is the key the withdraw page
		// receives.
		bd.putString("notExchangeRmb", amount)
		bd.putString("type",type)
		openNewActivity("/OldProjectModule/WithDrawActivity", bd)
	}

	/**
	 * 打开分享赚钱
	 */
	@JavascriptInterface
	fun openShareEarnActivity() {
		openNewActivity("/OldProjectModule/ShareEarnActivity")
	}

	/**
	 * 显示分享列表
	 */
	@JavascriptInterface
	fun showShareListDialog(shareInfo: String) {
		// The share info is forwarded as raw text in the event.
		EventBus.getDefault().post(JSInterfaceEvent("show_share_list_dialog", shareInfo))
	}

	/**
	 * 分享小程序页面给微信
	 */
	@JavascriptInterface
	fun shareMinProgramToWeChat(json: String) {
		if (!isWxAppInstalledAndSupported(BaseApplication.getInstance() as Context)) {
			EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "noWechat"))
			return
		}
		// Parsing and then re-serializing keeps only the fields ShareImgInfo declares, because
		// Gson ignores unknown JSON keys. The event therefore carries a normalized payload.
		val data = Gson().fromJson(json, ShareImgInfo::class.java)
		EventBus.getDefault().post(JSInterfaceEvent("share_minprogram_operate", Gson().toJson(data)))
	}

	private fun getShareImg(imgUrl: String, okListener: (String) -> Unit, errorListener: (String) -> Unit) {
		val topActivity = BaseApplication.getInstance().topActivity()
		topActivity?.let {
			val listener = object : RequestListener<File> {
				override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
					errorListener("分享错误！")
					return false
				}

				override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
					if (resource == null) {
						errorListener("分享错误！")
					} else {
						zipFile(resource.absolutePath, okListener, errorListener)
					}
					return false
				}
			}
			Glide.with(topActivity).downloadOnly().load(imgUrl).listener(listener).preload()
		} ?: let {
			errorListener("分享错误！")
		}
	}

	/**
	 * Compresses a local image with Luban into the zipImgPathDir folder. ignoreBy(128) leaves
	 * files under 128 KB uncompressed. The filter rejects empty paths and paths ending in ".gif"
	 * regardless of case. Success reports the new file path.
	 */
	fun zipFile(path: String, okListener: (String) -> Unit, errorListener: (String) -> Unit) {
		Luban.with(BaseApplication.getInstance()).load(path).ignoreBy(128).setTargetDir(zipImgPathDir(BaseApplication.getInstance())).filter { p: String? ->
			(!TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif"))
		}.setCompressListener(object : OnCompressListener {
			override fun onStart() {
			}

			override fun onSuccess(index: Int, file: File?) {
				if (file == null) {
					errorListener("分享错误！")
				} else {
					okListener(file.absolutePath)
				}
			}

			// The original path is reported as success, so callers get a usable image even when
			// compression fails.
			override fun onError(index: Int, e: Throwable?) {
				//压缩失败时使用原图
				okListener(path)
			}
		}).launch()
	}

	/**
	 * 跳转至聊天界面
	 */
	@JavascriptInterface
	fun jumpToChatPage(userID: String, nickName: String) {
		// The two values are joined with "+++", so "u1" and "nick" become "u1+++nick". The
		// subscriber has to split on that separator.
		EventBus.getDefault().post(JSInterfaceEvent("open_chat_page", "${userID}+++${nickName}"))
	}

	/**
	 * h5用于支持android沉浸式,改变状态栏的样式
	 * @param isTransparent：是否沉浸式，透明
	 * @param statusTextColorMode：状态栏字体颜色模式
	 */
	@JavascriptInterface
	fun setStatusBarStyle(isTransparent: Boolean, statusColor: String = "#FFFFFF", statusTextColorMode: Boolean = true) {
		// Returns quietly unless the top activity is a WebActivity. Style changes for other
		// screens are ignored.
		val topActivity = BaseApplication.getInstance().topActivity() ?: return
		(topActivity as? WebActivity ?: return).apply {
			try {
				// The status bar change and the reload run on the main thread. The reload
				// re-renders the page under the new bar layout.
				Handler(Looper.getMainLooper()).post {
					if (isTransparent) {
						changeStatusBarStyle(true, isBlack = statusTextColorMode)
					} else {
						changeStatusBarStyle(false)
					}
					reload()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	@JavascriptInterface
	fun setTitleLayoutVisible(visible: Boolean) {
		val topActivity = BaseApplication.getInstance().topActivity() ?: return
		(topActivity as? WebActivity ?: return).apply {
			// Toggles the title bar on the main thread and reloads the page, so the page measures
			// its layout again.
			Handler(Looper.getMainLooper()).post {
				setTitleLayoutVisible(visible)
				reload()
			}
		}
	}

	@JavascriptInterface
	fun getStatusHeight(): Int {
		// The status bar height is converted from pixels to dp, so the page gets CSS-scale units.
		return DisplayUtils.convertPx2Dp(BaseApplication.getInstance(), DisplayUtils.getStatusHeight(BaseApplication.getInstance()))
	}

	@JavascriptInterface
	fun getNavigationBarHeight(): Int {
		val topActivity = BaseApplication.getInstance().topActivity()
		// With no top activity the height stays 0, and the page receives 0 dp.
		var height = 0
		if (topActivity != null) {
			height = DisplayUtils.getNavigationBarHeight(topActivity!!)
		}
		return DisplayUtils.convertPx2Dp(BaseApplication.getInstance(), height)
	}

	@JavascriptInterface
	fun openPhoneAlbum(acceptTypes: String) {
		// The accepted MIME types go as-is to whichever screen subscribes to
		// "h5_open_photo_album".
		EventBus.getDefault().post(JSInterfaceEvent("h5_open_photo_album", acceptTypes))
	}

	private fun sendTextMsgContent(type: Int, content: String) {
		val textMsgBody = JSONObject()
		textMsgBody.put("type", type)
		textMsgBody.put("content", content)
		EventBus.getDefault().post(JSInterfaceEvent("h5_bbs_send_msg", textMsgBody.toString()))
	}

	/**
	 * 弹出分享面板
	 *
	 * posterImage 中 isPassDetail / isPersonalHomePageShare 决定海报样式
	 */
	@JavascriptInterface
	fun shareWebPageToWeChat(json: String) {
		// All parsing and dialog work runs on the main thread. A parse failure, no top activity,
		// or a top activity that is not a BaseActivity ends the call without showing anything.
		Handler(Looper.getMainLooper()).post {
			Log.d("============", json)

			val entity = GsonUtils.mInstance.toObject(json, JsShareArgumentsEntity::class.java) ?: return@post

			val topActivity = BaseApplication.getInstance().topActivity() ?: return@post
			topActivity as? BaseActivity<*> ?: return@post
			val shareDialog = AmberShareDialog(topActivity)

			// The poster flags pick the layout, and isPassDetail wins when both are set. In both
			// poster branches the dialog is shown first, and the poster view is attached later,
			// once the QR code callback returns.
			if (entity.posterImage?.isPassDetail == true) {
				//通行证详情海报样式：
				showShareDialog(topActivity, shareDialog)
				shareDialog.setShareItems(getShareItems(entity), getWxShareInfoContent(entity))

				val binding = DialogSharePosterForPassDetailBinding.inflate(topActivity.layoutInflater)
				// Loads the background blurred with radius 30. A missing URL becomes "-", which
				// simply fails to load instead of passing null.
				binding.posterBgImg.loadBlurImage(entity.posterImage?.cardBackground?.addUrlZipParams256() ?: "-", 30)
				(entity.posterImage?.cardBackgroundShadowAlpha ?: 0f).run { if (this < 0) 0f else this }.run { if (this > 1) 1f else this }.also {
					binding.posterBgShadow.alpha = it
				}
				Glide.with(BaseApplication.getInstance()).load(entity.posterImage?.passCover?.addUrlZipParams() ?: "-").into(binding.posterImgSubCard)
				binding.cardUserName.text = entity.posterImage?.passName ?: "-"
				binding.cardUserDes.text = entity.posterImage?.passMessage ?: "-"
				binding.qrCodeDes.text = entity.posterImage?.qrCodeDes ?: "-"
				val content = entity.posterImage?.link ?: ""
				// QR creation is asynchronous. setPosterLayout runs whether or not it succeeds, so
				// a failed QR still gives a poster, just without the code image. A wrong result
				// type is caught by the try block.
				LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to content)) { finalCallback ->
					Handler(Looper.getMainLooper()).post {
						if (finalCallback.isSuccess) {
							try {
								val bitmap = finalCallback.data as Bitmap
								binding.qrCodeView.setImageBitmap(bitmap)
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
						shareDialog.setPosterLayout(binding.root)
					}
				}
			} else if (entity.posterImage?.isPersonalHomePageShare == true) {
				//个人主页分享样式：

				showShareDialog(topActivity, shareDialog)
				shareDialog.setShareItems(getShareItems(entity), getWxShareInfoContent(entity))

				val binding = ArtistShareOwnPageBinding.inflate(topActivity.layoutInflater)

				// The edit button and dashed text background appear only when
				// wechat.editShareTitle is true.
				val isWxShareEditable = entity.wechat?.editShareTitle == true
				if (!isWxShareEditable) {
					binding.btnEdit.visibility = View.GONE
					binding.tvProfile.background = null
				} else {
					binding.btnEdit.visibility = View.VISIBLE
					binding.tvProfile.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.bg_text_dash)
				}

				// Cover corners are 10 dp and avatar corners 36.5 dp, converted to whole pixels
				// for loadImage.
				binding.ivCover.loadImage(entity.posterImage?.cardBackground?.addUrlZipParams(), 0, cornerRadius = DisplayUtils.convertDp2Pixel(10F, BaseApplication.getInstance()).toInt())
				binding.ivAvatar.loadImage(entity.posterImage?.avatar?.addUrlZipParams(), 0, cornerRadius = DisplayUtils.convertDp2Pixel(36.5F, BaseApplication.getInstance()).toInt())

				val content = entity.posterImage?.musicianDes ?: "-"
				binding.tvName.text = entity.posterImage?.nickname ?: "-"
				binding.tvProfile.text = content
				binding.qrCodeDes.text = entity.posterImage?.qrCodeDes ?: "-"

				// Edited text is written straight back into tvProfile, so a poster saved
				// afterwards contains the new description.
				binding.btnEdit.setOnClickListener {
					(topActivity as BaseActivity<*>).hideLoadingView()
					topActivity.onEditPosterTextListener(binding.tvProfile.text.toString(), 90) { text: String ->
						binding.tvProfile.text = text
					}
				}
				val qrContent = entity.posterImage?.link ?: ""
				LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to qrContent)) { finalCallback ->
					Handler(Looper.getMainLooper()).post {
						if (finalCallback.isSuccess) {
							try {
								val bitmap = finalCallback.data as Bitmap
								binding.ivQrCode.setImageBitmap(bitmap)
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
						shareDialog.setPosterLayout(binding.root)
					}
				}

				//保存海报前隐藏编辑相关的样式
				shareDialog.registerBeforeSavePosterListener {
					binding.btnEdit.visibility = View.GONE
					binding.tvProfile.background = null
				}

				// Channel 0 edits the WeChat friends title and any other channel edits the moments
				// title. The result is handed back through onEdited. The entity is rebuilt by
				// getWxShareInfoContent on each edit.
				shareDialog.registerOnItemEditShareListener { channel, _, onEdited ->
					val shareInfo = getWxShareInfoContent(entity)
					val channelInfo = if (channel == 0) shareInfo.weChatFriendsShareInfo else shareInfo.weChatMomentsShareInfo
					topActivity.onEditPosterTextListener(channelInfo?.shareTitle ?: "", 90) { title ->
						channelInfo?.shareTitle = title
						onEdited(shareInfo)
					}
				}
			} else {
				// Without poster flags, the dialog shows only the share channels and no poster.
				showShareDialog(topActivity, shareDialog)
				shareDialog.setShareItems(getShareItems(entity), getWxShareInfoContent(entity))
			}
		}
	}

	private fun showShareDialog(topActivity: Activity, shareDialog: AmberShareDialog) {
		// Builds the popup on the top activity with a white, light-styled navigation bar.
		XPopup.Builder(topActivity)
				.moveUpToKeyboard(false) //弹窗不随软键盘上移
				.navigationBarColor(Color.WHITE)
				.isLightNavigationBar(true)
				.asCustom(shareDialog)
				.show()
	}

	private fun getShareItems(entity: JsShareArgumentsEntity): ArrayList<Int> {
		// Maps flags to channel codes in a fixed order. The poster code 4 is added before
		// copy-link 3, so with every flag true the list is [0, 1, 2, 4, 3].
		return arrayListOf<Int>().apply {
			if (entity.shareToWxChat) {
				add(0)
			}
			if (entity.shareToFriend) {
				add(1)
			}
			if (entity.shareToWeibo) {
				add(2)
			}
			if (entity.sharePosterImage) {
				add(4)
			}
			if (entity.copyLink) {
				add(3)
			}
		}
	}

	internal fun getWxShareInfoContent(entity: JsShareArgumentsEntity): AmberShareDialogEntity {
		// Friends sharing uses type 2 when shareMiniProgram is true, otherwise 0. The moments
		// entry is built with type 0 regardless of this flag.
		val shareWxChatType = if (entity.wechat?.shareMiniProgram == true) {
			2
		} else {
			0
		}
		// Missing WeChat fields become empty strings, so the share entities never receive null
		// text.
		val wxMsgTitle = entity.wechat?.title ?: ""
		val wxMsgDes = entity.wechat?.des ?: ""
		val wxMsgEndLink = entity.wechat?.link ?: ""
		val wxMsgImgUrl = entity.wechat?.img ?: ""
		val wxMsgMiniUrl = entity.wechat?.miniProgramPath ?: ""
		val isWxShareEditable = entity.wechat?.editShareTitle ?: false

		//以下获取小程序原始 ID
		val miniProgramType = entity.wechat?.miniProgramType
		// The mini program ID depends only on miniProgramType: "musician", "pass", or anything
		// else including null.
		val wechatMiniProgramID = when (miniProgramType) {
			"musician" -> {
				"YOUR_MUSICIAN_MINI_PROGRAM_ID"
			}
			"pass" -> {
				"YOUR_PASS_MINI_PROGRAM_ID"
			}
			else -> {
				"YOUR_DEFAULT_MINI_PROGRAM_ID"
			}
		}
		val wechatFriends = AmberShareForWeChatFriends(shareWxChatType, wxMsgTitle, wxMsgDes, wxMsgEndLink, wxMsgImgUrl, wxMsgMiniUrl, isWxShareEditable, wechatMiniProgramID)
		val wechatCircle = AmberShareForWeChatFriends(0, wxMsgTitle, wxMsgDes, wxMsgEndLink, wxMsgImgUrl, wxMsgMiniUrl, isWxShareEditable, wechatMiniProgramID)

		// Weibo text and link are joined with one space: text "Hi" and link "u" give "Hi u". When
		// both are missing the result is a single space.
		val weiboContent = (entity.weibo?.text ?: "") + " " + (entity.weibo?.link ?: "")
		val weiboImages = entity.weibo?.img ?: arrayListOf()
		val weiboEntity = AmberShareForWeibo(weiboContent, weiboImages)

		return AmberShareDialogEntity(wechatFriends, wechatCircle, weiboEntity, entity.copyLinkUrl, entity.dialogShareTitle)
	}

	/**
	 * 打开动态详情
	 * @param dynamicID 动态id
	 */
	@JavascriptInterface
	fun openDynamicDetail(dynamicID: String) {
		val bd = Bundle()
		// The ID is passed on as-is under "dynamicID".
		bd.putString("dynamicID", dynamicID)
		openNewActivity("/OldProjectModule/DynamicDetailActivity", bd)
	}

	/**
	 * 选择收货地址
	 */
	@JavascriptInterface
	fun chooseShippingAddress() {
		// Only announces the request; the chosen address comes back through whatever handles this
		// event.
		EventBus.getDefault().post(JSInterfaceEvent("choose_address_to_web_page"))
	}

	/**
	 * 发布私域动态
	 * @param isPrivate:true---发布一个私域或者加密动态
	 */
	@JavascriptInterface
	fun openDynamicPublish(isPrivate: Boolean) {
		val bd = Bundle()
		// This overload passes the caller's flag. The no-argument overload below fixes it to
		// false.
		bd.putBoolean("isPrivate", isPrivate)

		openNewActivity("/OldProjectModule/PublishPrivateDynamicActivity", bd)
	}

	@JavascriptInterface
	fun openDynamicPublish() {
		val bd = Bundle()
		bd.putBoolean("isPrivate", false)

		openNewActivity("/OldProjectModule/PublishPrivateDynamicActivity", bd)
	}

	/**
	 * 打开个人信息编辑界面
	 */
	@JavascriptInterface
	fun openEditPersonalInfoPage() {
		openNewActivity("/OldProjectModule/EditPersonInfoActivity")
	}

	@JavascriptInterface
	fun shareMiniProgram(title: String, des: String, imgUrl: String, path: String) {
		// The four values travel as one JSON string in the event, posted from the main thread.
		val jsonObj = JSONObject()
		jsonObj.put("title", title)
		jsonObj.put("des", des)
		jsonObj.put("imgUrl", imgUrl)
		jsonObj.put("path", path)
		Handler(Looper.getMainLooper()).post {
			EventBus.getDefault().post(JSInterfaceEvent("share_miniprogram", jsonObj.toString()))
		}
	}

	@JavascriptInterface
	fun shareMiniProgram(title: String, des: String, imgUrl: String, path: String, primitiveId: String) {
		val jsonObj = JSONObject()
		jsonObj.put("title", title)
		jsonObj.put("des", des)
		jsonObj.put("imgUrl", imgUrl)
		jsonObj.put("path", path)
		// Same payload as the four-argument overload plus primitiveId, so the subscriber can tell
		// which mini program to share.
		jsonObj.put("primitiveId", primitiveId)
		Handler(Looper.getMainLooper()).post {
			EventBus.getDefault().post(JSInterfaceEvent("share_miniprogram", jsonObj.toString()))
		}
	}

	/**
	 * @param subIndex: 音乐人页的子 tab 下标
	 */
	@JavascriptInterface
	fun jumpToMusicianSubTab(subIndex: Int) {
		// Switches the home tabs before closing pages, so the bottom activity is already on the
		// musician tab (tab 0) and its sub tab when it becomes visible.
		Handler(Looper.getMainLooper()).post {
			EventBus.getDefault().post(JSInterfaceEvent("tab_home_switch", "0"))
			EventBus.getDefault().post(JSInterfaceEvent("jump_to_musician_sub_tab", "$subIndex"))
			//关闭除栈底页面外的所有页面
			val topActivity = BaseApplication.getInstance().btmActivity()
			// Every activity in the stack other than the bottom one is finished. If there is no
			// stack, nothing is closed.
			BaseApplication.getInstance().activityStack?.forEach {
				if (it != topActivity) {
					it.finish()
				}
			}
		}
	}


	/**
	 * @param index: 首页 tab 下标
	 */
	@JavascriptInterface
	fun jumpToHomePageTab(index: Int) {
		Handler(Looper.getMainLooper()).post {
			// Same as the musician jump but with only the top-level tab switch, followed by
			// closing every activity except the bottom one.
			EventBus.getDefault().post(JSInterfaceEvent("tab_home_switch", "$index"))
			//关闭除栈底页面外的所有页面
			val topActivity = BaseApplication.getInstance().btmActivity()
			BaseApplication.getInstance().activityStack?.forEach {
				if (it != topActivity) {
					it.finish()
				}
			}
		}
	}

	/**
	 * 刷新通行证列表
	 */
	@JavascriptInterface
	fun refreshRandomBoxPassList() {
		Handler(Looper.getMainLooper()).post {
			// The event carries an empty payload; the tag alone tells subscribers to refresh.
			EventBus.getDefault().post(JSInterfaceEvent("refresh_team_pass_card_list", ""))
		}
	}

	/**
	 * 清空本地圈子未读 tab
	 */
	@JavascriptInterface
	fun clearCircleTabUnReadPoint() {
		Handler(Looper.getMainLooper()).post {
			EventBus.getDefault().post(JSInterfaceEvent("reset_circle_tab_un_read_point", ""))
		}
	}

	@JavascriptInterface
	fun getAppBuildVersion(): String {
		// Any exception reading the version name gives the page an empty string instead of an
		// error.
		try {
			return ManifestUtil.getVersionName(BaseApplication.getInstance())
		} catch (ex: Exception) {
			return ""
		}
	}

	@JavascriptInterface
	fun toLogin() {
		Log.e("dev_web", "===H5页面调用重新登录")
		// Logout runs on the main thread because it works with activities.
		Handler(Looper.getMainLooper()).post {
			BaseApplication.getInstance().loginOutOperate()
		}
	}

	/**
	 * @param path: 小程序具体路径。如果不传值，直接打开小程序首页。如: activity/detail?id=79&name=hello
	 * @param originalId: 小程序原始id
	 */
	@JavascriptInterface
	fun openWeChatMiniProgramPage(path: String, originalId: String) {
		Handler(Looper.getMainLooper()).post {
			// An empty path opens the mini program's home page, per the parameter notes above.
			com.valmelio.businessmudule.utils.openWeChatMiniProgramPage(BaseApplication.getInstance(), path, originalId)
		}
	}

	/**
	 * 打开卡券详情页
	 * @param json {"specialId":"","specialName":"","cardNo":"","coverImgUrl":"","albumId":"","isFengCang":"","isHideReceived": true}
	 */
	@JavascriptInterface
	fun openBatchCardDetailPage(json: String) {
		// A JSON string that cannot be parsed ends the call with nothing opened.
		val entity = GsonUtils.mInstance.toObject(json, OpenBatchCardDetailArgument::class.java) ?: return
		val bundle = Bundle().apply {
			putString("argumentSpecialId", entity.specialId)
			putString("argumentSpecialName", entity.specialName)
			putString("argumentCardNo", entity.cardNo)
			putString("argumentCoverImgUrl", entity.coverImgUrl)
			putString("argumentAlbumId", entity.albumId)
			// A missing fcFlag counts as false.
			putBoolean("isFengCang", entity.fcFlag ?: false)
			putBoolean("isHideReceived", entity.isHideReceived)
		}
		//切到主线程打开页面
		Handler(Looper.getMainLooper()).post {
			openNewActivity("/app/CardDetailActivity", bundle)
		}
	}

	///////////////////////////////////////以下是离线下载逻辑/////////////////////////////////////////////////////////

	@JavascriptInterface
	fun offlineDownloadAndUpdate(albumId: String, albumName: String) {
		//没网络提醒去设置网络
		if (!NetUtils.isNetConnected(RouterFrameApplication.getInstance())) {
			// Without a connection the user sees a toast and no download state is touched.
			Toaster.show(BaseApplication.getInstance().applicationContext.getResourceString(R.string.network_change_dialog_no_network))
			return
		}
		//判断当前是有在下载中的数据
		val downloadingStatus = DownloadingStatus.mInstance
		// Only one album downloads at a time. A second request either confirms the same album is
		// in progress or names the album that must finish first.
		if (downloadingStatus.downloading.get()) {
			if (albumId == downloadingStatus.downloadAlbumId) {
				Toaster.show("正在下载中！")
			} else {
				Toaster.show("请专辑${downloadingStatus.downloadAlbumName}下载完成！")
			}
			return
		}
		//判断当前网络环境是不是移动数据
		val isUseMobileData = MMKVUtils.mInstance.decodeLong("use_mobile_data_to_download") ?: 0L
		// On mobile data, the user is asked again if the last approval was more than 86,400,000 ms
		// ago. For example, an approval 10 hours ago proceeds without a prompt, while one 30 hours
		// ago shows the dialog.
		if (NetworkListener.mInstance.isMobileNetwork() && System.currentTimeMillis() - isUseMobileData > 24 * 3600 * 1000) {
			Log.e("dev_download", "=====网络变化——>网络切换到移动数据--24小时内不提示，继续下载")
			//在主线程弹出确认框
			Handler(Looper.getMainLooper()).post {
				// Confirming stores the current time and calls this method again. The second pass
				// then skips the prompt because the approval is fresh.
				showNetChangeConfirmDialog(R.string.network_change_dialog_no_wifi) {
					MMKVUtils.mInstance.encode("use_mobile_data_to_download", System.currentTimeMillis())
					offlineDownloadAndUpdate(albumId, albumName)
				}
			}
			return
		}
		// The flag and album fields are set before the async call, so calls that arrive during the
		// download hit the guard above.
		downloadingStatus.downloading.getAndSet(true)
		downloadingStatus.downloadAlbumId = albumId
		downloadingStatus.downloadAlbumName = albumName
		//开始下载逻辑
		LogicRouter.asynExecute("离线模式-专辑及歌曲文件下载", mapOf("albumId" to albumId)) {
			if (!it.isSuccess) {
				downloadingStatus.downloading.getAndSet(false)
				Toaster.show(it.data.toString())
			} else {
				downloadingStatus.downloading.getAndSet(false)
			}
		}
	}

	/**
	 * Reports one code for the album: 1 while this album is downloading, 0 if there are no local
	 * rows for it and the current login ID, 2 when songs remain undownloaded, 4 when local album
	 * info needs an update, otherwise 3. The checks run in that order on the IO dispatcher, and
	 * callBack may run on whichever thread each step answers on.
	 */
	private fun getDownloadStatus(albumId: String, callBack: (downloadStatus: Int) -> Unit) {
		//判断专辑是否在下载列表中
		//如果不更新，就根据下载的专辑ID，查看下载进度
		GlobalScope.launch(Dispatchers.IO) {
			val downloadingStatus = DownloadingStatus.mInstance
			if (downloadingStatus.downloading.get() && downloadingStatus.downloadAlbumId == albumId) {
				//正在下载
				callBack(1)
				return@launch
			}
			//根据专辑ID查询数据库，判断是否下载过（可能还没更新，但是会显示【已下载】标签）
			val loginInfo = getUserLoginInfo()
			// A missing login gives an empty ID, which is still used for the database lookup.
			val loginId = loginInfo?.id ?: ""
			if (queryAlbumInfoByID(albumId, loginId).isEmpty()) {
				//数据库没找到，没有下载过
				callBack(0)
				return@launch
			}
			LogicRouter.asynExecute("根据专辑ID查询数据库，判断歌曲是否没下载完成", mapOf("albumId" to albumId)) { inObj1 ->
				if (inObj1.data == true) {
					//暂停下载
					callBack(2)
				} else {
					//检测本地数据库的专辑信息是否需要更新
					LogicRouter.asynExecute("检测本地数据库的专辑信息是否需要更新", mapOf("albumId" to albumId)) { inObj2 ->
						if (inObj2.data == true) {
							//需要更新
							callBack(4)
						} else {
							//启用离线 查看下载进度
							callBack(3)
						}
					}
				}
			}
		}
	}

	@JavascriptInterface
	fun offlineGetDownloadStatus(albumId: String) {
		// Status 2 is answered with a progress query instead, so the page receives the paused
		// state together with its percentage.
		getDownloadStatus(albumId) { downloadStatus ->
			Log.e("web_log", "=====获取下载状态：$downloadStatus")
			//0  下载；  1  正在下载 不返回进度，则js端按照0%处理；  2  暂停下载；  3  查看下载进度；  4  更新下载
			if (2 == downloadStatus) {
				//暂停下载的时候，等数据库更新有就直接JS端显示暂停界面——显示下载进度
				offlineGetDownloadProgress(albumId, 2)
				return@getDownloadStatus
			}
			val jsonObject = JSONObject()
			jsonObject.put("downloadStatus", downloadStatus)
			// The JSON is placed inside single quotes in the script, so the page's getDownload
			// receives text such as {"downloadStatus":3}.
			EventBus.getDefault().post(JSInterfaceEvent("load_web_function", "javascript:getDownload('${jsonObject}')"))
		}
	}

	@JavascriptInterface
	fun offlinePauseDownload(albumId: String) {
		Log.e("web_log", "=====调用暂停下载")
		// Clearing the flag lets a new download start. The CommonEvent tells the downloader which
		// album to stop.
		DownloadingStatus.mInstance.downloading.getAndSet(false)
		EventBus.getDefault().post(CommonEvent(albumId, true))
		//暂停下载时，为了防止更新数据库过程中，H5先调用的更新下载，再通过更新数据库的判断不准确
		//还得等待0.3秒触发H5显示暂停下载，显示下载进度
		Handler(Looper.getMainLooper()).postDelayed({
			offlineGetDownloadProgress(albumId, 2)
		}, 300)
	}

	@JavascriptInterface
	fun offlineGetDownloadProgress(albumId: String, downloadStatus: Int) {
		// The caller supplies downloadStatus, which is echoed back to the page alongside the
		// computed progress.
		LogicRouter.asynExecute("查询当前离线专辑下载进度", mapOf("albumId" to albumId)) {
			val ret = it.data
			// Any other result type sends nothing to the page.
			if (ret !is OfflineCallBackInfo) {
				return@asynExecute
			}
			val totalCount = ret.toDoDownloadImgCount + ret.toDoDownloadMusicCount
			val downloadCount = ret.hasDownloadImgCount + ret.hasDownloadMusicCount
			// Progress is a percentage of images and songs combined. For example, 4 of 10 images
			// and 6 of 10 songs give 10 × 100 / 20 = 50.0. With nothing to download the result is
			// 0 rather than a division by zero.
			val progress = if (totalCount > 0) downloadCount * 100F / totalCount else 0F
			val jsonObject = JSONObject()
			jsonObject.put("downloadStatus", downloadStatus)
			jsonObject.put("progress", progress)
			EventBus.getDefault().post(JSInterfaceEvent("load_web_function", "javascript:getDownload('${jsonObject}')"))
			Log.e("web_log", "=====获取下载进度：$progress")
			Log.d(
				"web_log", "=====下载进度明细：图片:${ret.hasDownloadImgCount}/${ret.toDoDownloadImgCount},歌曲:${ret.hasDownloadMusicCount}/${ret.toDoDownloadMusicCount}"
			)
		}
	}

	/**
	 * Does nothing without a top activity. The dialog is shown with a 292 dp maximum width and
	 * then filled in, and only the right button runs the callback.
	 */
	private fun showNetChangeConfirmDialog(content: Int, callback: () -> Unit) {
		val topActivity = BaseApplication.getInstance().topActivity() ?: return
		val confirmDialog = SimpleAlertDialog(topActivity)
		XPopup.Builder(topActivity)
			.maxWidth(com.valmelio.resourcelib.utils.DisplayUtils.convertDp2Pixel(292F, BaseApplication.getInstance().applicationContext).toInt())
			.isViewMode(true)
			.asCustom(confirmDialog)
			.show()
		confirmDialog.content(BaseApplication.getInstance().getResourceString(content)).btnLeftText(BaseApplication.getInstance().getResourceString(R.string.network_change_dialog_btn_cancel), R.drawable.bg_radius18_stroke1_ff9328, R.color.color_FF9328).btnRightText(BaseApplication.getInstance().getResourceString(R.string.network_change_dialog_btn_continue), R.drawable.bg_radius18_ff9328, R.color.white).btnLeftClickListener { }.btnRightClickListener { callback() }
	}

	@JavascriptInterface
	fun openDlnaDeviceListPage(paramsJson: String) {
		Handler(Looper.getMainLooper()).post {
			// The JSON text goes unparsed to the DLNA subscriber.
			EventBus.getDefault().post(JSInterfaceEvent("dlna_for_connect", paramsJson))
		}
	}

	@JavascriptInterface
	fun exitDlnaConnection() {
		Handler(Looper.getMainLooper()).post {
			EventBus.getDefault().post(JSInterfaceEvent("dlna_for_exit", ""))
		}
	}

	@JavascriptInterface
	fun openMyAccountPage() {
		Handler(Looper.getMainLooper()).post {
			openNewActivity("/AccountInfoModule/MyAccountActivity")
		}
	}

	@JavascriptInterface
	fun saveImgToAlbum(imgUrl: String) {
		// The image URL gets addUrlZipParams appended before the save action receives it. No
		// result is returned to the page.
		LogicRouter.asynExecute(
			"H5-保存图片到相册", hashMapOf("imgUrl" to imgUrl.addUrlZipParams())
		)
	}

	fun isOpenInNative(): Boolean {
		return true
	}

	/**
	 * The host assigns these fields, and they all start null. Every bridge method that uses one
	 * calls it with a safe call, so an unassigned listener turns that page call into a no-op.
	 * Apart from the postage function, the listeners run on the WebView's bridge thread, not the
	 * main thread.
	 */
	var aliPaySealOrderListener:AliPaySealOrderListener?=null
	/**
	 * Receives the price and order strings exactly as the page sent them, invoked on the main
	 * thread.
	 */
	var aliPayForPostageListener:((eagerPrice: String,buyOrder: String)->Unit)?=null
	var aliPayForSubscribeListener:AliPayForSubscribeListener?=null
	var aliPayForSellListener:AliPayForCardListener?=null
	var wxPayForCardListener:WxPayForCardListener?=null
	var wxPayListener:WxPayListener?=null
	var openArtistOwnListener:OpenArtistOwnListener?=null
	var openWXServiceListener:OpenWXServiceListener?=null
	var openAmberListener:OpenAmberListener?=null
	var openMaterialListener:OpenMaterialListener?=null
	var shareListener:ShareListener?=null
	var openMyBuyPageListener:OpenMyBuyPageListener?=null
	var aliPayForCardListener:AliPayForCardListener?=null
	var closeListener:CloseListener?=null
	var aliPayListener:AliPayListener?=null
	var openAlbumListener:OpenAlbumListener?=null


	/**
	 * openAlbum only opens the album. openAlbumAndClose also carries a tab index and is what
	 * openAlbumAndClose from the page forwards to.
	 */
	interface OpenAlbumListener{
		fun openAlbum(albumId: String)
		fun openAlbumAndClose(albumId: String,tab:Int)
	}
	/**
	 * Receives no arguments; the page's isPurchase value is not passed to it.
	 */
	interface CloseListener{
		fun close()
	}

	interface AliPayListener{
		fun open(pay:String)
	}

	interface OpenMyBuyPageListener{
		fun open()
	}

	interface AliPayForCardListener{
		fun open(pay:String)
	}
	interface AliPayForSellListener{
		fun open(pay:String)
	}
	interface OpenArtistOwnListener{
		fun open(artistId:String,activeId:String,cardId:String)
	}

	interface OpenWXServiceListener{
		fun openWXService()
	}

	interface OpenAmberListener{
		fun open(amberId :String, specialId: String,activeId: String,cardId: String)
	}

	interface OpenMaterialListener{
		fun openMaterial(amberId :String, activeId: String,cardId: String)
	}


	interface ShareListener{
		fun share(entity :String)
	}

	interface WxPayForCardListener{
		fun open(path :String)
	}

	interface WxPayListener{
		fun open(pay :String)
	}

	interface AliPaySealOrderListener{
		fun open(pay: String)
	}
	interface AliPayForSubscribeListener{
		fun open(pay:String)
	}
}
