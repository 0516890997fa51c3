package com.elrevex.accountinfomodule.view.yibao.create

import androidx.lifecycle.Observer
import com.hjq.toast.Toaster

/**
 * Shows each emitted error message, including null, as a toast.
 */
internal object ErrorToastHandler : Observer<String?> {
    override fun onChanged(value: String?) {
        Toaster.show(value)
    }
}
