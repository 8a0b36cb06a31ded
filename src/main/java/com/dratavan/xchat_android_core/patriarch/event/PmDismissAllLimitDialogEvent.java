package com.dratavan.xchat_android_core.patriarch.event;

/**
 * <p> 家长模式 取消所有强制限制 </p>
 * 
 */

public class PmDismissAllLimitDialogEvent {
}
