// Stand-in for the Agora RTC 3.x voice engine (a device/network service that cannot run here):
// the constants the app passes to it.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_SCENARIO_GAME_STREAMING = 3;

    public static final int LOG_FILTER_OFF = 0;
    public static final int LOG_FILTER_DEBUG = 0x080f;
    public static final int LOG_FILTER_INFO = 0x000f;
    public static final int LOG_FILTER_WARNING = 0x000e;
    public static final int LOG_FILTER_ERROR = 0x000c;
    public static final int LOG_FILTER_CRITICAL = 0x0008;

    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY = 710;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED = 711;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED = 713;
}
