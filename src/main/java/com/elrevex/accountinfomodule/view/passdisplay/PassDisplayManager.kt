/*
 * An Android screen that lets the user choose whether passwords are hidden or shown. initData gets
 * the view model, subscribes to its three streams, then asks for the current setting. Each stream
 * clears the loading view, and the two result streams write into isHidePass, which redraws the two
 * option rows. Tapping a row shows loading and asks the view model to store the choice; the marks
 * change only when the view model reports back.
 */
package com.elrevex.accountinfomodule.view.passdisplay

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.view.passdisplay.compose.ItemPassDisplayOption
import com.elrevex.accountinfomodule.view.passdisplay.compose.PassDisplayManagerTitle
import com.elrevex.accountinfomodule.viewmodel.displaypass.PassDisplayManagerViewModel
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseComposeActivity

class PassDisplayManager : BaseComposeActivity() {
    //是否是隐藏密码，true 隐藏，false 显示
    private var isHidePass = mutableStateOf(false)
    /**
     * This is null until initData sets it, so any viewModel?. call made before then does nothing.
     */
    private var viewModel : PassDisplayManagerViewModel? = null
    override fun contentLayout(savedInstanceState: Bundle?): @Composable () -> Unit = {
        setStatusBarColorWithAccompanist(Color.White,true)
        //Content: 根元素
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.color_F9F9F9))
        ) {
            PassDisplayManagerTitle(stringResource(id = R.string.pass_display_manager_title)){
                //返回
                finish()
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(top = 10.dp)
            ) {

                // This row takes isHidePass and the next row takes its negation, so exactly one of
                // the two rows is marked at any time.
                ItemPassDisplayOption(stringResource(id = R.string.pass_display_manager_option_hide),
                    R.mipmap.ic_hide_eye, isHidePass.value){
                    //隐藏密码
                    hidePassOperate(true)
                }
                ItemPassDisplayOption(stringResource(id = R.string.pass_display_manager_option_display),
                    R.mipmap.ic_account_menu_pass_display_manager, !isHidePass.value){
                    //显示密码
                    hidePassOperate(false)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        //viewModel
        viewModel = ViewModelProvider(this).get(PassDisplayManagerViewModel::class.java)
        //错误信息
        viewModel?.errMsg?.observe(this){
            //错误信息
            hideLoadingView()
            // An error only hides loading and shows the message, and isHidePass keeps its old
            // value, so the marked row stays as it was.
            Toaster.show(it)
        }
        // The read result here and the write result below update the state in the same way.
        viewModel?.passHideOrShowObs?.observe(this){
            //是否隐藏密码
            hideLoadingView()
            isHidePass.value = it
        }
        viewModel?.setPassHideOrShowObs?.observe(this){
            //设置是否隐藏密码
            hideLoadingView()
            isHidePass.value = it
        }
        //获取当前的状态
        getPassShowStatus()
    }

    /**
     * 设置是否隐藏密码
     */
    fun hidePassOperate(isHidePass : Boolean){
        // The loading view stays up until one of the three observers set up in initData fires.
        showLoadingView()
        viewModel?.setPassHideOrShow(isHidePass)
    }

    /**
     * 获取当前的显示，隐藏状态
     */
    private fun getPassShowStatus(){
        showLoadingView()
        viewModel?.getPassIsHide()
    }

}
