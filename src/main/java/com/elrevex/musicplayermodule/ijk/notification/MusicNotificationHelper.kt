/*
 * Builds and refreshes one ongoing media-control notification with a collapsed (mini) and an
 * expanded RemoteViews layout. initConfig must run first: it wires both layouts' buttons to
 * broadcasts, creates the low-importance channel, builds a single Notification and posts it.
 * updateAlbumInfo and updatePlayStatus then change the stored RemoteViews and repost the same
 * Notification under a fixed ID. After the user dismisses it, isClose blocks every repost until a
 * "type_play" status clears it.
 */
package com.elrevex.musicplayermodule.ijk.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.elrevex.musicplayermodule.R
import com.elrevex.musicplayermodule.view.TrampolineActivity
import com.elrevex.oldprojectmodule.entity.NotificationMusicInfo
import com.valmelio.resourcelib.base.BaseApplication
import java.util.Locale

class MusicNotificationHelper {

    companion object {
        // 线程安全的懒加载单例
        val mInstance: MusicNotificationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MusicNotificationHelper()
        }
    }


    // 需要设置一个专属的channelid，不要和别的channelid重复就好
    private val channelId = "amber_music_play_control"
    private val channelName = "琥珀音乐"

    /**
     * Set to true through setIsClose when the notification is swiped away. While it is true,
     * updateNotification posts nothing.
     */
    private var isClose: Boolean = false

    /**
     * Assigned only in createNotificationChannel. Until initConfig runs, every notify or delete
     * call is skipped by the safe calls.
     */
    private var notificationManager: NotificationManager? = null

    // 大布局
    private var remoteViews: RemoteViews? = null


    private var currentPlayStatus = "type_pause"
    /**
     * Built once in initNotification and reposted unchanged by every updateNotification.
     */
    private var mNotification: Notification? = null
    /**
     * A fixed ID, so each notify replaces the shown notification instead of adding another.
     */
    private val NOTIFICATION_ID = 18888
    private var lastUpdateTimeStr: String = ""
    
    // 迷你布局
    private var remoteViewsMini: RemoteViews? = null

    /**
     * The layouts must be created before initNotification, because the builder reads remoteViews
     * and remoteViewsMini when it builds. Resetting isClose lets the first post go out.
     */
    fun initConfig() {
        isClose = false
        //设置通知栏自定义布局
        initRemoteViews(BaseApplication.instance)
        initMiniRemoteViews(BaseApplication.instance)
        initNotification(BaseApplication.instance)
    }

    /**
     * 点击事件
     */
    private fun initRemoteViews(context: Context) {
        remoteViews = RemoteViews(
            context.packageName,
            R.layout.music_notification_remote_view_layout
        )

        // Tapping the root of the expanded layout opens TrampolineActivity.
        val backIntent = Intent(context, TrampolineActivity::class.java)
        val pdNone = PendingIntent.getActivity(
            context, 0, backIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews?.setOnClickPendingIntent(R.id.max_root_layout, pdNone)

        //上一曲
        val prevIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_prev")
        // Every broadcast uses request code 0. The three PendingIntents stay distinct only because
        // their actions differ, since Android matches PendingIntents with Intent.filterEquals.
        val prev = getPendingIntent(context, prevIntent)
        remoteViews?.setOnClickPendingIntent(R.id.btn_previous, prev)

        //播放或暂停
        val playingIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_play")
        val playing = getPendingIntent(context, playingIntent)
        remoteViews?.setOnClickPendingIntent(R.id.btn_play, playing)

        //下一曲
        val nextIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_next")
        val next = getPendingIntent(context, nextIntent)
        remoteViews?.setOnClickPendingIntent(R.id.btn_next, next)
    }

    /**
     * Wires the collapsed layout the same way. Its button IDs are the same as in the expanded
     * layout.
     */
    private fun initMiniRemoteViews(context: Context) {
        remoteViewsMini = RemoteViews(
            context.packageName,
            R.layout.music_notification_mini_remote_view_layout
        )

        val backIntent = Intent(context, TrampolineActivity::class.java)
        val pdNone = PendingIntent.getActivity(
            context, 0, backIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViewsMini?.setOnClickPendingIntent(R.id.mini_root_layout, pdNone)

        //上一曲
        val prevIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_prev")
        val prev = getPendingIntent(context, prevIntent)
        remoteViewsMini?.setOnClickPendingIntent(R.id.btn_previous, prev)

        //播放或暂停
        val playingIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_play")
        val playing = getPendingIntent(context, playingIntent)
        remoteViewsMini?.setOnClickPendingIntent(R.id.btn_play, playing)

        //下一曲
        val nextIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_next")
        val next = getPendingIntent(context, nextIntent)
        remoteViewsMini?.setOnClickPendingIntent(R.id.btn_next, next)
    }

    /**
     * This content intent has no action, so none of NotificationClickReceiver's branches match it.
     * Taps on the root views go through the TrampolineActivity intents set on the layouts.
     */
    private fun initNotification(context: Context) {
        //通知点击的PendingIntent
        val pdNone = getPendingIntent(
            context,
            Intent(context, NotificationClickReceiver::class.java)
        )
        // The channel has to exist before posting on Android 8 and later. This call is also where
        // notificationManager is assigned.
        createNotificationChannel(context) // 先创建channelId
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)
                // 这里设置点击事件为通知的事件
                .setContentIntent(pdNone)
                .setChannelId(channelId)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.valmelio.resourcelib.R.mipmap.ic_share_logo)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setContent(remoteViewsMini)
                .setCustomBigContentView(remoteViews)
                .setVisibility(Notification.VISIBILITY_PUBLIC)// 锁屏时显示完整内容
                .setPriority(Notification.PRIORITY_LOW)
                .setAutoCancel(false) // 是否可取消
                .setOnlyAlertOnce(true)
                .setOngoing(true)
        //横幅的关闭事件 关闭横幅内应该是暂停当前播放
        val deleteIntent = Intent(context, NotificationClickReceiver::class.java)
            .setAction("type_close")
        // Swiping the notification away sends "type_close", which stops reposts and pauses
        // playback.
        builder.setDeleteIntent(getPendingIntent(context, deleteIntent))
        mNotification = builder.build()
        updateNotification()
    }

    /**
     * Creating a channel whose ID already exists does not change its importance, light, vibration
     * or sound settings, so these values apply only the first time.
     */
    private fun createNotificationChannel(context: Context) {
        val notificationChannel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        // 关闭呼吸灯 震动 提示音
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false) //震动
        notificationChannel.vibrationPattern = longArrayOf(0)
        notificationChannel.setSound(null, null)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager?.createNotificationChannel(notificationChannel)
    }


    /**
     * 必须要设置一个图片  否则 无法显示
     */
    fun updateAlbumInfo(info: NotificationMusicInfo, bitmap: Bitmap) {
        // The URI is set and then replaced by the bitmap on the same view. RemoteViews applies
        // actions in order, so the view ends up showing the bitmap.
        remoteViews?.setImageViewUri(R.id.music_album_img, Uri.parse(info.img))
        remoteViews?.setImageViewBitmap(R.id.music_album_img, bitmap)
        remoteViews?.setTextViewText(R.id.music_title, info.musicName)
        remoteViews?.setTextViewText(R.id.music_owner, info.creatorName)
        // formatPlayTime turns 65000 ms into "01:05" and 3725000 ms into "1:02:05".
        remoteViews?.setTextViewText(
            R.id.tv_current_play_time,
            formatPlayTime(info.currentPlayPosition)
        )
        remoteViews?.setTextViewText(R.id.tv_total_time, formatPlayTime(info.duration))
        // 更新
        remoteViews?.setProgressBar(
            R.id.progress_bar,
            info.duration.toInt(),
            info.currentPlayPosition.toInt(), false
        )

        remoteViewsMini?.setImageViewUri(R.id.music_album_img, Uri.parse(info.img))
        remoteViewsMini?.setTextViewText(R.id.music_title, info.musicName)
        remoteViewsMini?.setTextViewText(R.id.music_owner, info.creatorName)
        remoteViewsMini?.setImageViewBitmap(R.id.music_album_img, bitmap)
        updateNotification()
        // Logs the whole info object as JSON at error level on every call.
        Log.e("dev_music", "更dev新通知内容和图片" + Gson().toJson(info))
    }

    fun updatePlayStatus(status: String) {
        // "type_play" shows the pause icon, and any other status shows the start icon.
        val playIcon = if ("type_play" == status) com.valmelio.resourcelib.R.mipmap.ic_music_notification_pause else com.valmelio.resourcelib.R.mipmap.ic_music_notification_start
        remoteViewsMini?.setImageViewResource(R.id.btn_play, playIcon)
        remoteViews?.setImageViewResource(R.id.btn_play, playIcon)
        // A play status makes the notification visible again after it was dismissed.
        if ("type_play" == status) {
            isClose = false
        }
        updateNotification()
        Log.e("dev_music", "更新播放状态$status")
    }
    

    fun updateProgress(progress: Long, total: Long) {
    }

    /**
     * Integer division drops the leftover milliseconds. Hours appear only from 3600 s up, and
     * minutes wrap modulo 60 in that form.
     */
    private fun formatPlayTime(ms: Number): String {
        val s = ms.toLong() / 1000
        return if (s >= 3600) String.format(Locale.CHINESE, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        else String.format(Locale.CHINESE, "%02d:%02d", s / 60, s % 60)
    }

    /**
     * 删除通知渠道
     */
    fun removeMusicNotification() {
        // 暂时就直接删除 channel
        notificationManager?.deleteNotificationChannel(channelId)
    }


    /**
     * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent. FLAG_IMMUTABLE is
     * required when targeting Android 12 and later.
     */
    private fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 更新notification
     */
    private fun updateNotification() {
        // Once dismissed, updates still change the RemoteViews but nothing is posted.
        if (isClose) return
        notificationManager?.notify(NOTIFICATION_ID, mNotification)
    }

    fun setIsClose(b: Boolean) {
        isClose = b
    }

}
