/*
 * Runs DLNA casting through one shared instance that wraps a DLNAService. openService creates that
 * service, hands it the internal listener and binds it. Until then, the forwarding calls such as
 * searchDevice, play, pause, seekTo and setVolume do nothing, because the service reference is
 * still null. The internal listener re-posts each service callback to the main thread and fans it
 * out to every listener added through registerOnDlnaListener. Casting a URL first reads the media
 * duration and file size in the background, builds DIDL-Lite metadata from them, and then asks the
 * service to set the transport URI.
 */
package com.elrevex.dlnamodule

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.elrevex.dlnamodule.service.DLNAPlayListener
import com.elrevex.dlnamodule.service.DLNAService
import com.valmelio.logicroutermodule.LogicRouter
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.RemoteDeviceIdentity
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.registry.Registry

class DLNAOperator {

    companion object {
        /**
         * Created once on first access; the synchronized lazy mode makes concurrent first accesses
         * all receive the same instance.
         */
        val mInstance: DLNAOperator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DLNAOperator() }
    }

    private var dlnaService: DLNAService? = null
    /**
     * Callers' listeners; being a set, adding the same listener twice keeps one entry. It is
     * iterated only inside runnables posted to the main thread.
     */
    private var dlnaListener = HashSet<DLNAPlayListener>()
    /*当前播放的网络连接*/
    @Volatile
    private var currentPlayMediaUrl = ""
    /**
     * Every listener callback is posted through this main-looper handler, so registered listeners
     * run on the main thread whatever thread the service reports from.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * The single listener handed to the service in openService; each method relays its arguments
     * unchanged to all registered listeners.
     */
    private val dlnaPlayListener = object : DLNAPlayListener {

        override fun onRemoteDeviceAdded(registry: Registry?, device: RemoteDevice?) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onRemoteDeviceAdded(registry, device)
                }
            }
        }

        override fun onRemoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onRemoteDeviceRemoved(registry, device)
                }
            }
        }

        override fun onMediaSetSuccess(invocation: ActionInvocation<out Service<*, *>>?, url: String) {
            mainHandler.post {
                // The URL is recorded inside the posted runnable, before listeners are told.
                // currentPlayUrl therefore changes only once the main thread runs this block.
                currentPlayMediaUrl = url
                dlnaListener.forEach {
                    it.onMediaSetSuccess(invocation, url)
                }
            }
        }

        override fun onMediaSetFailure(invocation: ActionInvocation<out Service<*, *>>?, operation: UpnpResponse?, defaultMessage: String?) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onMediaSetFailure(invocation, operation, defaultMessage)
                }
            }
        }

        override fun onMediaPlaySuccess(invocation: ActionInvocation<out Service<*, *>>?) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onMediaPlaySuccess(invocation)
                }
            }
        }

        override fun onMediaPlayFailure(invocation: ActionInvocation<out Service<*, *>>?, operation: UpnpResponse?, defaultMessage: String?) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onMediaPlayFailure(invocation, operation, defaultMessage)
                }
            }
        }

        override fun onDeviceConnectSuccess() {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onDeviceConnectSuccess()
                }
            }
        }

        override fun onDeviceConnectFailure() {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onDeviceConnectFailure()
                }
            }
        }

        override fun onProgressChange(progress: Long) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.onProgressChange(progress)
                }
            }
        }

        override fun playStatusChange(status: Int) {
            mainHandler.post {
                dlnaListener.forEach {
                    it.playStatusChange(status)
                }
            }
        }
    }

    /* 转义插入 DIDL-Lite 的文本，避免破坏 XML 结构 */
    private fun escapeXml(text: String): String {
        // "&" must be replaced first. Otherwise the "&" inside the entities added here would be
        // escaped again, e.g. "<" would end as "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;")
    }

    /**
     * The title and URL are XML-escaped, but size and duration are inserted as they are. Duration
     * is expected in the "HH:MM:SS" form from getStringTime, and size is 0 when the size lookup
     * failed.
     */
    private fun createCurrentURIMetaData(targetVideoUrl: String, videoTitle: String, videoDuration: String, videoFileSize: Long): String {
        return """
        <DIDL-Lite xmlns:dc="http://purl.org/dc/elements/1.1/"
                   xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/"
                   xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/">
          <item id="1" parentID="0" restricted="1">
            <dc:title>${escapeXml(videoTitle)}</dc:title>
            <upnp:class>object.item.videoItem</upnp:class>
            <res protocolInfo="http-get:*:video/mp4:*;DLNA.ORG_OP=01;" size="$videoFileSize" duration="$videoDuration">
              ${escapeXml(targetVideoUrl)}
            </res>
          </item>
        </DIDL-Lite>
    """.trimIndent()
    }

    /**
     * Opens the remote URL with no extra headers, so this blocks on network I/O and must stay off
     * the main thread. Any exception or missing duration yields 0, and the retriever is released
     * in every case.
     */
    private fun getRemoteVideoDuration(videoUrl: String): Long {
        var mediaDurationMS = 0L
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoUrl, HashMap<String, String>())
            val durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A non-numeric value makes toLong throw; the catch below then leaves the result at 0.
            mediaDurationMS = durationMs?.toLong() ?: 0L
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            mmr.release()
        }
        return mediaDurationMS
    }

    /**
     * Asks LogicRouter to run the named route with the URL. The callback receives 0 when the route
     * fails or when its data is not a Long, since the failed cast is swallowed.
     */
    private fun getFileSizeByUrl(url: String, callBack: (Long) -> Unit) {
        LogicRouter.asynExecute("文件-下载-获取下载文件的总长度",
                mapOf("url" to url)) getFileSizeByUrl@{
            if (it.isSuccess()) {
                var fileSizeByteLong = 0L
                try {
                    fileSizeByteLong = it.data as Long
                } catch (e: Exception) {
                }
                callBack(fileSizeByteLong)
            } else {
                callBack(0L)
            }
        }
    }

    /**
     * Converts milliseconds to "HH:MM:SS". For example, 3725500 ms becomes 3725 s, which is 1 h, 2
     * min and 5 s, giving "01:02:05". Hours are not wrapped at 24, so 90000 s gives "25:00:00".
     * Locale.US keeps the digits ASCII.
     */
    private fun getStringTime(cout: Long): String {
        val duration = cout / 1000
        val hour = duration / 3600
        val minute = duration / 60 % 60
        val second = duration % 60
        return Formatter(
                StringBuilder(),
                Locale.US
        ).format("%02d:%02d:%02d", hour, minute, second).toString()
    }

    /**
     * The listener is registered before bindService, so it is already in place when binding
     * starts.
     */
    fun openService(context: Context) {
        dlnaService = DLNAService()
        dlnaService?.registerOnDeviceListener(dlnaPlayListener)
        dlnaService?.bindService(context)
    }

    /**
     * Disconnects the current device first, then releases and unbinds the service.
     */
    fun stopService(context: Context) {
        dlnaService?.disconnectDevice()
        dlnaService?.release()
        dlnaService?.unbindService(context)
    }

    fun disconnectDevice() {
        dlnaService?.disconnectDevice()
    }

    fun registerOnDlnaListener(listener: DLNAPlayListener) {
        dlnaListener.add(listener)
    }

    fun unRegisterOnDlnaListener(listener: DLNAPlayListener) {
        dlnaListener.remove(listener)
    }

    fun searchDevice() {
        dlnaService?.searchDevice()
    }

    fun stopSearch() {
        dlnaService?.stopSearch()
    }

    /**
     * Runs on the IO dispatcher because the duration lookup blocks on the network. A failed lookup
     * gives a duration of "00:00:00". setAVTransportURI is called only from inside the size
     * callback, once the size is known.
     */
    fun play(device: RemoteDevice, url: String, title: String) {
        GlobalScope.launch(context = Dispatchers.IO) {
            val videoDuration = getRemoteVideoDuration(url)
            val videoDurationStr = getStringTime(videoDuration)
            getFileSizeByUrl(url) getFileSizeByUrl@{ size ->
                dlnaService?.setAVTransportURI(device as Device<RemoteDeviceIdentity, RemoteDevice, RemoteService>,
                        url, createCurrentURIMetaData(url,
                        title,
                        videoDurationStr, size), true)
            }
        }
    }

    /**
     * This overload takes no URL and only sends a play command, for media already set by the
     * three-argument play.
     */
    fun play(device: RemoteDevice) {
        dlnaService?.play(device)
    }

    fun pause(device: RemoteDevice) {
        dlnaService?.pause(device)
    }

    fun seekTo(device: RemoteDevice, progress: Long) {
        dlnaService?.seekTo(device, progress)
    }

    fun setVolume(device: RemoteDevice, volume: Long) {
        dlnaService?.setVolume(device, volume)
    }

    /**
     * Empty until the first onMediaSetSuccess has been handled on the main thread. The field is
     * volatile, so callers on any thread see the latest value.
     */
    fun currentPlayUrl() = currentPlayMediaUrl

    /**
     * Null while openService has not been called.
     */
    fun currentConnectDevice() = dlnaService?.currentConnectDevice()
}
