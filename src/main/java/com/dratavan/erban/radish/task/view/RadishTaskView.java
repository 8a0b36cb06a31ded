/*
 * Callback contract a screen implements to receive task information for display.
 */
package com.dratavan.erban.radish.task.view;

import com.dratavan.xchat_android_core.radish.task.bean.TaskInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface RadishTaskView extends Presenter {
    void showTaskInfo(TaskInfo taskInfo);
}
