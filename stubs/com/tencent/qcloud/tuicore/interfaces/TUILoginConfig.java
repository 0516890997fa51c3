// Stand-in for Tencent TUIKit TUICore (com.tencent.qcloud.tuicore, not served by any registry here): login options
// for TUILogin.login; the app only passes the defaults, so it holds nothing.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
}
