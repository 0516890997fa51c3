/*
 * Dispatches a share-channel choice: clickPos 0 with miniClickpos 0 shares a card to a WeChat
 * friend, clickPos 0 with miniClickpos 2 shares a mini program, and clickPos 1 shares an image to
 * WeChat Moments. Each branch builds share info from the JS arguments through a new JsInterface
 * and opens the matching listener on the activity. It then writes the string that listener returns
 * back as the share title and passes the entity to the supplied function. The loading view is
 * hidden before any branch runs, and act must be a BaseActivity or the cast throws
 * ClassCastException.
 */
package com.elrevex.oldprojectmodule.web

import android.app.Activity

import com.valmelio.businessmudule.dialog.share.WechatMinProgramSharePreviewDialog
import com.valmelio.businessmudule.dialog.share.onBtnShareToMinProgramClickListener
import com.valmelio.businessmudule.dialog.share.onBtnShareToWXCircleClickListener
import com.valmelio.businessmudule.dialog.share.onBtnShareToWXFriendClickListener
import com.valmelio.businessmudule.entity.AmberShareDialogEntity
import com.valmelio.businessmudule.entity.JsShareArgumentsEntity
import com.valmelio.resourcelib.base.BaseActivity

class ShareChannelChooser(
    private val act: Activity,
    private val arguments: JsShareArgumentsEntity
) :
    (Int, Int, (AmberShareDialogEntity) -> Unit) -> Unit {
    override fun invoke(
        clickPos: Int,
        miniClickpos: Int,
        function: (AmberShareDialogEntity) -> Unit
    ) {
        (act as BaseActivity<*>).hideLoadingView()//图片分享任何通道，提前动画结束
        // Values other than those matched below fall through, so only the loading view is hidden.
        when (clickPos) {
            0 -> {
                when (miniClickpos) {
                    0 -> { //卡片分享
                        val entity = JsInterface().getWxShareInfoContent(arguments)
                        // weChatFriendsShareInfo is dereferenced with !!, so getWxShareInfoContent
                        // must fill it or this throws NullPointerException.
                        act.onBtnShareToWXFriendClickListener(entity.weChatFriendsShareInfo!!.shareImageUrl,
                            entity.weChatFriendsShareInfo!!.shareTitle,
                            entity.weChatFriendsShareInfo!!.shareDes,
                            26
                        ) {
                            entity.weChatFriendsShareInfo!!.shareTitle = it
                            function.invoke(entity)
                        }
                    }
                    2 -> {
                        //小程序分享
                        val entity = JsInterface().getWxShareInfoContent(arguments)
                        act.onBtnShareToMinProgramClickListener(entity.weChatFriendsShareInfo!!.shareImageUrl,
                            entity.weChatFriendsShareInfo!!.shareTitle,
                            26
                        ) { str: String, dialog: WechatMinProgramSharePreviewDialog ->
                            entity.weChatFriendsShareInfo!!.shareTitle = str
                            function.invoke(entity)
                        }
                    }
                }
            }
            1 -> {//图片分享
                val entity = JsInterface().getWxShareInfoContent(arguments)
                act.onBtnShareToWXCircleClickListener(entity.weChatFriendsShareInfo!!.shareImageUrl,
                    entity.weChatFriendsShareInfo!!.shareTitle,
                    26
                ) {
                    (act as BaseActivity<*>).showLoadingView()
                    entity.weChatFriendsShareInfo!!.shareTitle = it
                    function.invoke(entity)
                }
            }
        }

    }
}
