/*
 * Serves the coin pages through LogicRouter calls whose replies land in LiveData fields. These
 * cover coin and income bills with their totals, recommended users with coin details, collecting
 * coins and red packets, exchanging coins and naming a referee. Every call passes the access token
 * and user id. The bill calls add a JSON body from CoinBillRequest with 20 rows a page. Errors go
 * two ways: the recommend list, both collect calls and saving a referee set message, while all the
 * others show a toast.
 */
package com.elrevex.minemodule.viewmodel

import com.elrevex.minemodule.entity.MyCoinDetailEntity
import com.elrevex.minemodule.entity.DataCoinBean
import com.elrevex.minemodule.entity.MyRecommendEntity
import com.elrevex.minemodule.entity.RecommendEntity
import com.elrevex.minemodule.entity.RefereeListEntity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.CoinBillEntity
import com.elrevex.minemodule.entity.CoinBillRequest
import com.elrevex.minemodule.entity.CoinBillStatusEntity
import com.elrevex.minemodule.entity.DataBean
import com.elrevex.minemodule.entity.IncomeBillEntity
import com.elrevex.minemodule.entity.IncomeBillStatusEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * Coin (积分) and income bills with their totals: the score detail page (a coin bill type) and
 * the earnings page. Pages are 20 rows; a failed call shows its message as a toast.
 */
class CoinBillViewModel : ViewModel() {

    private val status = MutableLiveData<CoinBillStatusEntity>()
    private val bills = MutableLiveData<DataBean<CoinBillEntity>>()
    /**
     * Public and filled by loadIncomeBillStatus.
     */
    val incomeBillStatus = MutableLiveData<IncomeBillStatusEntity>()
    /**
     * Public and filled by loadIncomeBills. Each page replaces the previous one.
     */
    val incomeBillPage = MutableLiveData<DataBean<IncomeBillEntity>>()
    private var type = ""

    fun statusLiveData(): MutableLiveData<CoinBillStatusEntity> = status

    fun billsLiveData(): MutableLiveData<DataBean<CoinBillEntity>> = bills

    /** The coin page's bills (the same pages as billsLiveData), its coin account and exchanges. */
    val billsData: MutableLiveData<DataBean<CoinBillEntity>> get() = bills
    /**
     * Filled by loadCoinDetail, which loadRecommendData also triggers.
     */
    val coinDetail = MutableLiveData<MyCoinDetailEntity>()
    /**
     * Exposed directly and through getExchangeResult. exchange sets it from the reply text.
     */
    val exchangeSuccess = MutableLiveData<Boolean>()

    /**
     * The bills follow the type passed here, not the one given to setType, so callers pass it on
     * every call.
     */
    fun loadBills(page: Int, type: String) = fetchBills(page, type)

    /** The speed-score page: my recommended users (sorted by tab) with my coins, and what a collect, exchange or referee change gave. */
    private val recommendData = MutableLiveData<DataCoinBean<MyRecommendEntity>>()
    /**
     * This and redDismissResult only ever receive true. Failures go to message.
     */
    private val scoreDismissResult = MutableLiveData<Boolean>()
    private val redDismissResult = MutableLiveData<Boolean>()
    private val saveResult = MutableLiveData<Boolean>()
    private val message = MutableLiveData<String>()

    fun getRecommendData(): MutableLiveData<DataCoinBean<MyRecommendEntity>> = recommendData
    fun getScoreDismissResult(): MutableLiveData<Boolean> = scoreDismissResult
    fun getRedDismissResult(): MutableLiveData<Boolean> = redDismissResult
    fun getExchangeResult(): MutableLiveData<Boolean> = exchangeSuccess
    fun getSaveResult(): MutableLiveData<Boolean> = saveResult
    fun getMessage(): MutableLiveData<String> = message

    /**
     * Reads the login info on each call. With no login both values are null.
     */
    private fun loginHeaders() = mapOf("access_token" to UserUtils.getLoginInfo()?.tokens?.access_token, "access_userid" to UserUtils.getLoginInfo()?.id)

    fun loadRecommendData(sortType: Int) {
        // sortType is sent as a string; for example, tab 1 becomes "1".
        LogicRouter.asynExecute("积分 - 我的推荐", loginHeaders() + ("sortType" to sortType.toString())) {
            if (it.isSuccess()) {
                // The TypeToken keeps the generic MyRecommendEntity type so Gson builds typed
                // items.
                val type = object : TypeToken<DataCoinBean<MyRecommendEntity>>() {}.type
                Gson().fromJson<DataCoinBean<MyRecommendEntity>>(it.data?.toString() ?: "", type)?.let { recommendData.value = it }
            } else {
                message.value = it.data.toString()
            }
        }
        // Also refreshes the coin details whenever the recommended list is loaded.
        loadCoinDetail()
    }

    /** Collects the coins (or, with "", all coins) that the recommended user gave. */
    fun dismissScore(userId: String?) {
        // The second argument is an empty body. The creator id travels with the login values, and
        // a null userId becomes "".
        LogicRouter.asynExecute("积分 - 领取金币", "", loginHeaders() + ("creator" to (userId ?: ""))) {
            if (it.isSuccess()) scoreDismissResult.value = true else message.value = it.data.toString()
        }
    }

    fun dismissRed(userId: String?) {
        // Same as dismissScore but for red packets, posting to redDismissResult.
        LogicRouter.asynExecute("积分 - 领取红包", "", loginHeaders() + ("creator" to (userId ?: ""))) {
            if (it.isSuccess()) redDismissResult.value = true else message.value = it.data.toString()
        }
    }

    fun bindReferee(referee: String) {
        // The referee goes in a JSON body built from RecommendEntity, with the login values as the
        // third argument.
        LogicRouter.asynExecute("积分 - 保存推荐人", Gson().toJson(RecommendEntity(referee)), loginHeaders()) {
            if (it.isSuccess()) saveResult.value = true else message.value = it.data.toString()
        }
    }

    /** The users one may name as referee (ChooseRefereeDialog). */
    private val refereeList = MutableLiveData<List<RefereeListEntity>>()

    fun getRefereeList(): MutableLiveData<List<RefereeListEntity>> = refereeList

    fun loadRefereeList() {
        LogicRouter.asynExecute("积分 - 选择推荐人列表", mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id
        )) {
            if (it.isSuccess()) {
                val listType = object : TypeToken<List<RefereeListEntity>>() {}.type
                // A reply with no data yields an empty list. A failure toasts and leaves the list
                // as it was.
                refereeList.value = Gson().fromJson<List<RefereeListEntity>>(it.data?.toString() ?: "", listType) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun loadCoinDetail() {
        LogicRouter.asynExecute("积分 - 获取我的金币数，以及我的收入，当前汇率", mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id
        )) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", MyCoinDetailEntity::class.java)?.let { coinDetail.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    /** Exchanges coins for an amount of yuan (rmbAmount); operate names the coin kind ("share"). */
    fun exchange(rmbAmount: String, operate: String) {
        // All four values go in the third argument, next to an empty body.
        LogicRouter.asynExecute("积分 - 兑换金币", "", mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "rmbAmount" to rmbAmount,
            "operate" to operate
        )) {
            if (it.isSuccess()) {
                // Kotlin's toBoolean is true only for "true" in any letter case. Any other reply
                // text, including "null" for missing data, posts false.
                exchangeSuccess.value = it.data.toString().toBoolean()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    /** The coin bill type whose totals the page shows; its totals are fetched. */
    fun setType(type: String) {
        this.type = type
        // Fetches the totals for this type only. The bill rows come from fetchBills with its own
        // type argument.
        LogicRouter.asynExecute("积分 - 金币明细表统计", mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "type" to type
        )) {
            if (it.isSuccess()) {
                Gson().fromJson<CoinBillStatusEntity>(it.data?.toString() ?: "", CoinBillStatusEntity::class.java)?.let { status.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun fetchBills(page: Int, type: String) {
        // The body carries the page, a fixed 20 rows and the bill type. The login values go
        // separately as the third argument.
        val body = Gson().toJson(CoinBillRequest(page, 20, type))
        LogicRouter.asynExecute("积分 - 金币明细表", body, mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id
        )) {
            if (it.isSuccess()) {
                val listType = object : TypeToken<DataBean<CoinBillEntity>>() {}.type
                // Only a non-null parse is posted, so an empty reply keeps the previous page in
                // bills.
                Gson().fromJson<DataBean<CoinBillEntity>?>(it.data?.toString() ?: "", listType)?.let { bills.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun loadIncomeBillStatus() {
        LogicRouter.asynExecute("积分 - 收入明细表统计", mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id
        )) {
            if (it.isSuccess()) {
                // Totals for the earnings page, independent of any coin bill type.
                Gson().fromJson<IncomeBillStatusEntity>(it.data?.toString() ?: "", IncomeBillStatusEntity::class.java)?.let { incomeBillStatus.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun loadIncomeBills(page: Int) {
        // Income bills use the two-argument CoinBillRequest, with no bill type.
        val body = Gson().toJson(CoinBillRequest(page, 20))
        LogicRouter.asynExecute("积分 - 收入明细表", body, mapOf(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id
        )) {
            if (it.isSuccess()) {
                val listType = object : TypeToken<DataBean<IncomeBillEntity>>() {}.type
                Gson().fromJson<DataBean<IncomeBillEntity>?>(it.data?.toString() ?: "", listType)?.let { incomeBillPage.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }
}
