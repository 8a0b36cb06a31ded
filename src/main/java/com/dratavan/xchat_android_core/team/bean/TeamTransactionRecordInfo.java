/*
 * One money record of a team; @Data supplies the accessors.
 */
package com.dratavan.xchat_android_core.team.bean;

import lombok.Data;

@Data
public class TeamTransactionRecordInfo {

    private long uid;
    private String avatar;
    private String nick;
    private String source;
    private long amount;
    private long time;
}
