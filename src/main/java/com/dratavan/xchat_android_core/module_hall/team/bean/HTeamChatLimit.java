/*
 * Chat limits from the server, each kept as a string: public, private and member maxima.
 */
package com.dratavan.xchat_android_core.module_hall.team.bean;

import lombok.Data;

@Data
public class HTeamChatLimit {

    private String publicMax;
    private String privateMax;
    private String memberMax;
}
