package com.weldanor.libasynctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the maker's library (com.weldanor.libasynctask): a task that prepares the UI on
 * the UI thread, runs call() on a background thread and hands its result to setDataAfterLoading
 * on the UI thread. Tasks run one after another, in the order they were started; a task whose
 * call() fails is logged and hands nothing on.
 */
public abstract class BaseTask<T> implements Callable<T> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public void setUiBeforeLoading() {
    }

    public abstract void setDataAfterLoading(T result);

    public void startAsync() {
        setUiBeforeLoading();
        Handler uiThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = call();
                uiThread.post(() -> setDataAfterLoading(result));
            } catch (Exception e) {
                Log.e("BaseTask", "loading failed", e);
            }
        });
    }
}
