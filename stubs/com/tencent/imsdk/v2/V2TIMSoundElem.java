// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// the voice file of a sound message. The stand-in keeps the sender's local file; its URL is that file's URI.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public int getDataSize() {
        return path == null ? 0 : (int) new File(path).length();
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile()) {
            callback.onSuccess(file.toURI().toString());
        } else {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "sound file not found: " + path);
        }
    }
}
