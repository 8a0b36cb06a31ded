// Stand-in for the NetEase IM UI kit: posted on the EventBus when "@" is typed in a team session's
// input, so the host can open the member picker.
package com.netease.nim.uikit.business.ait.event;

public class AitContactActionEvent {
    private final String content;

    public AitContactActionEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
