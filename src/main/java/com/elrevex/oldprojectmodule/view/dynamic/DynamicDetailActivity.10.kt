package com.elrevex.oldprojectmodule.view.dynamic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import com.elrevex.oldprojectmodule.databinding.ArtistActivityDynamicDetailBinding
import com.elrevex.oldprojectmodule.entity.CreatorSubscribeEntity
import com.elrevex.oldprojectmodule.entity.RetweetInfo
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.wechat.IPlatform
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.PlatformResp
import com.valmelio.businessmudule.wechat.openWeChatAppletPageForPay
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

class DynamicDetailActivity : BaseActivity<ArtistActivityDynamicDetailBinding>(),
    OnRefreshListener, OnLoadMoreListener,PlatformActionListener{

    var viewModel: DynamicDetailViewModel? = null
    private var picList = ArrayList<String>()

    private fun getRelayPassShareWeiboImg(
        text: String, info: RetweetInfo?, headImg: String,
        callback: (title: String, desc: String, path: ArrayList<String>, url: String) -> Unit
    ) {
        // A missing activityInfo means the share shows only the deleted notice and an empty url.
        if (info?.activityInfo == null) {//动态被删除了
            callback("该动态已被删除~", "", arrayListOf(headImg), "")
        } else {
            if ("0" == info.activityInfo?.mediaType) { //视频
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg),
                    java.lang.String.format(
                        Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO,
                        info.activityInfo?.amberId
                    )
                )
            } else if ("1" == info.activityInfo?.mediaType && (info.activityInfo?.picList
                    ?.size
                    ?: 0) > 0 //图片
            ) {
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg),
                    java.lang.String.format(
                        Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG,
                        info.activityInfo?.amberId
                    )
                )
            } else {//文字
                // This branch also covers mediaType "1" when picList is null or empty, so that
                // share has no url.
                callback(
                    "来自${info.userInfo?.nickname}的琥珀动态：$text", "",
                    arrayListOf(headImg), ""
                )
            }
        }
    }

    private fun openSubscribeDialog(info: CreatorSubscribeEntity) {
        // Without the dynamic's userId, no dialog is shown.
        val userId = viewModel?.dynamicInfoObs()?.value?.userId ?: return
        SubscribeCreatorDialog(this).apply {
            registerOnBtnPayClickListener { type, isWeChat ->
                val _type = when (type) {
                    0 -> "month"
                    1 -> "quarter"
                    2 -> "year"
                    else -> ""
                }
                showLoadingView()
                viewModel?.createOrder(
                    getUserLoginInfo()?.id ?: "",
                    userId, _type, isWeChat
                )
            }
            XPopup.Builder(this@DynamicDetailActivity)
                .navigationBarColor(Color.WHITE)
                .isLightNavigationBar(false)
                .isViewMode(true)
                .dismissOnTouchOutside(true)
                .asCustom(this).show()

            // Collects the indices 0, 1 and 2 only for plans that have a price and an open_status
            // of "1". These are the same codes that the pay listener maps to month, quarter and
            // year.
            val list = arrayListOf<Int>()
            val oneType = if (null == info.monthInfo || info.monthInfo?.price == null
                || "1" != info.monthInfo?.open_status
            ) null else {
                list.add(0)
                Pair(info.monthInfo?.price ?: "", info.monthInfo?.avg_price ?: "")
            }
            val twoType = if (null == info.quarterInfo || info.quarterInfo?.price == null
                || "1" != info.quarterInfo?.open_status
            ) null else {
                list.add(1)
                Pair(info.quarterInfo?.price ?: "", info.quarterInfo?.avg_price ?: "")
            }
            val threeType = if (null == info.yearInfo || info.yearInfo?.price == null
                || "1" != info.yearInfo?.open_status
            ) null else {
                list.add(2)
                Pair(info.yearInfo?.price ?: "", info.yearInfo?.avg_price ?: "")
            }
            setMoneyForType(list, oneType, twoType, threeType)
        }
    }

    private fun openWeChatPay(amount: String, orderID: String) {
        openWeChatAppletPageForPay(
            BaseApplication.instance,
            "page/appPay/appPay?from=APP&userUuid=${getUserLoginInfo()?.id}" +
                    "&payOS=android&totalAmount=${amount}&buyOrder=${orderID}" +
                    "&mothod=subscription&targetSys=WXPay"
        )
    }

    private fun openAlipayPay(amount: String, orderID: String) {
        // When no user is logged in, no Alipay order is created.
        getUserLoginInfo()?.let {
           viewModel?.createAlipayOrder(it.id,amount,orderID)
        }

    }

    //高斯模糊
    private fun getBlurBitmap(
        radius: Int,
        sentBitmap: Bitmap,
        context: Context, isEnd: Boolean = false
    ): Bitmap {

        val rs = RenderScript.create(context)

        val input = Allocation.createFromBitmap(rs, sentBitmap)

        // Output allocation with the same type as the input.
        val output = Allocation.createTyped(rs, input.type)

        // The U8_4 element expects four 8-bit channels per pixel, matching the input allocation's
        // type.
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // ScriptIntrinsicBlur only accepts radii greater than 0 and up to 25; values outside that
        // range throw.
        script.setRadius(radius.toFloat())

        script.setInput(input)

        script.forEach(output)

        // The blurred pixels overwrite sentBitmap itself, so the caller's bitmap is changed in
        // place and must be mutable.
        output.copyTo(sentBitmap)

        // Blur a second time before returning.
        return if (!isEnd)
            // The second call passes isEnd = true, so the blur always runs exactly twice and then
            // stops. The result is the same object as sentBitmap.
            getBlurBitmap(radius, sentBitmap, context, true)
        else
            sentBitmap
    }

    private fun getCommonTitleStr(num: String?): String? {
        // Returns "" for null, "0", the literal "null" and the empty string, and never returns
        // null. For example, "12" becomes the comments-list label followed by "12".
        return if (null == num) {
            ""
        } else {
            if ("0" == num) {
                ""
            } else if ("null" == num) {
                ""
            } else {
                if (TextUtils.isEmpty(num)) {
                    ""
                } else {
                    applicationContext.getResourceString(com.valmelio.resourcelib.R.string.dynamic_comments_list) + num
                }
            }
        }
    }

    override fun onCancel(platform: IPlatform) {

    }

    override fun onComplete(platform: IPlatform, resp: PlatformResp) {

    }

    override fun onError(platform: IPlatform, throwable: Throwable) {
    }
}
