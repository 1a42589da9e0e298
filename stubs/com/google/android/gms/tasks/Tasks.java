// Stand-in for the task library's Tasks helpers.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    /**
     * Unlike the library, this await never rejects a call made on the main thread.
     */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        task.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static <T> Task<T> forResult(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }
}
