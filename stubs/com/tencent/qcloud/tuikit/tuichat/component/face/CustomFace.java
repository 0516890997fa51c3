// Stand-in for Tencent TUIKit's CustomFace (TUIChat face component, which no registry serves): a large face of a
// custom face group, by name.
package com.tencent.qcloud.tuikit.tuichat.component.face;

public class CustomFace {
    private String faceName;

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}
