/*
 * Shows a two-entry menu for clearing cached data and runs the chosen clear after the user
 * confirms it in a popup. The menu list is filled first and handed to ClearLocalCacheMenuAdapter,
 * which reports taps back as a position and a menu type. The type picks the confirm text and the
 * view model call, and a loading view is shown once the user confirms. Either view model LiveData
 * then hides the loading view and opens a one-button finish dialog, so each clear is a round trip
 * through the view model.
 */
package com.elrevex.accountinfomodule.view.cache

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.accountinfomodule.databinding.AccountActivityClearLocalCacheBinding
import com.elrevex.accountinfomodule.entity.TabClearCacheMenuInfo
import com.elrevex.accountinfomodule.viewmodel.cache.ClearLocalCacheViewModel
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.SimpleAlertDialog
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString

/**
 * 清理缓存页面
 */
class ClearLocalCacheActivity : BaseActivity<AccountActivityClearLocalCacheBinding>() {

    /**
     * Created in initView over menuList, so it exists only after the menu has been built.
     */
    private var menuAdapter: ClearLocalCacheMenuAdapter? = null
    private val menuList: ArrayList<TabClearCacheMenuInfo> = arrayListOf()
    /**
     * Set in initData; the click actions use safe calls, so a confirm before it is set starts no
     * clear but still shows the loading view.
     */
    private var viewModel: ClearLocalCacheViewModel? = null
    /**
     * Worked out once when the activity is constructed: 292dp times the screen density, so at
     * density 3.0 it is 876 px; it caps the width of both dialogs.
     */
    private var dialogWidth =
        DisplayUtils.convertDp2Pixel(292f, BaseApplication.instance.applicationContext).toInt()

    override fun viewBinding(): AccountActivityClearLocalCacheBinding {
        return AccountActivityClearLocalCacheBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            finish()
        }

        // Must run before the adapter is built so the adapter receives the filled list.
        getMenuList()

        menuAdapter = ClearLocalCacheMenuAdapter(com.elrevex.accountinfomodule.R.layout.account_item_view_account_information_menu, menuList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = menuAdapter
        // The adapter calls back with the row's layout position and its menuType.
        menuAdapter?.registerOnItemMenuClickListener(::onItemClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ClearLocalCacheViewModel::class.java)
        // Both observers ignore the emitted value: any emission ends loading and shows the finish
        // dialog.
        viewModel?.clearAppCacheObs?.observe(this) {
            hideLoadingView()
            showClearFinishDialog()
        }
        viewModel?.clearOfflineAlbumMusicObs?.observe(this) {
            hideLoadingView()
            showClearFinishDialog()
        }
    }

    private fun getMenuList() {
        // Clearing first keeps a repeat call from adding the two entries twice.
        menuList.clear()
        // The last argument is the menuType, which onItemClickListener maps to the run-cache
        // clear; the content text is left empty.
        menuList.add(
            TabClearCacheMenuInfo(
                R.string.clear_local_cache_activity_menu_run_cache, "",
                hasRightArr = true, 0
            )
        )
        menuList.add(
            TabClearCacheMenuInfo(
                R.string.clear_local_cache_activity_menu_local_music, "",
                hasRightArr = true, 1
            )
        )
    }

    private fun onItemClickListener(pos: Int, type: Int) {
        // Only the type is used; pos is ignored and any type other than 0 or 1 does nothing.
        when(type){
            0 -> {
                showClearCacheConfirmDialog(R.string.clear_local_cache_activity_clear_dialog_run_cache_des) {
                    // Loading starts only after confirmation and is hidden by the matching
                    // observer in initData.
                    showLoadingView()
                    viewModel?.clearRunCache()
                }
            }
            1 -> {
                showClearCacheConfirmDialog(R.string.clear_local_cache_activity_clear_dialog_music_cache_des) {
                    showLoadingView()
                    viewModel?.clearOfflineAlbumMusicInfo()
                }
            }
        }
    }

    private fun showClearCacheConfirmDialog(content: Int, callback: () -> Unit) {
        // The popup is shown before its text and buttons are set; the chained calls then configure
        // the same dialog instance.
        val dialog = SimpleAlertDialog(this)
        XPopup.Builder(this)
            .maxWidth(dialogWidth)
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        dialog.content(getResourceString(applicationContext, content))
            .btnLeftText(
                getResourceString(
                    applicationContext,
                    R.string.clear_local_cache_activity_clear_dialog_cancel
                ),
                R.drawable.bg_radius18_stroke1_ff9328,
                R.color.color_FF9328
            )
            .btnRightText(
                getResourceString(
                    applicationContext,
                    R.string.clear_local_cache_activity_clear_dialog_confirm
                ),
                R.drawable.bg_radius18_ff9328,
                R.color.white
            )
            .btnLeftClickListener {
            }
            .btnRightClickListener {
                // The clear action runs only from the right-hand confirm button; the left button's
                // listener adds no action.
                callback.invoke()
            }
    }

    /**
     * Opened by both observers, so it appears once for each completed clear of either kind.
     */
    private fun showClearFinishDialog() {
        val dialog = SimpleAlertDialog(this)
        XPopup.Builder(this)
            .maxWidth(dialogWidth)
            .isViewMode(true)
            .asCustom(dialog)
            .show()
        dialog.content(
                getResourceString(
                    applicationContext,
                    R.string.clear_local_cache_activity_clear_dialog_finish
                )
            )
            .singleBtn()
            .btnSingleText(
                getResourceString(
                    applicationContext,
                    R.string.clear_local_cache_activity_clear_dialog_i_know
                ),
                R.drawable.bg_radius18_ff9328,
                R.color.white
            )
            .btnSingleClickListener {
            }
    }
}
