package com.dratavan.erban.ui.im.recent;

/**
 * 群的服务端扩展字段（extServer 的 JSON）：type 0 普通群，1 厅，2 迷你世界。
 */
public class TeamExt {
    private int type;

    public int getType() {
        return type;
    }
}
