package com.torvavex.douyin.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.UserInfoModel;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens. onCreate builds the content as a top bar above the layout from
 * getLayoutId(), binds the ButterKnife views and then runs initView, initSet and initData in that
 * order, so initSet and initData can use what initView prepared.
 * <p>
 * The top bar is a strip as tall as the status bar. Screens draw under a transparent status bar
 * (see immersive()); a screen whose own header should start below the status bar keeps the bar
 * visible, the others hide it with getTopBar().setVisibility(View.GONE).
 */
public abstract class CuckooBaseActivity extends AppCompatActivity implements View.OnClickListener {

    private View topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the window already draws under the status bar when the top
        // bar reserves its height.
        if (immersive()) {
            setTranslucentStatus(this, true);
        }
        // Must come before ButterKnife.bind, which looks up the bound views in this content.
        setContentView(createContentView());
        ButterKnife.bind(this);
        initView();
        initSet();
        initData();
        // A screen with @Subscribe methods receives the app's events while it exists; screens
        // that register themselves (earlier, in their init steps or guarded) are left as they are.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // no @Subscribe methods: nothing to receive
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whether this class or the screen itself registered, so a screen need not
        // unregister in its own onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        topBar = new View(this);
        topBar.setBackgroundColor(getPrimaryColor());
        // Height 0 when not immersive: the strip stays in the layout but takes no space, as the
        // status bar keeps its own.
        int barHeight = immersive() ? getStatusBarHeight() : 0;
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // Not attached, because addView follows with its own params: height 0 with weight 1 takes
        // what the bar leaves, e.g. a 1920 px window with a 72 px bar gives the content 1848 px.
        View content = LayoutInflater.from(this).inflate(getLayoutId(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private int getPrimaryColor() {
        // colorPrimary of the activity theme, black if the theme sets none; recycle in finally
        // releases the array even if getColor throws.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            return a.getColor(0, Color.BLACK);
        } finally {
            a.recycle();
        }
    }

    private int getStatusBarHeight() {
        // Looked up by name in the platform resources; 0 when the dimension is absent, so the bar
        // then takes no space.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initSet();

    protected abstract void initData();

    /**
     * The strip above the content; screens only show, hide or recolour it.
     */
    public View getTopBar() {
        return topBar;
    }

    /**
     * True (the default) lets the screen draw under a transparent status bar, with the top bar
     * keeping the status bar's height free.
     */
    public boolean immersive() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the gallery to pick up to num images; the result comes back to onActivityResult with
     * PictureConfig.CHOOSE_REQUEST. isCrop tells whether the caller wants the picked image cropped
     * (its result reads getCutPath()).
     */
    protected void doSelectImage(int num, boolean isCrop) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .enableCrop(isCrop)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Hides the soft keyboard of whatever view has the focus.
     */
    protected void hideSoftInputFromWindow() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view's token is used, so the keyboard is still
            // hidden.
            view = getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Any lookup failure, including a package that is not installed, is reported as false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra info; only whether the lookup succeeds matters.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reloads balance, level, marketing type and upload time from user/getUserInfo into the saved
     * user, e.g. after a payment.
     */
    protected void refreshUserData() {
        final UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        // Without a saved user there is no token to ask with, so nothing is requested.
        if (user == null) {
            return;
        }
        CuckooApiUtils.requestUserInfo(user.getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestUserInfo", response.body());
                // getResult has already shown the failure message or the login screen; null leaves
                // the saved user as it was.
                String result = new CuckooApiResultUtils<UserInfoModel>().getResult(response.body());
                if (result != null) {
                    UserInfoModel info = JSON.parseObject(result, UserInfoModel.class);
                    // Read again rather than reusing the user taken at the start, so anything
                    // saved while the request ran is kept and only these five fields change.
                    UserInfoBean model = CuckooModelUtils.getUserInfoModel();
                    if (model == null) {
                        return;
                    }
                    model.setLevel_name(info.getLevel_name());
                    model.setLevel_img(info.getLevel_img());
                    model.setCoin(info.getCoin());
                    model.setMarketing_type(info.getMarketing_type());
                    model.setVideo_upload_time(info.getVideo_upload_time());
                    // Saved back so later reads of the user model see the new values.
                    SaveData.getInstance().saveData(model);
                }
            }
        });
    }

    /**
     * on lets the window draw under a transparent status bar; off gives the status bar back its
     * own background.
     */
    public void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        // API 21 and up: the layout flags let content run under the status bar, which is painted
        // transparent; the older translucent flag is cleared so it does not tint the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = win.getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (on) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
                // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Turning off clears only the layout flags; the transparent colour and the draws
                // flag stay.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 have no status bar colour, so only the translucent flag is toggled;
            // below 19 nothing changes.
            WindowManager.LayoutParams params = win.getAttributes();
            if (on) {
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }
            win.setAttributes(params);
        }
    }
}
