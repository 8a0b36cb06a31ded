/*
 * Pairs a task Future with its UploadController. cancel sets a volatile flag, which other threads
 * see, and asks the controller's task to cancel; with a null controller, only the flag changes.
 * The Future is kept but cancel does not touch it.
 */
package com.alibaba.security.realidentity.flow;

import java.util.concurrent.Future;

public final class TaskHandle<T extends UploadResponse> {

    private Future<T> future;
    private UploadController controller;
    private volatile boolean cancelled;

    public static TaskHandle create(Future future, UploadController controller) {
        TaskHandle taskHandle = new TaskHandle();
        taskHandle.future = future;
        taskHandle.controller = controller;
        return taskHandle;
    }

    public final void cancel() {
        cancelled = true;
        if (controller != null) {
            controller.task.cancel();
        }
    }
}
