/*
 * Controls DLNA renderers through the Cling UPnP stack. bindService attaches to Cling's Android
 * service, whose registry then passes found and removed renderers to the registered
 * DLNAPlayListener. setAVTransportURI sends a media URL to a renderer's AVTransport service. On
 * success it records that renderer as currentConnectDevice, subscribes to its events and starts a
 * one-second tick. Each tick goes through a shared flow to a collector started in bindService,
 * which asks currentConnectDevice for its position and transport state and reports both to the
 * listener. disconnectDevice stops the tick and the subscription, and release shuts the Cling
 * stack down.
 */
package com.elrevex.dlnamodule.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.valmelio.resourcelib.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.fourthline.cling.controlpoint.ActionCallback
import org.fourthline.cling.controlpoint.SubscriptionCallback
import org.fourthline.cling.model.action.ActionArgumentValue
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.gena.CancelReason
import org.fourthline.cling.model.gena.GENASubscription
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo
import org.fourthline.cling.support.avtransport.callback.Pause
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.Seek
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop
import org.fourthline.cling.support.model.PositionInfo
import org.fourthline.cling.support.model.TransportInfo
import org.fourthline.cling.support.model.TransportState
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale

/**
 * Serves as the ServiceConnection for Cling's AndroidUpnpServiceImpl, so upnpService is null until
 * the binder arrives and again after a disconnect. Every method reaches the control point through
 * safe calls, so each one does nothing while upnpService is null.
 */
@Suppress("DEPRECATION")
class DLNAService : ServiceConnection {

    /**
     * Makes bindService bind at most once and unbindService unbind only after a bind. It is set
     * right after the bind request, not when the connection arrives.
     */
    private var bound = false

    /**
     * Renderer that last accepted a media URL; getPlayPosition, getPlayStatus and disconnectDevice
     * act on it. It is set to null when the accepting device is not a RemoteDevice, and
     * disconnectDevice leaves it set.
     */
    internal var currentConnectDevice: RemoteDevice? = null
    private var upnpService: AndroidUpnpService? = null
    /**
     * Loop condition of startGetProgressTask: it becomes true after a media URL is accepted and
     * false in disconnectDevice, which ends the loop after its current one-second wait.
     */
    internal var needProgress = false
    internal var dlnaPlayListener: DLNAPlayListener? = null
    /**
     * Carries ticks from startGetProgressTask to the collector started in bindService. With no
     * replay and no buffer, emit waits until the collector takes each tick, and ticks emitted
     * while no collector exists are dropped.
     */
    private var playProgressFlow = MutableSharedFlow<Unit>()
    /**
     * Held weakly so the activity's scope is not kept alive. While it is unset (bindService got a
     * context that is not an AppCompatActivity) or already cleared, startGetProgressTask launches
     * nothing.
     */
    private var lifecycleScope: WeakReference<LifecycleCoroutineScope>? = null
    /** The AVTransport event subscription currently held with the renderer, if any. */
    private var avTransportSubscription: SubscriptionCallback? = null

    /**
     * Registered in onServiceConnected and removed in release. An added null device is dropped,
     * but a removal is forwarded even when the device is null.
     */
    private val deviceRegistryListener = object : DefaultRegistryListener() {
        override fun remoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {
            device ?: return
            Log.d("DLNA", "发现设备: ${device.details.friendlyName}")
            dlnaPlayListener?.onRemoteDeviceAdded(registry, device)
        }

        override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {
            Log.d("DLNA", "设备已移除: ${device?.details?.friendlyName}")
            dlnaPlayListener?.onRemoteDeviceRemoved(registry, device)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The binder from AndroidUpnpServiceImpl implements AndroidUpnpService; a binder of any
        // other type would make this cast throw.
        upnpService = service as AndroidUpnpService
        upnpService?.registry?.addListener(deviceRegistryListener)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        upnpService = null
    }

    /**
     * UPnP标准设计了事件通知（GENA） 机制，允许控制点通过订阅的方式来获得设备服务状态变化的实时通知结果。
     * @param service Service<*, *>
     */
    internal fun subscribeToAvTransport(service: Service<*, *>) {
        // Asks for an 1800-second subscription. established reports connect success, while failed
        // and the current subscription's ended report connect failure, so the listener's
        // connection state follows this subscription rather than the media set. The previous one
        // is cleared before it is ended, so its ended reports nothing.
        val previous = avTransportSubscription
        avTransportSubscription = null
        previous?.end()
        // The also block stores the new callback in avTransportSubscription while the argument is
        // built, before execute runs, so the identity check in ended already sees it when
        // callbacks arrive.
        upnpService?.controlPoint?.execute(object : SubscriptionCallback(service, 1800) {
            override fun failed(
                subscription: GENASubscription<out Service<*, *>>?,
                responseStatus: UpnpResponse?,
                exception: Exception?,
                defaultMsg: String?
            ) {
                dlnaPlayListener?.onDeviceConnectFailure()
            }

            override fun established(subscription: GENASubscription<out Service<*, *>>?) {
                dlnaPlayListener?.onDeviceConnectSuccess()
            }

            override fun ended(
                subscription: GENASubscription<out Service<*, *>>?,
                reason: CancelReason?,
                responseStatus: UpnpResponse?
            ) {
                // disconnectDevice also clears the field before ending the subscription, so a
                // deliberate disconnect is not reported as a connect failure either; only the end
                // of the still-current subscription is.
                if (avTransportSubscription === this) {
                    dlnaPlayListener?.onDeviceConnectFailure()
                }
                Log.d("DLNA", "设备已移除:ended")
            }

            override fun eventReceived(subscription: GENASubscription<out Service<*, *>>?) {
                // 可以在这里处理 LastChange 等状态变化
            }

            override fun eventsMissed(
                subscription: GENASubscription<out Service<*, *>>?,
                numberOfMissedEvents: Int
            ) {
                Log.d("DLNA", "设备已移除:eventsMissed")
            }
        }.also { avTransportSubscription = it })
    }

    /**
     * Needs bindService to have stored an activity scope first. The loop runs on the IO dispatcher
     * until needProgress is false or that scope is cancelled, and each call made while
     * needProgress is true starts one more loop.
     */
    internal fun startGetProgressTask() {
        lifecycleScope?.get()?.launch(Dispatchers.IO) {
            while (needProgress) {
                delay(1000)
                playProgressFlow.emit(Unit)
            }
        }
    }

    // 将毫秒转换成00h:00min:00s格式的时间
    private fun getStringTime(time: Long): String {
        // Drops the sub-second part, then splits the whole seconds into hours, minutes and
        // seconds. For example, 3725999 ms gives h=1, m=2, s=5 and "01:02:05". Hours do not wrap,
        // so 360000000 ms gives "100:00:00".
        val timeBuilder = StringBuilder()
        val formatter = Formatter(timeBuilder, Locale.US)
        val s = time / 1000 % 60
        val m = time / 1000 / 60 % 60
        val h = time / 1000 / 3600
        // 输出为字符串格式：00:00:00
        return formatter.format("%02d:%02d:%02d", h, m, s).toString()
    }

    private fun parseLastChange(lastChange: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setInput(StringReader(lastChange))

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "TransportState", "CurrentTrackURI", "RelativeTimePosition" -> {
                        val key = parser.name
                        val value = parser.getAttributeValue(null, "val")
                        result[key] = value
                    }
                }
            }
            eventType = parser.next()
        }
        return result
    }

    fun bindService(context: Context) {
        // BIND_AUTO_CREATE starts the Cling service if needed. The binder arrives later through
        // onServiceConnected, so upnpService is still null right after this call.
        if (!bound) {
            context.bindService(
                Intent(context, AndroidUpnpServiceImpl::class.java),
                this,
                Context.BIND_AUTO_CREATE
            )
            bound = true
        }
        // The scope is stored and a collector is started on every call with an activity, even when
        // the bind was skipped, so each such call adds one more collector in that activity's
        // scope.
        if (context is AppCompatActivity) {
            lifecycleScope = WeakReference(context.lifecycleScope)
            context.lifecycleScope.launch(Dispatchers.IO) {
                // Each tick asks for the position first and then the transport state. Both calls
                // return at once while currentConnectDevice is null. Otherwise they only hand
                // requests to the control point, so the collector does not wait for the renderer's
                // answers.
                playProgressFlow.collect {
                    getPlayPosition()
                    getPlayStatus()
                } // 启动每秒收集一次的数据流
            }
        }
    }

    /**
     * Only unbinds; the registry listener and the Cling stack stay as they are until release.
     */
    fun unbindService(context: Context) {
        if (bound) {
            context.unbindService(this)
            bound = false
        }
    }

    /**
     * Empties the known remote devices before sending a new search, so renderers that still answer
     * are found again and reported to the listener again.
     */
    fun searchDevice() {
        stopSearch()
        upnpService?.controlPoint?.search()
    }

    /**
     * Only empties the registry's remote devices and sends nothing to the network.
     */
    fun stopSearch() {
        upnpService?.registry?.removeAllRemoteDevices()
    }

    fun setAVTransportURI(
        device: Device<*, *, *>,
        mediaUrl: String,
        urlMetaData: String,
        autoPlay: Boolean = false
    ) {
        // When the device has no AVTransport service, the method returns without notifying the
        // listener.
        val service =
            device.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等

        val instanceId = UnsignedIntegerFourBytes("0") // 一直为 0

        // On success the order is: record the device, notify the listener, subscribe to events,
        // optionally play, then start progress ticks. On failure the listener is notified and
        // currentConnectDevice keeps its previous value.
        val setUriAction = object : SetAVTransportURI(instanceId, service, mediaUrl, urlMetaData) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.d("DLNA", "媒体设置成功")
                // 媒体设置成功，可以尝试订阅服务以接收状态变化（如播放状态、进度等）
                currentConnectDevice = if (device is RemoteDevice) {
                    device
                } else {
                    null
                }

                dlnaPlayListener?.onMediaSetSuccess(invocation, mediaUrl)

                // 订阅 AVTransport 服务用于接收状态变化事件（如播放、暂停等）
                subscribeToAvTransport(service)

                if (autoPlay) {
                    // Play is sent right after the subscription request without waiting for it, so
                    // the renderer may get play before the subscription is established.
                    play(device)
                }
                needProgress = true
                startGetProgressTask()
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "媒体设置失败: ${operation?.statusMessage}")
                dlnaPlayListener?.onMediaSetFailure(invocation, operation, defaultMsg)
            }
        }
        val setUriCallback = object : ActionCallback(setUriAction.actionInvocation) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                Log.d("DLNA", "执行-媒体文件URL设置-成功")
                dlnaPlayListener?.onMediaSetSuccess(invocation, mediaUrl)
                currentConnectDevice = if (device is RemoteDevice) {
                    device
                } else {
                    null
                }
                if (autoPlay) {
                    play(device)
                }
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.d("DLNA", "执行-媒体文件URL设置-失败：${operation?.statusMessage}")
                dlnaPlayListener?.onMediaSetFailure(invocation, operation, defaultMsg)
            }
        }
        upnpService?.controlPoint?.execute(setUriAction)
    }

    /**
     * Takes any Device, the same type setAVTransportURI accepts; both success and failure are
     * passed to the listener.
     */
    fun play(device: Device<*, *, *>) {
        val service =
            device.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等

        val instanceId = UnsignedIntegerFourBytes("0") // 一直为 0

        val playAction = object : Play(instanceId, service) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.e("DLNA", "播放成功！")
                dlnaPlayListener?.onMediaPlaySuccess(invocation)
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "播放失败！: ${operation?.statusMessage}")
                dlnaPlayListener?.onMediaPlayFailure(invocation, operation, defaultMsg)
            }
        }

        upnpService?.controlPoint?.execute(playAction)
    }

    /**
     * The result is only logged. The listener learns of the pause from the next getPlayStatus
     * tick, when ticks are running.
     */
    fun pause(device: RemoteDevice) {
        val service =
            device.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等

        val instanceId = UnsignedIntegerFourBytes("0") // 一直为 0

        val pauseAction = object : Pause(instanceId, service) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.e("DLNA", "暂停成功！")
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "暂停失败！${operation?.statusMessage}")
            }
        }
        upnpService?.controlPoint?.execute(pauseAction)
    }

    fun getPlayPosition() {
        val service =
            currentConnectDevice?.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等

        val positionInfoAction = object : GetPositionInfo(service) {
            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "获取播放进度失败！${operation?.statusMessage}")
            }

            override fun received(
                invocation: ActionInvocation<out Service<*, *>>?,
                positionInfo: PositionInfo?
            ) {
                Log.e("DLNA", "获取播放进度成功！${GsonUtils.mInstance.toJsonString(positionInfo)}")
                // Converts whole elapsed seconds to milliseconds: 75 s is reported as 75000, and a
                // null positionInfo is reported as 0.
                dlnaPlayListener?.onProgressChange((positionInfo?.trackElapsedSeconds ?: 0) * 1000)
            }
        }
        val positionInfoCallback = object : ActionCallback(positionInfoAction.actionInvocation) {
            override fun success(actionInvocation: ActionInvocation<*>) {
                Log.d("DLNA", "执行-获取播放进度-成功")
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.d("DLNA", "执行-获取播放进度-失败!: ${operation?.statusMessage}")
            }
        }
        upnpService?.controlPoint?.execute(positionInfoAction)
    }

    fun seekTo(device: RemoteDevice, progress: Long) {
        // progress is in milliseconds and is sent as the target string from getStringTime, so
        // fractions of a second are dropped; 90500 becomes "00:01:30".
        val position = getStringTime(progress)
        val service =
            device.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等

        val seekAction = object : Seek(service, position) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.e("DLNA", "设置播放进度成功！")
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "设置播放进度失败！ ${operation?.statusMessage}")
            }
        }

        upnpService?.controlPoint?.execute(seekAction)
    }

    fun setVolume(device: RemoteDevice, volume: Long) {
        // Uses RenderingControl, not AVTransport, and returns silently when the device lacks it.
        // The volume is passed without any range check, so the renderer decides what it accepts.
        val service =
            device.findService(UDAServiceType("RenderingControl")) ?: return // 渲染控制服务，音量等

        val setVolumeAction = object : SetVolume(service, volume) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.e("DLNA", "设置音量大小成功！")
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "设置音量大小失败！ ${operation?.statusMessage}")
            }
        }

        upnpService?.controlPoint?.execute(setVolumeAction)
    }

    fun getPlayStatus() {
        val service =
            currentConnectDevice?.findService(UDAServiceType("AVTransport")) ?: return // 媒体传输服务，播放、暂停、获取播放进度等
        val instanceId = UnsignedIntegerFourBytes("0")
        // This object only builds the invocation. Its own overrides never run, because the
        // anonymous ActionCallback below is executed with that invocation.
        val action = object : GetTransportInfo(instanceId, service) {
            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
            }

            override fun received(
                invocation: ActionInvocation<out Service<*, *>>?,
                transportInfo: TransportInfo?
            ) {
            }

        }
        upnpService?.controlPoint?.execute(object : ActionCallback(action.actionInvocation) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                // Reads the raw CurrentTransportState output value and compares it with the enum
                // names, without building a TransportInfo.
                val outputMap = invocation?.outputMap
                val currentTransportState = outputMap?.get("CurrentTransportState")
                val transportStateStr = (currentTransportState as? ActionArgumentValue<*>)?.value?.toString()
                // Only PLAYING, PAUSED_PLAYBACK and STOPPED reach the listener. Any other state,
                // such as TRANSITIONING, or a missing value produces no call, so the listener
                // keeps its last status.
                Log.d("DLNA", "获取播放状态-成功！$transportStateStr")
                // 0：播放中，1：已暂停，2：已停止
                if (transportStateStr == TransportState.PLAYING.toString()) {
                    dlnaPlayListener?.playStatusChange(0)
                } else if (transportStateStr == TransportState.PAUSED_PLAYBACK.toString()) {
                    dlnaPlayListener?.playStatusChange(1)
                } else if (transportStateStr == TransportState.STOPPED.toString()) {
                    dlnaPlayListener?.playStatusChange(2)
                }
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.d("DLNA", "获取播放状态-失败！${operation?.statusMessage}")
            }
        })
    }

    /**
     * Holds a single listener; each call replaces the previous one, including for the registry and
     * subscription callbacks.
     */
    fun registerOnDeviceListener(dlnaPlayListener: DLNAPlayListener) {
        this.dlnaPlayListener = dlnaPlayListener
    }


    fun disconnectDevice() {
        // Clearing needProgress first stops the tick loop. The subscription field is then cleared
        // before end is called, so that subscription's ended callback reports nothing.
        needProgress = false
        val subscription = avTransportSubscription
        avTransportSubscription = null
        subscription?.end()
        // Without a current device, or when it lacks AVTransport, no Stop is sent, but the
        // subscription has already been ended. currentConnectDevice stays set either way.
        val device = currentConnectDevice ?: return
        val service = device.findService(UDAServiceType("AVTransport")) ?: return

        val action = object : Stop(UnsignedIntegerFourBytes("0"), service) {
            override fun success(invocation: ActionInvocation<out Service<*, *>>?) {
                super.success(invocation)
                Log.e("DLNA", "断开设备成功！")
            }

            override fun failure(
                invocation: ActionInvocation<out Service<*, *>>?,
                operation: UpnpResponse?,
                defaultMsg: String?
            ) {
                Log.e("DLNA", "断开设备失败！ ${operation?.statusMessage}")
            }
        }

        upnpService?.controlPoint?.execute(action)
    }

    fun currentConnectDevice() = currentConnectDevice

    /**
     * The listener is removed first, so clearing the registries does not reach dlnaPlayListener.
     * The underlying Cling service is then shut down, but the binding is left to unbindService.
     */
    fun release() {
        upnpService?.registry?.removeListener(deviceRegistryListener)
        upnpService?.registry?.removeAllLocalDevices()
        upnpService?.registry?.removeAllRemoteDevices()
        upnpService?.get()?.shutdown()
    }


}
