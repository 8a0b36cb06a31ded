// Stand-in for the NetEase IM UI kit: the input that @-mentions are written into.
package com.netease.nim.uikit.business.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

}
