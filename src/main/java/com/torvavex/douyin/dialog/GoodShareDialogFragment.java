/*
 * Gives a good's title, image and link to the share base class and turns taps on the five share
 * targets into its share calls. initView hides two money lines and asks the share_goods API for
 * the good's id; the reply's "money" and "money_1" text fills them, and each line shows only when
 * its text is there. The window is a full-width bottom sheet using PraiseDialogAnimation. Views
 * and clicks are bound by ButterKnife annotations.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Share sheet of a good's page: the five share targets of the share dialogs, plus two money lines
 * from the good's share info (page/share_goods), e.g. what sharing earns. The lines stay hidden
 * until that info answers with them.
 */
@SuppressLint("ValidFragment")
public class GoodShareDialogFragment extends ShareDialogBaseFragment {
    @BindView(R.id.ll_share_wechat_circle)
    LinearLayout llShareWechatCircle;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_qq_comment)
    LinearLayout llShareQqComment;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    @BindView(R.id.im_share_video_collection)
    ImageView imShareVideoCollection;
    @BindView(R.id.tv_share_video_collect)
    TextView tvShareVideoCollect;
    /**
     * Hidden in initView and shown by showLine only when the reply carries text for it.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_1)
    TextView tv_money_1;

    /**
     * Supplies title, image, link and the id sent to share_goods.
     */
    private ShareDialogBean good;

    /**
     * Only set through the constructor, so a re-created dialog has no good to share. The good's
     * page passes itself as the context.
     */
    public GoodShareDialogFragment(Context context, ShareDialogBean good) {
        this.good = good;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_good_share;
    }

    @Override
    public String getShareTilte() {
        return good.getTitle();
    }

    @Override
    public String getShareImg() {
        return good.getImg();
    }

    /**
     * The good's own link (link_url) from its detail.
     */
    @Override
    public String getShareUrl() {
        return good.getUrl();
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hidden first, so a failed request or missing fields leave nothing on screen.
        tv_money.setVisibility(View.GONE);
        tv_money_1.setVisibility(View.GONE);
        requestShareInfo();
    }

    /**
     * Each line is shown only when the reply carries it: money in tv_money, money_1 in tv_money_1.
     */
    private void requestShareInfo() {
        // The request is sent each time the view is built.
        CuckooApiUtils.share_goods(good.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A null view field means there is nothing to draw into, so a late reply is
                // dropped.
                if (result == null || tv_money == null) {
                    return;
                }
                try {
                    // A missing field gives null, which showLine skips; for example a reply with
                    // only "money" shows just the first line.
                    JSONObject data = JSON.parseObject(result);
                    showLine(tv_money, data.getString("money"));
                    showLine(tv_money_1, data.getString("money_1"));
                } catch (RuntimeException e) {
                    // Not an object: nothing to show.
                }
            }
        });
    }

    private void showLine(TextView view, String text) {
        // Empty or null text leaves the line hidden; nothing here hides a line again once shown.
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The same slide style as the live-room share sheet.
        window.setWindowAnimations(R.style.PraiseDialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.ll_share_wechat_circle, R.id.ll_share_wechat, R.id.ll_share_qq_comment, R.id.ll_share_qq,
            R.id.ll_share_weibo, R.id.cancel_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;
            case R.id.ll_share_wechat:
                shareWechat();
                break;
            case R.id.ll_share_qq_comment:
                // The QQ comment entry maps to the QQ circle share.
                shareQQCircle();
                break;
            case R.id.ll_share_qq:
                shareQQ();
                break;
            case R.id.ll_share_weibo:
                shareWeiBo();
                break;
            case R.id.cancel_dialog:
                dismiss();
                break;
        }
    }
}
