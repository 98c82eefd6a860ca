/*
 * Lets the user fund a red packet for the live room whose id arrives as the "lid" extra. initData
 * fetches preset amounts and payment types, and each response refills its own list, selects entry
 * 0 and seeds money or pt_id from it. The user either taps a preset in the grid or switches to
 * typing an amount. sendRedPacket then posts pay type, amount, room id and message, and hands the
 * server reply to AlipayService or WChatPayService. Success from either path, through the listener
 * callbacks or the EWxPayResultCodeComplete event, shows a toast and closes the screen.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveRedPacketNumItemAdapter;
import com.torvavex.douyin.adapter.LiveRedPacketPayTypeAdapter;
import com.torvavex.douyin.alipay.AlipayService;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.JsonRequestRecharge;
import com.torvavex.douyin.event.EWxPayResultCodeComplete;
import com.torvavex.douyin.model.CuckooGetLiveRedPacketList;
import com.torvavex.douyin.model.CuckooGetPayTypeList;
import com.torvavex.douyin.model.PayTypeBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chifeng.live.wxpay.WChatPayService;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles taps from both adapters through one onItemClick and receives AlipayService outcomes
 * through the AliPayListener callbacks.
 */
public class LiveRedPacketActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, AlipayService.AliPayListener {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ry_pay_type)
    RecyclerView ry_pay_type;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.iv_check_select_num)
    ImageView ivCheckSelectNum;
    @BindView(R.id.iv_check_input_num)
    ImageView ivCheckInputNum;
    @BindView(R.id.ed_input_content)
    EditText edInputContent;
    @BindView(R.id.ll_input_num)
    LinearLayout llInputNum;
    @BindView(R.id.ed_money)
    EditText ed_money;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;


    private LiveRedPacketNumItemAdapter moneyAdapter;
    private LiveRedPacketPayTypeAdapter payTypeAdapter;
    /**
     * Preset amounts shown in recy; passed to moneyAdapter at construction and refilled in place
     * by requestGetData rather than replaced.
     */
    private List<CuckooGetLiveRedPacketList.DataBean> list = new ArrayList<>();
    /**
     * Payment types shown in ry_pay_type; passed to payTypeAdapter at construction and refilled in
     * place by requestPayType.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * True while the preset grid is the amount source, false while the typed amount in ed_money
     * is; toggled by the two check icons and read by sendRedPacket.
     */
    private boolean isSelectMoney = true;
    /**
     * Id of the chosen payment type; -1 means none has been loaded or chosen yet, which
     * sendRedPacket rejects with a toast.
     */
    private int pt_id = -1;
    /**
     * money is the preset amount of the selected grid entry and stays null until the list loads;
     * lid is the live room id from the launching Intent, sent with the packet.
     */
    private String money, lid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_red_packet;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setBackground(getResources().getDrawable(R.mipmap.bg_red_packet_top));
        // Read the room id here, before any request can use it; start() puts it under the same
        // "lid" key.
        lid = getIntent().getStringExtra("lid");
        GlideUtils.loadHeadImgToView(CuckooModelUtils.getUserInfoModel().getHeadpic(), iv_user_head);
        recy.setLayoutManager(new GridLayoutManager(LiveRedPacketActivity.this, 3));
        moneyAdapter = new LiveRedPacketNumItemAdapter(list);
        recy.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(this);

        ry_pay_type.setLayoutManager(new LinearLayoutManager(LiveRedPacketActivity.this));
        payTypeAdapter = new LiveRedPacketPayTypeAdapter(payTypes);
        ry_pay_type.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(this);

        // Numeric keyboard with a decimal point allowed; the filter below caps the amount at two
        // decimal places.
        ed_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ed_money.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int i, int i1, Spanned spanned, int i2, int i3) {
                if (s.equals(".") && spanned.toString().length() == 0) {
                    return "0.";
                }
                if (spanned.toString().contains(".")) {
                    int index = spanned.toString().indexOf(".");
                    // 已经有小数点
                    if (spanned.toString().substring(index).length() == 3) {
                        // 如果已有两位小数，则阻止输入
                        return "";
                    }
                }
                return null;
            }
        }});

    }

    /**
     * Launches the screen for room lid; initView reads it back under the "lid" key.
     */
    public static void start(Context context,String lid) {
        Intent intent = new Intent(context, LiveRedPacketActivity.class);
        intent.putExtra("lid",lid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The two requests run independently, and each callback only fills its own list, so their
        // arrival order does not matter.
        requestGetData();
        requestPayType();
    }

    private void requestPayType() {
        CuckooApiUtils.requestGetPayType(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // When getResult yields null nothing is updated, so pt_id keeps its previous
                // value, which is -1 on first load.
                if (result != null) {
                    CuckooGetPayTypeList getPayType = CuckooGetPayTypeList.objectFromData(response.body());
                    // An empty or missing list also leaves the state untouched.
                    if (getPayType.getData() != null && !getPayType.getData().isEmpty()) {
                        payTypes.clear();
                        payTypes.addAll(getPayType.getData());
                        // Pre-select the first type and copy its id into pt_id, so sending works
                        // without a tap; types with ids 5 and 7 give pt_id 5.
                        payTypeAdapter.setSelect(0);
                        pt_id = payTypes.get(0).getPt_id();
                    }
                }
            }
        });
    }

    private void requestGetData() {
        CuckooApiUtils.requestGetLiveRedPacket(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if (result != null) {
                    CuckooGetLiveRedPacketList getLiveRedPacketList = CuckooGetLiveRedPacketList.objectFromData(response.body());
                    // Same pattern for amounts: refill, pre-select entry 0 and copy its money into
                    // money.
                    if (getLiveRedPacketList.getData() != null && !getLiveRedPacketList.getData().isEmpty()) {
                        list.clear();
                        list.addAll(getLiveRedPacketList.getData());
                        moneyAdapter.setSelect(0);
                        money = list.get(0).getMoney();
                    }
                }
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof LiveRedPacketPayTypeAdapter) {
            PayTypeBean payTypeBean = payTypes.get(position);
            pt_id = payTypeBean.getPt_id();
            payTypeAdapter.setSelect(position);
        }
        if (adapter instanceof LiveRedPacketNumItemAdapter) {
            money = list.get(position).getMoney();
            moneyAdapter.setSelect(position);
        }

    }

    @OnClick({R.id.right_btn, R.id.back, R.id.iv_check_select_num, R.id.iv_check_input_num, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                RedPacketHistoryActivity.start(LiveRedPacketActivity.this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_check_select_num:
                // Switch back to presets: hide the keyboard left open by the text fields, show the
                // grid and hide the typed-amount box, then swap the icons to mark the active mode.
                KeyboardUtils.hideSoftInput(LiveRedPacketActivity.this);
                isSelectMoney = true;
                recy.setVisibility(View.VISIBLE);
                llInputNum.setVisibility(View.GONE);
                ivCheckInputNum.setImageResource(R.mipmap.iv_red_packet_un_select);
                ivCheckSelectNum.setImageResource(R.mipmap.iv_red_packet_selected);
                break;
            case R.id.iv_check_input_num:
                // Switch to a typed amount; the grid is hidden, but money keeps the last preset,
                // which is ignored while isSelectMoney is false.
                isSelectMoney = false;
                recy.setVisibility(View.GONE);
                llInputNum.setVisibility(View.VISIBLE);
                ivCheckInputNum.setImageResource(R.mipmap.iv_red_packet_selected);
                ivCheckSelectNum.setImageResource(R.mipmap.iv_red_packet_un_select);
                break;
            case R.id.btn_send:
                sendRedPacket();
                break;
        }
    }

    /**
     * Validates, then asks the server to create the packet. A payment type is required. The amount
     * comes from money in preset mode, or from ed_money in typed mode, where an empty field is
     * rejected. The message text is sent as typed, possibly empty.
     */
    private void sendRedPacket() {
        if (pt_id < 0) {
            ToastUtil.showShortToast("请选择支付方式");
            return;
        }
        String money_data = "";
        if (isSelectMoney) {
            money_data = money;
        } else {
            money_data = ed_money.getText().toString();
            if (TextUtils.isEmpty(money_data)) {
                ToastUtil.showShortToast("请输入红包金额");
                return;
            }
        }
        // The reply's data part is parsed into JsonRequestRecharge and passed to payService; when
        // getResult gives null nothing further happens.
        CuckooApiUtils.sendRedPacket(pt_id, money_data, lid, edInputContent.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String data = cuckooApiResultUtils.getResult(response.body());
                if (data != null) {
                    JsonRequestRecharge jsonRequestRecharge = JSON.parseObject(data, JsonRequestRecharge.class);
                    payService(jsonRequestRecharge);
                }
            }
        });
    }

    /**
     * Chooses the payment channel from the reply: type 1, after CuckooStringUtils.toInt, goes to
     * AlipayService.payV2, and any other value goes to WChatPayService.callWxPay, both with
     * pay_info. AlipayService reports back through the listener set here, and WChatPayService
     * through the EWxPayResultCodeComplete event.
     */
    private void payService(JsonRequestRecharge dataBean) {
        if (CuckooStringUtils.toInt(dataBean.getType()) == 1) {
            AlipayService alipay = new AlipayService(this);
            alipay.payV2(dataBean.getPay_info());
            alipay.setAliPayListener(this);
        } else {
            new WChatPayService(this).callWxPay(dataBean.getPay_info());
        }
    }

    @Override
    public void onAliPaySuccessListener() {
        ToastUtil.showShortToast("发送红包成功");
        finish();
    }

    @Override
    public void onAliPayErrorsListener(String content) {
        Log.e("onAliPay", "支付失败" + content);
        ToastUtil.showShortToast("支付失败" + content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EWxPayResultCodeComplete event) {
        if (event.WxPayResultCode == 0) {
            ToastUtil.showShortToast("发送红包成功");
            finish();
        } else {
            ToastUtil.showShortToast(event.content);
        }
    }


}
