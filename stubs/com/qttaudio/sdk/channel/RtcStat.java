// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// network statistics of a user.
package com.qttaudio.sdk.channel;

public class RtcStat {
    public int mRttAverage;
    public int mJitter;
    public int mUpLossRate;
}
