package com.dratavan.erban.teamcore.event;

/**
 * A team's members changed (one was removed, muted or made a manager); member lists reload.
 */
public class TeamMemberChangedEvent {
}
