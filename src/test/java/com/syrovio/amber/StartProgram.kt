package com.syrovio.amber

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the program under Robolectric from the manifest's launcher and prints the screen.
 *   mvn -B -q test -Dtest=StartProgram [-Ddata=FILE.json] [-Dlogin=USER_ID] [-Dscreen=/Group/Page?extra=value or a class name] [-Dwait=SECONDS] [-Dshot=FILE.png]
 * -Dlogin starts as a user whose log-in an earlier run saved (the privacy notice accepted too).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val driver = AppDriver(System.getProperty("data")?.takeIf { it.isNotEmpty() }?.let { File(it) })
        println("backend stand-in at ${driver.backend.baseUrl()}")
        System.getProperty("login")?.takeIf { it.isNotEmpty() }?.let { driver.logIn(id = it) }
        driver.launch()
        val wait = Duration.ofSeconds(System.getProperty("wait")?.toLongOrNull() ?: 3)
        driver.run(wait)
        System.getProperty("screen")?.takeIf { it.isNotEmpty() }?.let { screen ->
            if (screen.startsWith("/")) {
                // the route's query gives the page its extras, as its callers put them: /Group/Page?albumId=A1
                val card = ARouter.getInstance().build(screen.substringBefore('?'))
                Uri.parse(screen).run { queryParameterNames.forEach { card.withString(it, getQueryParameter(it)) } }
                card.navigation(driver.activity)
            }
            else driver.activity!!.startActivity(Intent(driver.app, Class.forName(screen)))
            driver.run(wait)
        }
        val shot = File(System.getProperty("shot")?.takeIf { it.isNotEmpty() } ?: "target/screen.png")
        driver.screenshot(shot)
        println("screen: ${driver.activity?.javaClass?.name}")
        driver.texts().forEach { println("  text: $it") }
        println("screenshot: ${shot.absolutePath}")
        driver.stop()
    }
}
