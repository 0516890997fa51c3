/*
 * Turns a payment result that comes back as a deep-link URI into EventBus events. It reads the
 * errCode query parameter from the launching intent. For the codes "0000", "1000" and "2003" it
 * posts a JSInterfaceEvent "rm_tag" at once. Then, 200 ms later on the main looper, it posts
 * "pay_ok" carrying "ok", "cancel" or "fail". The activity shows no layout of its own.
 */
package com.syrovio.amber.art_amber_app

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.valmelio.businessmudule.entity.JSInterfaceEvent

import org.greenrobot.eventbus.EventBus

class AlipayMiniProgramCallbackActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMsg()
    }

    private fun showMsg() {
        if (intent != null) {
            try {
                // A missing URI or missing parameter gives null, which falls to the else branch
                // and posts nothing; errCode=1000 posts rm_tag and then pay_ok with "cancel".
                val errCode = intent.data?.getQueryParameter("errCode")
                when (errCode) {
                    "0000" -> {
                        EventBus.getDefault().post(JSInterfaceEvent("rm_tag"))
                        Handler(Looper.getMainLooper()).postDelayed({
                            EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "ok"))
                        }, 200)

                    }
                    "1000" -> {
                        EventBus.getDefault().post(JSInterfaceEvent("rm_tag"))
                        Handler(Looper.getMainLooper()).postDelayed({
                            EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "cancel"))
                        }, 200)
                    }
                    "2003" -> {
                        EventBus.getDefault().post(JSInterfaceEvent("rm_tag"))
                        Handler(Looper.getMainLooper()).postDelayed({
                            EventBus.getDefault().post(JSInterfaceEvent("pay_ok", "fail"))
                        }, 200)

                    }
                    else -> {}
                }
                // Runs for every code, known or not, so the activity closes right after handling
                // unless an exception is thrown before this line.
                finish()
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

}
