// Stand-in for uCrop (com.yalantis.ucrop, not served here): the crop options that the program builds, kept as a Bundle
// under uCrop's own option names so that a crop screen can read them.
package com.yalantis.ucrop

import android.os.Bundle

class UCrop {
    class Options {
        val optionBundle = Bundle()

        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean("HideBottomControls", hide)
        fun setShowCropFrame(show: Boolean) = optionBundle.putBoolean("ShowCropFrame", show)
        fun setShowCropGrid(show: Boolean) = optionBundle.putBoolean("ShowCropGrid", show)
        fun setCircleDimmedLayer(circle: Boolean) = optionBundle.putBoolean("CircleDimmedLayer", circle)
        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat("AspectRatioX", x)
            optionBundle.putFloat("AspectRatioY", y)
        }
        fun setCropOutputPathDir(dir: String) = optionBundle.putString("CropOutputPathDir", dir)
        fun setMaxScaleMultiplier(multiplier: Float) = optionBundle.putFloat("MaxScaleMultiplier", multiplier)
        fun isDarkStatusBarBlack(dark: Boolean) = optionBundle.putBoolean("DarkStatusBarBlack", dark)
        fun setStatusBarColor(color: Int) = optionBundle.putInt("StatusBarColor", color)
        fun setToolbarColor(color: Int) = optionBundle.putInt("ToolbarColor", color)
        fun setToolbarWidgetColor(color: Int) = optionBundle.putInt("ToolbarWidgetColor", color)
    }
}
