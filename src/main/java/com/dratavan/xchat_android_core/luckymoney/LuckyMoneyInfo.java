package com.dratavan.xchat_android_core.luckymoney;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * A lucky money (red packet) sent in a chat: who sent it, who received it, and whether the user
 * has claimed it (claimStatus 1).
 */
@Data
public class LuckyMoneyInfo implements Serializable {

    private String id;
    private long senderUid;
    private String nick;
    private String receiveUid;
    private String receiveNick;
    private double money;
    private int count;
    private String type;
    private int claimStatus;

    /**
     * The fields as a map, for keeping in an IM message's local extension.
     */
    public static Map<String, Object> convertToMap(LuckyMoneyInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", info.getId());
        map.put("senderUid", info.getSenderUid());
        map.put("nick", info.getNick());
        map.put("receiveUid", info.getReceiveUid());
        map.put("receiveNick", info.getReceiveNick());
        map.put("money", info.getMoney());
        map.put("count", info.getCount());
        map.put("type", info.getType());
        map.put("claimStatus", info.getClaimStatus());
        return map;
    }
}
