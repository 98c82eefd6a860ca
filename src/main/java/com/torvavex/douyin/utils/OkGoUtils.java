/*
 * Wraps asynchronous OkGo HTTP calls with shared handling of the server's status envelope. post
 * sends form fields and postByJson sends a JSON body; both parse the reply into BaseModel. Status
 * "101" opens the login screen, "200" or "201" converts the data field into the caller's class,
 * and any other status passes the server message to onReqFailed. Transport errors and exceptions
 * raised while starting a request report a localized communication-failure string. downloadFile
 * stores a GET response as an .mp3 file and forwards progress, the saved path and errors.
 */
package com.torvavex.douyin.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseModel;
import com.torvavex.douyin.base.DownloadFileCallBack;
import com.torvavex.douyin.base.ReqCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class OkGoUtils {

    /**
     * Sends params as form fields; clazz is the type the data field is bound to, and tag is
     * attached to the request so OkGo can cancel it by tag.
     */
    public static <T> void post(String url, Object tag, HashMap<String, String> params, final Class<T> clazz,
                                final ReqCallBack<T> callBack) {
        try {
            PostRequest<String> request = OkGo.<String>post(url).tag(tag);
            request.params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The envelope is parsed with fastjson here, while postByJson uses Gson for
                    // it; status is compared as a string, so "200" matches but a numeric-only form
                    // is not expected.
                    BaseModel model = JSON.parseObject(response.body(), BaseModel.class);
                    // On status "101" neither onReqSuccess nor onReqFailed is called; the caller
                    // only sees the login screen.
                    if (model.getStatus().equals("101")) {
                        UIHelp.showLoginActivity();
                    } else {

                        String dataJson="";
                        if (model.getStatus().equals("200") ||  model.getStatus().equals("201")){
                            // The data object is serialized back to a JSON string and then bound
                            // to clazz, a two-step conversion that lets one BaseModel carry data
                            // of any response type.
                            dataJson = GsonUtil.GsonString(model.getData());
                            T jsonBean = GsonUtil.GsonToBean(dataJson, clazz);
                            callBack.onReqSuccess(jsonBean);
                        }else{
                            callBack.onReqFailed(model.getMsg());


                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // Network or HTTP failures replace whatever the server sent with a fixed
                    // resource string.
                    callBack.onReqFailed(CuckooStringUtils.getResString(R.string.Communication_failure));
                }
            });
        } catch (final Exception e) {
            // Only exceptions thrown while building and starting the request arrive here; the
            // callbacks run later, after execute has returned.
            e.printStackTrace();
            callBack.onReqFailed(CuckooStringUtils.getResString(R.string.Communication_failure));
        }
    }

    /**
     * Same flow as post, but params are wrapped in an org.json JSONObject and sent as the request
     * body through upJson, so values may be nested objects rather than only strings.
     */
    public static <T> void postByJson(String url, Object tag, HashMap<String, Object> params, final Class<T> clazz,
                                      final ReqCallBack<T> callBack) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            PostRequest<String> postRequest = OkGo.<String>post(url).tag(tag);
            postRequest.upJson(jsonObject).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    // The raw response body is logged at error level on every successful reply.
                    Log.e("body", body);
                    // Library roles are swapped relative to post: Gson parses the envelope and
                    // fastjson binds the data.
                    BaseModel model = GsonUtil.GsonToBean(body, BaseModel.class);
                    if (model.getStatus().equals("101")) {
                        UIHelp.showLoginActivity();
                    } else  {

                        String dataJson="";
                        if (model.getStatus().equals("200") ||  model.getStatus().equals("201")){
                            dataJson = GsonUtil.GsonString(model.getData());
                            T jsonBean = JSON.parseObject(dataJson, clazz);
                            callBack.onReqSuccess(jsonBean);
                        }else{
                            callBack.onReqFailed(model.getMsg());


                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    callBack.onReqFailed(CuckooStringUtils.getResString(R.string.Communication_failure));
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            callBack.onReqFailed(CuckooStringUtils.getResString(R.string.Communication_failure));
        }
    }


    /**
     * 文件下载
     */
    public static void downloadFile(String url, final String fileName, final Object tag,
                                    final DownloadFileCallBack callBack) {

        // The target directory comes from FileUtil.createDir; the file is always named fileName
        // plus ".mp3", whatever the content type.
        FileUtil fileUtil = new FileUtil();
        File file = fileUtil.createDir("bugudouyin/");
        GetRequest<File> fileGetRequest = OkGo.<File>get(url);
        fileGetRequest.tag(tag).execute(new FileCallback((file.getPath()), fileName + ".mp3") {
            @Override
            public void onSuccess(Response<File> response) {
                // The caller receives the absolute path of the saved file.
                callBack.onSuccess(response.body().getPath());
            }

            @Override
            public void onError(Response<File> response) {
                callBack.onError(response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Each progress update is printed to standard output and then forwarded unchanged.
                System.out.println(progress);
                callBack.downloadProgress(progress);
            }
        });
    }

}
