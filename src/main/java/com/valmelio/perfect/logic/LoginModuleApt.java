/*
 * Builds and returns, from one static method, a new table mapping fixed text labels to the login
 * and upgrade logic classes, each a subtype of AbstractLogic.
 */
package com.valmelio.perfect.logic;

import com.syrovio.amber.loginmodule.logic.DownloadNewVersionLogic;
import com.syrovio.amber.loginmodule.logic.GetDownloadFileLengthLogic;
import com.syrovio.amber.loginmodule.logic.GetEmailVerifyCodeLogic;
import com.syrovio.amber.loginmodule.logic.GetPhoneNumberLogic;
import com.syrovio.amber.loginmodule.logic.LoginForEmailLogic;
import com.syrovio.amber.loginmodule.logic.LoginLogic;
import com.syrovio.amber.loginmodule.logic.OneClickLoginLogic;
import com.syrovio.amber.loginmodule.logic.SendVerifyCodeLogic;
import com.syrovio.amber.loginmodule.logic.UpgradeLogic;
import com.valmelio.logicroutermodule.AbstractLogic;

import java.util.HashMap;
import java.util.Map;

public class LoginModuleApt {

  public static Map<String, Class<? extends AbstractLogic>> map() {
    // Capacity 9 matches the nine entries. It is only a hint, and the map still accepts more.
    Map<String, Class<? extends AbstractLogic>> map = new HashMap<>(9);

    map.put("下载-文件下载", DownloadNewVersionLogic.class);
    map.put("文件-下载-获取下载文件的总长度",
        GetDownloadFileLengthLogic.class);
    map.put("邮箱登录-获取邮箱验证码", GetEmailVerifyCodeLogic.class);
    map.put("登录操作-获取手机号", GetPhoneNumberLogic.class);
    map.put("邮箱登录操作", LoginForEmailLogic.class);
    // The separator in this key is the full-width 、, so lookups must use that exact character.
    map.put("手机号、验证码登陆", LoginLogic.class);
    map.put("登录操作-一键登录", OneClickLoginLogic.class);
    map.put("登录-获取验证码", SendVerifyCodeLogic.class);
    map.put("版本升级", UpgradeLogic.class);
    return map;
  }

}
