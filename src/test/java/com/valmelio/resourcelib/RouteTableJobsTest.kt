package com.valmelio.resourcelib

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.syrovio.amber.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Routes: a path that the built code opens resolves where its page, or the program's page of that name, is built. */
@RunWith(RobolectricTestRunner::class)
class RouteTableJobsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun everyPathTheBuiltCodeOpensResolvesWhereItsPageIsBuilt() {
        val root = File("src/main/java")
        val built = File("build/sources.txt").readLines().map { it.trim() }.filter { it.isNotEmpty() }.flatMap { entry ->
            File(root, entry).walkTopDown().filter { it.isFile && (it.extension == "kt" || it.extension == "java") }.toList()
        }
        val constants = Regex("""const val (\w+)\s*=\s*"(/[^"]+)"""")
            .findAll(File(root, "com/valmelio/resourcelib/ARouterPath.kt").readText()).associate { it.groupValues[1] to it.groupValues[2] }
        val paths = sortedSetOf<String>()
        built.filter { it.name != "ARouterPath.kt" && it.name != "RouteTable.kt" }.forEach { file ->
            val text = file.readText()
            // a route named by its literal ("page" to "/…" names a page for the visit statistics, not a route)
            Regex("""(?<!"page" to )"(/[A-Za-z]+/[A-Z]\w+)"""").findAll(text).forEach { paths += it.groupValues[1] }
            Regex("""ARouterPath\.(\w+)""").findAll(text).forEach { match -> constants[match.groupValues[1]]?.let { paths += it } }
        }
        val pages = built.map { it.nameWithoutExtension }.toSet()
        val unresolved = paths.filter { it.substringAfterLast('/') in pages }
            .filter { runCatching { LogisticsCenter.completion(ARouter.getInstance().build(it)) }.isFailure }
        assertEquals(emptyList<String>(), unresolved)
    }
}
