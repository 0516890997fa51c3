package oauth.thread

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread, after [delayMillis] ms.
 */
object ThreadHelper {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(delayMillis: Long, task: Runnable) {
        main.postDelayed(task, delayMillis)
    }
}
