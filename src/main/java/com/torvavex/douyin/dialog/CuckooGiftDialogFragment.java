package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.RefreshGiftSendBtn;
import com.torvavex.douyin.event.RefreshLiveGiftCoin;
import com.torvavex.douyin.widget.LiveSendGiftView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift panel of a live room as a bottom sheet: the send-gift view, set up for this room and its
 * anchor. A sent gift is reported to the callback (the room screen), which shows it in the room.
 * The room keeps one instance and shows it again on each tap of the gift button. A gift tapped on a
 * page of the panel (CuckooSelectGiftEvent) becomes the view's chosen gift, and the page's answer
 * (RefreshGiftSendBtn) sets the send button for it. After a sent gift, or on leaving the recharge
 * screen (RefreshLiveGiftCoin), the balance is loaded again as on opening.
 */
@SuppressLint("ValidFragment")
public class CuckooGiftDialogFragment extends CuckooBaseDialogFragment {

    private String lid;
    private String liveUid;
    private LiveSendGiftView.SendGiftViewCallback mCallback;
    private LiveSendGiftView sendGiftView;

    /**
     * lid and liveUid are read only in initView, when they are handed to the view.
     */
    public CuckooGiftDialogFragment(String lid, String liveUid) {
        this.lid = lid;
        this.liveUid = liveUid;
    }

    /**
     * May be called before or after the panel is built; the view is updated either way.
     */
    public void setmCallback(LiveSendGiftView.SendGiftViewCallback callback) {
        this.mCallback = callback;
        if (sendGiftView != null) {
            sendGiftView.setCallback(callback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Looked up again on every view build, so after the panel is shown again this field refers
        // to the new view.
        sendGiftView = view.findViewById(R.id.send_gift_view);
        sendGiftView.setLid(lid);
        sendGiftView.setLiveUid(liveUid);
        // The view gets the activity the panel is attached to at the time it is built.
        sendGiftView.setActivity(getActivity());
        sendGiftView.setCallback(mCallback);
        // Registered with each new view and unregistered in onDestroyView. Since the room reuses
        // this instance, the check keeps a second registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGiftEvent(CuckooSelectGiftEvent event) {
        if (sendGiftView != null) {
            sendGiftView.refreshGiftSelectStatus(event.getGiftId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftSendBtn(RefreshGiftSendBtn event) {
        if (sendGiftView != null) {
            sendGiftView.hintSendBtn(event.getCuckooLiveGiftModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveGiftCoin(RefreshLiveGiftCoin event) {
        if (sendGiftView != null) {
            sendGiftView.getUserData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A closed panel gets no gift or balance events; showing it again registers anew in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 0 leaves the live stream undimmed behind the panel.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
