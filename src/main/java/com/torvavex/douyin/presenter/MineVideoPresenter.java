/*
 * Fetches a user's paged liked-video list and own-video list by posting JSON through OkGoUtils.
 * Each list has two endpoints, and the one used depends on whether the requested uid equals the
 * logged-in user's uid. The presenter implements MineVideoPre itself, and the two-argument
 * overloads pass `this` as the result receiver. Its override methods then forward each result or
 * failure unchanged to the MineVideoInterface given at construction. A result therefore travels
 * from the ReqCallBack to the MineVideoPre and then to the view, and the login model supplies the
 * uid comparison and the token for every request.
 */
package com.torvavex.douyin.presenter;

import android.util.Log;

import com.torvavex.douyin.base.ReqCallBack;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.OkGoUtils;
import com.torvavex.douyin.utils.ToastUtil;

import java.util.HashMap;

public class MineVideoPresenter implements MineVideoPre{

    /**
     * This is the view that receives forwarded results. The constructor does not check it for
     * null, so a null view first fails when a callback is forwarded.
     */
    private MineVideoInterface minePageViewInterface;

    public MineVideoPresenter(MineVideoInterface minePageViewInterface){
        this.minePageViewInterface=minePageViewInterface;
    }

    /**
     * Passes this presenter as the receiver, so results go through the forwarding overrides below
     * before they reach the view.
     */
    public void getLikeVideoList(String uid,int page){
        getLikeVideoList(this,uid,page);
    }

    public void getOwenVideoList(String uid,int page){
        getOwenVideoList(this,uid,page);
    }

    /**
     * Each override forwards to the matching view method with no change or filtering, so the view
     * gets exactly what the request callback delivered.
     */
    @Override
    public void onGetLikeVideoListSuccess(VideoList videoList) {
        minePageViewInterface.onGetLikeVideoListSuccess(videoList);
    }

    @Override
    public void onGetLikeVideoListFailed() {
        minePageViewInterface.onGetLikeVideoListFailed();
    }

    @Override
    public void onGetOwenVideoListSuccess(VideoList videoList) {
        minePageViewInterface.onGetOwenVideoListSuccess(videoList);
    }

    @Override
    public void onGetOwenVideoListFailed() {
        minePageViewInterface.onGetOwenVideoListFailed();
    }

    /**
     * A null uid returns without a request or any callback, so the view hears nothing. Failures
     * show a toast and then reach onGetLikeVideoListFailed.
     */
    public void getLikeVideoList(final MineVideoPre pre,String uid,int page){
        if(uid==null){
            return;
        }
        // The request body holds page, uid and the logged-in user's token, and the three-argument
        // overloads pass page through unchanged.
        final HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("uid",uid);
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        // own list and other users' list use different endpoints
        OkGoUtils.postByJson(uid.equals(CuckooModelUtils.getUserInfoModel().getUid())?"user/likevideo":"userinfo/likevideo",
                this, map, VideoList.class, new ReqCallBack<VideoList>() {
                    @Override
                    public void onReqSuccess(VideoList result) {
                        Log.d("ly",result.toString());
                        // Success goes to the passed-in receiver rather than straight to the view,
                        // which lets a caller supply a different MineVideoPre.
                        pre.onGetLikeVideoListSuccess(result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                        pre.onGetLikeVideoListFailed();
                    }
                });
    }

    /**
     * Same rules as getLikeVideoList: null uid sends nothing, failures show a toast and then
     * call onGetOwenVideoListFailed.
     */
    public void getOwenVideoList(final MineVideoPre pre,String uid,int page){
        if(uid==null){
            return;
        }
        final HashMap<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("uid",uid);
        map.put("token", CuckooModelUtils.getUserInfoModel().getToken());
        // For example, if uid equals the stored user's uid the request posts to "user/video"; any
        // other non-null uid posts to "userinfo/video".
        OkGoUtils.postByJson(uid.equals(CuckooModelUtils.getUserInfoModel().getUid())?"user/video":"userinfo/video",
                this, map, VideoList.class, new ReqCallBack<VideoList>() {
                    @Override
                    public void onReqSuccess(VideoList result) {
                        pre.onGetOwenVideoListSuccess(result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ToastUtil.showLongToast(errorMsg);
                        pre.onGetOwenVideoListFailed();
                    }
                });
    }
}
