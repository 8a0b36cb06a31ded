package com.dratavan.xchat_android_core.family.event;

import lombok.Data;

@Data
public class FamilyMineEvent {

    private String familyId;
}
