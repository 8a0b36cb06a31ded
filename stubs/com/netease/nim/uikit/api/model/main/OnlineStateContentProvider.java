// Stand-in for the NetEase IM UI kit: the text that shows a user's online state (none is kept here,
// so it is empty).
package com.netease.nim.uikit.api.model.main;

public class OnlineStateContentProvider {
    public String getSimpleDisplay(String account) {
        return "";
    }

    public String getDetailDisplay(String account) {
        return "";
    }
}
