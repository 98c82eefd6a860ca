/*
 * Tracks whether a link-mic session is active and sends the server requests to end a session or to
 * mix a stream. Each request authenticates with the current user's token. Replies arrive
 * asynchronously through an OkGo StringCallback and are only logged, so neither request changes
 * the flag. The subclass reads and clears the flag around its own server calls.
 */
package com.torvavex.douyin.lianmai.bussness;

import android.util.Log;

import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class LiveBusiness {  /***************是否连麦中******************/
    /**
     * Starts false and changes only through setInLinkMic; LiveCreaterBusiness.stopLinkMic clears
     * it.
     */
    private boolean mIsInLinkMic = false;

    
    /**
     * 是否处于连麦中
     * @return
     */
    public boolean isInLinkMic() {
        return mIsInLinkMic;
    }

    /**
     * 设置连麦中状态
     * @param isInLinkMic
     */
    public void setInLinkMic(boolean isInLinkMic) {
        this.mIsInLinkMic = isInLinkMic;
    }

    /**
     * 请求结束连麦
     * @param roomId
     * @param uid
     */
    public void requestStopLianmai(String roomId,String uid){
        // The token is read when the call is made. The reply is only logged, so callers must clear
        // the link-mic flag themselves.
        CuckooApiUtils.requestStopLianmai(CuckooModelUtils.getUserInfoModel().getToken(),roomId,uid,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestStopLianmai",response.body());
            }
        });

    }
    public void requestMixStream(String url,String streamId){
        CuckooApiUtils.requestMixStream(CuckooModelUtils.getUserInfoModel().getToken(),url,streamId,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestMixStream",response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // String.valueOf turns a null error body into the text "null" before logging.
                Log.e("requestMixStreamonError",String.valueOf(response.body()));
                // Passing on to super keeps the callback's default error handling after the log
                // line.
                super.onError(response);
            }
        });
    }


}
