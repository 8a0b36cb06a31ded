/*
 * Declares the callbacks for share results of H5 pages, families, family teams and rooms, each
 * with success, fail and cancel forms. Every callback has a matching String constant that holds
 * its method name, so the callback can be referred to by name. Only onShareH5 takes an argument, a
 * request id.
 */
package com.dratavan.xchat_android_core.share;

public interface IShareCoreClient {
    String METHOD_ON_SHARE_ROOM_CANCEL = "onShareRoomCancel";
    String METHOD_ON_SHARE_ROOM_FAIL = "onShareRoomFail";
    String METHOD_ON_SHARE_ROOM = "onShareRoom";
    String METHOD_ON_SHARE_FAMILY_TEAM_CANCEL = "onShareFamilyTeamCancel";
    String METHOD_ON_SHARE_FAMILY_TEAM_FAIL = "onShareFamilyTeamFail";
    String METHOD_ON_SHARE_FAMILY_TEAM = "onShareFamilyTeam";
    String METHOD_ON_SHARE_FAMILY_CANCEL = "onShareFamilyCancel";
    String METHOD_ON_SHARE_FAMILY_FAIL = "onShareFamilyFail";
    String METHOD_ON_SHARE_FAMILY = "onShareFamily";
    String METHOD_ON_HSARE_H5_CANCEL = "onShareH5Cancel";
    String METHOD_ON_HSARE_H5_FAIL = "onShareH5Fail";
    String METHOD_ON_SHARE_H5 = "onShareH5";

    void onShareH5(final String requestId);

    void onShareH5Cancel();

    void onShareH5Fail();

    void onShareFamily();

    void onShareFamilyFail();

    void onShareFamilyCancel();

    void onShareFamilyTeam();

    void onShareFamilyTeamFail();

    void onShareFamilyTeamCancel();

    void onShareRoom();

    void onShareRoomFail();

    void onShareRoomCancel();
}
