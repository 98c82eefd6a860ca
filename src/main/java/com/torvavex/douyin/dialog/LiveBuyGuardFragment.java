/*
 * Shows a bottom-sheet dialog for buying or renewing a guard for the host of a live room. initView
 * sets up two lists that share state with this class: the horizontal guard-type list backed by
 * types and the privilege list backed by privileges, which is refilled from the selected type. It
 * then requests the types from the server. The first loaded type, and later any tapped type,
 * becomes selectGuard. The buy button asks for confirmation and calls the purchase API; on success
 * it notifies the IM group, stores the returned coin balance, posts a BuyGuardEvent and dismisses.
 * The fragment is registered on EventBus between onStart and onStop.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGuardTypeAdapter;
import com.torvavex.douyin.adapter.LiveGuardTypePrivilegeAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LiveBuyGuardBean;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.BuyGuardEvent;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class LiveBuyGuardFragment extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_guard_type)
    RecyclerView rvGuardType;
    @BindView(R.id.rl_guard_type)
    RelativeLayout rlGuardType;
    @BindView(R.id.rv_guard_privilege)
    RecyclerView rvGuardPrivilege;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_buy_guard)
    TextView tv_buy_guard;
    /**
     * context is used for layout managers and adapters; the fields below are read only by the
     * purchase callback and initView.
     */
    private Context context;
    /**
     * True when the user already holds a guard; it only changes the buy button's label.
     */
    private boolean isGuard;

    public LiveBuyGuardFragment(Context context, String touid, String groupId, String isAdmin, boolean isGuard) {
        this.context = context;
        this.touid = touid;
        this.groupId = groupId;
        this.isAdmin = isAdmin;
        this.isGuard = isGuard;
    }

    /**
     * touid is sent as the purchase recipient, groupId names the IM group notified after purchase,
     * and isAdmin is copied into that message's sender.
     */
    private String touid, isAdmin;

    private String groupId;

    /**
     * Both lists are passed to the adapters in initView and afterwards refilled in place with
     * clear and addAll, never reassigned.
     */
    private List<LiveBuyGuardDataBean.DataBean> types = new ArrayList<>();
    private List<LiveBuyGuardDataBean.DataBean.PrivilegeBean> privileges = new ArrayList<>();

    private LiveGuardTypeAdapter liveGuardTypeAdapter;
    private LiveGuardTypePrivilegeAdapter liveGuardTypePrivilegeAdapter;

    /**
     * Stays null until the first successful load; onViewClicked returns early while it is null.
     */
    private LiveBuyGuardDataBean.DataBean selectGuard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_buy_guard_dialog;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rvGuardType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        liveGuardTypeAdapter = new LiveGuardTypeAdapter(types, context, rlGuardType);
        rvGuardType.setAdapter(liveGuardTypeAdapter);
        liveGuardTypeAdapter.setOnItemClickListener(this);

        // The coin label starts from the locally stored user model; after a purchase it is
        // overwritten with the balance the server returns.
        tvCoin.setText(CuckooModelUtils.getUserInfoModel().getCoin() + "");

        rvGuardPrivilege.setLayoutManager(new LinearLayoutManager(context));
        liveGuardTypePrivilegeAdapter = new LiveGuardTypePrivilegeAdapter(privileges, context);
        rvGuardPrivilege.setAdapter(liveGuardTypePrivilegeAdapter);

        if (isGuard) {
            tv_buy_guard.setText("续费");
        } else {
            tv_buy_guard.setText("立即开通");
        }


        // The request is made last, after both adapters exist, because its success callback calls
        // into them.
        requestGetData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity, full width and content height anchor the dialog as a sheet along the
        // bottom edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // EventBus rejects registering the same subscriber twice, so the check lets onStart run
        // again without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart, so events are received only while the dialog is
        // started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
    }

    private void requestGetData() {
        CuckooApiUtils.getBuyGuardData(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", response.body() + "");
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                // A non-null result from getResult is treated as success, and only then is the
                // whole body parsed again as LiveBuyGuardDataBean.
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    LiveBuyGuardDataBean liveBuyGuardDataBean = LiveBuyGuardDataBean.objectFromData(response.body());
                    // Index 0 becomes the selection in all three places: adapter highlight,
                    // selectGuard and privileges. This keeps them in step and needs the returned
                    // list to be non-empty.
                    types.clear();
                    types.addAll(liveBuyGuardDataBean.getData());
                    liveGuardTypeAdapter.setSelect(0);
                    selectGuard = types.get(0);

                    privileges.clear();
                    privileges.addAll(types.get(0).getPrivilege());
                    liveGuardTypePrivilegeAdapter.notifyDataSetChanged();
                }

            }
        });

    }


    @OnClick(R.id.tv_buy_guard)
    public void onViewClicked() {
        // guard types not loaded yet
        if (selectGuard == null) {
            return;
        }

        // The prompt shows the selected guard's cost and name; the purchase runs only from the
        // right button.
        new ConfirmDialog(getContext()).setTitle("提示").showTitle()
                .setContent("您将花费" + selectGuard.getGuard_coin() + "金币,为主播开通" + selectGuard.getGuard_name() + "守护？")
                .setRightButtonTextColor(getResources().getColor(R.color.main_color)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickRight() {

                // Uses the guard id of selectGuard and touid as the recipient.
                CuckooApiUtils.buyGuard(selectGuard.getGuard_id(), touid, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("lyresbody", response.body() + "");
                        CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                        String result = apiResultUtils.getResult(response.body());
                        // On success the steps run in this order: group message, saved balance,
                        // updated label, posted event, and dismiss last.
                        if (result != null) {
                            LiveBuyGuardBean liveBuyGuardBean = LiveBuyGuardBean.objectFromData(response.body());
                            // The message keeps its default fields except for the sender's
                            // is_admin, so getSender must return a non-null sender.
                            CustomMsgBuyGuard buyGuard = new CustomMsgBuyGuard();
                            buyGuard.getSender().setIs_admin(isAdmin);
                            IMMessageMgr.sendMsgGroup(groupId, buyGuard, null);
                            UserInfoBean userInfoBean = CuckooModelUtils.getUserInfoModel();
                            // The coin value from the purchase response replaces the stored user's
                            // balance and is saved through SaveData.
                            userInfoBean.setCoin(liveBuyGuardBean.getData().getCoin());
                            SaveData.getInstance().saveData(userInfoBean);

                            tvCoin.setText(liveBuyGuardBean.getData().getCoin() + "");
                            BuyGuardEvent buyGuardEvent = new BuyGuardEvent();
                            EventBus.getDefault().post(buyGuardEvent);
                            dismiss();
                        }


                    }
                });

            }

            @Override
            public void onClickLeft() {

            }
        }).show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes types directly, so the adapter must show types in list order;
        // selection, highlight and privileges are updated the same way as on first load.
        selectGuard = types.get(position);
        liveGuardTypeAdapter.setSelect(position);

        privileges.clear();
        privileges.addAll(types.get(position).getPrivilege());
        liveGuardTypePrivilegeAdapter.notifyDataSetChanged();

    }
}
