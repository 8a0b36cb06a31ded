/*
 * Lombok bean with a familyId and a type; chained accessors make each setter return this, so new
 * FamilyMineEvent().setFamilyId(id).setType(t) builds one.
 */
package com.dratavan.xchat_android_core.family.event;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FamilyMineEvent {

    private String familyId;
    private int type;
}
