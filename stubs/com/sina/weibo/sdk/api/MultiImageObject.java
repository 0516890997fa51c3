// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the served AAR loads a native library that cannot load on the JVM,
// and a sign-in service is not rebuilt): the pictures of a Weibo post, as content URIs.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;
}
