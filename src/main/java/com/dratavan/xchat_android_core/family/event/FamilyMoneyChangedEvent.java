package com.dratavan.xchat_android_core.family.event;

/**
 * Posted when the patriarch has moved the family's currency to a member (转让), so that a
 * currency page open under the member list loads the new balance.
 */
public class FamilyMoneyChangedEvent {
}
