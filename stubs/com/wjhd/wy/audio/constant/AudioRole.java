// Stand-in for the WJ media engine SDK (a device/network voice engine that cannot run here):
// the roles of a user in a channel.
package com.wjhd.wy.audio.constant;

public enum AudioRole {
    NO_ROLE,
    CLIENT_ROLE_BROADCASTER,
    CLIENT_ROLE_AUDIENCE
}
