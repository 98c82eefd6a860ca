/*
 * Shows a full-screen dialog, anchored to the bottom, that lists live pushers fetched from the
 * server. initView loads the list once. A keyword typed into the search box, which appears when
 * the top search icon is tapped, fetches a new list. Both requests go through the shared callback,
 * which replaces the contents of userList in place and refreshes the adapter bound to that same
 * list. Tapping a row dismisses the dialog and passes the row's room id and user id to the
 * listener given to setPusherOnClickListener, so that listener must be set before any row can be
 * tapped.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LivePusherAdaper;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.LivePusherInfoBean;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint check that requires fragments to have a public no-argument constructor; this
 * class is only built through the Context constructor.
 */
@SuppressLint("ValidFragment")
public class CuckooLivePusherDialogFragment extends CuckooBaseDialogFragment {

    private RecyclerView pusherRv;
    private Context context;
    private LivePusherAdaper livePusherAdaper;
    /**
     * The adapter keeps this exact list, so the callback must clear and refill it rather than
     * assign a new list, or the rows would stop updating.
     */
    private List<LivePusherInfoBean.DataBean> userList = new ArrayList<>();
    private PusherOnClickListener pusherOnClickListener;
    /**
     * Hidden until the search icon is tapped; the back button hides it again before it dismisses
     * the dialog.
     */
    @BindView(R.id.search_view)
    EditText search_view;
    @BindView(R.id.iv_top_search)
    ImageView searchIv;
    public CuckooLivePusherDialogFragment(Context context) {
        this.context = context;
    }


    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        pusherRv = view.findViewById(R.id.live_pusher_rv);
        pusherRv.setLayoutManager(new LinearLayoutManager(getContext()));
        livePusherAdaper = new LivePusherAdaper(userList);
        pusherRv.setAdapter(livePusherAdaper);
        // position indexes userList directly; concatenating with "" turns the room and user ids
        // into the strings the listener expects.
        livePusherAdaper.setOnItemClickListener((adapter, view1, position) -> {
            dismiss();
            pusherOnClickListener.onPusherOnClickListener("" + userList.get(position).getRoom_id(), "" + userList.get(position).getUser_id());
        });
        initLiveData();
        setSearchListener();
    }


    private void setSearchListener() {
        // Returns true for every editor action, so the keyboard event is always consumed, but only
        // IME_ACTION_SEARCH starts a request.
        search_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        toSearch(search_view.getText().toString());
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void toSearch(String keyword) {
        // Always asks for page 1 and reuses the shared callback, so a search replaces the whole
        // list instead of appending to it.
        CuckooApiUtils.requestSearchLiveData(CuckooModelUtils.getUserInfoModel().getToken(), keyword, 1, callback);
    }

    private void initLiveData() {
        CuckooApiUtils.requestPusherData(CuckooModelUtils.getUserInfoModel().getToken(), callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(CuckooSelectGiftEvent event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_phsher_dialog;
    }

    /**
     * Applied on every start: bottom gravity with full width and height, and a fully transparent
     * window background so only the layout's own drawing shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = RadioGroup.LayoutParams.MATCH_PARENT;
        attributes.height = RadioGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // onStart can run several times in a dialog's life, and registering twice would throw,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the fragment only receives events while it
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Back works in two steps: if the search box is showing, the first press swaps it back to the
     * search icon and returns, and a second press dismisses the dialog.
     */
    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_top_search})
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                if (search_view.getVisibility() == View.VISIBLE) {
                    searchIv.setVisibility(View.VISIBLE);
                    search_view.setVisibility(View.GONE);
                    return;
                }
                dismiss();
                break;
            case R.id.iv_top_search:
                searchIv.setVisibility(View.GONE);
                search_view.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Shared by the initial load and by search. When getResult returns null, the current list and
     * adapter are left unchanged.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
            String result = resultUtils.getResult(response.body());
            if (result != null) {
                // Only the data array of the payload returned by getResult is parsed into rows.
                List<LivePusherInfoBean.DataBean> data = new Gson().fromJson(result, LivePusherInfoBean.class).getData();
                userList.clear();
                userList.addAll(data);
                livePusherAdaper.notifyDataSetChanged();
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };

    /**
     * Called after the dialog has been dismissed, with ids already converted to strings.
     */
    public interface PusherOnClickListener {
        void onPusherOnClickListener(String roomId, String uid);

    }

    public void setPusherOnClickListener(PusherOnClickListener pusherOnClickListener) {
        this.pusherOnClickListener = pusherOnClickListener;
    }
}
