/*
 * Shows the refund details of one order, identified by the "so_id" string extra. initView reads
 * the extra and requests the refund info with the current user's token. On success the body is
 * checked with CuckooApiResultUtils, parsed with Gson and copied into the text views, and the
 * status code is mapped to a fixed message. start() is the way to open it with the extra set.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.RedrawBackInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RedrawBackInfoActivity extends CuckooBaseActivity {

    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Null if the activity was started without the "so_id" extra; it is passed to the request
     * unchanged.
     */
    private String so_id;
    /**
     * Set only when a response passes the result check; otherwise it stays null.
     */
    private RedrawBackInfoBean.DataBean redrawBackInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_redrawback_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        so_id = getIntent().getStringExtra("so_id");

        requestRedrawBack();
    }

    private void requestRedrawBack() {
        CuckooApiUtils.getRefundInfo(CuckooModelUtils.getUserInfoModel().getToken(), so_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result skips parsing entirely, so every view keeps its layout default.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    RedrawBackInfoBean e = new Gson().fromJson(response.body(), RedrawBackInfoBean.class);
                    redrawBackInfo = e.getData();

                    UiHelper.loadImg(imOrder,redrawBackInfo.getGoods_icon());
                    tvTitle.setText(redrawBackInfo.getGoods_title());
                    tvInfo.setText(redrawBackInfo.getAttr_name());
                    // The amount is divided by 100 and given two decimals, for example 1999 gives
                    // "¥19.99". Zero or a negative amount shows "¥0.00".
                    tvMoney.setText("¥" + (redrawBackInfo.getMoney() > 0 ? String.format("%.2f",redrawBackInfo.getMoney()/100.0) : "0.00"));
                    tvNum.setText(redrawBackInfo.getNumber());
                    tvTel.setText(redrawBackInfo.getTel());
                    tvReason.setText(redrawBackInfo.getReason());
                    tvTime.setText(redrawBackInfo.getTime_format());
                    tvId.setText(redrawBackInfo.getOrder_id());
                    // Codes 12 and 15 show the same text, as do 14 and 16; any code outside 11,
                    // 12, 14, 15, 16 and 17 leaves the status text untouched.
                    if(redrawBackInfo.getStatus() == 11){
                        tv_status.setText("请等待卖家处理");
                    }
                    if(redrawBackInfo.getStatus() == 12){
                        tv_status.setText("已退款");
                    }
                    if(redrawBackInfo.getStatus() == 14){
                        tv_status.setText("卖家拒绝退款");
                    }
                    if(redrawBackInfo.getStatus() == 15){
                        tv_status.setText("已退款");
                    }
                    if(redrawBackInfo.getStatus() == 16){
                        tv_status.setText("卖家拒绝退款");
                    }
                    if(redrawBackInfo.getStatus() == 17){
                        tv_status.setText("请等待卖家收货");
                    }
                }
            }
        });
    }

    @Override
    protected void initSet() {

    }

    /**
     * The id travels under the "so_id" key that initView reads back.
     */
    public static void start(Context context, String so_id) {
        Intent intent = new Intent(context, RedrawBackInfoActivity.class);
        intent.putExtra("so_id", so_id);
        context.startActivity(intent);
    }

    /**
     * Only the back icon is bound to this handler, so the default branch is not reached through
     * the binding.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }
    }
}
