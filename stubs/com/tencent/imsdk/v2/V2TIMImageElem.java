// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// the picture of an image message. The stand-in keeps the sender's local file as the original image.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;

    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        List<V2TIMImage> list = new ArrayList<>();
        list.add(new V2TIMImage(path));
        return list;
    }

    public static class V2TIMImage {
        private final String path;

        V2TIMImage(String path) {
            this.path = path;
        }

        public int getType() {
            return V2TIM_IMAGE_TYPE_ORIGIN;
        }

        public String getUrl() {
            return path == null ? "" : new File(path).toURI().toString();
        }

        public int getSize() {
            return path == null ? 0 : (int) new File(path).length();
        }
    }
}
