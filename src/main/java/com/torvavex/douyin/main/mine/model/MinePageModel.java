/*
 * Sends the two profile requests for the mine page and hands their results to presenters. Both
 * read the login token from CuckooModelUtils and add it as the "token" parameter. getUserInfo goes
 * through OkGoUtils, which parses the reply into a MinePageBean. saveProfile posts with OkGo
 * directly, unwraps the reply with CuckooApiResultUtils, and then parses a UserInfoBean.
 */
package com.torvavex.douyin.main.mine.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.presenter.SaveProfilePre;
import com.torvavex.douyin.main.mine.presenter.UserInfoPre;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MinePageModel {

    /**
     * On success the parsed MinePageBean goes to the presenter. On failure only a long toast of
     * the error is shown, and the presenter is not called.
     */
    public void getUserInfo(final UserInfoPre pre) {
        String url = "http://server.example/api/user/info";

        HashMap<String,String> params = new HashMap<>();
        params.put("token", CuckooModelUtils.getUserInfoModel().getToken());

        OkGoUtils.post(url,this,params, MinePageBean.class, new ReqCallBack<MinePageBean>() {
            @Override
            public void onReqSuccess(MinePageBean o) {
                pre.onGetUserInfoSuccess(o);
            }
            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showLongToast(errorMsg);
            }
        });
    }

    public void saveProfile(final SaveProfilePre saveProfilePre, HashMap<String, String> params) {

        // map is the same object as params, so the caller's own map also gains the token entry.
        HashMap<String, String> map = params;
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());

        OkGo.<String>post("https://server.example/api/user/edit")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("requestGetUserInfo", response.body());
                        CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                        // getResult gives the payload string or null, and null is treated as a
                        // failed save.
                        String data = cuckooApiResultUtils.getResult(response.body());
                        if (data != null) {
                            saveProfilePre.onSaveProfileSuccess(JSON.parseObject(data, UserInfoBean.class));
                        }else{
                            saveProfilePre.onSaveProfileFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors reach the presenter through the same failure callback as
                        // a null result, so the presenter cannot tell the two apart.
                        super.onError(response);
                        saveProfilePre.onSaveProfileFailed();
                    }
                });
    }

}
