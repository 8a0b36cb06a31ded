/*
 * Empty event type whose class alone carries meaning; it holds no fields.
 */
package com.dratavan.xchat_android_core.im.chatterbox;

public class HideInputEvent {

}
