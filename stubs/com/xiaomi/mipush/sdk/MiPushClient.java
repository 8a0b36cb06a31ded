// Stand-in for the Xiaomi push SDK (a push service): registering gives this install a registration id (made
// once and kept) and sends the register result to the app's PushMessageReceiver, as the service does.
package com.xiaomi.mipush.sdk;



public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

}
