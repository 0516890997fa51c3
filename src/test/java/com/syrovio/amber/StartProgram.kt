package com.syrovio.amber

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the program under Robolectric from the manifest's launcher and prints the screen.
 *   mvn -B -q test -Dtest=StartProgram [-Dqualifiers=zh-rCN] [-Ddata=FILE.json] [-Dlogin=USER_ID] [-Dscreen=/Group/Page?extra=value or a class name] [-Dwait=SECONDS] [-Dshot=FILE.png]
 * -Dlogin starts as a user whose log-in an earlier run saved (the privacy notice accepted too).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // a phone's screen, in the language that -Dqualifiers gives (e.g. zh-rCN)
        RuntimeEnvironment.setQualifiers("w400dp-h800dp")
        System.getProperty("qualifiers")?.takeIf { it.isNotEmpty() }?.let { RuntimeEnvironment.setQualifiers("+$it") }
        val driver = AppDriver(System.getProperty("data")?.takeIf { it.isNotEmpty() }?.let { File(it) })
        println("backend stand-in at ${driver.backend.baseUrl()}")
        System.getProperty("login")?.takeIf { it.isNotEmpty() }?.let { driver.logIn(id = it) }
        driver.launch()
        val wait = Duration.ofSeconds(System.getProperty("wait")?.toLongOrNull() ?: 3)
        settle(driver, wait)
        System.getProperty("screen")?.takeIf { it.isNotEmpty() }?.let { screen ->
            // the page opens over the one that the splash leads to: on a busy machine the splash may take longer than the wait
            val launcher = driver.activity
            val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
            while (driver.activity === launcher && System.nanoTime() < end) settle(driver, Duration.ofMillis(500))
            // the query gives the page its extras, as its callers put them: /Group/Page?albumId=A1
            val extras = Uri.parse(screen).run { queryParameterNames.associateWith { getQueryParameter(it) } }
            val page = screen.substringBefore('?')
            if (page.startsWith("/")) {
                val card = ARouter.getInstance().build(page)
                extras.forEach { (key, value) -> card.withString(key, value) }
                card.navigation(driver.activity)
            } else {
                val intent = Intent(driver.app, Class.forName(page))
                extras.forEach { (key, value) -> intent.putExtra(key, value) }
                driver.activity!!.startActivity(intent)
            }
            settle(driver, wait)
        }
        val shot = File(System.getProperty("shot")?.takeIf { it.isNotEmpty() } ?: "target/screen.png")
        driver.screenshot(shot)
        println("screen: ${driver.activity?.javaClass?.name}")
        driver.texts().forEach { println("  text: $it") }
        println("screenshot: ${shot.absolutePath}")
        driver.stop()
    }

    /** Lets [wait] pass, on the clock and on the main looper, so that the backend's answers arrive and are handled. */
    private fun settle(driver: AppDriver, wait: Duration) {
        val end = System.nanoTime() + wait.toNanos()
        while (System.nanoTime() < end) {
            driver.run(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
