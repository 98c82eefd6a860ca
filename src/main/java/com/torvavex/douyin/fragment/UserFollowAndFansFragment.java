/*
 * Shows a paged list of users tied to the uid argument: with type INDEX_FOLLOW the users that uid
 * follows, with INDEX_FANS the users who follow uid. The base list fragment calls requestGetData,
 * which sends the base-class page counter to the matching endpoint, passes the parsed rows to
 * onLoadDataResult, and posts the list's total as a FollowNumChangeEvent or FansNumChangeEvent.
 * Tapping a row or an avatar opens that user's home page. The follow button calls the follow or
 * unfollow endpoint, updates the row already in dataList, and then calls requestFollowData(true),
 * which only posts the new follow total. The adapter, dataList, page, uid and type are shared by
 * all of these steps.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.UserFollowAndFansAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.FoolowAndFansListBean;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.FansNumChangeEvent;
import com.torvavex.douyin.event.FollowNumChangeEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我关注的，关注我的用户
 *
 */
public class UserFollowAndFansFragment extends CuckooBaseListFragment<FoolowAndFansListBean.DataBean> {

    /**
     * Bundle key under which newInstance stores the list type and initData reads it back.
     */
    public static final String INDEX_LIST_TYPE = "INDEX_VIDEO_TYPE";
    public static final int INDEX_FOLLOW = 0;//我关注的
    public static final int INDEX_FANS = 1;//关注我的
    private UserFollowAndFansAdapter adapter;
    /**
     * Stays 0, which is INDEX_FOLLOW, when the fragment has no arguments.
     */
    private int type;
    /**
     * Stays null without arguments, and then requestGetData returns before sending anything.
     */
    private String uid;

    /**
     * Builds the fragment with its arguments set before attach, so uid and type survive
     * re-creation; listType should be INDEX_FOLLOW or INDEX_FANS.
     */
    public static UserFollowAndFansFragment newInstance(String uid, int listType) {
        UserFollowAndFansFragment cuckooMsgFragment = new UserFollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putInt(INDEX_LIST_TYPE, listType);
        cuckooMsgFragment.setArguments(bundle);
        return cuckooMsgFragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built over the base class's dataList, so rows added or removed there
        // appear after notifyDataSetChanged; the field is kept so the follow callbacks can refresh
        // the view.
        adapter = new UserFollowAndFansAdapter(getActivity(), dataList);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the isRegistered check stops a
        // second registration; the subscription stays active until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (null != bundle){
            uid = bundle.getString("uid");
            // Reads the type again from getArguments() and falls back to INDEX_FOLLOW when the key
            // is absent.
            type = getArguments().getInt(INDEX_LIST_TYPE, INDEX_FOLLOW);
        }
        setBlackLayout();
    }

    @Override
    protected void requestGetData(boolean isTotal) {
        // The base class runs its own step first; the guards then skip the request when there is
        // no uid or no logged-in user, because the user model supplies the token.
        super.requestGetData(isTotal);
        if(TextUtils.isEmpty(uid))return;
        if(CuckooModelUtils.getUserInfoModel()==null)return;
        // A type other than 0 or 1 loads nothing; both branches pass false so the rows are loaded,
        // not just the total.
        switch (type) {
            case INDEX_FOLLOW:
                requestFollowData(false);
                break;
            case INDEX_FANS:
                requestFansData(false);
                break;
        }
    }

    //我关注的接口
    private void requestFollowData(final boolean isTotal) {
        // The page counter belongs to the base class and is sent as a string together with the
        // listed uid and the viewer's token.
        CuckooApiUtils.requestUserFollowByUid(String.valueOf(page), uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetData", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // A null result means the reply failed its check; isAdded skips the work when the
                // fragment has been detached before the reply arrived.
                if (null != result && UserFollowAndFansFragment.this.isAdded()) {
                    FoolowAndFansListBean listBean = FoolowAndFansListBean.objectFromData(result);
                    // With isTotal true the call only refreshes the count and leaves the list
                    // alone.
                    if (!isTotal) {
                        onLoadDataResult(listBean.getData(), listBean.getPer_page(), listBean.getCurrent_page(), listBean.getTotal());
                    }
                    // The total is posted on every successful reply, including count-only calls,
                    // so views that subscribe to it stay current.
                    FollowNumChangeEvent event = new FollowNumChangeEvent();
                    event.setFollowNum(listBean.getTotal());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows the response message; the list is left as it was.
                ToastUtil.showLongToast(response.message());
            }
        });
    }

    //关注谁的，谁的粉丝
    //关注我的接口
    private void requestFansData(final boolean isTotal) {
        // Same flow as requestFollowData, but it uses the fans endpoint and reports the total
        // through FansNumChangeEvent.
        CuckooApiUtils.requestUserMsgFans(String.valueOf(page), uid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetData", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (null != result && UserFollowAndFansFragment.this.isAdded()) {
                    FoolowAndFansListBean listBean = FoolowAndFansListBean.objectFromData(result);
                    if (!isTotal) {
                        onLoadDataResult(listBean.getData(), listBean.getPer_page(), listBean.getCurrent_page(), listBean.getTotal());
                    }
                    FansNumChangeEvent event = new FansNumChangeEvent();
                    event.setFansNum(listBean.getTotal());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showLongToast(response.message());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row does the same as tapping its avatar: it opens that user's page.
        jumpUserPage(dataList.get(position).getUid());
    }

    private void jumpUserPage(String uid) {
        // Stores the target uid app-wide before the home page activity starts.
        CuckooApplication.setTouserid(uid);
        IntentUtils.toJumpHomePageActivity(getActivity(), uid);
    }

    //关注用户
    private void clickFollow(String touid, final int pos) {
        // The row is captured before the request and changed in place when the reply arrives, so
        // a list change meanwhile cannot make the write land on a different row.
        final FoolowAndFansListBean.DataBean dataBean = dataList.get(pos);
        CuckooApiUtils.requestFollowUser(touid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                if (apiResultUtils.getSimpleCheckResult(response.body())) {
                    // 2 is one of the two values that onItemChildClick reads as followed, so the
                    // next tap on this row will unfollow.
                    dataBean.setIs_follow(2);
                    // Re-queries the uid's follow list with isTotal true only to post the changed
                    // follow total.
                    requestFollowData(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //取消关注
    private void cancelFollow(String touid, final int pos) {
        final FoolowAndFansListBean.DataBean dataBean = dataList.get(pos);
        CuckooApiUtils.cancelFollowUser(touid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                if (apiResultUtils.getSimpleCheckResult(response.body())) {
                    // In the follow list an unfollowed user no longer belongs there, so the
                    // captured object is removed (by object, so a shifted index cannot remove the
                    // wrong row); in the fans list the row stays and is marked 1, which is not
                    // followed.
                    if(type==INDEX_FOLLOW){
                        dataList.remove(dataBean);
                    }else{
                        dataBean.setIs_follow(1);
                    }
                    // The follow total is refreshed in both lists, because unfollowing changes it
                    // either way.
                    requestFollowData(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.user_circleimageview) {
            jumpUserPage(dataList.get(position).getUid());
        } else if (id == R.id.tv_follow) {
            // Values 2 and 3 count as followed and lead to unfollow; any other value leads to
            // follow. For example, a row with 1 goes through clickFollow and becomes 2, and the
            // next tap goes through cancelFollow.
            if (dataList.get(position).getIs_follow() == 2 || dataList.get(position).getIs_follow() == 3) {
                cancelFollow(dataList.get(position).getUid(), position);
            } else {
                clickFollow(dataList.get(position).getUid(), position);
            }
        }
    }

}
