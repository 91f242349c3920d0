/*
 * An Rx Observer base for raw OkHttp bodies. onNext turns the body into the subclass's class with
 * a shared Gson and routes the result to the success or failure hooks, each followed by onFinish.
 * Subclasses supply getClassType and override only the hooks they need; onSubscribe and onComplete
 * do nothing.
 */
package com.zalratec.vmnovel.net.observer;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Receives one BookApi answer: parses the body into {@link #getClassType()} and calls {@link #onSuccess}, or, when
 * the request fails (no server, an HTTP error, a body that is not the type), {@link #onError} and then
 * {@link #onFail} with a message. {@link #onFinish} follows either way. Whether the answer's own {@code code} is
 * a success is the caller's to judge (FunUtils.isSuccess). BookApi delivers on the main thread.
 */
public abstract class HttpObserver<T> implements Observer<ResponseBody> {
    private static final String TAG = "HttpObserver";
    /**
     * One Gson instance serves all observers, since Gson can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    public abstract Class<T> getClassType();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        T t;
        try {
            // string() reads the whole body into memory and closes it; an empty body parses to
            // null.
            t = GSON.fromJson(body.string(), getClassType());
        } catch (IOException | JsonParseException e) {
            // A read or parse failure takes the same path as a failed request, so onFail and
            // onFinish(false, …) run once; the stream's later onComplete does nothing.
            onError(e);
            return;
        }
        if (t == null) {
            onError(new JsonParseException("empty answer"));
            return;
        }
        onSuccess(t);
        onFinish(true, t, null);
    }

    @Override
    public void onError(@Nullable Throwable e) {
        // Example: a timeout without a message reports "request failed", while one with a message
        // reports that message.
        onFail(e == null || e.getMessage() == null ? "request failed" : e.getMessage());
        onFinish(false, null, e);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T t) {
    }

    public void onFail(String msg) {
        Log.w(TAG, "request failed: " + msg);
    }

    public void onFinish(boolean success, T t, Throwable e) {
    }
}
