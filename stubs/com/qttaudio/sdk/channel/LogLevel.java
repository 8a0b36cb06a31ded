// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// log levels.
package com.qttaudio.sdk.channel;

public enum LogLevel {
    LOG_OFF,
    LOG_DEBUG,
    LOG_MESSAGE,
    LOG_WARNING,
    LOG_ERROR,
    LOG_FATAL
}
