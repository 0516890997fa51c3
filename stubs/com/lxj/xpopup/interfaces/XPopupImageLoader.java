// Stand-in for XPopup (com.lxj.xpopup), not the real library: loads the images shown by the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {
    /** Shows the image {@code uri} (url, File, Uri, resource id ...) of page {@code position} in {@code imageView}. */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** Returns the image as a local file (downloaded if needed), or null; called off the main thread. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
