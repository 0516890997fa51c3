// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2, imsdk-plus), whose native core cannot load on the JVM:
// SDK settings: the log level and the listener that gets the log lines.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;
    private V2TIMLogListener logListener;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogListener(V2TIMLogListener logListener) {
        this.logListener = logListener;
    }

    V2TIMLogListener getLogListener() {
        return logListener;
    }
}
