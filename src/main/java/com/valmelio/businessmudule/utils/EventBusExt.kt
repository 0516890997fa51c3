package com.valmelio.businessmudule.utils

const val EVENT_BUS_REFRESH_WANT = 1 //更新我想藏

const val EVENT_BUS_SSE_UPDATE = 2 //sse 更新

const val EVENT_BUS_PURCHASE_SUCCESS = 3 //微信支付宝支付成功

const val EVENT_VIDEO_REFRESH = 4 //更新视频

const val EVENT_BUS_ARTIST_TAG_REFRESH = 5 //作品标识

const val EVENT_BUS_SHOW_KEYBOARD = 6 //显示键盘

const val EVENT_BUS_ARTIST_OWN_FOLLOW_REFRESH = 7 //关注和粉丝数量更新

const val EVENT_BUS_ARTIST_VOTE_REFRESH = 8 //刷新投票

const val EVENT_BUS_ARTIST_DELETE_DISCUSS_REFRESH = 9 //删除我的评论

const val EVENT_BUS_J_PUSH_ARTIST_REFRESH = 10 //极光推送刷新作品

const val EVENT_BUS_REFRESH_ARTIST_DETAIL_COUNTDOWN = 11 //刷新作品详情倒计时

const val EVENT_BUS_DOWNLOAD_FILE_SUCCESS = 12 //下载文件成功，刷新 gif

const val EVENT_BUS_IS_SHOW_BUTTON = 13 //控制tab 下方操作按钮是否展示

const val EVENT_BUS_UPDATE_SEALED_PRICE_TIMES = 14 //更新设置叫价剩余次数

const val EVENT_BUS_UPDATE_MINE_DISCUSS = 15 //更新我的评论

const val EVENT_BUS_REFRESH_PRICE_MANAGE = 16 //更新价格管理

const val EVENT_BUS_REFRESH_PASS_DETAIL = 17 //刷新门票

const val EVENT_BUS_REFRESH_FANS_MANAGE = 18 //刷新粉丝管理

const val EVENT_BUS_SET_AMBER_CARD = 19 //刷新设置琥珀卡

const val EVENT_BUS_SET_AMBER_CARD_DETAIL = 20 //刷新设置琥珀卡详情

const val EVENT_BUS_SHOW_SUCCESS_SHARE = 21 //显示成功分享

const val EVENT_BUS_SCROLL_PAGE = 22 //阅读分享二维码，提示是否滚动记录页

const val EVENT_BUS_PRICE_SOLD_NUM = 23 //设为已售刷新价格、销售数量

const val EVENT_BUS_GO_TO_PROJECT = 24 //跳转到到结算页

const val EVENT_BUS_AUTH_WB = 25 //微博授权回调通知

const val EVENT_BUS_REFRESH_MINE_INFO = 26 //刷新我的页面，封面变化，标题描述等

const val EVENT_BUS_PUBLISH_PASS = 27 //放出门票在首页抽屉列表动画滚动

const val EVENT_BUS_APPLY_PASS = 28 //申请门票在首页抽屉列表的动画滚动

const val EVENT_BUS_OPEN_PASS = 29 //开启门票在首页抽屉列表的动画滚动（有自己的门票时）

const val EVENT_BUS_CANCEL_AND_APPLY_PASS = 30 //取消门票在首页抽屉列表的动画滚动（有我要作品时）

const val EVENT_BUS_RE_OPEN_PASS = 31 //关闭并重新开启门票在首页抽屉列表的动画滚动

const val EVENT_BUS_OWN_ARTIST_NO_REFRESH = 32 //拥有作品，刷新首页无作品的背景

const val EVENT_BUS_PROGRESS = 33 //成功开启商户登陆判断是否开启成功

const val EVENT_BUS_RESET_BTN = 34 //重置首页6个按钮背景色
