/*
 * Builds uCrop options for the picker's crop screens and creates the app-specific external
 * directories that crop and compression output go into. Bar colours come from the global selector
 * style when it exists and has a non-zero status bar colour. Otherwise a fixed dark colour is used
 * with white toolbar widgets. The Context extension versions forward to the plain functions.
 */
package com.valmelio.resourcelib.utils.album

import android.content.Context
import androidx.core.content.ContextCompat
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.StyleUtils
import com.valmelio.resourcelib.R
import com.yalantis.ucrop.UCrop
import java.io.File

fun buildOptions(context: Context,x: Float = 1F, y: Float = 1F, circle: Boolean = true): UCrop.Options {
    val options = UCrop.Options()
    val w = x
    val h = y

    // Circle mode needs a square ratio. For example, x = 16F and y = 9F give a rectangular frame
    // with a grid, even though circle defaults to true.
    val circle = w == h && circle

    options.setHideBottomControls(true)
    options.setShowCropFrame(true)
    options.setShowCropGrid(!circle)
    options.setCircleDimmedLayer(circle)
    options.withAspectRatio(w,h)
    options.setCropOutputPathDir(getSandboxPath(context))
    options.setMaxScaleMultiplier(100F)

    if (SelectorProviders.getInstance().selectorConfig.selectorStyle!=null&&
        SelectorProviders.getInstance().selectorConfig.selectorStyle.selectMainStyle.statusBarColor!=0){
        val mainStyle = SelectorProviders.getInstance().selectorConfig.selectorStyle.selectMainStyle
        val isDarkStatus = mainStyle.isDarkStatusBarBlack
        val statusBarColor = mainStyle.statusBarColor
        options.isDarkStatusBarBlack(isDarkStatus)
        // The status bar colour is validated on its own. If it fails, color_393A3E is used for
        // both the status bar and the toolbar, and the title colour is checked separately below.
        if (StyleUtils.checkStyleValidity(statusBarColor)){
            options.setStatusBarColor(statusBarColor)
            options.setToolbarColor(statusBarColor)
        }else{
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_393A3E))
            options.setToolbarColor(ContextCompat.getColor(context,R.color.color_393A3E))
        }

        val titleBarStyle = SelectorProviders.getInstance().selectorConfig.selectorStyle.titleBarStyle
        if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)){
            options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
        }else{
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white))
        }

    }else{
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.color_393A3E))
        options.setToolbarColor(ContextCompat.getColor(context,R.color.color_393A3E))
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white))
    }

    return options
}

fun getSandboxPath(context: Context) :String{
    val externalFilesDir =  context.getExternalFilesDir("")
    // The !! throws when getExternalFilesDir returns null. Otherwise an amber folder is created if
    // missing, and its path is returned with a trailing separator so file names can be appended
    // directly.
    val customFile = File(externalFilesDir!!.absolutePath, "amber")
    if (!customFile.exists()){
        customFile.mkdirs()
    }
    return customFile.absolutePath + File.separator
}

fun zipImgPathDir(context: Context, childDir : String = "/Pictures/zip/"): String {
    // childDir is joined as plain text, so it must begin with a separator. The default gives the
    // external files path followed by /Pictures/zip/.
    val path = context.getExternalFilesDir(null)?.absolutePath + childDir
    File(path).mkdirs()
    return path
}

/**
 * JvmName is needed because the extension's receiver compiles to the same Context parameter as the
 * top-level function, which would otherwise clash on the JVM.
 */
@JvmName("buildOptionsOf")
fun Context.buildOptions(x: Float = 1F, y: Float = 1F, circle: Boolean = true): UCrop.Options = buildOptions(this, x, y, circle)

@JvmName("sandboxPathOf")
fun Context.getSandboxPath(): String = getSandboxPath(this)
