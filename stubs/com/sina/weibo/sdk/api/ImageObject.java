// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): one picture of a Weibo post.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap imageData;

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }
}
