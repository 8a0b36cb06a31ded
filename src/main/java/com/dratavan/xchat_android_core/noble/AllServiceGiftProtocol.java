package com.dratavan.xchat_android_core.noble;

import lombok.Data;

/**
 * The all-server gift notice: who sent which gift to whom, in which room, and for how long the
 * notice stays on screen.
 */
@Data
public class AllServiceGiftProtocol {

    private DataBean data;

    @Data
    public static class DataBean {
        private long roomUid;
        private long roomErbanNo;
        private String sendUserNick;
        private String recvUserNick;
        private String giftName;
        private int giftNum;
        private int notifyStaySecond;
        private boolean sendMsg;
        private String msg;
    }
}
