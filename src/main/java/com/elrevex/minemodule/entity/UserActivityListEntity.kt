/*
 * Holds one entry of a user's activity list as an immutable value: its text, pictures or video,
 * its source and linked ids, its audit and appeal results, and its release time. Every field is
 * nullable, so any of them may be absent, and Weibo and web-link details nest as their own
 * objects.
 */
package com.elrevex.minemodule.entity

import com.elrevex.oldprojectmodule.entity.SpecialInfo

/**
 * Release time is kept both whole and split into day and month strings; auditStatus goes with
 * auditFailReason, and appealStatus with appealRejectReason.
 */
data class UserActivityListEntity(val id: String?,//主键
                                  val userId: String?,//用户id
                                  val title: String?,//专辑标题
                                  val text: String?,//专辑内容
                                  val picList: List<String>?,//专辑图片集合
                                  val videoUrl: String?,//视频url
                                  val videoCoverUrl: String?,//视频cover url
                                  val sourceType: Int?,//来源类型
                                  val passId: String?,//动态id
                                  val albumCompId: String?,//相册id
                                  val albumCompMediaType: Int?,//作品来源类型
                                  val auditFailReason: String?,//当前专辑审核失败的原因
                                  val auditStatus: Int?,//审核结果
                                  val releaseTime: String?,//发表时间
                                  val releaseTimeDay: String?,//发布时间 天
                                  val releaseTimeMonth: String?,//发表时间 月
                                  val categoryType: Int?,//类型
                                  val contentStatus: Int?,//内容的状态
                                  val appealStatus: Int?,//申诉状态
                                  val appealRejectReason: String?,//驳回原因
                                  val weiboInfo: WBInfo?,//微博内容
                                  val bestAlbumFlag: Boolean?,//最佳专辑标记
                                  val specialInfo: SpecialInfo?)//网页外链信息
