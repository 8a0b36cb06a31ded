/*
 * Base AsyncTask that keeps a Context by weak reference along with a token, config, runnable
 * callback and parameters. When the background work ends, its result is handed to the subclass's
 * onResult on the UI thread.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class ContextTask<T> extends AsyncTask<String, Void, T> {
    protected final WeakReference<Context> contextRef;
    protected final com.alibaba.security.realidentity.IdentityConfig config;
    protected final Runnable callback;
    protected final TaskParams params;
    protected final String bizToken;

    public ContextTask(Context context, String bizToken, com.alibaba.security.realidentity.IdentityConfig config, Runnable callback, TaskParams params) {
        // The weak reference lets the Context be collected if the task outlives it, so subclasses
        // may get null from contextRef.get().
        this.contextRef = new WeakReference<>(context);
        this.bizToken = bizToken;
        this.config = config;
        this.callback = callback;
        this.params = params;
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);
        onResult(result);
    }

    public abstract void onResult(T result);
}
