// Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): fluent, self-typed request builder that runs
// on OkGo's okhttp3 client. An HTTP status >= 400, an IO failure or a failed conversion reaches
// onError with the exception set; a call cancelled through OkGo.cancelTag gets no callback.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    /**
     * Starts with no parameters and no headers at all; OkGo's Request constructor also copies in
     * the common params and headers set on OkGo.getInstance(), which this stub ignores.
     */
    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, File file, boolean... isReplace) {
        params.put(key, file, isReplace);
        return self();
    }

    /** Builds the okhttp request (url, method, body) from the collected parameters. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Unlike OkGo, no onStart or progress callback is ever made; the callback only sees onSuccess
     * or onError, then onFinish.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(callback, e, null);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(callback, e, null);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Every status from 400 up fails here, while OkGo sends only 404 and 5xx to
                    // onError and converts other 4xx responses as a success.
                    if (raw.code() >= 400) {
                        deliverError(callback, new IOException("HTTP " + raw.code() + " " + raw.message()
                                + " for " + raw.request().url()), raw);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliver(callback, Response.success(body, raw), true);
                } catch (Throwable t) {
                    if (!call.isCanceled()) {
                        deliverError(callback, t, raw);
                    }
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliverError(Callback<T> callback, Throwable e, okhttp3.Response raw) {
        deliver(callback, Response.<T>error(e, raw), false);
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response, final boolean success) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
