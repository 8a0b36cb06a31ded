/*
 * An empty class; HallMenuByUidResult uses it as its list element type.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

public class OptionInfo {

}
