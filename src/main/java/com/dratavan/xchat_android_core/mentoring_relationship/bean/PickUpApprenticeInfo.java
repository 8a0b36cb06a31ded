/*
 * Has no fields; the model passes its constructor to RxHelper.handleCommon.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.bean;

public class PickUpApprenticeInfo {

}
