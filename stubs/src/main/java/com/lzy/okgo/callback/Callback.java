// Stand-in for OkGo 3 (com.lzy.okgo.callback.Callback): what a request reports to. convertResponse runs
// on the network thread; the other methods on the main looper (onSuccess or onError, then onFinish).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);
}
