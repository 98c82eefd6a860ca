/*
 * Opens two screens from any context, either an activity or not: a user's home page, or a single
 * video fetched from the server and shown in the video list screen. The home page gets its uid
 * twice, once through the shared field on CuckooApplication and once as an intent extra. The video
 * path is asynchronous: it requests the video with the current user's token, parses it, stores it
 * as a one-element list on CuckooApplication and only then starts VideoListActivity.
 */
package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.ui.CuckooHomePageActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screens that many lists link to: a user's home page and a single video.
 */
public class IntentUtils {

    /**
     * Opens the home page of uid (the page reads the uid from CuckooApplication.getTouserid()).
     */
    public static void toJumpHomePageActivity(Context context, String uid) {
        // Set before the activity starts, so the shared uid is already in place when the page
        // reads it.
        CuckooApplication.setTouserid(uid);
        Intent intent = new Intent(context, CuckooHomePageActivity.class);
        intent.putExtra(CuckooHomePageActivity.EXTRA_UID, uid);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Loads the video vid from the server and plays it in the video list screen.
     */
    public static void toJumpVideoPlayActivity(final Context context, int vid) {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        // With no logged-in user the request is sent with an empty token rather than null.
        String token = user == null ? "" : user.getToken();
        CuckooApiUtils.getVideoInfoData(vid, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<Video>().getResult(response.body());
                // When the result or the parsed video is null, no screen opens and the caller is
                // not told.
                if (result == null) {
                    return;
                }
                Video video = JSON.parseObject(result, Video.class);
                if (video == null) {
                    return;
                }
                // The answer arrives later; if the calling activity is already finishing by then,
                // nothing is started.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                List<Video> videos = new ArrayList<>();
                videos.add(video);
                // The one video goes into the shared list, whose only valid index is 0, the value
                // passed as "page".
                CuckooApplication.setLikevideo(videos);
                Intent intent = new Intent(context, VideoListActivity.class);
                intent.putExtra("page", 0);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
