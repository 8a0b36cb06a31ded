/*
 * Eagerly created singleton that holds one cached thread pool for background work; getInstance and
 * get return the same object, so every caller shares the pool.
 */
package com.dratavan.xchat_android_library.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用级的共享资源：后台任务线程池
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
