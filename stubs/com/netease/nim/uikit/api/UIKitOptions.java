// Stand-in for the NetEase IM UI kit: the kit's switches.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public boolean aitEnable = true;
    public boolean aitTeamMember = true;
    public boolean aitIMRobot = false;
    public boolean aitChatRoomRobot = true;
    public boolean shouldHandleReceipt = true;
    public boolean enableOnlineState = false;
}
