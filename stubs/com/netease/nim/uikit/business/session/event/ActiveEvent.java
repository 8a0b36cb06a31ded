// Stand-in for the NetEase IM UI kit: posted on the EventBus when the user sends a message from a
// session's input panel.
package com.netease.nim.uikit.business.session.event;

public class ActiveEvent {
}
