// Stand-in for Play services' Task: the result of an operation. Tasks here complete on the caller's
// thread; listeners added before completion run when it completes, those added after run at once.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Completion copies the waiting listeners under the lock and calls them outside it, so each runs
 * once. getResult wraps a failure in a plain RuntimeException, unlike Play services'
 * RuntimeExecutionException. The Activity overload ignores its activity, so listeners are never
 * dropped when it stops.
 */
public final class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<? super TResult>> listeners = new ArrayList<>();

    Task() {
    }

    void setResult(TResult value) {
        result = value;
        finish();
    }

    void setException(Exception e) {
        exception = e;
        finish();
    }

    private void finish() {
        List<OnCompleteListener<? super TResult>> waiting;
        synchronized (this) {
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<? super TResult> l : waiting) call(l);
    }

    @SuppressWarnings("unchecked")
    private void call(OnCompleteListener<? super TResult> listener) {
        ((OnCompleteListener<TResult>) listener).onComplete(this);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        call(listener);
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<? super TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onSuccess(result);
        });
    }
}
