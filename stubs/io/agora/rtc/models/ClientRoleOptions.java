// Stand-in for the Agora RTC 3.x voice engine (a device/network service that cannot run here):
// options of a role change; the audience latency level the app sets.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
