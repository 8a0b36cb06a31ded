/*
 * Lombok @Data class with no fields, so any two instances compare equal.
 */
package com.dratavan.xchat_android_core.radish.task.bean;

import lombok.Data;

@Data
public class TaskInfo {
}
