/*
 * Backs the artist and amber detail screens. Each request method sends a route name and its
 * parameters, either a map or a JSON string, through LogicRouter.asynExecute. The callback parses
 * the response data with Gson and posts it to a MutableLiveData for that result, while most
 * failures go to the shared errorMsg. Screens call a request method and observe the LiveData from
 * the matching accessor. Because postValue may run on any thread and delivers only the latest
 * pending value, a quick second call can replace a first result that has not yet been delivered. A
 * separate callback chain builds share images: a Glide download, a saved PNG, optional
 * downscaling, Luban compression and a decoded Bitmap.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.AgreeBuyEntity
import com.elrevex.oldprojectmodule.entity.AgreeBuyRequest
import com.elrevex.oldprojectmodule.entity.AgreePurchaseRequest
import com.elrevex.oldprojectmodule.entity.AlipayOrderInfoEntity
import com.elrevex.oldprojectmodule.entity.AmberByUserId
import com.elrevex.oldprojectmodule.entity.ArtistAddCommentEntity
import com.elrevex.oldprojectmodule.entity.ArtistDetailEntity
import com.elrevex.oldprojectmodule.entity.ArtistEagerList
import com.elrevex.oldprojectmodule.entity.ArtistIdentityAccountEntity
import com.elrevex.oldprojectmodule.entity.ArtistLatestPriceEntity
import com.elrevex.oldprojectmodule.entity.ArtistLeadListEntity
import com.elrevex.oldprojectmodule.entity.ArtistPriceAndAmountEntity
import com.elrevex.oldprojectmodule.entity.ArtistSpecialListEntity
import com.elrevex.oldprojectmodule.entity.CancelEntity
import com.elrevex.oldprojectmodule.entity.CreateOrder
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse
import com.elrevex.oldprojectmodule.entity.DataEntity
import com.elrevex.oldprojectmodule.entity.DoMaterialEntity
import com.elrevex.oldprojectmodule.entity.DoVoteRequest
import com.elrevex.oldprojectmodule.entity.EntrustAddEntity
import com.elrevex.oldprojectmodule.entity.MyDirectRecordEntity
import com.elrevex.oldprojectmodule.entity.OrderPayEntity
import com.elrevex.oldprojectmodule.entity.PageEntity
import com.elrevex.oldprojectmodule.entity.PreOrderRequest
import com.elrevex.oldprojectmodule.entity.SealedGivePriceRequest
import com.elrevex.oldprojectmodule.entity.SetDirectEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.elrevex.oldprojectmodule.entity.SnapAmberDetailEntity
import com.elrevex.oldprojectmodule.entity.SnapBuyRequest
import com.elrevex.oldprojectmodule.entity.StatisticsEntity
import com.elrevex.oldprojectmodule.entity.VoteInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getShareTempFilePath
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds one MutableLiveData per request result. The request methods keep no other state, so they
 * can be called in any order and repeated freely. The LiveData lives as long as the ViewModel, so
 * a late response still reaches observers that attach afterwards.
 */
class ArtistDetailViewModel : ViewModel() {
    /**
     * Holds the phone number and WeChat link from getServiceInfo; each is an empty string when the
     * response lacks that key.
     */
    private val serviceInfoObs = MutableLiveData<Pair<String, String>>()
    private val artistDetail = MutableLiveData<ArtistDetailEntity>()
    private val addComment = MutableLiveData<ArtistAddCommentEntity>()
    private val recordAuctionValue = MutableLiveData<PageEntity>()
    private val artistEagerListValue = MutableLiveData<DataEntity<ArtistEagerList>>()
    /**
     * Filled by both getArtistAmberList and getArtistCopyRightAmberList, so observers see
     * whichever of the two responses was posted last.
     */
    private val artistList = MutableLiveData<List<ArtistSpecialListEntity>>()
    private val artistLatestPrice = MutableLiveData<ArtistLatestPriceEntity>()
    private val amberByUserIdValue = MutableLiveData<AmberByUserId>()
    private val orderPayValue = MutableLiveData<OrderPayEntity>()
    private val identityAccountValue = MutableLiveData<ArtistIdentityAccountEntity>()
    /**
     * Holds the same data as identityAccountValue from the same route. The two are kept apart so
     * that two observers can each request it without reacting to the other's result.
     */
    private val identityAccountForValue = MutableLiveData<ArtistIdentityAccountEntity>()
    private val priceAccountValue = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val doOrderValue = MutableLiveData<Boolean>()
    private val leadListValue = MutableLiveData<ArtistLeadListEntity>()
    private val cancelOrderValue = MutableLiveData<Boolean>()
    private val entrustAddValue = MutableLiveData<EntrustAddEntity>()
    private val entrustRemoveValue = MutableLiveData<Boolean>()
    /**
     * Error sink shared by almost every request. It carries either the server's failure data as
     * text or a local format-error message, so an observer cannot tell which call failed.
     */
    private val errorMsg = MutableLiveData<String>()
    private val preOrderValue = MutableLiveData<Boolean>()
    private val cancelRemindValue = MutableLiveData<Boolean>()
    private val agreePurchaseValue = MutableLiveData<Boolean>()
    private val refusePurchaseValue = MutableLiveData<Boolean>()
    private val doVoteValue = MutableLiveData<Boolean>()
    private val voteInfoEntityValue = MutableLiveData<VoteInfoEntity>()
    private val setDirectEntityValue = MutableLiveData<SetDirectEntity>()
    private val myDirectRecordEntityValue = MutableLiveData<MyDirectRecordEntity>()
    private val doMaterialEntityValue = MutableLiveData<DoMaterialEntity>()
    private val agreeBuyEntityValue = MutableLiveData<AgreeBuyEntity>()
    /**
     * Shared by getCreateOrder, getCreateViewingOrder and getCreatePaySpecialSealOrder, so the
     * observer receives the response of whichever order call finished last.
     */
    private val createOrderValue = MutableLiveData<CreateOrderResponse>()
    private val snapAmberDetailValue = MutableLiveData<SnapAmberDetailEntity>()
    private val snapBuyEntityValue = MutableLiveData<AgreeBuyEntity>()
    private val statisticsValue = MutableLiveData<StatisticsEntity>()
    private val vickreyDetailValue = MutableLiveData<SnapAmberDetailEntity>()
    private val vickreyDepositValue = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val vickreySealedValue = MutableLiveData<Boolean>()
    private val h5LivePageUrlObs = MutableLiveData<String>()
    private val alipayOrderInfoObs = MutableLiveData<AlipayOrderInfoEntity>()
    /**
     * Receives errors from getAlipayOrderInfo only; that call never writes errorMsg.
     */
    private val alipayOrderInfoErrObs = MutableLiveData<String>()
    /**
     * Carries the share bitmap together with its Share and the caller's Int type code, which is
     * passed through from downloadShareHeadImg unchanged.
     */
    internal val shareHeadImg =
        MutableLiveData<Triple<Share, Bitmap, Int>>()
    internal val shareMiniProgramImg =
        MutableLiveData<Triple<Share, Bitmap, Int>>()

    /**
     * Accessors return the MutableLiveData itself, so observers register on the same instance that
     * the request methods post to.
     */
    fun artistDetail() = artistDetail
    fun error() = errorMsg
    fun identityAccount() = identityAccountValue
    fun identityAccountFor() = identityAccountForValue
    fun artistSpecialsList() = artistList
    fun getLastPrice() = artistLatestPrice
    fun addComment() = addComment
    fun shareHeadImg() = shareHeadImg
    fun shareMiniProgramImg() = shareMiniProgramImg

    /**
     * Requests amber detail using the user's id and token. On success the callback data is read as
     * text and parsed into ArtistDetailEntity. Null data becomes an empty string, which Gson
     * parses to null, so observers of artistDetail must accept null.
     */
    fun getSpecialsAmber(id: String, userId: String, token: String) {
        LogicRouter.asynExecute(
            "艺术家-琥珀详情信息",
            mapOf(
                "amberId" to id,
                "access_userid" to userId,
                "access_token" to token
            )
        ) {
            // isSuccess alone decides between parsing and reporting; nothing else about the
            // payload is checked before Gson runs.
            if (it.isSuccess()) {
                val type = object : TypeToken<ArtistDetailEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistDetailEntity>(it.data?.toString() ?: "", type)
                artistDetail.postValue(detail)
            } else {
                // it.data is nullable, and Kotlin's toString on null yields the text null, which
                // is then what errorMsg carries.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取用户专辑视频信息
     */
    fun getArtistAmberList(
        id: String,
        userId: String,
        token: String,
        activeId: String?
    ) {
        // active_id is sent only when activeId is non-null. For example, activeId "7" gives four
        // keys and null gives three. An empty string still counts as present and is sent.
        val map = activeId?.let {
            mapOf(
                "special_id" to id,
                "access_userid" to userId,
                "access_token" to token,
                "active_id" to it
            )
        } ?: run {
            mapOf(
                "special_id" to id,
                "access_userid" to userId,
                "access_token" to token
            )
        }
        LogicRouter.asynExecute("艺术家-专辑视频信息", map) {
            if (it.isSuccess()) {
                // TypeToken keeps the full List<ArtistSpecialListEntity> type at runtime; a plain
                // class literal would lose the element type and Gson could not build the entity
                // items.
                val type = object : TypeToken<List<ArtistSpecialListEntity>>() {}.type
                val detail =
                    Gson().fromJson<List<ArtistSpecialListEntity>>(
                        it.data?.toString() ?: "",
                        type
                    )
                artistList.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取创作者专辑视频信息
     */
    fun getArtistCopyRightAmberList(
        specialId: String,
        userId: String,
        token: String
    ) {
        // Uses the key specialId rather than special_id and posts into the same artistList as
        // getArtistAmberList.
        LogicRouter.asynExecute(
            "艺术家-创作者专辑视频信息",
            mapOf(
                "specialId" to specialId,
                "access_userid" to userId,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ArtistSpecialListEntity>>() {}.type
                val detail =
                    Gson().fromJson<List<ArtistSpecialListEntity>>(
                        it.data?.toString() ?: "",
                        type
                    )
                artistList.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    /**
     * 添加琥珀评论
     */
    fun getArtistCommentAdd(
        userId: String,
        token: String,
        amberId: String = "",
        superCommentId: String = "",
        replyToCommentId: String = "",
        replyToNickname: String = "",
        content: String = ""
    ) {
        // Every optional field defaults to an empty string, so omitted arguments are still sent as
        // empty values rather than left out of the map.
        LogicRouter.asynExecute(
            "艺术家-琥珀添加评论信息",
            mapOf(
                "access_userid" to userId,
                "access_token" to token,
                "amber_id" to amberId,
                "super_commentid" to superCommentId,
                "replyto_commentid" to replyToCommentId,
                "replyto_nickname" to replyToNickname,
                "content" to content
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<ArtistAddCommentEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistAddCommentEntity>(it.data?.toString() ?: "", type)
                addComment.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    /**
     *获取认证信息及账户信息。（判断艺术家用户的身份信息，艺术家用户认证状态判断）
     */
    fun getIdentityAccount(userId: String) {
        // Sends only the user id, without an access token, unlike the detail and comment calls
        // above.
        LogicRouter.asynExecute(
            "艺术家-获取认证信息及账户信息",
            mapOf(
                "user_uuid" to userId
            )
        ) {
            if (it.isSuccess()) {

                val type = object : TypeToken<ArtistIdentityAccountEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistIdentityAccountEntity>(it.data?.toString() ?: "", type)
                identityAccountValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     *获取认证信息及账户信息。（判断艺术家用户的身份信息，艺术家用户认证状态判断）
     */
    fun getIdentityAccountFor(userId: String) {
        // Sends the same request as getIdentityAccount; only the LiveData that receives the parsed
        // result differs.
        LogicRouter.asynExecute(
            "艺术家-获取认证信息及账户信息",
            mapOf(
                "user_uuid" to userId
            )
        ) {
            if (it.isSuccess()) {

                val type = object : TypeToken<ArtistIdentityAccountEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistIdentityAccountEntity>(it.data?.toString() ?: "", type)
                identityAccountForValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     *获取最高求购价及可用保证金额度信息
     */
    fun getPriceAndAmount(userId: String, amberId: String, auctionId: String) {
        // Puts the parsed entity in priceAccountValue, which is read through priceAccount().
        LogicRouter.asynExecute(
            "艺术家-获取最高求购价及可用保证金额度信息",
            mapOf(
                "user_uuid" to userId,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) {
            if (it.isSuccess()) {

                val type = object : TypeToken<ArtistPriceAndAmountEntity>() {}.type
                val detail = Gson().fromJson<ArtistPriceAndAmountEntity>(it.data?.toString() ?: "", type)
                priceAccountValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun priceAccount() = priceAccountValue

    /**
     *获取保证金订单号信息。
     */
    fun getToOrderNumber(userId: String) {
        LogicRouter.asynExecute(
            "艺术家-获取保证金订单号信息",
            mapOf(
                "user_uuid" to userId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<OrderPayEntity>() {}.type
                val detail = Gson().fromJson<OrderPayEntity>(
                    it.data?.toString() ?: "",
                    type
                )
                orderPayValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun orderPay() = orderPayValue

    /**
     *根据用户编号和琥珀编号获取潜在求购信息
     */
    fun getLeadsList(
        amberId: String? = "",
        userId: String? = "",
        currPage: String? = "1",
        pageSize: String? = "20"
    ) {
        // All four parameters are nullable with string defaults. A null argument goes into the map
        // as a null value, and paging is sent as text such as "1" and "20".
        LogicRouter.asynExecute(
            "艺术家-求购成功列表信息",
            mapOf(
                "amber_id" to amberId,
                "user_uuid" to userId,
                "currPage" to currPage,
                "pageSize" to pageSize
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<ArtistLeadListEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistLeadListEntity>(it.data?.toString() ?: "", type)
                leadListValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun leadList() = leadListValue
    fun doOrder() = doOrderValue
    fun entrustAdd() = entrustAddValue
    fun entrustRemove() = entrustRemoveValue
    fun cancelOrder() = cancelOrderValue

    /**
     *取消求购
     */
    fun getCancelOrder(amberId: String, orderNumber: String, userId: String) {
        // Unlike the map-based calls, sends the JSON of CancelEntity as the body. Success carries
        // no payload, so only true is posted.
        LogicRouter.asynExecute(
            "艺术家-取消求购信息",
            Gson().toJson(CancelEntity(amberId, userId, orderNumber))
        ) {
            if (it.isSuccess()) {
                cancelOrderValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     *查询出价记录列表接口
     */
    fun getAuctionLeadsList(
        id: String,
        userId: String,
        auctionId: String,
        currPage: String? = "1",
        pageSize: String = "20"
    ) {
        // Fills recordAuctionValue, exposed by recordAuction(). currPage may be null, but pageSize
        // may not.
        LogicRouter.asynExecute(
            "艺术家-查询出价记录列表接口信息",
            mapOf(
                "amber_id" to id,
                "user_uuid" to userId,
                "auction_id" to auctionId,
                "currPage" to currPage,
                "pageSize" to pageSize
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<PageEntity>() {}.type
                val detail =
                    Gson().fromJson<PageEntity>(it.data?.toString() ?: "", type)
                recordAuctionValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    /**
     * 查询求购记录列表接口
     */
    fun getEagerList(
        id: String,
        orderType: String,
        userId: String,
        currPage: String = "1",
        pageSize: String = "20"
    ) {
        LogicRouter.asynExecute(
            "艺术家-查询求购记录列表接口信息",
            mapOf(
                "amber_id" to id,
                "order_type" to orderType,
                "currPage" to currPage,
                "pageSize" to pageSize,
                "user_uuid" to userId
            )
        ) {
            if (it.isSuccess()) {
                // Needs the full generic DataEntity<ArtistEagerList> type so that Gson builds
                // ArtistEagerList items instead of generic maps.
                val type = object : TypeToken<DataEntity<ArtistEagerList>>() {}.type
                val detail =
                    Gson().fromJson<DataEntity<ArtistEagerList>>(it.data?.toString() ?: "", type)
                artistEagerListValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun artistEagerList() = artistEagerListValue
    fun recordAuction() = recordAuctionValue

    fun amberByUserId() = amberByUserIdValue

    fun preOrder() = preOrderValue
    fun cancelRemind() = cancelRemindValue

    /**
     *立刻预约
     */
    fun getArtistPreOrder(amberId: String, userId: String, auctionId: String = "") {
        // Serializes the same PreOrderRequest as getCancelRemind; only the route and the target
        // LiveData differ. auctionId defaults to an empty string.
        LogicRouter.asynExecute(
            "艺术家-立即预约",
            Gson().toJson(
                PreOrderRequest(
                    amberId, userId, auctionId
                )
            )
        ) {
            if (it.isSuccess()) {
                preOrderValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     *取消预约
     */
    fun getCancelRemind(amberId: String, userId: String, auctionId: String = "") {
        LogicRouter.asynExecute(
            "艺术家-取消预约",
            Gson().toJson(
                PreOrderRequest(
                    amberId, userId, auctionId
                )
            )
        ) {
            if (it.isSuccess()) {
                cancelRemindValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getServiceInfo() {
        // This route takes no parameters.
        LogicRouter.asynExecute("我的-获取客服地址") {
            if (it.isSuccess()) {
                // A successful call with null data posts nothing, so neither serviceInfoObs nor
                // errorMsg changes.
                if (it.data != null) {
                    val json = JSONObject(it.data.toString())
                    // optString with a fallback turns a missing key into an empty string instead
                    // of throwing.
                    val phone = json.optString("phonenumber", "")
                    val wechat = json.optString("wechaturl", "")
                    serviceInfoObs.postValue(Pair(phone, wechat))
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun serviceInfoObs() = serviceInfoObs

    /**
     * 同意求购
     */
    fun getAgreePurchase(
        amberId: String,
        orderNumber: String,
        buyerId: String
    ) {
        // Agree and refuse send identical AgreePurchaseRequest bodies; the route alone decides the
        // outcome.
        LogicRouter.asynExecute(
            "艺术家-同意求购",
            Gson().toJson(AgreePurchaseRequest(amberId, orderNumber, buyerId))
        ) {
            if (it.isSuccess()) {
                agreePurchaseValue.postValue(true)

            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun agreePurchase() = agreePurchaseValue

    /**
     * 拒绝求购
     */
    fun getRefusePurchase(
        amberId: String,
        orderNumber: String,
        buyerId: String
    ) {
        LogicRouter.asynExecute(
            "艺术家-拒绝求购",
            Gson().toJson(AgreePurchaseRequest(amberId, orderNumber, buyerId))
        ) {
            if (it.isSuccess()) {
                refusePurchaseValue.postValue(true)

            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun refusePurchase() = refusePurchaseValue

    /**
     * 获取投票数
     */
    fun getVoteInfo(userId: String, token: String, amberId: String, activeId: String? = "") {
        // Always includes active_id; when activeId is null, the map holds a null value for that
        // key.
        LogicRouter.asynExecute(
            "艺术家-获取投票数", mapOf(
                "amber_id" to amberId,
                "access_userid" to userId,
                "access_token" to token,
                "active_id" to activeId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<VoteInfoEntity>() {}.type
                val detail =
                    Gson().fromJson<VoteInfoEntity>(it.data?.toString() ?: "", type)
                voteInfoEntityValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun voteInfo() = voteInfoEntityValue

    /**
     * 用户投票
     */
    fun doVote( userId: String,
                token: String,
                amberId: String,
                amberTitle: String,
                totalAmount: Int,
                activeId: String) {
        // Sends the token inside the JSON body here, not as a separate map entry.
        LogicRouter.asynExecute(
            "艺术家-用户投票",
            Gson().toJson(DoVoteRequest(amberId, userId, token, amberTitle, totalAmount, activeId))
        ) {
            if (it.isSuccess()) {
                // Success only sets doVoteValue to true; vote counts are not refreshed here and
                // are posted separately by getVoteInfo.
                doVoteValue.postValue(true)

            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun vote() = doVoteValue


    /**
     * 我的直购
     */
    fun getMyDirectRecord( userId: String, accessToken: String, amberId: String) {
        // Uses the key amberId in camel case, unlike the amber_id used by most other calls.
        LogicRouter.asynExecute(
            "艺术家-我的直购",
           mapOf(
                "access_userid" to userId,
                "access_token" to accessToken,
                "amberId" to amberId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<MyDirectRecordEntity>() {}.type
                val detail =
                    Gson().fromJson<MyDirectRecordEntity>(it.data?.toString() ?: "", type)
                myDirectRecordEntityValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun myDirectRecordEntity() = myDirectRecordEntityValue


    /**
     * 购买人同意求购（确认求购价）
     */
    fun getAmberAgreeBuy(
        amberId: String? = "",
        buyerId: String? = "",
        orderNumber: String? = ""
    ) {
        LogicRouter.asynExecute(
            "艺术家-购买人同意求购",
            Gson().toJson(AgreeBuyRequest(buyerId ?: "", orderNumber ?: "", amberId ?: ""))
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<AgreeBuyEntity>() {}.type
                val detail = Gson().fromJson<AgreeBuyEntity>(it.data?.toString() ?: "", type)
                agreeBuyEntityValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun amberAgreeBuy() = agreeBuyEntityValue

    /**
     * 获取H5连接。（用户根据access_token获取连接）
     */
    fun getH5LiveUrl(userID: String, token: String) {

        LogicRouter.asynExecute(
            "首页TAB-拍卖场-获取拍卖场信息",
            mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess()) {
                // Guards the parsing. When data is null, the empty string makes JSONObject throw,
                // and the catch posts the localized format-error message instead of a URL.
                try {
                    val url = JSONObject(it.data?.toString() ?: "").optString("copyrightUrl", "")
                    h5LivePageUrlObs.postValue(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue(getResourceString(BaseApplication.instance.applicationContext,
                        com.valmelio.resourcelib.R.string.data_format_err_msg))
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun h5LivePageUrlObs() = h5LivePageUrlObs


    /**
     * 创建订单
     */
    fun getCreateOrder(data: CreateOrder) {

        // Sends the whole CreateOrder serialized by Gson as the body.
        LogicRouter.asynExecute(
            "APP支付-请求下单",
            Gson().toJson(data)
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                // Parses and posts inline; null data yields a null CreateOrderResponse for the
                // observer.
                createOrderValue.postValue(
                    Gson().fromJson<CreateOrderResponse>(
                        it.data?.toString() ?: "",
                        type
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun createOrderMethod() = createOrderValue


    /**
     * 创建订阅订单
     */
    fun getCreateViewingOrder(data: CreateOrder) {

        LogicRouter.asynExecute(
            "APP支付-请求订阅下单",
            Gson().toJson(data)
        ) {
            // Handles the response the same way as getCreateOrder; only the route differs.
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                createOrderValue.postValue(
                    Gson().fromJson<CreateOrderResponse>(
                        it.data?.toString() ?: "",
                        type
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 创建封藏订单
     */
    fun getCreatePaySpecialSealOrder(json: String) {

        // Forwards the caller's ready-made JSON string unchanged, so the caller owns its format.
        LogicRouter.asynExecute(
            "APP支付-请求封藏下单",
            json
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                createOrderValue.postValue(
                    Gson().fromJson<CreateOrderResponse>(
                        it.data?.toString() ?: "",
                        type
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 支付宝订单接口
     */
    fun getAlipayOrderInfo(eagerPrice: String, buyOrder: String) {

        // Builds the body by hand. The user id comes from the login info. When no one is logged
        // in, the id is null and org.json's put removes the key instead of storing a null. The
        // remaining fields are fixed values apart from eagerPrice and buyOrder.
        val json = JSONObject()
        json.put("userUuid", getUserLoginInfo()?.id)
        json.put("payOS", "android")
        json.put("eagerPrice", eagerPrice)
        json.put("buyOrder", buyOrder)
        json.put("targetSys", "Alipay 2.0")
        json.put("platForm", "android")
        json.put("salesChannel", "card")
        json.put("businessType", "expressFee")

        // Uses the same route as getCreatePaySpecialSealOrder, but sends results to
        // alipayOrderInfoObs and alipayOrderInfoErrObs instead of createOrderValue and errorMsg.
        LogicRouter.asynExecute(
            "APP支付-请求封藏下单",
            json.toString()
        ) {
            if (it.isSuccess()) {
                val orderInfo = GsonUtils.mInstance.toObject(it.data?.toString() ?: "", AlipayOrderInfoEntity::class.java)
                // Reports a null parse result as the format-error message on the Alipay error
                // observable, so observers never receive a null AlipayOrderInfoEntity.
                if (null == orderInfo) {
                    alipayOrderInfoErrObs.postValue(getResourceString(BaseApplication.instance.applicationContext,
                        com.valmelio.resourcelib.R.string.data_format_err_msg))
                } else {
                    alipayOrderInfoObs.postValue(orderInfo)
                }

            } else {
                // On failure with null data, posts an empty string rather than the text null.
                alipayOrderInfoErrObs.postValue(it.data?.toString() ?: "")
            }
        }
    }

    fun alipayOrderInfoObs() = alipayOrderInfoObs

    fun alipayOrderInfoErrObs() = alipayOrderInfoErrObs


    /**
     * 请求琥珀落地页一口价获取当前琥珀状态接口信息
     */
    fun getSnapAmberDetail(userID: String, amberId: String, auctionId: String) {
        // Parses into the same SnapAmberDetailEntity as getVickreyAuctionDetail but keeps the
        // result in its own LiveData, so the two screens' states do not mix.
        LogicRouter.asynExecute(
            "艺术家-琥珀落地页-一口价获取当前琥珀状态接口",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<SnapAmberDetailEntity>() {}.type
                val snapAmberDetailEntity =
                    Gson().fromJson<SnapAmberDetailEntity>(it.data?.toString() ?: "", type)
                snapAmberDetailValue.postValue(snapAmberDetailEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun snapAmberDetainResult() = snapAmberDetailValue


    /**
     * 抢购出价
     */
    fun getAmberSnapBuy(
        amberId: String? = "",
        userId: String? = "",
        auctionId: String? = ""
    ) {
        LogicRouter.asynExecute(
            "艺术家-抢购-出价接口",
            Gson().toJson(SnapBuyRequest(amberId ?: "", userId ?: "", auctionId ?: ""))
        ) {
            if (it.isSuccess()) {
                // Uses the AgreeBuyEntity response shape shared with getAmberAgreeBuy, but posts
                // to snapBuyEntityValue so the two flows stay apart.
                val type = object : TypeToken<AgreeBuyEntity>() {}.type
                snapBuyEntityValue.postValue(
                    Gson().fromJson<AgreeBuyEntity>(
                        it.data?.toString() ?: "",
                        type
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun snapAmberSnapBuyResult() = snapBuyEntityValue


    /**
     * 落地页获取艺术家成交记录接口
     */
    fun getAmberSaleRecords(amberId: String) {
        // Sends only the amber id, under the key amberid.
        LogicRouter.asynExecute(
            "艺术家-琥珀落地页-成交价记录",
            mapOf(
                "amberid" to amberId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<StatisticsEntity>() {}.type
                val snapAmberDetailEntity =
                    Gson().fromJson<StatisticsEntity>(it.data?.toString() ?: "", type)
                statisticsValue.postValue(snapAmberDetailEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun statisticsResult() = statisticsValue

    /**
     * 请求琥珀落地页获取当前琥珀状态信息
     */
    fun getVickreyAuctionDetail(userID: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "维克里拍卖-琥珀状态",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<SnapAmberDetailEntity>() {}.type
                val snapAmberDetailEntity =
                    Gson().fromJson<SnapAmberDetailEntity>(it.data?.toString() ?: "", type)
                vickreyDetailValue.postValue(snapAmberDetailEntity)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun vickreyDetailMethod() = vickreyDetailValue

    /**
     * Returns the user's own bid and usable deposit as ArtistPriceAndAmountEntity, the same type
     * as getPriceAndAmount, and posts them to vickreyDepositValue.
     */
    fun getMyDepositAmount(userID: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "维克里拍卖-获取自己的出价及可用保证金额度接口",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<ArtistPriceAndAmountEntity>() {}.type
                val detail =
                    Gson().fromJson<ArtistPriceAndAmountEntity>(it.data?.toString() ?: "", type)
                vickreyDepositValue.postValue(detail)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun vickreyDepositMethod() = vickreyDepositValue

    /**
     * 封藏出价
     */
    fun sealedGivePrice(
        amberId: String,
        amberTitle: String,
        userID: String,
        totalAmount: String,
        channelNo: String,
        auctionId: String
    ) {
        // Sends amounts as strings. Success posts true to vickreySealedValue without any payload.
        LogicRouter.asynExecute(
            "维克里拍卖-出价接口",
            Gson().toJson(
                SealedGivePriceRequest(
                    amberId,
                    amberTitle,
                    userID,
                    totalAmount,
                    channelNo,
                    auctionId
                )
            )
        ) {
            if (it.isSuccess()) {
                vickreySealedValue.postValue(true)
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun vickreySealedMethod() = vickreySealedValue

    fun doMaterialMethod() = doMaterialEntityValue

    /**
     * 分享头像获取
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int, isMiniProgramShare: Boolean = false, zipWidthAndHeight: Boolean = true) {
        // Runs the share-image steps. downloadImg saves the image at shareInfo.img as a PNG file.
        // When zipWidthAndHeight is true, zipImgForWithAndHeight then samples that file down.
        // zipShareImg compresses the file and returns its bytes. The decoded Bitmap is posted with
        // shareInfo and type to shareMiniProgramImg when isMiniProgramShare is true, otherwise to
        // shareHeadImg. Several steps call back on worker threads, which is why postValue is used.
        downloadImg(shareInfo.img
        ) { path ->
            if (zipWidthAndHeight) {
                // zipImg may be the original file when downscaling failed, so the chain continues
                // in either case.
                zipImgForWithAndHeight(path) { zipImg ->
                    if (isMiniProgramShare) {
                        zipShareImg(context,zipImg.path){
                            // Decodes the whole compressed byte array, so the posted Bitmap has
                            // the dimensions of the compressed file.
                            val bitmap = BitmapFactory.decodeByteArray(it,0,it.size)
                            shareMiniProgramImg.postValue(Triple(shareInfo,bitmap,type))
                        }
                    } else {
                        zipShareImg(context,zipImg.path){
                            val bitmap = BitmapFactory.decodeByteArray(it,0,it.size)
                            shareHeadImg.postValue(Triple(shareInfo, bitmap, type))
                        }
                    }
                }
            } else {
                // Without downscaling, the saved PNG goes straight to Luban.
                if (isMiniProgramShare) {
                    zipShareImg(context,path){
                        val bitmap = BitmapFactory.decodeByteArray(it,0,it.size)
                        shareMiniProgramImg.postValue(Triple(shareInfo,bitmap,type))
                    }
                } else {
                    zipShareImg(context,path){
                        val bitmap = BitmapFactory.decodeByteArray(it,0,it.size)
                        shareHeadImg.postValue(Triple(shareInfo, bitmap, type))
                    }
                }
            }
        }
    }

    fun setDirectMethod() = setDirectEntityValue

    /**
     * Runs on a new thread and invokes callBack on that thread. It passes the new JPEG when one
     * was written, the source file if the JPEG is missing, and the source file again when any
     * exception occurs.
     */
    internal fun zipImgForWithAndHeight(srcPath: String, callBack: (File) -> Unit) {
        Thread {
            try {
                val newOpts = BitmapFactory.Options()
                //开始读入图片，此时把options.inJustDecodeBounds 设回true了
                newOpts.inJustDecodeBounds = true
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and the
                // returned bitmap is null. A missing or undecodable file leaves both at -1.
                var bitmap = BitmapFactory.decodeFile(srcPath, newOpts)
                newOpts.inJustDecodeBounds = false
                val w = newOpts.outWidth;
                val h = newOpts.outHeight;
                // Aims for about 100 pixels on the deciding side. For example, 1080x1920 gives
                // 1920/100 = 19.2. Landscape and square images use the width, so 500x500 gives
                // 5.0. A portrait image at most 100 high also falls to the width branch.
                val size: Float =
                    if (w > h && w > 100f) newOpts.outWidth / 100f else if (w < h && h > 100f) newOpts.outHeight / 100f else newOpts.outWidth / 100f;
                // Truncates to Int with a floor of 1, so 19.2 becomes 19, 0.8 becomes 1, and the
                // -0.01 from unreadable bounds also becomes 1. The decoder then rounds down to a
                // power of two, so 19 acts as 16 and a 1080x1920 source decodes to about 67x120.
                newOpts.inSampleSize = if (size.toInt() <= 0) 1 else size.toInt();//设置压缩比例
                // If this decode returns null, the compress call below throws, and the catch hands
                // back the source file.
                bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
                val shareTempFilePath = BaseApplication.instance.getShareTempFilePath()
                // Names the file with the current millisecond, which keeps files apart unless two
                // runs start within the same millisecond.
                val targetFile =
                    File(shareTempFilePath, "${Date().time}.jpg")
                // use closes the stream even if compress throws. JPEG at quality 100 leaves all of
                // the size reduction to the sampling step.
                BufferedOutputStream(FileOutputStream(targetFile)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
                if (targetFile.exists()) callBack(targetFile) else callBack(File(srcPath))
            } catch (e: Exception) {
                callBack(File(srcPath))
            }
        }.start()
    }

    /**
     * Loads through Glide tied to the application rather than a screen, so the request is not
     * cleared with a view. The URL first goes through addUrlZipParams. The chain continues only
     * from onResourceReady, which hands the bitmap to saveAndZip.
     */
    private fun downloadImg(url: String, callBack: (String) -> Unit) {
        Glide.with(BaseApplication.instance).asBitmap().load(url.addUrlZipParams())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveAndZip(resource, callBack)
                }

                // Nothing here keeps a reference to the bitmap, so there is nothing to release
                // when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * On a new thread, encodes the bitmap as PNG in memory and writes it under the app's external
     * files directory in share/ with a millisecond-stamped name, then calls back with that path.
     * No size reduction happens here, and PNG ignores the quality value.
     */
    fun saveAndZip(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            val outPut = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outPut)
            var shareFile =
                BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/share/"
            val filePath = shareFile + "share_head_${Date().time}.png"
            // mkdirs also creates any missing parent folders of the share directory.
            if (!File(shareFile).exists()) {
                File(shareFile).mkdirs()
            }
            try {
                FileOutputStream(filePath).use { fileOutputStream ->
                    fileOutputStream.write(outPut.toByteArray())
                    fileOutputStream.flush()
                }
            } catch (e: Exception) {
                // On a write failure, reports the exception message (or an empty string when it
                // has none) and ends the thread without calling callback, so the share chain stops
                // here.
                errorMsg.postValue(e.message ?: "")
                return@Thread
            }
            outPut.close()
            callback(filePath)
        }.start()
    }

    /**
     * Compresses the file at path with Luban into the share/zip/ folder and passes the resulting
     * bytes to callback. Luban leaves files of 18 KB or less as they are.
     */
    fun zipShareImg(context: Context, path: String, callback: (ByteArray) -> Unit) {
        // 压缩部分
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter {
                // Returning false skips compression for an empty path or a GIF, matching the .gif
                // ending in any letter case; Luban then hands back the original file.
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
                    .endsWith(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, file: File) {
                    // Reads the compressed file fully into memory before handing it on.
                    callback(file.readBytes())
                }

                // On a compression error, reads the uncompressed original instead, so the caller
                // still receives bytes.
                override fun onError(index: Int, e: Throwable) {
                    callback(File(path).readBytes())
                }
            })
            .launch()
    }
}
