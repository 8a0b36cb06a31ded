/*
 * Posting it makes MentoringRelationshipModel restart the five-minute room-mission countdown.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.event;

public class MentoringStartCountingEvent {

}
