/*
 * Sends artist and amber requests through LogicRouter.asynExecute and turns each answer into a
 * value on a private MutableLiveData. Each public request method builds its arguments in one of
 * two ways: as a parameter map, or as a request entity turned into JSON by Gson. It then names a
 * route string and passes the LogicResult to a private handler in the companion object. Handlers
 * parse a successful body with Gson or JSONObject; a failed one sends the data's text to
 * errorMessage. A second path builds share images: Glide loads the head image, a worker thread
 * writes it as a PNG, Luban compresses that file, and the decoded bitmap is posted together with
 * its Share and type.
 */
package com.elrevex.artistmodule.viewmodel

import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import top.zibin.luban.OnCompressListener
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.AgreeBuyEntity
import com.elrevex.artistmodule.entity.AgreeBuyRequest
import com.elrevex.artistmodule.entity.AgreePurchaseRequest
import com.elrevex.artistmodule.entity.AmberByUserId
import com.elrevex.artistmodule.entity.ArtistAddCommentEntity
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.elrevex.artistmodule.entity.ArtistEagerList
import com.elrevex.artistmodule.entity.ArtistIdentityAccountEntity
import com.elrevex.artistmodule.entity.ArtistLatestPriceEntity
import com.elrevex.artistmodule.entity.ArtistLeadListEntity
import com.elrevex.artistmodule.entity.ArtistPriceAndAmountEntity
import com.elrevex.artistmodule.entity.ArtistSpecialListEntity
import com.elrevex.artistmodule.entity.CancelEntity
import com.elrevex.artistmodule.entity.CreateOrder
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.DataEntity
import com.elrevex.artistmodule.entity.DoMaterialEntity
import com.elrevex.artistmodule.entity.DoMaterialRequest
import com.elrevex.artistmodule.entity.DoVoteRequest
import com.elrevex.artistmodule.entity.EntrustAddEntity
import com.elrevex.artistmodule.entity.MyDirectRecordEntity
import com.elrevex.artistmodule.entity.OrderEntity
import com.elrevex.artistmodule.entity.OrderPayEntity
import com.elrevex.artistmodule.entity.PageEntity
import com.elrevex.artistmodule.entity.PreOrderRequest
import com.elrevex.artistmodule.entity.SealedGivePriceRequest
import com.elrevex.artistmodule.entity.SetDirectEntity
import com.elrevex.artistmodule.entity.Share
import com.elrevex.artistmodule.entity.SnapAmberDetailEntity
import com.elrevex.artistmodule.entity.SnapBuyRequest
import com.elrevex.artistmodule.entity.VoteInfoEntity
import com.elrevex.resourcelib.entity.StatisticsEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import top.zibin.luban.Luban
import org.json.JSONObject

/**
 * One LiveData per request result, and every request's failure goes to the single shared
 * errorMessage. Each request method builds its parameters, sends them through LogicRouter,
 * and hands the response to a matching handler in the companion object.
 */
class ArtistDetailViewModel : ViewModel() {

    /**
     * First is the "phonenumber" value and second the "wechaturl" value from the service-address
     * response; a missing key gives an empty string rather than null.
     */
    private val contactInfo = MutableLiveData<Pair<String, String>>()
    private val artistDetail = MutableLiveData<ArtistDetailEntity>()
    private val addCommentResult = MutableLiveData<ArtistAddCommentEntity>()
    private val priceRecords = MutableLiveData<PageEntity>()
    /**
     * Filled only by fetchPurchaseRecords; the generic DataEntity wrapper is why its handler needs
     * a TypeToken.
     */
    private val eagerList = MutableLiveData<DataEntity<ArtistEagerList>>()
    /**
     * Written by both fetchCreatorSpecialVideos and fetchSpecialVideos, so an observer gets
     * whichever list arrived last and cannot tell the two sources apart.
     */
    private val specialList = MutableLiveData<List<ArtistSpecialListEntity>>()
    private val latestPrice = MutableLiveData<ArtistLatestPriceEntity>()
    private val amberByUser = MutableLiveData<AmberByUserId>()
    private val orderPay = MutableLiveData<OrderPayEntity>()
    /**
     * Filled by fetchIdentity; fetchAccount calls the same route with the same user_uuid map but
     * writes userAccount instead, so the two differ only in who observes them.
     */
    private val identityAccount = MutableLiveData<ArtistIdentityAccountEntity>()
    private val userAccount = MutableLiveData<ArtistIdentityAccountEntity>()
    /**
     * Filled by fetchHighestBid; myBidInfo holds the same entity type but comes from fetchMyBid's
     * route.
     */
    private val priceAndAmount = MutableLiveData<ArtistPriceAndAmountEntity>()
    /**
     * Like the other Boolean flags here, only ever posted true; a failed request reports through
     * errorMessage, not a false value.
     */
    private val purchaseRequested = MutableLiveData<Boolean>()
    private val leadList = MutableLiveData<ArtistLeadListEntity>()
    private val purchaseCancelled = MutableLiveData<Boolean>()
    private val entrustAdd = MutableLiveData<EntrustAddEntity>()
    private val entrustSuccess = MutableLiveData<Boolean>()
    /**
     * Every handler's failure branch writes here. Because postValue keeps only the latest pending
     * value, two failures that land before the main thread runs deliver only the later text.
     */
    private val errorMessage = MutableLiveData<String>()
    private val reserveSuccess = MutableLiveData<Boolean>()
    private val cancelReserveSuccess = MutableLiveData<Boolean>()
    private val agreeSuccess = MutableLiveData<Boolean>()
    private val rejectSuccess = MutableLiveData<Boolean>()
    private val voteSuccess = MutableLiveData<Boolean>()
    private val voteInfo = MutableLiveData<VoteInfoEntity>()
    private val setDirect = MutableLiveData<SetDirectEntity>()
    private val myDirectRecord = MutableLiveData<MyDirectRecordEntity>()
    private val doMaterial = MutableLiveData<DoMaterialEntity>()
    private val agreeBuy = MutableLiveData<AgreeBuyEntity>()
    /**
     * Shared by createOrder and createSubscribeOrder; an observer needs its own record of which
     * call it made to read the result correctly.
     */
    private val createOrderResponse = MutableLiveData<CreateOrderResponse>()
    /**
     * Filled by fetchFixedPriceAmberStatus; amberStatus has the same type but is filled by
     * fetchAmberState.
     */
    private val snapAmberDetail = MutableLiveData<SnapAmberDetailEntity>()
    private val snapBuyResult = MutableLiveData<AgreeBuyEntity>()
    private val statistics = MutableLiveData<StatisticsEntity>()
    private val amberStatus = MutableLiveData<SnapAmberDetailEntity>()

    private val myBidInfo = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val bidSuccess = MutableLiveData<Boolean>()
    private val copyrightUrl = MutableLiveData<String>()
    /**
     * Holds the Share passed to downloadShareHeadImg, the bitmap decoded from the compressed file
     * (not the one Glide loaded), and the caller's type value unchanged.
     */
    private val shareImageData = MutableLiveData<Triple<Share, Bitmap, Int>>()

    /**
     * 小程序图片分享处理完成的数据结构
     */
    private val miniProgramShareData = MutableLiveData<Triple<Share, Bitmap, Int>>()

    /**
     * Adapts Luban's listener to a single (ByteArray?) callback: the compressed file's full
     * contents on success, null otherwise. That gives downloadShareHeadImg one null check for
     * every failure. A new instance is made for each compressAndUpload call, so path always names
     * that call's input.
     */
    private class CompressCallback(
        private val path: String,
        private val callback: (ByteArray?) -> Unit
    ) : OnCompressListener {
        // No work at start; the callback runs once, from either onSuccess or onError.
        override fun onStart() {}

        // Reads the whole result file into memory, so the byte array is as large as the compressed
        // image.
        override fun onSuccess(index: Int, file: File?) {
            Log.e("jordan", "压缩前路径：$path")
            Log.e("jordan", "压缩后路径：${file?.absolutePath}")
            Log.e("jordan", "压缩后文件大小：${file?.length()}")

            // A null file or one that is already gone both map to null, and the caller then posts
            // no share value.
            if (file != null && file.exists()) {
                val byteArray = file.readBytes()
                callback(byteArray)
            } else {
                callback(null)
            }
        }

        // The Throwable is dropped; the caller only learns that no bytes came back.
        override fun onError(index: Int, e: Throwable?) {
            callback(null)
        }
    }

    // Only the original path is checked; the path handed in by the compressor is ignored
    private fun isNotGifPath(
        path: String,
        candidate: String?
    ) = (!TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
        .endsWith(".gif"))

    /**
     * Handlers are private functions that take the view model explicitly; being in its companion
     * they may write its private LiveData fields. Apart from the image writer, each one has the
     * same shape: on success, parse data's text and post it; otherwise, post data's text to
     * errorMessage.
     */
    companion object {
        private fun handleAddCommentResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistAddCommentEntity>() {}.type
                // With null data the input becomes an empty string, which Gson parses to null, so
                // a successful response can post null and observers must accept that.
                val result = Gson().fromJson<ArtistAddCommentEntity>(response.data?.toString() ?: "", type)
                viewModel.addCommentResult.postValue(result)
            } else {
                // Kotlin's toString on a null data value yields the text "null", so that is what
                // observers of errorMessage receive in that case.
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleSpecialListResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                // The anonymous TypeToken subclass keeps the List element type, which a plain
                // class literal would lose; Gson then builds ArtistSpecialListEntity items instead
                // of maps.
                val type = object : TypeToken<List<ArtistSpecialListEntity>>() {}.type
                val result = Gson().fromJson<List<ArtistSpecialListEntity>>(response.data?.toString() ?: "", type)
                viewModel.specialList.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Only success matters here; the response body is ignored and reserveSuccess just receives
        // true.
        private fun handlePreOrderResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.reserveSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses one page of bid records; which page it is comes from the currPage sent by
        // fetchPriceRecords.
        private fun handlePriceRecordsResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<PageEntity>() {}.type
                val result = Gson().fromJson<PageEntity>(response.data?.toString() ?: "", type)
                viewModel.priceRecords.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Runs on the thread started by saveShareImageAsync. It encodes the bitmap to PNG bytes in
        // memory, writes them to the app's external files dir under "share/" as
        // share_head_<current millis>.png, then passes that absolute path on. For example, a call
        // at millis t yields <dir>/share/share_head_t.png.
        private fun writeShareImage(bitmap: Bitmap, callback: (String) -> Unit) {
            val output = ByteArrayOutputStream()
            // PNG is lossless, and Android ignores the quality argument for it, so the file can be
            // large; shrinking is left to Luban afterwards.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            val sharePath = BaseApplication.getInstance()
                .getExternalFilesDir(null)?.absolutePath + "/share/"
            val shareImgPath = sharePath + "share_head_" + Date().time + ".png"
            // mkdirs creates missing parents as well; its result is not checked, so a failure here
            // shows up as the FileOutputStream exception below.
            if (!File(sharePath).exists()) {
                File(sharePath).mkdirs()
            }
            try {
                // use closes the stream even when write or flush throws.
                FileOutputStream(shareImgPath).use { fos ->
                    fos.write(output.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Returning here skips the callback, so the compression step never starts and no
                // share value is posted for this request.
                return
            }
            output.close()

            // The callback runs on the worker thread, which is why everything after it posts with
            // postValue.
            callback(shareImgPath)
        }

        // Only signals success; the body of the cancel response is not read.
        private fun handleCancelPurchaseResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.purchaseCancelled.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Only signals success of the bid; the bid amounts themselves are fetched separately
        // through fetchMyBid.
        private fun handleBidResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.bidSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Posts to its own flag even though cancelReserve sends the same request entity as
        // reserve.
        private fun handleCancelReserveResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.cancelReserveSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the order response that createOrder's observer reads from createOrderResponse.
        private fun handleCreateOrderResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                val result = Gson().fromJson<CreateOrderResponse>(response.data?.toString() ?: "", type)
                viewModel.createOrderResponse.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Same parse and same target LiveData as handleCreateOrderResponse; only the route that
        // produced the data differs.
        private fun handleSubscribeOrderResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                val result = Gson().fromJson<CreateOrderResponse>(response.data?.toString() ?: "", type)
                viewModel.createOrderResponse.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }
        private fun handleEagerListResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                // The nested generic DataEntity<ArtistEagerList> needs the TypeToken to keep its
                // inner type.
                val type = object : TypeToken<DataEntity<ArtistEagerList>>() {}.type
                val result = Gson().fromJson<DataEntity<ArtistEagerList>>(response.data?.toString() ?: "", type)
                viewModel.eagerList.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleCopyrightResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                try {
                    // With null data, JSONObject("") throws and the catch below swallows it, so
                    // nothing is posted; optString falls back to "" when the key is absent.
                    val url = JSONObject(response.data?.toString() ?: "").optString("copyrightUrl", "")
                    viewModel.copyrightUrl.postValue(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the identity response into identityAccount; handleAccountResponse parses the same
        // shape into userAccount.
        private fun handleIdentityResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistIdentityAccountEntity>() {}.type
                val result = Gson().fromJson<ArtistIdentityAccountEntity>(response.data?.toString() ?: "", type)
                viewModel.identityAccount.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleAccountResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistIdentityAccountEntity>() {}.type
                val result = Gson().fromJson<ArtistIdentityAccountEntity>(response.data?.toString() ?: "", type)
                viewModel.userAccount.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleDoMaterialResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<DoMaterialEntity>() {}.type
                val result = Gson().fromJson<DoMaterialEntity>(response.data?.toString() ?: "", type)
                // Records the raw text before posting. This handler passes data?.toString(), so
                // null data records null, while the latest-price and amber-by-user handlers pass
                // the text "null".
                UserUtils.recordMaterialResult(response.data?.toString())
                viewModel.doMaterial.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleLatestPriceResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistLatestPriceEntity>() {}.type
                val result = Gson().fromJson<ArtistLatestPriceEntity>(response.data?.toString() ?: "", type)
                // The raw response text is recorded through UserUtils before observers are
                // notified, so anything reading that record after the notification sees this
                // response.
                UserUtils.recordLatestPrice(response.data.toString())
                viewModel.latestPrice.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Only success is signalled; the new vote count comes from fetchVoteCount.
        private fun handleVoteResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.voteSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the successful-purchase list requested by fetchSuccessList.
        private fun handleLeadListResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistLeadListEntity>() {}.type
                val result = Gson().fromJson<ArtistLeadListEntity>(response.data?.toString() ?: "", type)
                viewModel.leadList.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // The caller's own bid and available deposit, from fetchMyBid's route.
        private fun handleMyBidInfoResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistPriceAndAmountEntity>() {}.type
                val result = Gson().fromJson<ArtistPriceAndAmountEntity>(response.data?.toString() ?: "", type)
                viewModel.myBidInfo.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // The same entity type as myBidInfo but from the highest-price route, posted to
        // priceAndAmount.
        private fun handleHighestBidResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistPriceAndAmountEntity>() {}.type
                val result = Gson().fromJson<ArtistPriceAndAmountEntity>(response.data?.toString() ?: "", type)
                viewModel.priceAndAmount.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Posts to rejectSuccess; handleAgreePurchaseResponse posts to agreeSuccess, so the two
        // outcomes stay separate.
        private fun handleRejectResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.rejectSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleAgreePurchaseResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.agreeSuccess.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleContactInfoResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                // Null data returns before parsing, so contactInfo keeps its old value and
                // errorMessage is not touched.
                val data = response.data ?: return
                val info = JSONObject(data.toString())
                viewModel.contactInfo.postValue(
                    Pair(
                        info.optString("phonenumber", ""),
                        info.optString("wechaturl", "")
                    )
                )
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the buyer-side agreement result into agreeBuy; handleSnapBuyResponse parses the
        // same type into snapBuyResult.
        private fun handleAgreeBuyResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<AgreeBuyEntity>() {}.type
                val result = Gson().fromJson<AgreeBuyEntity>(response.data?.toString() ?: "", type)
                viewModel.agreeBuy.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the fixed-price status into snapAmberDetail.
        private fun handleSnapAmberDetailResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<SnapAmberDetailEntity>() {}.type
                val result = Gson().fromJson<SnapAmberDetailEntity>(response.data?.toString() ?: "", type)
                viewModel.snapAmberDetail.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        private fun handleAmberByUserResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<AmberByUserId>() {}.type
                val result = Gson().fromJson<AmberByUserId>(response.data?.toString() ?: "", type)
                // Records the raw text, or "null" when data is null, before posting the parsed
                // value.
                UserUtils.recordAmberByUser(response.data.toString())
                viewModel.amberByUser.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the full amber detail requested by fetchAmberDetail.
        private fun handleArtistDetailResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<ArtistDetailEntity>() {}.type
                val result = Gson().fromJson<ArtistDetailEntity>(response.data?.toString() ?: "", type)
                viewModel.artistDetail.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the transaction-price records requested by fetchTransactionRecords.
        private fun handleStatisticsResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<StatisticsEntity>() {}.type
                val result = Gson().fromJson<StatisticsEntity>(response.data?.toString() ?: "", type)
                viewModel.statistics.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the deposit order requested by fetchGuaranteeOrder into orderPay.
        private fun handleOrderPayResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<OrderPayEntity>() {}.type
                val result = Gson().fromJson<OrderPayEntity>(response.data?.toString() ?: "", type)
                viewModel.orderPay.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Same entity as the agree-buy result but written to snapBuyResult, so each screen action
        // observes its own LiveData.
        private fun handleSnapBuyResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<AgreeBuyEntity>() {}.type
                val result = Gson().fromJson<AgreeBuyEntity>(response.data?.toString() ?: "", type)
                viewModel.snapBuyResult.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Filled by fetchAmberState with the same type as the fixed-price status but into
        // amberStatus.
        private fun handleAmberStatusResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<SnapAmberDetailEntity>() {}.type
                val result = Gson().fromJson<SnapAmberDetailEntity>(response.data?.toString() ?: "", type)
                viewModel.amberStatus.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Only signals that the purchase request was accepted; the body is ignored.
        private fun handlePurchaseResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                viewModel.purchaseRequested.postValue(true)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Parses the vote-count response requested by fetchVoteCount.
        private fun handleVoteInfoResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<VoteInfoEntity>() {}.type
                val result = Gson().fromJson<VoteInfoEntity>(response.data?.toString() ?: "", type)
                viewModel.voteInfo.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }

        // Identical to handleSpecialListResponse, including the target specialList.
        private fun handleSpecialVideoListResponse(
            viewModel: ArtistDetailViewModel,
            response: LogicResult
        ) {
            if (response.isSuccess()) {
                val type = object : TypeToken<List<ArtistSpecialListEntity>>() {}.type
                val result = Gson().fromJson<List<ArtistSpecialListEntity>>(response.data?.toString() ?: "", type)
                viewModel.specialList.postValue(result)
            } else {
                viewModel.errorMessage.postValue(response.data.toString())
            }
        }
    }

    /**
     * Uses the application context, so the load is not tied to an Activity lifecycle. The
     * no-argument CustomTarget asks Glide for the original size. If the load fails, CustomTarget's
     * default onLoadFailed does nothing, so the callback is never called and no share value is
     * posted.
     */
    private fun loadShareHeadImage(imageUrl: String?, callback: (String) -> Unit) {
        val context = BaseApplication.getInstance()
        Glide.with(context).asBitmap().load(
            imageUrl.addUrlZipParams()
        ).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Glide delivers the bitmap on the main thread, so PNG encoding and file writing
                // are moved to a worker thread.
                saveShareImageAsync(resource, callback)
            }

            // Nothing to release: the bitmap is handed off as soon as it arrives and no view holds
            // it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 下载分享的头像
     * @param context 上下文
     * @param shareInfo 分享信息
     * @param isMiniProgramShare 默认为图片分享
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int, isMiniProgramShare: Boolean = false) {
        // The chain runs image URL → Glide bitmap → PNG file path → compressed bytes → decoded
        // bitmap; a failure at any stage ends it without posting anything.
        loadShareHeadImage(shareInfo.img) {
            compressAndUpload(context, it) { compressedBytes ->
                if (compressedBytes != null) {
                    // The flag only picks the target LiveData; both receive an identical Triple.
                    if (isMiniProgramShare) {
                        miniProgramShareData.postValue(
                            Triple(
                                shareInfo,
                                BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size),
                                type
                            )
                        )
                    } else {
                        shareImageData.postValue(
                            Triple(
                                shareInfo,
                                BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size),
                                type
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Compresses the image file at path into zipImgPathDir(context, "/share/zip/") and returns the
     * result's bytes through callback; this method sends nothing over the network itself. It is
     * public, so any caller can reuse it with its own callback.
     */
    fun compressAndUpload(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        Luban
            .with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter { isNotGifPath(path, it) }
            .setCompressListener(CompressCallback(path, callback))
            .launch()
    }

    /**
     * Sends all seven strings under the comment route; the parsed result goes to addCommentResult
     * and a failure goes to errorMessage.
     */
    fun addComment(
        userId: String,
        token: String,
        amberId: String,
        superCommentId: String,
        replyToCommentId: String,
        replyToNickname: String,
        content: String
    ) {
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
        ) { response ->
            handleAddCommentResponse(this, response)
        }
    }

    /**
     * Uses the key "specialId", while fetchSpecialVideos sends "special_id"; each route expects
     * its own spelling.
     */
    fun fetchCreatorSpecialVideos(specialId: String, userId: String, token: String) {
        LogicRouter.asynExecute(
            "艺术家-创作者专辑视频信息",
            mapOf(
                "specialId" to specialId,
                "access_userid" to userId,
                "access_token" to token
            )
        ) { response ->
            handleSpecialListResponse(this, response)
        }
    }

    /**
     * Sends PreOrderRequest as a JSON body. cancelReserve builds exactly the same entity, so only
     * the route string decides whether this reserves or cancels.
     */
    fun reserve(amberId: String, userId: String, auctionId: String) {
        val request = PreOrderRequest(amberId, userId, auctionId)
        LogicRouter.asynExecute(
            "艺术家-立即预约",
            Gson().toJson(request)
        ) { response ->
            handlePreOrderResponse(this, response)
        }
    }

    /**
     * currPage defaults to "1" and pageSize to "20"; the second page of 20 rows is currPage "2". A
     * caller who passes null for currPage puts a null value in the map.
     */
    fun fetchPriceRecords(
        id: String,
        userId: String,
        auctionId: String,
        currPage: String? = "1",
        pageSize: String = "20"
    ) {
        LogicRouter.asynExecute(
            "艺术家-查询出价记录列表接口信息",
            mapOf(
                "amber_id" to id,
                "user_uuid" to userId,
                "auction_id" to auctionId,
                "currPage" to currPage,
                "pageSize" to pageSize
            )
        ) { response ->
            handlePriceRecordsResponse(this, response)
        }
    }

    /**
     * CancelEntity takes (amberId, userId, orderNumber), a different order from this method's
     * parameters; keep the mapping when editing either side.
     */
    fun cancelPurchase(amberId: String, orderNumber: String, userId: String) {
        val request = CancelEntity(amberId, userId, orderNumber)
        LogicRouter.asynExecute(
            "艺术家-取消求购信息",
            Gson().toJson(request)
        ) { response ->
            handleCancelPurchaseResponse(this, response)
        }
    }

    /**
     * totalAmount is passed through as text without checking; the bid's outcome only reaches
     * bidSuccess or errorMessage.
     */
    fun submitBid(
        amberId: String,
        amberTitle: String,
        userID: String,
        totalAmount: String,
        channelNo: String,
        auctionId: String
    ) {
        val request = SealedGivePriceRequest(amberId, amberTitle, userID, totalAmount, channelNo, auctionId)
        LogicRouter.asynExecute(
            "维克里拍卖-出价接口",
            Gson().toJson(request)
        ) { response ->
            handleBidResponse(this, response)
        }
    }

    /**
     * Sends the same PreOrderRequest as reserve but under the cancel route, and reports through
     * cancelReserveSuccess.
     */
    fun cancelReserve(amberId: String, userId: String, auctionId: String) {
        val request = PreOrderRequest(amberId, userId, auctionId)
        LogicRouter.asynExecute(
            "艺术家-取消预约",
            Gson().toJson(request)
        ) { response ->
            handleCancelReserveResponse(this, response)
        }
    }

    /**
     * The caller builds CreateOrder and it is sent unchanged as JSON.
     */
    fun createOrder(data: CreateOrder) {
        LogicRouter.asynExecute(
            "APP支付-请求下单",
            Gson().toJson(data)
        ) { response ->
            handleCreateOrderResponse(this, response)
        }
    }

    /**
     * The request body matches createOrder's; the subscribe route and the shared
     * createOrderResponse are what follow from it.
     */
    fun createSubscribeOrder(data: CreateOrder) {
        LogicRouter.asynExecute(
            "APP支付-请求订阅下单",
            Gson().toJson(data)
        ) { response ->
            handleSubscribeOrderResponse(this, response)
        }
    }

    /**
     * user_uuid goes last in the map and the order of keys does not matter; paging defaults match
     * fetchPriceRecords.
     */
    fun fetchPurchaseRecords(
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
        ) { response ->
            handleEagerListResponse(this, response)
        }
    }

    fun fetchAuctionCopyright(userID: String, token: String) {
        LogicRouter.asynExecute(
            "首页TAB-拍卖场-获取拍卖场信息",
            mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) { response ->
            handleCopyrightResponse(this, response)
        }
    }

    /**
     * Sends the same route and map as fetchAccount; calling both makes two identical requests,
     * each with its own LiveData.
     */
    fun fetchIdentity(userId: String) {
        LogicRouter.asynExecute(
            "艺术家-获取认证信息及账户信息",
            mapOf("user_uuid" to userId)
        ) { response ->
            handleIdentityResponse(this, response)
        }
    }

    fun fetchAccount(userId: String) {
        LogicRouter.asynExecute(
            "艺术家-获取认证信息及账户信息",
            mapOf("user_uuid" to userId)
        ) { response ->
            handleAccountResponse(this, response)
        }
    }

    /**
     * count is an Int and reaches Gson as a JSON number, while the other fields are strings.
     */
    fun doMaterial(
        amberId: String,
        amberTitle: String,
        userUuid: String,
        count: Int,
        channelNo: String,
        orderType: String,
        sellerId: String
    ) {
        val request = DoMaterialRequest(amberId, amberTitle, userUuid, count, channelNo, orderType, sellerId)
        LogicRouter.asynExecute(
            "艺术家-实物接口",
            Gson().toJson(request)
        ) { response ->
            handleDoMaterialResponse(this, response)
        }
    }

    /**
     * The handler records the raw response through UserUtils as well as posting the parsed prices.
     */
    fun fetchLatestPrice(amberId: String, userId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "艺术家-最新的拍卖价和起拍价",
            mapOf(
                "amber_id" to amberId,
                "user_uuid" to userId,
                "auction_id" to auctionId
            )
        ) { response ->
            handleLatestPriceResponse(this, response)
        }
    }

    /**
     * All four arguments are nullable, with defaults "", "", "1" and "20"; an explicit null is put
     * into the map as null.
     */
    fun fetchSuccessList(
        amberId: String? = "",
        userId: String? = "",
        currPage: String? = "1",
        pageSize: String? = "20"
    ) {
        LogicRouter.asynExecute(
            "艺术家-求购成功列表信息",
            mapOf(
                "amber_id" to amberId,
                "user_uuid" to userId,
                "currPage" to currPage,
                "pageSize" to pageSize
            )
        ) { response ->
            handleLeadListResponse(this, response)
        }
    }

    /**
     * DoVoteRequest takes amberId first and then userId and token, a different order from this
     * method's parameters.
     */
    fun vote(
        userId: String,
        token: String,
        amberId: String,
        amberTitle: String,
        voteNum: Int,
        activeId: String
    ) {
        val request = DoVoteRequest(amberId, userId, token, amberTitle, voteNum, activeId)
        LogicRouter.asynExecute(
            "艺术家-用户投票",
            Gson().toJson(request)
        ) { response ->
            handleVoteResponse(this, response)
        }
    }

    /**
     * Reports to myBidInfo; fetchHighestBid takes the same three arguments but a different route
     * and LiveData.
     */
    fun fetchMyBid(userID: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "维克里拍卖-获取自己的出价及可用保证金额度接口",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) { response ->
            handleMyBidInfoResponse(this, response)
        }
    }

    fun fetchHighestBid(userId: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "艺术家-获取最高求购价及可用保证金额度信息",
            mapOf(
                "user_uuid" to userId,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) { response ->
            handleHighestBidResponse(this, response)
        }
    }

    /**
     * Builds the same AgreePurchaseRequest as agreePurchase; the route chooses rejection and the
     * result lands in rejectSuccess.
     */
    fun rejectPurchase(amberId: String, orderNumber: String, buyerId: String) {
        val request = AgreePurchaseRequest(amberId, orderNumber, buyerId)
        LogicRouter.asynExecute(
            "艺术家-拒绝求购",
            Gson().toJson(request)
        ) { response ->
            handleRejectResponse(this, response)
        }
    }

    /**
     * The route chooses agreement; the result lands in agreeSuccess.
     */
    fun agreePurchase(amberId: String, orderNumber: String, buyerId: String) {
        val request = AgreePurchaseRequest(amberId, orderNumber, buyerId)
        LogicRouter.asynExecute(
            "艺术家-同意求购",
            Gson().toJson(request)
        ) { response ->
            handleAgreePurchaseResponse(this, response)
        }
    }

    /**
     * Uses the asynExecute overload without a parameter map, since the route needs no arguments.
     */
    fun fetchServiceAddress() {
        LogicRouter.asynExecute(
            "我的-获取客服地址"
        ) { response ->
            handleContactInfoResponse(this, response)
        }
    }

    fun agreeBuy(
        amberId: String?,
        orderNumber: String?,
        buyerId: String?
    ) {
        // AgreeBuyRequest takes (orderNumber, buyerId, amberId), the reverse of the parameter
        // order, and each null becomes an empty string.
        val request = AgreeBuyRequest(orderNumber?: "", buyerId?: "", amberId?: "")
        LogicRouter.asynExecute(
            "艺术家-购买人同意求购",
            Gson().toJson(request)
        ) { response ->
            handleAgreeBuyResponse(this, response)
        }
    }

    /**
     * The result goes to snapAmberDetail, not amberStatus, even though both hold
     * SnapAmberDetailEntity.
     */
    fun fetchFixedPriceAmberStatus(userID: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "艺术家-琥珀落地页-一口价获取当前琥珀状态接口",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) { response ->
            handleSnapAmberDetailResponse(this, response)
        }
    }

    /**
     * The handler also records the raw response through UserUtils before posting to amberByUser.
     */
    fun fetchPurchaseStatus(amberId: String, orderType: String, userId: String) {
        LogicRouter.asynExecute(
            "艺术家-查询求购状态信息",
            mapOf(
                "amber_id" to amberId,
                "order_type" to orderType,
                "user_uuid" to userId
            )
        ) { response ->
            handleAmberByUserResponse(this, response)
        }
    }

    /**
     * This route expects the camel-case key "amberId"; most other routes here use "amber_id".
     */
    fun fetchAmberDetail(id: String, userId: String, token: String) {
        LogicRouter.asynExecute(
            "艺术家-琥珀详情信息",
            mapOf(
                "amberId" to id,
                "access_userid" to userId,
                "access_token" to token
            )
        ) { response ->
            handleArtistDetailResponse(this, response)
        }
    }

    /**
     * This route expects the all-lowercase key "amberid".
     */
    fun fetchTransactionRecords(amberId: String) {
        LogicRouter.asynExecute(
            "艺术家-琥珀落地页-成交价记录",
            mapOf("amberid" to amberId)
        ) { response ->
            handleStatisticsResponse(this, response)
        }
    }

    /**
     * Only user_uuid is sent; the deposit order number comes back in orderPay.
     */
    fun fetchGuaranteeOrder(userId: String) {
        LogicRouter.asynExecute(
            "艺术家-获取保证金订单号信息",
            mapOf("user_uuid" to userId)
        ) { response ->
            handleOrderPayResponse(this, response)
        }
    }

    fun snapBuy(
        amberId: String?,
        userId: String?,
        bidPrice: String?
    ) {
        // Each null argument becomes "", so the request always has three string fields.
        val request = SnapBuyRequest(amberId?: "", userId?: "", bidPrice?: "")
        LogicRouter.asynExecute(
            "艺术家-抢购-出价接口",
            Gson().toJson(request)
        ) { response ->
            handleSnapBuyResponse(this, response)
        }
    }

    /**
     * Reports to amberStatus through handleAmberStatusResponse.
     */
    fun fetchAmberState(userID: String, amberId: String, auctionId: String) {
        LogicRouter.asynExecute(
            "维克里拍卖-琥珀状态",
            mapOf(
                "user_uuid" to userID,
                "amber_id" to amberId,
                "auction_id" to auctionId
            )
        ) { response ->
            handleAmberStatusResponse(this, response)
        }
    }

    fun createPurchaseRequest(
        amberId: String?,
        amberTitle: String?,
        userUuid: String?,
        amount: String?,
        channelNo: String?
    ) {
        // The fifth field is always the literal "app" and each null argument becomes "".
        val request = OrderEntity(
            amberId ?: "",
            amberTitle ?: "",
            userUuid ?: "",
            amount ?: "",
            "app",
            channelNo ?: ""
        )
        LogicRouter.asynExecute(
            "艺术家-发起求购信息",
            Gson().toJson(request)
        ) { response ->
            handlePurchaseResponse(this, response)
        }
    }

    /**
     * active_id is put in the map even when null. What that sends is up to LogicRouter.
     */
    fun fetchVoteCount(
        userId: String,
        token: String,
        amberId: String,
        activeId: String?
    ) {
        LogicRouter.asynExecute(
            "艺术家-获取投票数",
            mapOf(
                "amber_id" to amberId,
                "access_userid" to userId,
                "access_token" to token,
                "active_id" to activeId
            )
        ) { response ->
            handleVoteInfoResponse(this, response)
        }
    }

    fun fetchSpecialVideos(id: String, userId: String, token: String, activeId: String?) {
        // Unlike fetchVoteCount, a null activeId leaves the active_id key out of the map entirely.
        val params = if (activeId != null) {
            mapOf(
                "special_id" to id,
                "access_userid" to userId,
                "access_token" to token,
                "active_id" to activeId
            )
        } else {
            mapOf(
                "special_id" to id,
                "access_userid" to userId,
                "access_token" to token
            )
        }
        LogicRouter.asynExecute(
            "艺术家-专辑视频信息",
            params
        ) { response ->
            handleSpecialVideoListResponse(this, response)
        }
    }

    /**
     * Starts a new unmanaged Thread per call, not tied to the ViewModel's lifecycle; the callback
     * runs on that thread, not the main thread.
     */
    fun saveShareImageAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread { writeShareImage(bitmap, callback) }.start()
    }

    /**
     * Getters hand out the MutableLiveData itself, so observers attach here to receive the values
     * posted by the handlers.
     */
    fun getUserAccount(): MutableLiveData<ArtistIdentityAccountEntity> = userAccount

    fun getLeadList(): MutableLiveData<ArtistLeadListEntity> = leadList

    fun getOrderPay(): MutableLiveData<OrderPayEntity> = orderPay

    fun getReserveSuccess(): MutableLiveData<Boolean> = reserveSuccess

    fun getPriceAndAmount(): MutableLiveData<ArtistPriceAndAmountEntity> = priceAndAmount

    fun getPriceRecords(): MutableLiveData<PageEntity> = priceRecords

    fun getRejectSuccess(): MutableLiveData<Boolean> = rejectSuccess

    fun getContactInfo(): MutableLiveData<Pair<String, String>> = contactInfo

    fun getSetDirect(): MutableLiveData<SetDirectEntity> = setDirect

    fun getShareImageData(): MutableLiveData<Triple<Share, Bitmap, Int>> = shareImageData

    fun getMiniProgramShareData(): MutableLiveData<Triple<Share, Bitmap, Int>> = miniProgramShareData

    fun getSnapAmberDetail(): MutableLiveData<SnapAmberDetailEntity> = snapAmberDetail

    fun getAddCommentResult(): MutableLiveData<ArtistAddCommentEntity> = addCommentResult

    fun getSnapBuyResult(): MutableLiveData<AgreeBuyEntity> = snapBuyResult

    fun getAgreeSuccess(): MutableLiveData<Boolean> = agreeSuccess

    fun getStatistics(): MutableLiveData<StatisticsEntity> = statistics

    fun getAgreeBuy(): MutableLiveData<AgreeBuyEntity> = agreeBuy

    fun getMyBidInfo(): MutableLiveData<ArtistPriceAndAmountEntity> = myBidInfo

    fun getAmberByUser(): MutableLiveData<AmberByUserId> = amberByUser

    fun getAmberStatus(): MutableLiveData<SnapAmberDetailEntity> = amberStatus

    fun getArtistDetail(): MutableLiveData<ArtistDetailEntity> = artistDetail

    fun getBidSuccess(): MutableLiveData<Boolean> = bidSuccess

    fun getEagerList(): MutableLiveData<DataEntity<ArtistEagerList>> = eagerList

    fun getVoteSuccess(): MutableLiveData<Boolean> = voteSuccess

    fun getSpecialList(): MutableLiveData<List<ArtistSpecialListEntity>> = specialList

    fun getVoteInfo(): MutableLiveData<VoteInfoEntity> = voteInfo

    fun getPurchaseCancelled(): MutableLiveData<Boolean> = purchaseCancelled

    fun getCancelReserveSuccess(): MutableLiveData<Boolean> = cancelReserveSuccess

    fun getCreateOrderResponse(): MutableLiveData<CreateOrderResponse> = createOrderResponse

    fun getLatestPrice(): MutableLiveData<ArtistLatestPriceEntity> = latestPrice

    fun getDoMaterial(): MutableLiveData<DoMaterialEntity> = doMaterial

    fun getPurchaseRequested(): MutableLiveData<Boolean> = purchaseRequested

    fun getEntrustAdd(): MutableLiveData<EntrustAddEntity> = entrustAdd

    fun getEntrustSuccess(): MutableLiveData<Boolean> = entrustSuccess

    /**
     * The single place to observe failures from every request method in this class.
     */
    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getCopyrightUrl(): MutableLiveData<String> = copyrightUrl

    fun getIdentityAccount(): MutableLiveData<ArtistIdentityAccountEntity> = identityAccount

}
