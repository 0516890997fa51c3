/*
 * Callback interface that reports a select-all toggle as one boolean.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces

interface SelectedAllClickListener {
    fun onSelectedAllClickListener(isSelect:Boolean)
}
