package com.syrovio.amber

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.Gravity
import android.view.WindowManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.businessmudule.entity.LoginInfo
import com.valmelio.businessmudule.entity.Tokens
import com.valmelio.businessmudule.user.saveLoginInfo
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.changeAppVersion
import com.valmelio.resourcelib.utils.changeLanguage
import com.valmelio.resourcelib.utils.getSysPreferredLocale
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.util.DataSource
import stubs.backend.BackendStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the program as its host would: the backend stand-in up, the Application made from the manifest (Robolectric does
 * that), the manifest's launcher activity started, and every activity that the program starts launched in turn.
 */
class AppDriver(data: File? = null) {
    val backend: BackendStandIn = (if (data != null) BackendStandIn.start(0, data.toPath()) else BackendStandIn.start(0, emptyMap<String, Any>())).useAsBackend()
    val app = RuntimeEnvironment.getApplication()
    var activity: Activity? = null
        private set

    /** Every activity intent that the program started, the implicit ones (installer, browser) too. */
    val started = mutableListOf<Intent>()

    init {
        // A view animation advances as the view is drawn, as on a device. Robolectric's own runner steps each one on
        // every frame and moves the clock on for the next: an endless one (the card detail's turning card) keeps idle()
        // running frames forever.
        ShadowView.setUseRealViewAnimations(true)
        // The album picker ignores a tap that comes within 600 ms of its last one, by a clock time kept from an earlier
        // test of the same class; each test's clock starts again, so that last tap is set back to before this start.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(null, SystemClock.elapsedRealtime() - 600)
        // The device's player plays whatever source it is given: a file of this machine or one that a server serves
        // (the backend stand-in's files), as long as its bytes last at a 128 kbit/s stream's rate.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            val bytes = runCatching {
                if (name.startsWith("http")) (URL(name).openConnection() as HttpURLConnection).run { requestMethod = "HEAD"; contentLengthLong }
                else File(name.removePrefix("file://")).takeIf { it.isFile }?.length() ?: -1L
            }.getOrDefault(-1L)
            if (bytes > 0) ShadowMediaPlayer.MediaInfo((bytes * 8 / 128).toInt(), 0) else null
        }
    }

    /**
     * A log-in saved by an earlier run, as a start finds it: the privacy notice accepted, the language and edition that
     * the first start chose from the system's language, user [id] signed in.
     */
    fun logIn(id: String = "10001", nickname: String = "Tester", phone: String = "13900000001"): AppDriver {
        MMKVUtils.mInstance.encode("privacy_protection_show_info", true)
        val chinese = "zh" == getSysPreferredLocale().language
        changeAppVersion(!chinese)
        if (chinese) app.changeLanguage("zh", "CN") else app.changeLanguage("en", "US")
        saveLoginInfo(LoginInfo(id = id, nickname = nickname, phonenumber = phone, needBindPhone = false,
            tokens = Tokens(access_token = "token-$id", create_second = System.currentTimeMillis() / 1000, expires_in = 86400)), true)
        return this
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The activities on screen, the top one last. */
    private val shown = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()

    /** The activities under the top one, paused as the system pauses a page that another covers. */
    private val paused = mutableSetOf<org.robolectric.android.controller.ActivityController<Activity>>()

    /** A page started for a result: the page that started it, and the intent that it started it with. */
    private val resultTo = mutableMapOf<Activity, Pair<Activity, Intent>>()

    fun open(intent: Intent): Activity {
        shown.lastOrNull()?.takeIf { !it.get().isFinishing && paused.add(it) }?.pause()
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shown += controller
        activity = controller.get()
        return activity!!
    }

    /** Lets the main looper run for [time], launching each activity that the program starts meanwhile. As on a phone,
     *  with one clock, the same time passes on the wall clock, so that the backend's answers and the program's background
     *  timers (a coroutine's delay on its own thread) go on meanwhile. */
    fun run(time: Duration = Duration.ofSeconds(1)): Activity? {
        val start = System.nanoTime()
        var ran = 0L
        do {
            val step = minOf(50L, time.toMillis() - ran)
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS)
            ran += step
            val ahead = ran - (System.nanoTime() - start) / 1_000_000
            if (ahead > 0) Thread.sleep(ahead)
        } while (ran < time.toMillis())
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            started += next
            if (next.component != null && runCatching { Class.forName(next.component!!.className) }.isSuccess) {
                // started for a result by the page in front: the result goes back to it when the new page finishes
                val caller = activity?.takeIf { shadowOf(it).peekNextStartedActivityForResult()?.intent?.filterEquals(next) == true }
                caller?.let { shadowOf(it).nextStartedActivityForResult }
                val page = open(next)
                caller?.let { resultTo[page] = it to next }
            }
            ShadowLooper.idleMainLooper()
        }
        // an activity that finished is taken away, as Android does, and the one under it is on top again
        shown.filter { it.get().isFinishing }.forEach {
            if (shown.size > 1) {
                shown -= it
                if (!paused.remove(it)) it.pause()
                it.stop().destroy()
                // the page that started it for a result receives that result before it comes back
                resultTo.remove(it.get())?.let { (caller, intent) ->
                    shadowOf(caller).receiveResult(intent, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                }
            }
        }
        // the page on top again comes back to the foreground
        shown.lastOrNull()?.takeIf { paused.remove(it) }?.resume()
        activity = shown.lastOrNull()?.get() ?: activity
        return activity
    }

    /** Runs until [done] holds, or fails after [timeout] (background logics answer on their own threads). */
    fun until(timeout: Duration = Duration.ofSeconds(10), done: () -> Boolean) {
        val end = System.nanoTime() + timeout.toNanos()
        while (!done()) {
            check(System.nanoTime() < end) { "timed out on ${activity?.javaClass?.name}: ${texts()}; requests ${backend.requests().map { it.path }}; started $started" }
            run(Duration.ofMillis(50))
        }
    }

    fun texts(root: View? = activity?.window?.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    fun <T : View> find(predicate: (View) -> Boolean): T? {
        fun walk(v: View): View? {
            if (v.isShown && predicate(v)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return activity?.window?.decorView?.let { walk(it) } as T?
    }

    /** A finger's tap at the middle of a view, sent through its window, so that whatever lies on top there takes it. */
    fun touch(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        }
        run()
    }

    fun clickText(text: String) {
        val view = find<View> { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on ${activity?.javaClass?.name}: ${texts()}")
        view.performClick()
        run()
    }

    /** The dialogs (windows of their own) over the page, the top one last. */
    fun dialogs(): List<android.app.Dialog> = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Where a window's root view stands on the screen: the page's at 0,0, a dialog's where its gravity puts it. */
    private fun origin(root: View): Point {
        val window = dialogs().firstOrNull { it.window?.decorView === root }?.window ?: return Point(0, 0)
        val screen = activity!!.window.decorView
        val a = window.attributes
        val x = when (a.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> a.x; Gravity.RIGHT -> screen.width - root.width - a.x; else -> (screen.width - root.width) / 2 + a.x
        }
        val y = when (a.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> a.y; Gravity.BOTTOM -> screen.height - root.height - a.y; else -> (screen.height - root.height) / 2 + a.y
        }
        return Point(x, y)
    }

    /** A view's place on the screen, in its window or over the page. */
    fun rectOnScreen(v: View): Rect {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val o = origin(v.rootView)
        return Rect(o.x + at[0], o.y + at[1], o.x + at[0] + v.width, o.y + at[1] + v.height)
    }

    /** Fails unless each view is shown, has a size and lies whole inside the screen. */
    fun assertOnScreen(vararg views: View?) {
        val decor = activity!!.window.decorView
        val screen = Rect(0, 0, decor.width, decor.height)
        views.forEachIndexed { i, v ->
            check(v != null) { "view $i is not there" }
            val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("$v")
            val r = rectOnScreen(v)
            check(v.isShown && !r.isEmpty && screen.contains(r)) { "$name at $r (shown ${v.isShown}), screen $screen" }
        }
    }

    /** The screen as a phone shows it: the page, its popups, and the dialogs over it, each dimming what lies under it. */
    fun screenshot(file: File) {
        val view = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        for (dialog in dialogs()) {
            val window = dialog.window ?: continue
            val a = window.attributes
            if (a.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((a.dimAmount * 255).toInt(), 0, 0, 0))
            val o = origin(window.decorView)
            canvas.save()
            canvas.translate(o.x.toFloat(), o.y.toFloat())
            window.decorView.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Ends the run. Each test is a new process to the program, but the JVM keeps static state: the next Application
     * must initialise ARouter again (with itself as the context), and the log-in cached in memory goes, as in a new
     * process.
     */
    fun stop() {
        // the process ends: its activities go, and with them what they observe
        shown.asReversed().forEach { runCatching { (if (it in paused) it else it.pause()).stop().destroy() } }
        shown.clear()
        paused.clear()
        backend.stop()
        saveLoginInfo(null)
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}

/**
 * Binds a service of the manifest when the program asks for it, as the system does: the first bindService for an intent
 * creates the service and hands its onBind binder (given that intent, extras and all) to the connection; the last
 * unbind of it destroys the service. Robolectric alone hands every connection a null binder. Named in
 * robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class ShadowServiceBinding : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val name = intent.component
        val app = RuntimeEnvironment.getApplication()
        if (boundIn !== app) {
            // A test's services end with it, as they would with the process.
            bound.values.forEach { runCatching { it.first.destroy() } }
            bound.clear()
            boundIn = app
        }
        val key = Intent.FilterComparison(intent)
        if (name != null && key !in bound &&
            app.packageManager.queryIntentServices(intent, 0).isNotEmpty()) {
            val cls = runCatching { Class.forName(name.className).asSubclass(Service::class.java) }.getOrNull()
            if (cls != null) {
                val controller = Robolectric.buildService(cls, intent).create()
                bound[key] = controller to mutableSetOf()
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, controller.get().onBind(intent))
            }
        }
        bound[key]?.second?.add(conn)
        return super.bindService(intent, conn, flags)
    }

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        bound.entries.filter { it.value.second.remove(conn) && it.value.second.isEmpty() }.forEach {
            bound.remove(it.key)
            it.value.first.unbind().destroy()
        }
    }

    companion object {
        private val bound = mutableMapOf<Intent.FilterComparison, Pair<ServiceController<out Service>, MutableSet<ServiceConnection>>>()
        private var boundIn: android.app.Application? = null
    }
}
