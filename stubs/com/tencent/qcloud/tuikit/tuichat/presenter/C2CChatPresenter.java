// Stand-in for Tencent TUIKit TUIChat's C2CChatPresenter (no registry serves TUIKit): the one-to-one chat presenter,
// which the app only creates; the chat itself runs on the IM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tuikit.tuichat.presenter;

public class C2CChatPresenter {
}
