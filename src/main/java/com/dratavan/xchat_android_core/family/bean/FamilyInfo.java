/*
 * Lombok data bean for a family: id, icon, name, member count, money and game switches, position,
 * background, enter status, verify type, money amount and name, a FamilyMemberInfo leader, and
 * nested FamilyGameInfo, FamilyMemberInfo and FamilyGroupInfo lists.
 */
package com.dratavan.xchat_android_core.family.bean;

import java.util.List;
import lombok.Data;

@Data
public class FamilyInfo {

    private String familyId;
    private String familyIcon;
    private String familyName;
    private int memberCount;
    private boolean openMoney;
    private boolean openGame;
    private int position;
    private String background;
    private List<FamilyGameInfo> games;
    private int enterStatus;
    private FamilyMemberInfo leader;
    private double familyMoney;
    private String moneyName;
    private List<FamilyMemberInfo> members;
    private List<FamilyGroupInfo> groups;
    private int verifyType;
}
