// Stand-in for the Agora RTC 3.x voice engine (a device/network service that cannot run here): a type the
// engine API names, kept only so the app's engine code compiles.
package io.agora.rtc.video;

public class CameraCapturerConfiguration {
}
