/*
 * Passes profile requests from a screen to a MinePageModel and hands the model's results back to
 * the screen it was built with. Each constructor fills only one of the two view fields and leaves
 * the other null, so a presenter made for the profile page should only receive user-info
 * callbacks, and one made for the save screen only save-profile callbacks.
 */
package com.torvavex.douyin.main.mine.presenter;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.model.MinePageModel;
import com.torvavex.douyin.main.mine.view.MinePageViewInterface;
import com.torvavex.douyin.main.mine.view.SaveProfileViewInterface;

import java.util.HashMap;

public class MinePagePresenter implements UserInfoPre,SaveProfilePre {

    private MinePageViewInterface minePageViewInterface;
    private SaveProfileViewInterface saveProfileViewInterface;
    private MinePageModel model;

    public MinePagePresenter(MinePageViewInterface minePageViewInterface) {
        this.minePageViewInterface = minePageViewInterface;
        model = new MinePageModel();
    }

    public MinePagePresenter(SaveProfileViewInterface minePageViewInterface) {
        this.saveProfileViewInterface = minePageViewInterface;
        model = new MinePageModel();
    }

    public void getUserInfo(){
        // Passes itself as the listener, so the result comes back through onGetUserInfoSuccess or
        // onGetUserInfoFailed.
        model.getUserInfo(this);
    }
    public void saveProfile(HashMap<String, String> params){
        model.saveProfile(this,params);
    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean minePageBean) {
        minePageViewInterface.onGetUserInfoSuccess(minePageBean);
    }

    @Override
    public void onGetUserInfoFailed() {
        minePageViewInterface.onGetUserInfoFailed();
    }

    @Override
    public void onSaveProfileSuccess(UserInfoBean userInfoBean) {
        saveProfileViewInterface.onSaveProfileSuccess(userInfoBean);
    }

    @Override
    public void onSaveProfileFailed() {
        saveProfileViewInterface.onSaveProfileFailed();
    }
}
